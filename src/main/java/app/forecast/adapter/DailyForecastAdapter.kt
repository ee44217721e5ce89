/*
 * Binds a list of daily forecast items into rows, each showing a weekday label, a date, day and
 * night icons and phrases, min/max temperatures on a shared scale, and precipitation chances.
 * Callers push the list through data and set the scale bounds, bar colours, the current conditions
 * and the time zone; onBindViewHolder reads all of them each time a row is bound. The stored
 * temperature unit picks either the C or the F set of bounds and colours on every bind. Clicks
 * report the row's live position together with the item it was bound with.
 */
package app.forecast.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.DayProgressHolderItemBinding
import app.settings.DataStoreManager
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyForecastItemBean
import java.util.Locale
import java.util.TimeZone
import app.weather.ForecastDiffCallback
import app.weather.TimeFormatter
import app.weather.WeatherIconMapper
import app.weather.getViewContext

/**
 * Daily forecast rows: weekday and date, day and night icons with their
 * phrases, a temperature bar scaled to the range of the whole list, and
 * precipitation probability for day and night.
 */
class DailyForecastAdapter : ListAdapter<DailyForecastItemBean, DailyForecastAdapter.DailyViewHolder>(
    ForecastDiffCallback(0)
) {

    /** Current conditions, used to mark the current temperature on the first row. */
    var today: TodayParcelable? = null

    /**
     * Assigning a non-null zone rebinds every row so the weekday and date labels are reformatted;
     * assigning null only stores it.
     */
    var timeZone: TimeZone? = null
        set(value) {
            field = value
            if (value != null) {
                notifyDataSetChanged()
            }
        }

    var onItemClickListener: ((Int, DailyForecastItemBean) -> Unit)? = null

    /**
     * Bounds of the whole list that every row's bar is scaled against. They must be set for the
     * active unit before rows bind.
     */
    var maxTempC: Int = 0
    var maxTempF: Int = 0
    var minTempC: Int = 0
    var minTempF: Int = 0
    /**
     * Colour lists passed unchanged to setBarValues, one list per unit.
     */
    var barColorsC: List<Int> = arrayListOf()
    var barColorsF: List<Int> = arrayListOf()

    var data: List<DailyForecastItemBean>? = listOf()
        set(value) {
            field = value
            // The list is copied, so the ListAdapter receives a new instance and runs its diff
            // even when the caller reuses the same list object.
            submitList(value?.toMutableList())
        }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so a holder is only recycled for the row at the
        // same position.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyViewHolder {
        val binding = DayProgressHolderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DailyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DailyViewHolder, position: Int) {
        val item = getItem(position)

        // The first row is labelled with the "today" string instead of a weekday.
        if (position == 0) {
            holder.binding.tvWeek.text = holder.getViewContext().resources.getString(R.string.str_notify_name_today)
        } else {
            holder.binding.tvWeek.text = TimeFormatter.formatWeekdayShort(item.epochDateMillis, this.timeZone)
        }
        holder.binding.tvDate.text = TimeFormatter.formatDate(item.epochDateMillis, this.timeZone)

        holder.binding.ivDayIcon.setImageResource(WeatherIconMapper.getIconByStyle(item.dayIcon, true))
        holder.binding.ivNightIcon.setImageResource(WeatherIconMapper.getIconByStyle(item.nightIcon, false))
        holder.binding.tvDayIconDesc.text = item.day.iconPhrase
        holder.binding.tvNightIconDesc.text = item.night.iconPhrase

        // Place the day's min/max on the scale of the whole list; the first
        // row also marks the current temperature.
        try {
            // Unit 0 uses the C fields, bounds and colours; any other value uses the F ones.
            if (DataStoreManager.getTemperatureUnit() == 0) {
                holder.binding.tvTempMaxProgress.text = String.format(Locale.getDefault(), "%d°", item.tempMaxC)
                holder.binding.tvTempMinProgress.text = String.format(Locale.getDefault(), "%d°", item.tempMinC)
                // Each fraction is (value - list min) / (list max - list min). For example, with
                // bounds 10..30 and a day of 15..25, minFrac is 0.25 and maxFrac is 0.75.
                val range = (maxTempC - minTempC).toFloat()
                val minFrac = (item.tempMinC - minTempC) / range
                val maxFrac = (item.tempMaxC - minTempC) / range
                if (position == 0) {
                    val live = today?.let { it.tempC.toFloat() }
                    // Only row 0 gets a dot at the current temperature; with 20° on a 10..30 scale
                    // it sits at 0.5. Without today, and on every other row, the dot value is 0.
                    val dotFraction = live?.let { (it - minTempC) / range } ?: 0f
                    holder.binding.progressBarNew.setBarValues(dotFraction, minFrac, maxFrac, barColorsC)
                } else {
                    holder.binding.progressBarNew.setBarValues(0f, minFrac, maxFrac, barColorsC)
                }
            } else {
                holder.binding.tvTempMaxProgress.text = String.format(Locale.getDefault(), "%d°", item.tempMaxF)
                holder.binding.tvTempMinProgress.text = String.format(Locale.getDefault(), "%d°", item.tempMinF)
                val range = (maxTempF - minTempF).toFloat()
                val minFrac = (item.tempMinF - minTempF) / range
                val maxFrac = (item.tempMaxF - minTempF) / range
                if (position == 0) {
                    val live = today?.let { it.tempF.toFloat() }
                    val dotFraction = live?.let { (it - minTempF) / range } ?: 0f
                    holder.binding.progressBarNew.setBarValues(dotFraction, minFrac, maxFrac, barColorsF)
                } else {
                    holder.binding.progressBarNew.setBarValues(0f, minFrac, maxFrac, barColorsF)
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        try {
            // The text is set even when the view is hidden, so a rebound holder never keeps
            // another row's value.
            if (item.day.precipitationProbability > 0) {
                holder.binding.tvSimplePrecipValue.visibility = View.VISIBLE
                holder.binding.tvSimplePrecipValue.text = formatPrecipitation(item.day)
            } else {
                holder.binding.tvSimplePrecipValue.visibility = View.GONE
                holder.binding.tvSimplePrecipValue.text = formatPrecipitation(item.day)
            }

            if (item.night.precipitationProbability > 0) {
                holder.binding.tvSimplePrecipValueNight.visibility = View.VISIBLE
                holder.binding.tvSimplePrecipValueNight.text = formatPrecipitation(item.night)
            } else {
                holder.binding.tvSimplePrecipValueNight.visibility = View.GONE
                holder.binding.tvSimplePrecipValueNight.text = formatPrecipitation(item.night)
            }
        } catch (e: Exception) {
        } catch (e2: OutOfMemoryError) {
            System.gc()
        }

        // The listener receives the item captured at bind time and the row's current position.
        holder.itemView.setOnClickListener {
            // The position is read when the click happens rather than captured at bind time, and
            // clicks are dropped while the row has no adapter position.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onItemClickListener?.invoke(currentPosition, item)
            }
        }
    }

    private fun formatPrecipitation(dayPart: DailyForecastItemBean.DayBean): String {
        // The doubled percent sign prints a literal "%", so a probability of 40 becomes "40%".
        return String.format(Locale.getDefault(), "%d%%", dayPart.precipitationProbability)
    }

    class DailyViewHolder(val binding: DayProgressHolderItemBinding) : RecyclerView.ViewHolder(binding.root)
}
