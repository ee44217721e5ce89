/*
 * Binds a list of saved locations into rows and fills each row from a separate map of current
 * weather keyed by location key. Every property setter calls notifyDataSetChanged, so changing any
 * of them redraws all rows. When enableDrag is on, the delete button becomes a drag handle, and
 * onItemMove reorders the adapter's own copy of the list. Taps are reported through two listener
 * lambdas that take the row's location.
 */
package live.weather.vitality.studio.forecast.widget.locations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LocationInfoItemBinding
import app.settings.DataStoreManager
import app.weather.WeatherIconMapper
import app.weather.getViewContext
import app.weather.isSameContent
import java.util.Collections
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable
import formatting.TemperatureFormatter

class LocationInfoAdapter : RecyclerView.Adapter<LocationInfoAdapter.LocationInfoHolder>(),
    ForItemTouchHelperAdapter {
    /**
     * Starts empty rather than null, so the item count is 0 before any data arrives.
     */
    private var _data: List<LocationListParcelable>? = emptyList()
    var data: List<LocationListParcelable>?
        get() = _data
        set(value) {
            // The full refresh is skipped when isSameContent reports no change. toMutableList
            // stores a new list, so later edits by the caller do not reach the adapter, and
            // onItemMove can swap the copy in place.
            if (!_data.isSameContent(value)) {
                _data = value?.toMutableList()
                notifyDataSetChanged()
            }
        }

    /**
     * A row whose key is missing from this map shows a blank temperature and no icons.
     */
    var data1: Map<String, TodayParcelable> = emptyMap()
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    var deleteItemListener: (((LocationListParcelable) -> Unit))? = null

    override var enableDrag: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var itemClickedListenr: (((LocationListParcelable) -> Unit))? = null

    /**
     * The row whose key matches gets the imgMyLocation marker.
     */
    var selectedKey: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class LocationInfoHolder(val adapterBinding: LocationInfoItemBinding) :
        RecyclerView.ViewHolder(adapterBinding.root)

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: LocationInfoHolder, position: Int) {
        val itemData = data!![position]
        holder.adapterBinding.tvLocation.text = itemData.localizedName
        holder.adapterBinding.tvAdmin.text = itemData.administrativeName
        if (itemData.key == selectedKey) {
            holder.adapterBinding.imgMyLocation.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so rows line up.
            holder.adapterBinding.imgMyLocation.visibility = View.INVISIBLE
        }
        holder.adapterBinding.btnDelete.setImageResource(if (enableDrag) R.drawable.ic_drag_handle else R.drawable.ic_close_white)
        holder.adapterBinding.btnDelete.isClickable = !enableDrag

        holder.adapterBinding.btnDelete.setOnClickListener {
            // The listener checks enableDrag itself, so a tap in drag mode never triggers a
            // delete.
            if (!enableDrag) {
                deleteItemListener?.invoke(itemData)
            }
        }

        holder.itemView.setOnClickListener {
            itemClickedListenr?.invoke(itemData)
        }

        // Recycled views are cleared first, so a row without weather does not show the previous
        // row's temperature or icons.
        holder.adapterBinding.idAppCompatTempratueNum.text = ""
        holder.adapterBinding.aivResDrawable.setImageDrawable(null)
        holder.adapterBinding.ivLoc.setImageDrawable(null)
        if (data1.isNotEmpty()) {
            data1.let { data ->
                if (data.containsKey(itemData.key)) {
                    val weatherModel = data[itemData.key]
                    weatherModel?.apply {
                        // A temperature unit of 0 picks tempC with string_c, and any other value
                        // picks tempF with string_f. For example, unit 1 shows the rounded tempF
                        // followed by string_f.
                        holder.adapterBinding.idAppCompatTempratueNum.text =
                            "${TemperatureFormatter.round(if (DataStoreManager.getTemperatureUnit() == 0) this.tempC else this.tempF)}" + holder.getViewContext()
                                .getString(if (DataStoreManager.getTemperatureUnit() == 0) R.string.string_c else R.string.string_f
                                )
                        // With a null iconId, both images stay cleared from the reset above.
                        this.iconId?.let { iconId ->
                            holder.adapterBinding.aivResDrawable.setImageResource(
                                WeatherIconMapper.getIconByStyle(
                                    iconId, false
                                )
                            )
                            holder.adapterBinding.ivLoc.setImageResource(
                                WeatherIconMapper.getThemedBackground(
                                    iconId, false
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): LocationInfoAdapter.LocationInfoHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val viewBinding = LocationInfoItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LocationInfoHolder(viewBinding)
    }

    override fun onItemDissmiss(position: Int) {

    }

    override fun onItemMove(from: Int, to: Int) {
        // With null data nothing happens. For example, [A, B, C] with onItemMove(0, 1) becomes [B,
        // A, C], and notifyItemMoved animates that one move without rebinding every row.
        data?.let { d ->
            Collections.swap(d, from, to)
            notifyItemMoved(from, to)
        }
    }

    fun surtic() {
    }
}
