/*
 * Shows CysaVikItem rows (icon, title, value and an optional unit) in a RecyclerView. Assigning
 * data stores the list for the getter and passes it to submitList, where ListAdapter diffs it
 * against the shown list with ForecastDiffCallback. onCreateViewHolder inflates one
 * CysaVikForecastBinding per row, and onBindViewHolder fills it from getItem.
 */
package app.cysavik

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CysaVikForecastBinding
import app.weather.ForecastDiffCallback

class ExtendedHourlyAdapter : ListAdapter<CysaVikItem, ExtendedHourlyAdapter.ExtendedHourlyViewHolder>(
    ForecastDiffCallback(0)
) {
    private var itemList: List<CysaVikItem>? = emptyList()

    var data: List<CysaVikItem>?
        get() = itemList
        set(itemList) {
            this.itemList = itemList
            submitList(itemList)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtendedHourlyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CysaVikForecastBinding.inflate(inflater, parent, false)
        return ExtendedHourlyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExtendedHourlyViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.ivIcon.setImageResource(item.drawableId)
        holder.binding.tvTitle.setText(item.title)
        holder.binding.tvValue.setText(item.value)
        // Both branches set the visibility because holders are recycled, so a row without a unit
        // would otherwise keep the unit view of an earlier item.
        if (item.unit.isNullOrEmpty()) {
            holder.binding.tvUnit.visibility = View.GONE
        } else {
            holder.binding.tvUnit.visibility = View.VISIBLE
            holder.binding.tvUnit.text = item.unit
        }
    }

    class ExtendedHourlyViewHolder(val binding: CysaVikForecastBinding) :
        RecyclerView.ViewHolder(binding.root)
}
