/*
 * Shows saved locations in a RecyclerView, with a localized name and an administrative name on
 * each row, and passes tapped items to a listener. Rows come from the adapter's own data list
 * rather than from ListAdapter's submitted list.
 */
package app.widget.inject

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.weather.ForecastDiffCallback
import app.weather.isSameContent
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable

class LocationListAdapter : ListAdapter<LocationListParcelable, LocationListAdapter.LocationViewHolder>(ForecastDiffCallback(0)) {
    var data: List<LocationListParcelable>? = emptyList()
        set(value) {
            // A list with the same content is ignored. Otherwise a mutable copy is stored and
            // every row is redrawn. Null is accepted.
            if(!field.isSameContent(value)){
                field = value?.toMutableList()
                notifyDataSetChanged()
            }
        }
    var listener: ((LocationListParcelable) -> Unit)? = null
    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        // This is reached only when getItemCount is above zero, so data is non-null here.
        val item = data!![position]
        holder.binding.localizedName.text = item.localizedName
        holder.binding.administrativeName.text = item.administrativeName
        // The listener is read at click time, so setting it after binding still works.
        holder.itemView.setOnClickListener {
            listener?.invoke(item)
        }
    }

    override fun getItemCount(): Int {
        return data?.size?:0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LocationViewHolder {
        val from = LayoutInflater.from(parent.context)
        return LocationViewHolder(LocationItemBinding.inflate(from,parent,false))
    }

    class LocationViewHolder(adapterBinding: LocationItemBinding):RecyclerView.ViewHolder(adapterBinding.root) {
        val binding: LocationItemBinding = adapterBinding
    }
}
