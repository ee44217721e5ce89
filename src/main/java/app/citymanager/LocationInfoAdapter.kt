/*
 * Shows a list of saved locations in a RecyclerView. Each row has the location's name and a marker
 * for the selected location. When data1 holds weather for that location's key, the row also shows
 * a rounded temperature, a weather icon and a background chosen from stored settings. Callers set
 * data, data1, selectedKey and enableDrag; each setter rebinds every row, except that data's
 * setter only does so when the content changed. In drag mode rows show remove, drag and
 * set-default controls, onItemMove reorders the backing list in place, and clicks go out through
 * the two listener properties.
 */
package app.citymanager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LocationItemBinding
import app.settings.DataStoreManager
import formatting.TemperatureFormatter
import java.util.Collections
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.locations.ForItemTouchHelperAdapter
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable
import app.weather.WeatherIconMapper
import app.weather.getViewContext
import app.weather.isSameContent

class LocationInfoAdapter() :
    RecyclerView.Adapter<LocationInfoAdapter.LocationViewHolder>(), ForItemTouchHelperAdapter {
    /**
     * Switching modes must rebind every visible row, because onBindViewHolder reads this flag to
     * decide which controls are visible.
     */
    override var enableDrag: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Rows whose location key equals this value show ivDefaultCity, and every row is rebound when
     * it changes.
     */
    var selectedKey: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var itemClickedListenr: ((LocationListParcelable) -> Unit)? = null
    var deleteItemListener: ((LocationListParcelable) -> Unit)? = null

    /**
     * The list is copied into a mutable list so that onItemMove can swap entries in place, since
     * Collections.swap on a read-only list would throw. Assigning content that isSameContent finds
     * equal to the current list is ignored and causes no rebind.
     */
    var data: List<LocationListParcelable>? = emptyList()
        set(value) {
            if (!field.isSameContent(value)) {
                field = value?.toMutableList()
                notifyDataSetChanged()
            }
        }

    /**
     * Current weather for each location, looked up by LocationListParcelable.key during bind;
     * locations missing from the map get an empty temperature and icon.
     */
    var data1: Map<String, TodayParcelable> = emptyMap()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onItemDissmiss(position: Int) {
    }

    /**
     * Swaps the two entries and sends a move notification, which animates only those rows instead
     * of rebinding the list; nothing happens while data is null.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        data?.let {
            Collections.swap(it, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LocationViewHolder {
        val binding =
            LocationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LocationViewHolder(binding)
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int = data?.size ?: 0

    override fun onBindViewHolder(
        holder: LocationViewHolder,
        position: Int
    ) {
        // Any failure while binding, such as a position outside data, is only printed, which
        // leaves the row partly bound.
        try {
            val location = data!![position]
            holder.binding.tvLocationName.text = location.localizedName
            holder.binding.ivDefaultCity.visibility = if (location.key == selectedKey) View.VISIBLE else View.GONE

            // Drag mode hides the weather icon and shows the edit controls; normal mode does the
            // reverse.
            if (enableDrag) {
                holder.binding.ivRemove.visibility = View.VISIBLE
                holder.binding.ivWeatherIcon.visibility = View.GONE
                holder.binding.ivDrag.visibility = View.VISIBLE
                holder.binding.ivSetAsDefalutLocation.visibility = View.VISIBLE
            } else {
                holder.binding.ivRemove.visibility = View.GONE
                holder.binding.ivWeatherIcon.visibility = View.VISIBLE
                holder.binding.ivDrag.visibility = View.GONE
                holder.binding.ivSetAsDefalutLocation.visibility = View.GONE
            }

            // Listeners are set on every bind because holders are recycled, so each lambda must
            // capture the location now at this position.
            holder.binding.ivRemove.setOnClickListener { dispatchDeleteClick(location, it) }
            holder.itemView.setOnClickListener { dispatchItemClick(location, it) }
            holder.binding.ivSetAsDefalutLocation.setOnClickListener {
                dispatchItemSecondaryAction(
                    location,
                    it
                )
            }

            // Temperature and weather icon are cleared first and set only when data1 holds this
            // location's key; otherwise the background is not touched.
            holder.binding.tvTemp.text = ""
            holder.binding.ivWeatherIcon.setImageDrawable(null)
            if (!data1.isNullOrEmpty()) {
                data1?.get(location.key)?.let {
                    // Unit 0 picks tempC with the string_c suffix, and any other unit picks tempF
                    // with string_f. The text is therefore round's result for the chosen value
                    // followed by the matching suffix.
                    holder.binding.tvTemp.text = buildString {
                        append(
                            TemperatureFormatter.round(
                                when (DataStoreManager.getTemperatureUnit()) {
                                    0 -> it.tempC
                                    else -> it.tempF
                                }
                            )
                        )

                        // The unit is read a second time here, and both reads must return the same
                        // value for the number and the suffix to match.
                        when (DataStoreManager.getTemperatureUnit()) {
                            0 -> append(
                                holder.getViewContext()
                                    .getString(R.string.string_c)
                            )

                            else -> append(
                                holder.getViewContext()
                                    .getString(R.string.string_f)
                            )
                        }
                    }

                    val iconId = it.iconId
                    // Without an icon id the icon stays empty and the background is not changed.
                    if (iconId != null) {
                        holder.binding.ivWeatherIcon.setImageResource(
                            WeatherIconMapper.getIconByStyle(
                                iconId,
                                false
                            )
                        )
                        // The background type picks the image. Types 0 and 3 use
                        // getCardBackground11, 1 and 4 use getBackground11, 2 and 5 use
                        // getArtBackground11, 6 and 7 use getEffectColor, and 8 uses plain black.
                        // Any other value leaves ivBg as the recycled holder last had it. For
                        // example, type 4 shows getBackground11(iconId, false).
                        when (DataStoreManager.getBgType()) {
                            0 -> holder.binding.ivBg.setImageResource(
                                WeatherIconMapper.getCardBackground11(
                                    iconId,
                                    false
                                )
                            )

                            1 -> holder.binding.ivBg.setImageResource(
                                WeatherIconMapper.getBackground11(
                                    iconId,
                                    false
                                )
                            )

                            2 -> holder.binding.ivBg.setImageResource(
                                WeatherIconMapper.getArtBackground11(
                                    iconId,
                                    false
                                )
                            )

                            3 -> holder.binding.ivBg.setImageResource(
                                WeatherIconMapper.getCardBackground11(
                                    iconId,
                                    false
                                )
                            )

                            4 -> holder.binding.ivBg.setImageResource(
                                WeatherIconMapper.getBackground11(
                                    iconId,
                                    false
                                )
                            )

                            5 -> holder.binding.ivBg.setImageResource(
                                WeatherIconMapper.getArtBackground11(
                                    iconId,
                                    false
                                )
                            )

                            6 -> holder.binding.ivBg.setImageResource(
                                WeatherIconMapper.getEffectColor(
                                    iconId,
                                    false
                                )
                            )

                            7 -> holder.binding.ivBg.setImageResource(
                                WeatherIconMapper.getEffectColor(
                                    iconId,
                                    false
                                )
                            )

                            8 -> holder.binding.ivBg.setImageResource(
                                R.color.black
                            )
                        }
                    }

                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    class LocationViewHolder(
        adapterBinding: LocationItemBinding
    ) : RecyclerView.ViewHolder(adapterBinding.root) {
        /**
         * Kept so that onBindViewHolder can reach the row's views directly.
         */
        val binding: LocationItemBinding = adapterBinding
    }

    /**
     * Passes the row's location to itemClickedListenr; nothing happens while that listener is
     * null.
     */
    private fun dispatchItemClick(location: LocationListParcelable, view: View) {
        itemClickedListenr?.invoke(location)
    }

    private fun dispatchItemSecondaryAction(location: LocationListParcelable, view: View) {
        itemClickedListenr?.invoke(location)
    }

    private fun dispatchDeleteClick(location: LocationListParcelable, view: View) {
        deleteItemListener?.invoke(location)
    }
}
