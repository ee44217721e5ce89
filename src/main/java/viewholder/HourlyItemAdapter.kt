/*
 * Adapter that renders hourly forecast rows showing the time, an optional AM/PM marker, an
 * optional temperature, a weather icon and a precipitation percentage. Rows come from the
 * adapter's own data list, not the ListAdapter's submitted list: getItemCount and getItem both
 * read data, and assigning data or timeZone redraws every row. Temperature appears only when
 * showTemp is true, and the unit is chosen from the stored setting at bind time. Row taps go to
 * listener with the position and the item.
 */
package viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.HourlyItemBinding3
import app.settings.DataStoreManager
import app.weather.ForecastDiffCallback
import app.weather.TimeFormatter
import app.weather.WeatherIconMapper
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import java.util.Locale

/**
 * Adapter for hourly forecast items.
 */
class HourlyItemAdapter :
    ListAdapter<HourListBean, HourlyItemAdapter.HourlyViewHolder>(ForecastDiffCallback(0)) {

    /**
     * Null is allowed and counts as an empty list in getItemCount; assigning calls
     * notifyDataSetChanged rather than diffing.
     */
    var data: List<HourListBean>? = emptyList()
        set(hours) {
            field = hours
            notifyDataSetChanged()
        }

    var listener: ((Int, HourListBean) -> Unit)? = null
    var timeZone: java.util.TimeZone? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var showTemp: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourlyViewHolder {
        val binding = HourlyItemBinding3
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return HourlyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    /**
     * Reads data directly, so position must be below getItemCount, and a null data list throws
     * here through the non-null assertion.
     */
    public override fun getItem(position: Int): HourListBean = data!![position]

    override fun onBindViewHolder(holder: HourlyViewHolder, position: Int) {
        val hour = getItem(position)
        holder.adapterbining.tvTime.text = TimeFormatter.formatSmartTime(hour.epochDateMillies, timeZone)
        val amPm = TimeFormatter.formatAmPm(hour.epochDateMillies, timeZone)
        holder.adapterbining.tvA.text = amPm
        // The AM/PM text is always set but is only visible when TimeFormatter reports 12-hour
        // format.
        holder.adapterbining.tvA.visibility = if (TimeFormatter.is12HourFormat()) View.VISIBLE else View.GONE
        if (!showTemp) {
            holder.adapterbining.tvTemp.visibility = View.GONE
        } else {
            // Temperature
            if (DataStoreManager.temperatureUnit == 0) {
                holder.adapterbining.tvTemp.text = String.format(
                    Locale.getDefault(),
                    "%d°",
                    hour.tempC.toInt()
                )
            } else {
                holder.adapterbining.tvTemp.text = String.format(
                    Locale.getDefault(),
                    "%d°",
                    hour.tempF.toInt()
                )
            }
            holder.adapterbining.tvTemp.visibility = View.VISIBLE
        }

        // Weather icon
        holder.adapterbining.imgIcon.setImageResource(
            WeatherIconMapper.getIconByStyle(hour.weatherIcon, hour.isDaylight)
        )

        // Precipitation
        if (hour.precipitationProbability > 0) {
            holder.adapterbining.tvRain.visibility = View.VISIBLE
            holder.adapterbining.tvRain.text = this.formatPrecipitation(hour)
        } else {
            holder.adapterbining.tvRain.visibility = View.GONE
            holder.adapterbining.tvRain.text = this.formatPrecipitation(hour)
        }

        // Set click listener
        holder.itemView.setOnClickListener {
            listener?.invoke(position, hour)
        }
    }

    /**
     * The %d%% pattern prints the integer followed by a literal percent sign, so probability 40
     * gives 40%.
     */
    fun formatPrecipitation(hour: HourListBean): String = "%d%%".format(
        Locale.getDefault(),
        hour.precipitationProbability
    )

    /**
     * ViewHolder for hourly forecast items.
     *
     * @property adapterbining Binding for the item view
     */
    class HourlyViewHolder( val adapterbining: HourlyItemBinding3) :
        RecyclerView.ViewHolder(adapterbining.root)
}
