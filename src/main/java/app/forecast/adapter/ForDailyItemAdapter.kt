/*
 * Shows a list of daily forecast items as rows of one of two layouts, chosen for the whole list by
 * the viewType field rather than per item. Value 0 gives a compact row with a temperature range
 * bar; any other value gives a day-and-night row with two icons, phrases and sunrise and sunset
 * times. Items arrive through the data setter, which hands a copy to ListAdapter's diffing. The
 * bar needs the min and max bounds, color lists and optionally today to be set before rows bind.
 * None of these fields is observed, so changes appear only on the next bind. Taps reach
 * onItemClickListener through the companion dispatch functions.
 */
package app.forecast.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyForecastItemBean
import app.binding.ItemDailyForecast
import app.binding.ItemDailyForecastDayAndNightBinding
import app.settings.DataStoreManager as AppSettings
import app.weather.ForecastDiffCallback
import app.weather.TimeFormatter
import app.weather.WeatherIconMapper
import app.weather.viewContext
import java.util.Locale
import java.util.TimeZone

/**
 * getItem reads from the list last handed to submitList by the data setter, compared against the
 * previous one with ForecastDiffCallback.
 */
class ForDailyItemAdapter : ListAdapter<DailyForecastItemBean, ForDailyItemAdapter.BaseViewHolder>(ForecastDiffCallback()) {

    /**
     * getItemViewType returns this for every row, and onBindViewHolder casts the holder by this
     * same field, so it has to keep the value under which the visible holders were created.
     */
    var viewType = 0
    /**
     * toMutableList hands ListAdapter a new list instance, so the diff runs even when the caller
     * reuses and edits its own list; null clears the list.
     */
    var data: List<DailyForecastItemBean>? = emptyList()
        set(value) {
            field = value
            submitList(if (value != null) value.toMutableList() else null)
        }
    /**
     * Bounds of the whole forecast in each unit; the range bar places each day's min and max as
     * fractions of maxTemp minus minTemp.
     */
    var maxTempF = 0
    var minTempF = 0
    var maxTempC = 0
    var minTempC = 0
    /**
     * Assigning a zone rebinds every row so weekday, date and sun times are formatted again in it;
     * assigning null stores it without a refresh.
     */
    var timeZone: TimeZone? = null
        set(value) {
            field = value
            if (value != null) {
                notifyDataSetChanged()
            }
        }
    /**
     * Passed to the range bar unchanged, with the list picked by the same unit setting that picks
     * the numbers.
     */
    var celsiusColors: List<Int> = ArrayList()
    var fahrenheitColors: List<Int> = ArrayList()

    /**
     * Read only when binding row 0 of the compact layout, where its current temperature sets the
     * start of the bar.
     */
    var today: TodayParcelable? = null

    /**
     * Gets the row position and its item; if it is null, taps do nothing.
     */
    var onItemClickListener: ((Int, DailyForecastItemBean) -> Unit)? = null


    /**
     * Every row gets the same type, so mixed layouts in one list are not possible.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    /**
     * Formats the whole-number chance with a percent sign in the default locale, for example 40
     * becomes "40%".
     */
    fun formatPrecipitationProbability(
        dayBean: DailyForecastItemBean.DayBean
    ): String {
        return String.format(Locale.getDefault(), "%d%%", dayBean.precipitationProbability)
    }

    /**
     * Common supertype so one adapter type parameter covers both row holders.
     */
    open class BaseViewHolder(view: View) :
        RecyclerView.ViewHolder(view)

    class DayOnlyViewHolder(itemDailyForecastBinding: ItemDailyForecast) :
        BaseViewHolder(itemDailyForecastBinding.root) {
        val binding: ItemDailyForecast = itemDailyForecastBinding
    }

    class DayAndNightViewHolder(itemDailyForecastDayAndNightBinding: ItemDailyForecastDayAndNightBinding) :
        BaseViewHolder(itemDailyForecastDayAndNightBinding.root) {
        val binding: ItemDailyForecastDayAndNightBinding = itemDailyForecastDayAndNightBinding
    }

    /**
     * Fills the row from the item at this position, in the layout given by viewType.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val dayBean: DailyForecastItemBean = getItem(position)

        if (viewType == 0) {
            val viewHolder = holder as DayOnlyViewHolder
            // The first row is labeled with the "today" string instead of a weekday name.
            if (position == 0) {
                viewHolder.binding.tvSimpleWeek.text = viewHolder.viewContext.resources.getString(R.string.str_notify_name_today)
            } else {
                viewHolder.binding.tvSimpleWeek.text =
                    TimeFormatter.formatWeekdayShort(dayBean.epochDateMillis, timeZone)
            }

            viewHolder.binding.tvSimpleDate.text =
                TimeFormatter.formatDate(dayBean.epochDateMillis, timeZone)

            // Any exception from setting the description is ignored and binding goes on; an
            // OutOfMemoryError only requests a garbage collection.
            try {
                viewHolder.binding.tvSimpleDesc.text = dayBean.dayDesc
            }
            catch (e: java.lang.Exception) {
            }
            catch (e: OutOfMemoryError) {
                System.gc()
            }

            // The true flag selects the day icon style; the night icon below passes false.
            viewHolder.binding.imgSimpleIcon.setImageResource(
                WeatherIconMapper.getIconByStyle(
                    dayBean.dayIcon,
                    true
                )
            )

            // Positions of the temperatures inside the overall min..max range
            var tempMinPercent = 0f
            var tempMaxPercent = 0f
            var fromPercent = 0f

            // Setting 0 shows Celsius; any other value shows Fahrenheit.
            if (AppSettings.temperatureUnit == 0) {
                viewHolder.binding.tvSimpleTempMax.text =
                    String.format(Locale.getDefault(), "%d°", dayBean.tempMaxC)
                viewHolder.binding.tvSimpleTempMin.text =
                    String.format(Locale.getDefault(), "%d°", dayBean.tempMinC)
                // With minTempC 10 and maxTempC 30 the span is 20, so a day from 15 to 25 gives
                // 0.25 and 0.75.
                val tempDiff = (maxTempC - minTempC).toFloat()
                tempMinPercent = (dayBean.tempMinC - minTempC) / tempDiff
                tempMaxPercent = (dayBean.tempMaxC - minTempC) / tempDiff

                // Row 0 starts its bar at today's current temperature, for example 20 in the 10 to
                // 30 span gives 0.5; without today it starts at 0.
                if (position == 0) {
                    fromPercent = 0f
                    if (today != null) {
                        fromPercent = (today!!.tempC - minTempC) / tempDiff
                    }
                    viewHolder.binding.progressBarNew.setProgressRange(
                        fromPercent, tempMinPercent, tempMaxPercent,
                        celsiusColors
                    )
                } else {
                    // Every other row starts at 0.
                    viewHolder.binding.progressBarNew.setProgressRange(
                        0.0f, tempMinPercent, tempMaxPercent,
                        celsiusColors
                    )
                }
            } else {
                viewHolder.binding.tvSimpleTempMax.text =
                    String.format(Locale.getDefault(), "%d°", dayBean.tempMaxF)
                viewHolder.binding.tvSimpleTempMin.text =
                    String.format(Locale.getDefault(), "%d°", dayBean.tempMinF)
                // Same steps as the Celsius branch, with the Fahrenheit bounds and colors.
                val tempDiff = (maxTempF - minTempF).toFloat()

                tempMinPercent = (dayBean.tempMinF - minTempF) / tempDiff
                tempMaxPercent = (dayBean.tempMaxF - minTempF) / tempDiff

                if (position == 0) {
                    fromPercent = 0f
                    if (today != null) {
                        fromPercent = (today!!.tempF - minTempF) / tempDiff
                    }
                    viewHolder.binding.progressBarNew.setProgressRange(
                        fromPercent, tempMinPercent, tempMaxPercent,
                        fahrenheitColors
                    )
                } else {
                    viewHolder.binding.progressBarNew.setProgressRange(
                        0.0f, tempMinPercent, tempMaxPercent,
                        fahrenheitColors
                    )
                }
            }
            // Only the daytime chance is shown in the compact row.
            try {
                if (dayBean.day.precipitationProbability > 0) {
                    viewHolder.binding.tvSimplePrecipValue.visibility = View.VISIBLE
                    viewHolder.binding.tvSimplePrecipValue.text =
                        formatPrecipitationProbability(dayBean.day)
                } else {
                    // At 0 the view is hidden, but its text is still updated so a recycled row
                    // never keeps an older value.
                    viewHolder.binding.tvSimplePrecipValue.visibility = View.GONE
                    viewHolder.binding.tvSimplePrecipValue.text =
                        formatPrecipitationProbability(dayBean.day)
                }
            }
            catch (e: Exception) {
            }
            catch (e: OutOfMemoryError) {
                System.gc()
            }
            // The listener holds the item from bind time and reads the row's current position
            // when tapped.
            viewHolder.itemView.setOnClickListener {
               val currentPosition = viewHolder.adapterPosition
               if (currentPosition != RecyclerView.NO_POSITION) {
                   // The adapter itself is passed so the dispatcher can look up the listener as it
                   // is at tap time.
                   dispatchDayOnlyClick(this,currentPosition,dayBean,it)
               }
            }
        } else {
            val viewHolder2 = holder as DayAndNightViewHolder
            if (position == 0) {
                viewHolder2.binding.tvWeekday.text = viewHolder2.viewContext.resources.getString(R.string.str_notify_name_today)
            } else {
                viewHolder2.binding.tvWeekday.text =
                    TimeFormatter.formatWeekdayShort(dayBean.epochDateMillis, timeZone)
            }

            viewHolder2.binding.tvDate.text =
                TimeFormatter.formatDate(dayBean.epochDateMillis, timeZone)
            // This layout has no range bar, so the bounds, colors and today are not used here.
            if (AppSettings.temperatureUnit == 0) {
                viewHolder2.binding.tvTempMax.text =
                    String.format(Locale.getDefault(), "↑%d°", dayBean.tempMaxC)
                viewHolder2.binding.tvTempMin.text =
                    String.format(Locale.getDefault(), "↓%d°", dayBean.tempMinC)
            } else {
                viewHolder2.binding.tvTempMax.text =
                    String.format(Locale.getDefault(), "↑%d°", dayBean.tempMaxF)
                viewHolder2.binding.tvTempMin.text =
                    String.format(Locale.getDefault(), "↓%d°", dayBean.tempMinF)
            }
            viewHolder2.binding.imgDayIcon.setImageResource(
                WeatherIconMapper.getIconByStyle(
                    dayBean.dayIcon,
                    true
                )
            )
            // Night icon uses the false style flag.
            viewHolder2.binding.imgNightIcon.setImageResource(
                WeatherIconMapper.getIconByStyle(
                    dayBean.nightIcon,
                    false
                )
            )
            viewHolder2.binding.tvDayDesc.text = dayBean.day.shortPhrase
            viewHolder2.binding.tvNightDesc.text = dayBean.night.shortPhrase
            val sun: DailyForecastItemBean.RiseSetBean = dayBean.sun
            // Setting 0 uses the 12-hour clock with AM or PM, for example "6:05 AM"; any other
            // value gives "06:05".
            val timePattern = if (AppSettings.timeUnit == 0) "h:mm a" else "HH:mm"
            val sunrise = TimeFormatter.formatWithPattern(sun.epochRiseMillies, timePattern, timeZone)
            val sunset = TimeFormatter.formatWithPattern(sun.epochSetMillies, timePattern, timeZone)
            // The label text comes first, then the time, joined by a space.
            viewHolder2.binding.tvSunrise.text = String.format(
                Locale.getDefault(),
                "%s %s",
                viewHolder2.viewContext.getText(R.string.string_s_sunrise),
                sunrise
            )
            viewHolder2.binding.tvSunset.text = String.format(
                Locale.getDefault(),
                "%s %s",
                viewHolder2.viewContext.getText(R.string.string_s_sunset),
                sunset
            )

            // Unlike the compact row, this passes the position captured when the row was bound,
            // with the item bound then.
            viewHolder2.itemView.setOnClickListener {
                dispatchDayAndNightClick(this,position,dayBean,it)
            }
            // Day and night chances are handled apart, so either one can be hidden while the other
            // shows.
            try {
                if (dayBean.day.precipitationProbability > 0) {
                    viewHolder2.binding.tvDayPrecip.visibility = View.VISIBLE
                    viewHolder2.binding.tvDayPrecip.text =
                        formatPrecipitationProbability(dayBean.day)
                } else {
                    viewHolder2.binding.tvDayPrecip.visibility = View.GONE
                    viewHolder2.binding.tvDayPrecip.text =
                        formatPrecipitationProbability(dayBean.day)
                }
                if (dayBean.night.precipitationProbability > 0) {
                    viewHolder2.binding.tvNightPrecip.visibility = View.VISIBLE
                    viewHolder2.binding.tvNightPrecip.text =
                        formatPrecipitationProbability(dayBean.night)
                } else {
                    viewHolder2.binding.tvNightPrecip.visibility = View.GONE
                    viewHolder2.binding.tvNightPrecip.text =
                        formatPrecipitationProbability(dayBean.night)
                }
            }
            catch (e: Exception) {
            }
            catch (e: OutOfMemoryError) {
                System.gc()
            }
        }
    }

    /**
     * The viewType argument comes from getItemViewType, so it equals the field at the time of
     * creation.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(viewGroup.context)
        return if (viewType == 0) {
            DayOnlyViewHolder(ItemDailyForecast.inflate(inflater, viewGroup, false))
        } else DayAndNightViewHolder(
            ItemDailyForecastDayAndNightBinding.inflate(
                inflater, viewGroup, false
            )
        )
    }

    companion object {
        /**
         * Calls the listener only when it is set; the item must be non-null or the !! throws.
         */
        fun dispatchDayOnlyClick(
            adapter: ForDailyItemAdapter,
            position: Int,
            dayBean: DailyForecastItemBean?,
            view: View
        ) {
            val listener = adapter.onItemClickListener
            if (listener != null) {
                listener.invoke(position, dayBean!!)
            }
        }
        /**
         * Same steps as the compact-row dispatcher, kept for day-and-night rows.
         */
        fun dispatchDayAndNightClick(
            adapter: ForDailyItemAdapter,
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
