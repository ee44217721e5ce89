/*
 * Binds hourly HourListBean entries into rows that show the time, an optional AM/PM marker, the
 * precipitation probability as text and as a progress bar, and optionally a rain, snow or ice
 * amount in the user's unit. data feeds submitList. Setting a non-null timeZone rebinds every row.
 * clickListener is looked up on each tap. showPrecipitation is read only at bind time, so changing
 * it affects only rows bound afterwards. Amount text comes from formatPrecipitationAmount, which
 * reads the unit preference from DataStoreManager on every bind.
 */
package app.cysavik

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.PrecipitationHourlyItemBinding as PrecipitationItemBinding
import app.settings.DataStoreManager
import app.weather.ForecastDiffCallback
import app.weather.TimeFormatter
import app.weather.viewContext
import java.util.Locale
import java.util.TimeZone
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.weatherapi.UnitValueBean
import live.weather.vitality.studio.forecast.widget.weatherapi.Units
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean

class PrecipitationHourlyAdapter :
    ListAdapter<HourListBean, PrecipitationHourlyAdapter.PrecipitationViewHolder>(
        ForecastDiffCallback(0)
    ) {

    private var items: List<HourListBean>? = emptyList()

    var data: List<HourListBean>?
        get() = items
        set(value) {
            items = value
            // A fresh mutable copy is submitted, so the list ListAdapter holds is a separate
            // object from the caller's; a null value clears the displayed list.
            submitList(value?.toMutableList())
        }

    var timeZone: TimeZone? = null
        set(value) {
            field = value
            // Setting null does not rebind, so rows keep their old times until they are bound
            // again for another reason.
            if (value != null) {
                notifyDataSetChanged()
            }
        }

    var clickListener: ((Int, HourListBean) -> Unit)? = null

    var showPrecipitation: Boolean = false

    /**
     * Returning the position as the view type gives every position its own type, so RecyclerView
     * only reuses a holder for the same position; onCreateViewHolder ignores the type.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrecipitationViewHolder {
        val binding =
            PrecipitationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PrecipitationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PrecipitationViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.tvTime.setText(TimeFormatter.formatSmartTime(item.epochDateMillies, timeZone))
        holder.binding.tvA.setText(TimeFormatter.formatAmPm(item.epochDateMillies, timeZone))
        // The marker is shown only when TimeFormatter reports a 12-hour format, checked again on
        // every bind.
        holder.binding.tvA.setVisibility(
            if (TimeFormatter.is12HourFormat()) View.VISIBLE else View.GONE
        )
        holder.binding.tvProbability.setText(
            String.format(Locale.getDefault(), "%d%%", item.precipitationProbability)
        )
        // The probability is treated as a 0 to 100 percentage: 35 shows "35%" and sets the bar to
        // 0.35.
        val progressValue = item.precipitationProbability / 100f
        holder.binding.progressBar.setPercentProgressValue(progressValue)

        // The item is fixed when the row is bound, but the position and clickListener are read at
        // click time, so a moved row reports where it is and a listener assigned later still applies.
        holder.itemView.setOnClickListener {
            val currentPosition = holder.adapterPosition
            // Taps that arrive while the holder has no adapter position, such as during removal,
            // are dropped.
            if (currentPosition != RecyclerView.NO_POSITION) handleItemClick(this, currentPosition, item, it)
        }

        if (!this.showPrecipitation) {
            // Both amount views are hidden on each exit without an amount, so a recycled holder
            // never keeps another hour's text.
            holder.binding.tvAmount.setVisibility(View.GONE)
            holder.binding.tvLabel.setVisibility(View.GONE)
            return
        }

        val rain = item.rain
        // Rain beats snow and snow beats ice: the first non-null value whose isNoZero is true is
        // shown, so an hour with both rain and snow shows only rain.
        if (rain != null && rain.isNoZero) {
            holder.binding.tvAmount.setText(formatPrecipitationAmount(rain))
            holder.binding.tvLabel
                .setText(holder.viewContext.resources.getString(R.string.string_s_rain))
            holder.binding.tvAmount.setVisibility(View.VISIBLE)
            holder.binding.tvLabel.setVisibility(View.VISIBLE)
            return
        }

        val snow = item.snow
        if (snow != null && snow.isNoZero) {
            holder.binding.tvAmount.setText(formatPrecipitationAmount(snow))
            holder.binding.tvLabel
                .setText(holder.viewContext.resources.getString(R.string.string_s_snow))
            holder.binding.tvAmount.setVisibility(View.VISIBLE)
            holder.binding.tvLabel.setVisibility(View.VISIBLE)
            return
        }

        val ice = item.ice
        if (ice != null && ice.isNoZero) {
            holder.binding.tvAmount.setText(formatPrecipitationAmount(ice))
            holder.binding.tvLabel
                .setText(holder.viewContext.resources.getString(R.string.string_s_ice))
            holder.binding.tvAmount.setVisibility(View.VISIBLE)
            holder.binding.tvLabel.setVisibility(View.VISIBLE)
            return
        }

        // No kind has an amount to show, so both views are hidden.
        holder.binding.tvAmount.setVisibility(View.GONE)
        holder.binding.tvLabel.setVisibility(View.GONE)
    }

    /**
     * Works like formatPrecipitationAmount but multiplies the parsed value by 10 first: "0.5" with
     * preference 1 gives "5.0 mm" in an English locale.
     */
    private fun formatScaledPrecipitation(value: UnitValueBean): String {
        var floatValue = value.value.toFloatOrNull()
        // A string that does not parse as a float counts as 0.
        if (floatValue == null) {
            floatValue = 0f
        }

        val amount = floatValue * 10.0f
        // Preference 0 passes the amount through Units.mm2cm and labels it "cm". Preference 1
        // prints it unchanged with "mm". Any other value passes it through Units.mm2in and prints
        // three decimals with "in".
        return when (DataStoreManager.getPrecipUnit()) {
            0 -> String.format(
                Locale.getDefault(),
                AMOUNT_FORMAT,
                Units.mm2cm(amount),
                "cm"
            )

            1 -> String.format(
                Locale.getDefault(),
                AMOUNT_FORMAT,
                amount,
                "mm"
            )

            else -> String.format(
                Locale.getDefault(),
                "%1\$.3f %2\$s",
                Units.mm2in(amount),
                "in"
            )
        }
    }

    /**
     * Example: "12" with preference 1 gives "12.0 mm". An unparsable value gives 0 in the chosen
     * unit. The output uses the default locale, so the decimal separator may be a comma.
     */
    private fun formatPrecipitationAmount(value: UnitValueBean): String {
        var floatValue = value.value.toFloatOrNull()
        if (floatValue == null) {
            floatValue = 0f
        }

        return when (DataStoreManager.getPrecipUnit()) {
            0 -> String.format(
                Locale.getDefault(),
                AMOUNT_FORMAT,
                Units.mm2cm(floatValue),
                "cm"
            )

            1 -> String.format(
                Locale.getDefault(),
                AMOUNT_FORMAT,
                floatValue,
                "mm"
            )

            else -> String.format(
                Locale.getDefault(),
                "%1\$.3f %2\$s",
                Units.mm2in(floatValue),
                "in"
            )
        }
    }

    class PrecipitationViewHolder(val binding: PrecipitationItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * %1 is the number with one decimal and %2 is the unit label.
         */
        private const val AMOUNT_FORMAT = "%1\$.1f %2\$s"

        private fun handleItemClick(
            adapter: PrecipitationHourlyAdapter,
            position: Int,
            item: HourListBean?,
            view: View
        ) {
            // Does nothing when clickListener is null; otherwise it passes the tap-time adapter
            // position and the bound item, and the view argument is not used.
            adapter.clickListener?.invoke(position, item!!)
        }
    }
}
