/*
 * Shows location beans as rows, each with a name line and an admin/country line, and passes a
 * tapped row's bean to an optional callback. Assigning data is the only place here that submits a
 * list to the adapter.
 */
package app.citysearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCityBinding
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean

class CityListAdapter : ListAdapter<LocListBean, CityListAdapter.CityViewHolder>(CityDiffCallback()) {

    /**
     * The setter stores the list and passes it to submitList, and a null list clears the rows.
     * Reading it returns the last list assigned, not what the adapter is showing.
     */
    var data: List<LocListBean>? = emptyList()
        set(value) {
            field = value
            submitList(value)
        }

    var listener: ((LocListBean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val binding = ItemCityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.nameText.text = item.locationName
        // For admin Ontario and country Canada the row reads Ontario/Canada.
        holder.binding.detailText.text = item.adminName + "/" + item.countryName
        // The click handler is replaced on every bind and captures the item bound at that moment,
        // so a recycled row reports its current item.
        holder.itemView.setOnClickListener { view -> notifyListener(item, view) }
    }

    /**
     * The view argument is ignored, and nothing happens when no listener is set.
     */
    private fun notifyListener(data: LocListBean, view: View) {
        listener?.invoke(data)
    }

    class CityViewHolder(adapterbinidng: ItemCityBinding) : RecyclerView.ViewHolder(adapterbinidng.root) {
        val binding: ItemCityBinding = adapterbinidng
    }
}
