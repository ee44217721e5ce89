/*
 * Renders CysaVikItem rows with the same binding as the extended list, and also hides the divider
 * under the last row. Setting data keeps the list for the getter and hands it to submitList.
 * ListAdapter diffs it before applying it, so getItem and itemCount only reflect a new list once
 * that diff has been applied.
 */
package app.cysavik

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CysaVikForecastBinding as HourlyItemBinding
import app.weather.ForecastDiffCallback

class HourlyForecastAdapter :
    ListAdapter<CysaVikItem, HourlyForecastAdapter.HourlyViewHolder>(
        ForecastDiffCallback(0)
    ) {

    private var items: List<CysaVikItem>? = emptyList()

    var data: List<CysaVikItem>?
        get() = items
        set(value) {
            items = value
            submitList(value)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourlyViewHolder {
        val binding =
            HourlyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HourlyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HourlyViewHolder, position: Int) {
        val model = getItem(position)
        holder.binding.ivIcon.setImageResource(model.drawableId)
        holder.binding.tvTitle.setText(model.title)
        holder.binding.tvValue.setText(model.value)

        val unit = model.unit
        // Visibility is set on both paths since a recycled holder keeps whatever state its
        // previous item left.
        if (!unit.isNullOrEmpty()) {
            holder.binding.tvUnit.visibility = View.VISIBLE
            holder.binding.tvUnit.text = unit
        } else {
            holder.binding.tvUnit.visibility = View.GONE
        }

        try {
            // Hides the divider on the final row only. The position is compared to the displayed
            // list, which can lag behind data while a diff is still pending.
            if (position == itemCount - 1) {
                // Example: with 5 items, only position 4 loses its divider and positions 0 to 3
                // show it.
                holder.binding.divider.visibility = View.GONE
            } else {
                holder.binding.divider.visibility = View.VISIBLE
            }
        } catch (exception: Throwable) {
            // Any failure while toggling the divider is printed and swallowed, leaving the icon,
            // title, value and unit already bound.
            exception.printStackTrace()
        }
    }

    class HourlyViewHolder(val binding: HourlyItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
