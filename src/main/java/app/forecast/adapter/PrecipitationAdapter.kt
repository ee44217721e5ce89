/*
 * Binds daily forecast entries into rows that show the day label, the date, the precipitation
 * chance as text and as a progress fraction, and optionally one precipitation amount with its
 * kind. setData feeds ListAdapter, and each bind reads the current timeZone, the showPrecipitation
 * flag and the precipitation unit from DataStoreManager. The two format methods turn a
 * UnitValueBean's string value into text in the unit selected by that setting. Because of the
 * per-position view types, rows never exchange holders with other positions.
 */
package app.forecast.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.PrecipitationItemBinding2
import app.settings.DataStoreManager
import app.weather.ForecastDiffCallback
import app.weather.TimeFormatter
import app.weather.viewContext
import java.util.Locale
import java.util.TimeZone
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.weatherapi.UnitValueBean
import live.weather.vitality.studio.forecast.widget.weatherapi.Units
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyForecastItemBean

class PrecipitationAdapter : ListAdapter<DailyForecastItemBean, PrecipitationAdapter.PrecipitationViewHolder>(ForecastDiffCallback(0)) {
    private var data: List<DailyForecastItemBean>? = emptyList()
    private var clickListener: ((Int, DailyForecastItemBean) -> Unit)? = null
    private var timeZone: TimeZone? = null
    /**
     * This flag is read only in onBindViewHolder, and changing it notifies nothing. It must
     * therefore be set before rows bind, or be followed by a refresh.
     */
    private var showPrecipitation: Boolean = false

    fun getClickListener(): ((Int, DailyForecastItemBean) -> Unit)? = clickListener

    fun setClickListener(listener: ((Int, DailyForecastItemBean) -> Unit)?) {
        clickListener = listener
    }

    fun getTimeZone(): TimeZone? = timeZone

    fun setTimeZone(tz: TimeZone?) {
        timeZone = tz
        if (tz != null) notifyDataSetChanged()
    }

    fun getShowPrecipitation(): Boolean = showPrecipitation

    fun setShowPrecipitation(b: Boolean) {
        showPrecipitation = b
    }

    fun getData(): List<DailyForecastItemBean>? = data

    fun setData(newData: List<DailyForecastItemBean>?) {
        data = newData
        // Copying gives submitList a new instance each time, so resubmitting the same caller list
        // still runs a diff.
        submitList(newData?.toMutableList())
    }

    // Each position gets its own view type, so holders are not shared between rows
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class PrecipitationViewHolder(val binding: PrecipitationItemBinding2) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrecipitationViewHolder {
        // viewType is ignored here. Every position inflates the same layout, each into its own
        // holder.
        val binding = PrecipitationItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return PrecipitationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PrecipitationViewHolder, position: Int) {
        val item = getItem(position)

        // Row 0 always shows the today string rather than a weekday, whatever its date. Later rows
        // format their weekday in timeZone.
        if (position == 0) {
            holder.binding.weekday.text = holder.viewContext.getResources().getString(R.string.str_notify_name_today)
        } else {
            holder.binding.weekday.text = TimeFormatter.formatWeekdayShort(item.epochDateMillis, timeZone)
        }
        holder.binding.dateText.text =
            TimeFormatter.formatDate(item.epochDateMillis, timeZone)

        TextFormatter.setFormattedText(
            arrayOf<Any>(item.precipitationProbability), 1, Locale.getDefault(),
            "%d%%", holder.binding.percentText
        )
        // The progress view takes a fraction, so a probability of 65 becomes 0.65.
        holder.binding.percentProgress.setPercentProgressValue(item.precipitationProbability / 100f)

        // At most one amount is shown. It comes from the first value that is non-null and passes
        // isNoZero, checked in the order day rain, night rain, day snow, night snow, day ice,
        // night ice. For example, snow by day plus rain at night shows the night rain. With no
        // such value, or with the flag off, both views are hidden.
        if (showPrecipitation) {
            if (item.day.rain != null && item.day.rain!!.isNoZero()) {
                holder.binding.amountText.setText(formatPrecipitation(item.day.rain!!))
                holder.binding.amountLabel.setText(holder.viewContext.getResources().getString(R.string.string_s_rain))
                holder.binding.amountText.setVisibility(View.VISIBLE)
                holder.binding.amountLabel.setVisibility(View.VISIBLE)
            } else if (item.night.rain != null && item.night.rain!!.isNoZero()) {
                holder.binding.amountText.setText(formatPrecipitation(item.night.rain!!))
                holder.binding.amountLabel.setText(holder.viewContext.getResources().getString(R.string.string_s_rain))
                holder.binding.amountText.setVisibility(View.VISIBLE)
                holder.binding.amountLabel.setVisibility(View.VISIBLE)
            } else if (item.day.snow != null && item.day.snow!!.isNoZero()) {
                holder.binding.amountText.setText(formatPrecipitation(item.day.snow!!))
                holder.binding.amountLabel.setText(holder.viewContext.getResources().getString(R.string.string_s_snow))
                holder.binding.amountText.setVisibility(View.VISIBLE)
                holder.binding.amountLabel.setVisibility(View.VISIBLE)
            } else if (item.night.snow != null && item.night.snow!!.isNoZero()) {
                holder.binding.amountText.setText(formatPrecipitation(item.night.snow!!))
                holder.binding.amountLabel.setText(holder.viewContext.getResources().getString(R.string.string_s_snow))
                holder.binding.amountText.setVisibility(View.VISIBLE)
                holder.binding.amountLabel.setVisibility(View.VISIBLE)
            } else if (item.day.ice != null && item.day.ice!!.isNoZero()) {
                holder.binding.amountText.setText(formatPrecipitation(item.day.ice!!))
                holder.binding.amountLabel.setText(holder.viewContext.getResources().getString(R.string.string_s_ice))
                holder.binding.amountText.setVisibility(View.VISIBLE)
                holder.binding.amountLabel.setVisibility(View.VISIBLE)
            } else if (item.night.ice != null && item.night.ice!!.isNoZero()) {
                holder.binding.amountText.setText(formatPrecipitation(item.night.ice!!))
                holder.binding.amountLabel.setText(holder.viewContext.getResources().getString(R.string.string_s_ice))
                holder.binding.amountText.setVisibility(View.VISIBLE)
                holder.binding.amountLabel.setVisibility(View.VISIBLE)
            } else {
                holder.binding.amountText.setVisibility(View.GONE)
                holder.binding.amountLabel.setVisibility(View.GONE)
            }
        } else {
            holder.binding.amountText.setVisibility(View.GONE)
            holder.binding.amountLabel.setVisibility(View.GONE)
        }
        holder.itemView.setOnClickListener  {
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                // The position is read at click time. The item passed, however, is the one
                // captured when this row was last bound.
                clickListener?.invoke(currentPosition, item)
            }
        }
    }

    fun formatPrecipitation(bean: UnitValueBean): String {
        // The value string is parsed as a float, and text that is not a number counts as 0. Unit 1
        // prints the value unchanged with "mm", so it is taken as millimetres. Unit 0 converts to
        // centimetres with one decimal, and any other unit converts to inches with three. For
        // example, "12.5" with unit 1 gives "12.5 mm", or "12,5 mm" under a comma-decimal default
        // locale.
        var precipitation = bean.value.toFloatOrNull() ?: 0f
        when (DataStoreManager.precipUnit) {
            0 -> return String.format(
                Locale.getDefault(), "%1\$.1f %2\$s", Units.mm2cm(precipitation),
                "cm"
            )

            1 -> return String.format(
                Locale.getDefault(), "%1\$.1f %2\$s", precipitation,
                "mm"
            )

            else -> return String.format(
                Locale.getDefault(), "%1\$.3f %2\$s",
                Units.mm2in(precipitation), "in"
            )
        }
    }

    fun formatPrecipitationScaled(bean: UnitValueBean): String {
        // This works like formatPrecipitation but multiplies the parsed value by 10 first. For
        // example, "1.25" with unit 1 becomes "12.5 mm"; unparseable text still yields "0.0 mm".
        var precipitation = (bean.value.toFloatOrNull() ?: 0f) * 10f
        when (DataStoreManager.precipUnit) {
            0 -> return String.format(
                Locale.getDefault(), "%1\$.1f %2\$s", Units.mm2cm(precipitation),
                "cm"
            )

            1 -> return String.format(
                Locale.getDefault(), "%1\$.1f %2\$s", precipitation,
                "mm"
            )

            else -> return String.format(
                Locale.getDefault(), "%1\$.3f %2\$s",
                Units.mm2in(precipitation), "in"
            )
        }
    }
}
