/*
 * Shows a list of daily forecast items, each in the day-and-night layout: weekday or "today",
 * date, max and min temperatures, day and night icons and phrases, sunrise and sunset, and
 * precipitation chances. Items come in through the data setter, which hands the list to
 * ListAdapter's diffing. Setting a time zone rebinds every row so all times are formatted again.
 * Temperature unit and clock format are read from the app settings on each bind. Taps go through
 * the companion dispatcher to onItemClickListener.
 */
package app.forecast.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyForecastItemBean
import app.binding.ItemDailyForecastDayAndNightBinding
import app.settings.DataStoreManager as AppSettings
import app.weather.ForecastDiffCallback
import app.weather.TimeFormatter
import app.weather.WeatherIconMapper
import app.weather.viewContext
import java.util.Locale
import java.util.TimeZone

class ForDailyItemAdapterTwo : ListAdapter<DailyForecastItemBean, ForDailyItemAdapterTwo.ViewHolder>(ForecastDiffCallback()) {

    /**
     * The list is handed over as is, not copied; ListAdapter ignores a resubmitted identical
     * instance, so changes show only when a new list is passed.
     */
    var data: List<DailyForecastItemBean>? = emptyList()
        set(value) {
            field = value
            submitList(value)
        }
    /**
     * A non-null zone triggers a full rebind; null is stored without a refresh.
     */
    var timeZone: TimeZone? = null
        set(value) {
            field = value
            if (value != null) {
                notifyDataSetChanged()
            }
        }

    /**
     * Receives the current position and the item at that position.
     */
    var onItemClickListener: ((Int, DailyForecastItemBean) -> Unit)? = null

    /**
     * Whole-number chance with a percent sign, for example 70 becomes "70%".
     */
    private fun formatPrecipitationProbability(
        dayBean: DailyForecastItemBean.DayBean
    ): String {
        return String.format(Locale.getDefault(), "%d%%", dayBean.precipitationProbability)
    }

    /**
     * Holds the generated binding so bind code reaches the row's views without lookups.
     */
    class ViewHolder(adapterBinding: ItemDailyForecastDayAndNightBinding):RecyclerView.ViewHolder(
        adapterBinding.root) {
        val binding: ItemDailyForecastDayAndNightBinding = adapterBinding
    }


    /**
     * Each bind rewrites every view in the row, so recycled rows never keep an older item's
     * values.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dayBean: DailyForecastItemBean = getItem(position)

        // The first position is labeled with the "today" string instead of a weekday name.
        if (position == 0) {
            holder.binding.tvWeekday.text = holder.viewContext.resources.getString(R.string.str_notify_name_today)
        } else {
            holder.binding.tvWeekday.text =
                TimeFormatter.formatWeekdayShort(dayBean.epochDateMillis, timeZone)
        }

        holder.binding.tvDate.text =
            TimeFormatter.formatDate(dayBean.epochDateMillis, timeZone)
        // Setting 0 shows Celsius; any other value shows Fahrenheit, with arrows marking max and
        // min.
        if (AppSettings.temperatureUnit == 0) {
            holder.binding.tvTempMax.text =
                String.format(Locale.getDefault(), "↑%d°", dayBean.tempMaxC)
            holder.binding.tvTempMin.text =
                String.format(Locale.getDefault(), "↓%d°", dayBean.tempMinC)
        }
        else {
            holder.binding.tvTempMax.text =
                String.format(Locale.getDefault(), "↑%d°", dayBean.tempMaxF)
            holder.binding.tvTempMin.text =
                String.format(Locale.getDefault(), "↓%d°", dayBean.tempMinF)
        }
        holder.binding.imgDayIcon.setImageResource(
            WeatherIconMapper.getIconByStyle(
                dayBean.dayIcon,
                true
            )
        )
        // The false flag gives the night icon style; the day icon above uses true.
        holder.binding.imgNightIcon.setImageResource(
            WeatherIconMapper.getIconByStyle(
                dayBean.nightIcon,
                false
            )
        )
        holder.binding.tvDayDesc.text = dayBean.day.shortPhrase
        holder.binding.tvNightDesc.text = dayBean.night.shortPhrase
        val sun: DailyForecastItemBean.RiseSetBean = dayBean.sun
        // Setting 0 gives the 12-hour clock, for example "6:05 PM"; any other value gives "18:05".
        val timePattern = if (AppSettings.timeUnit == 0) "h:mm a" else "HH:mm"
        val sunrise = TimeFormatter.formatWithPattern(sun.epochRiseMillies, timePattern, timeZone)
        val sunset = TimeFormatter.formatWithPattern(sun.epochSetMillies, timePattern, timeZone)
        // Label from resources, a space, then the formatted time.
        holder.binding.tvSunrise.text = String.format(
            Locale.getDefault(),
            "%s %s",
            holder.viewContext.getText(R.string.string_s_sunrise),
            sunrise
        )
        holder.binding.tvSunset.text = String.format(
            Locale.getDefault(),
            "%s %s",
            holder.viewContext.getText(R.string.string_s_sunset),
            sunset
        )

        // Reads the row's current position and item at click time, so a row that moved without a
        // rebind reports where it is now.
        holder.itemView.setOnClickListener {
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                dispatchItemClick(this,currentPosition,getItem(currentPosition),it)
            }
        }
        // At chance 0 a view is hidden but its text is still updated. An exception here is
        // ignored, and an OutOfMemoryError only requests a garbage collection.
        try {
            if (dayBean.day.precipitationProbability > 0) {
                holder.binding.tvDayPrecip.visibility = View.VISIBLE
                holder.binding.tvDayPrecip.text =
                    formatPrecipitationProbability(dayBean.day)
            } else {
                holder.binding.tvDayPrecip.visibility = View.GONE
                holder.binding.tvDayPrecip.text =
                    formatPrecipitationProbability(dayBean.day)
            }
            if (dayBean.night.precipitationProbability > 0) {
                holder.binding.tvNightPrecip.visibility = View.VISIBLE
                holder.binding.tvNightPrecip.text =
                    formatPrecipitationProbability(dayBean.night)
            } else {
                holder.binding.tvNightPrecip.visibility = View.GONE
                holder.binding.tvNightPrecip.text =
                    formatPrecipitationProbability(dayBean.night)
            }
        }
        catch (e: Exception) {
        }
        catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    /**
     * One layout only, so viewType is not read.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            ItemDailyForecastDayAndNightBinding.inflate(
                LayoutInflater.from(
                    viewGroup.context
                ), viewGroup, false)
        )
    }

    companion object {

        /**
         * Calls the listener only when one is set; the item must be non-null or the !! throws.
         */
        fun dispatchItemClick(
            adapter: ForDailyItemAdapterTwo,
            position: Int,
            dayBean: DailyForecastItemBean?,
            view: View
        ) {
            val listener = adapter.onItemClickListener
            if (listener != null) {
                listener.invoke(position, dayBean!!)
            }
        }

    }
}
