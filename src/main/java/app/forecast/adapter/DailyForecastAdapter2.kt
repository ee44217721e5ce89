/*
 * Binds a list of daily forecast entries into rows that show the weekday and date, day and night
 * icons with their phrases, the high and low temperature, and day and night precipitation chances.
 * Data enters through setData, and ListAdapter's diff with ForecastDiffCallback decides which rows
 * rebind. Each bind reads the shared timeZone and the temperature unit from DataStoreManager at
 * that moment, so both take effect only when rows rebind. The click listener can be replaced at
 * any time because it is looked up when a click happens.
 */
package app.forecast.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.DailyItemBinding
import app.settings.DataStoreManager
import app.weather.ForecastDiffCallback
import app.weather.TimeFormatter
import app.weather.WeatherIconMapper
import java.util.Locale
import java.util.TimeZone
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyForecastItemBean

class DailyForecastAdapter2 : ListAdapter<DailyForecastItemBean, DailyForecastAdapter2.DailyViewHolder>(ForecastDiffCallback(0)) {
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
        // Every row formats its weekday and date in this zone, so a non-null zone rebinds all rows
        // at once. Setting null leaves the rows as drawn until their next bind, when TimeFormatter
        // receives null.
        if (tz != null) notifyDataSetChanged()
    }

    fun getData(): List<DailyForecastItemBean>? = data

    fun setData(newData: List<DailyForecastItemBean>?) {
        data = newData
        // submitList ignores a list that is the same instance as its current one. toMutableList
        // always creates a new list, so each call still runs a diff even when the caller passes
        // the same list again; null clears the rows.
        submitList(newData?.toMutableList())
    }

    class DailyViewHolder(val binding: DailyItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyViewHolder {
        val binding = DailyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DailyViewHolder(binding)
    }


    override fun onBindViewHolder(holder: DailyViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.weekday.text = TimeFormatter.formatWeekdayShort(item.epochDateMillis, timeZone);
        holder.binding.date.text = TimeFormatter.formatDate(item.epochDateMillis, timeZone);

        val dayIconName = item.dayIcon;
        val dayIconRes = WeatherIconMapper.getIconByStyle(dayIconName, true);
        holder.binding.dayIcon.setImageResource(dayIconRes);

        val nightIconName = item.nightIcon;
        val nightIconRes = WeatherIconMapper.getIconByStyle(nightIconName, false);
        holder.binding.nightIcon.setImageResource(nightIconRes);

        holder.binding.dayPhrase.setText(item.day.iconPhrase);
        holder.binding.nightPhrase.setText(item.night.iconPhrase);

        try {
            // The setting is read on every bind. 0 selects the Celsius fields and any other value
            // the Fahrenheit ones, so a max of 21 renders as "21°". Anything thrown here is
            // printed, and the views keep whatever text they held.
            val unit = DataStoreManager.temperatureUnit
            if (unit == 0) {
                holder.binding.dayTemp.text = (String.format(Locale.getDefault(), "%d°", item.tempMaxC))
                holder.binding.nightTemp.text =(String.format(Locale.getDefault(), "%d°", item.tempMinC))
            } else {
                holder.binding.dayTemp.text = (String.format(Locale.getDefault(), "%d°", item.tempMaxF))
                holder.binding.nightTemp.text =(String.format(Locale.getDefault(), "%d°", item.tempMinF))
            }
        }  catch (e: Throwable) {
            e.printStackTrace()
        }


        //降水
        try {
            // Only a chance above zero shows the label, so 30 renders "30%". At zero the label is
            // hidden, but its text is still replaced, so a recycled view carries this row's value.
            if (item.day.precipitationProbability > 0) {
                holder.binding.dayPrecip.setVisibility(View.VISIBLE)
                holder.binding.dayPrecip.setText(formatPercent(item.day))
            } else {
                holder.binding.dayPrecip.setVisibility(View.GONE)
                holder.binding.dayPrecip.setText(formatPercent(item.day))

            }
            //晚降水 %
            if (item.night.precipitationProbability > 0) {
                holder.binding.nightPrecip.setVisibility(View.VISIBLE)
                holder.binding.nightPrecip.setText(formatPercent(item.night))
            } else {
                holder.binding.nightPrecip.setVisibility(View.GONE)
                holder.binding.nightPrecip.setText(formatPercent(item.night))
            }
        } catch (e: Exception) {

        } catch (e: OutOfMemoryError) {
            System.gc()
        }
        holder.itemView.setOnClickListener {
            // The position is read at click time, not bind time, so a row shifted by a later diff
            // reports its current index and a freshly fetched item. NO_POSITION, seen while the
            // row is being removed, skips the callback.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                clickListener?.invoke(currentPosition, getItem(currentPosition))
            }
        }
    }


    private fun formatPercent(dayBean: DailyForecastItemBean.DayBean): String {
        return String.format(Locale.getDefault(), "%d%%", dayBean.precipitationProbability)
    }
}
