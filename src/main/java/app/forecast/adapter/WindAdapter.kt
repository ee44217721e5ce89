/*
 * Binds daily forecast entries into wind rows that show the weekday and date, the daytime wind's
 * direction name, and a direction icon rotated to match the daytime wind's English compass code.
 * setData feeds ListAdapter, setTimeZone rebinds rows so their dates follow the new zone, and the
 * click listener is looked up only when a row is tapped. Only the day half of each entry is read;
 * night wind is never shown.
 */
package app.forecast.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.WindDetailItemBinding
import app.weather.ForecastDiffCallback
import app.weather.TimeFormatter
import java.util.TimeZone
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyForecastItemBean

class WindAdapter : ListAdapter<DailyForecastItemBean, WindAdapter.WindViewHolder>(ForecastDiffCallback(0)) {

    private var data: List<DailyForecastItemBean>? = emptyList()
    private var clickListener: ((Int, DailyForecastItemBean) -> Unit)? = null
    private var timeZone: TimeZone? = null

    fun getClickListener(): ((Int, DailyForecastItemBean) -> Unit)? = clickListener

    fun setClickListener(listener: ((Int, DailyForecastItemBean) -> Unit)?) {
        clickListener = listener
    }

    fun getTimeZone(): TimeZone? = timeZone

    fun setTimeZone(tz: TimeZone?) {
        timeZone = tz
        if (tz != null) notifyDataSetChanged()
    }

    fun getData(): List<DailyForecastItemBean>? = data

    fun setData(newData: List<DailyForecastItemBean>?) {
        data = newData
        // A new list on each call keeps submitList from ignoring a repeated instance of the same
        // list.
        submitList(newData?.toMutableList())
    }

    class WindViewHolder(val binding: WindDetailItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WindViewHolder {
        val binding = WindDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WindViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WindViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.tvWeek.text = TimeFormatter.formatWeekdayShort(item.epochDateMillis, timeZone);
        holder.binding.tvDate.text = TimeFormatter.formatDate(item.epochDateMillis, timeZone);
        // The binding field is nullable, so the label is set only when the inflated layout
        // contains that view. The name shown comes from the daytime wind only.
        holder.binding.tvPercent?.let { it.text = item.day.wind.directionName }

        // All angles are 495° (135° modulo 360) plus 22.5° per compass point, going clockwise from
        // N. That gives NNE 517.5, NE 540, E 585, S 675, W 765 and NNW 832.5. "C" shares the N
        // angle, and so does a null or unlisted direction.
        holder.binding.typeIcon.rotation = 495f
        // The default angle is written before this lookup so that a recycled row whose item has a
        // null or unknown code does not keep the previous row's angle. Matching is exact and
        // case-sensitive, so a lower-case code falls into the empty else and keeps the default.
        item.day.wind.direction?.english?.let { english ->
            when (english) {
                "C" -> holder.binding.typeIcon.rotation = 495f
                "E" -> holder.binding.typeIcon.rotation = 585f
                "N" -> holder.binding.typeIcon.rotation = 495f
                "S" -> holder.binding.typeIcon.rotation = 675f
                "W" -> holder.binding.typeIcon.rotation = 765f
                "NE" -> holder.binding.typeIcon.rotation = 540f
                "NW" -> holder.binding.typeIcon.rotation = 810f
                "SE" -> holder.binding.typeIcon.rotation = 630f
                "SW" -> holder.binding.typeIcon.rotation = 720f
                "ENE" -> holder.binding.typeIcon.rotation = 562.5f
                "ESE" -> holder.binding.typeIcon.rotation = 607.5f
                "NNE" -> holder.binding.typeIcon.rotation = 517.5f
                "NNW" -> holder.binding.typeIcon.rotation = 832.5f
                "SSE" -> holder.binding.typeIcon.rotation = 652.5f
                "SSW" -> holder.binding.typeIcon.rotation = 697.5f
                "WNW" -> holder.binding.typeIcon.rotation = 787.5f
                "WSW" -> holder.binding.typeIcon.rotation = 742.5f
                else -> {}
            }
        }
        holder.itemView.setOnClickListener {
            // The position is current at click time, while the item is the one captured at bind.
            // NO_POSITION, seen during removal, skips the callback.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                clickListener?.invoke(currentPosition, item)
            }
        }
    }
}
