/*
 * A RecyclerView ListAdapter shows LocListBean locations, one row each with the location name and
 * an "admin/country" region line, and reports row taps through listener. Setting data stores the
 * list and passes it to submitList, which compares it with the shown list using
 * ForecastDiffCallback before updating rows.
 */
package live.weather.vitality.studio.forecast.widget.locations

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import binding.ItemTopCityBinding
import app.weather.ForecastDiffCallback

import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean

class TopCityAdapter : ListAdapter<LocListBean, TopCityAdapter.TopCityHolder>(ForecastDiffCallback(0)) {
    var data: List<LocListBean>? = emptyList()
        set(value) {
            field = value
            // submitList(null) clears the rows, so setting data to null empties the list.
            submitList(value)
        }
    var listener: ((LocListBean) -> Unit)? = null

    class TopCityHolder(val adapterBinding: ItemTopCityBinding) :
        RecyclerView.ViewHolder(adapterBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopCityHolder {
        val binding = ItemTopCityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopCityHolder(binding)
    }

    override fun onBindViewHolder(holder: TopCityHolder, position: Int) {
        val item = getItem(position)
        holder.adapterBinding.locationName.text = item.locationName
        // For example, adminName "Ontario" and countryName "Canada" give "Ontario/Canada".
        holder.adapterBinding.regionName.text =
            item.adminName + "/" + item.countryName

        // listener is read at click time, so replacing it later also affects rows that are already
        // bound.
        holder.itemView.setOnClickListener {
            listener?.invoke(item)
        }
    }

    fun surtic() {
    }

}
