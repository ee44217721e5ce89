/*
 * Shows a fixed list of title, value and icon rows, with a divider under every row except the
 * last. The list is given to the constructor and submitted once at creation, and the data property
 * keeps it for that divider check.
 */
package app.forecast.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.DailyInfoBinding
import app.weather.ForecastDiffCallback

/**
 * Simple icon-and-label row list. One row per Triple(title, value, icon resource);
 * the divider is hidden under the last row.
 */
class IconListAdapter(val data: List<Triple<String, String, Int>>) :
    ListAdapter<Triple<String, String, Int>, IconListAdapter.IconViewHolder>(
        ForecastDiffCallback(0)
    ) {

    init {
        // The constructor list is the adapter's only content; no other method in this adapter
        // submits a list.
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val binding = DailyInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IconViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.titleText.text = item.first
        holder.binding.valueText.text = item.second
        holder.binding.iconImage.setImageResource(item.third)
        try {
            // The last row is found from the constructor list's size, not from the adapter's
            // current list.
            if (position == data.size - 1) {
                holder.binding.dividerView.visibility = View.GONE
            } else {
                holder.binding.dividerView.visibility = View.VISIBLE
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * The holder's root view is the binding's rootLayout.
     */
    class IconViewHolder(val binding: DailyInfoBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)
}
