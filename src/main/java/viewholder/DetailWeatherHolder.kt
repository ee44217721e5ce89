/*
 * Shows the detail weather card: precipitation for the first hourly entry, humidity, UV index,
 * cloud cover, visibility and dew point. The constructor registers LiveData observers on the view
 * model and on the DataStoreManager unit settings. Each callback stores the new value in a field,
 * and most of them then call bindData, which draws nothing until both today and hourList are set.
 * The unit fields start at -1, so the first emitted setting always differs and triggers a redraw.
 * Changes to the theme index only recolor the divider.
 */
package viewholder

import android.app.Activity
import app.binding.DetailWeatherBinding
import app.main.WeatherViewModel
import app.settings.DataStoreManager
import app.settings.RefreshIntervalOptions
import formatting.TemperatureFormatter
import java.math.BigDecimal
import java.util.Locale
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.weatherapi.UnitValueBean
import live.weather.vitality.studio.forecast.widget.weatherapi.Units
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean

class DetailWeatherHolder(
    val binding: DetailWeatherBinding,
    viewModel: WeatherViewModel,
    val activity: Activity,
    val subtitle: String?
) : BaseWeatherHolder(binding.getRoot(), viewModel) {
    /**
     * Constant true; isAttached() returns it unchanged.
     */
    private val isAttached = true

    var today: TodayParcelable? = null
    var dayDetail: DayDetailBean? = null
    var hourList: List<HourListBean>? = null
    /**
     * This field only decides whether onPrecipUnitChanged redraws; formatPrecipitation reads the
     * stored setting itself rather than this value.
     */
    var precipUnit: Int = -1
    private var visibilityUnit: Int = -1

    init {
        observeData()
    }

    /**
     * Without a lifecycle owner nothing is observed, and the card keeps its layout defaults.
     */
    private fun observeData() {
        val owner: androidx.lifecycle.LifecycleOwner? = viewModel.owner
        if (owner != null) {
            viewModel.today.observe(owner) { resource ->
                onTodayChanged(resource)
            }

            DataStoreManager.getVisibilityUnitLive().observe(owner) { unit ->
                onVisibilityUnitChanged(unit)
            }

            viewModel.dayDetail.observe(owner) { resource ->
                onDayDetailChanged(resource)
            }

            viewModel.hourly.observe(owner) { resource ->
                onHourListChanged(resource)
            }

            DataStoreManager.getPrecipUnitLive().observe(owner) { unit ->
                onPrecipUnitChanged(unit)
            }
            // Indices 3, 4, 5 and 8 show the divider color, and 0, 1, 2, 6 and 7 make it
            // transparent; null or any other index leaves the current background as it is.
            viewModel.selectedThemeView.observe(owner) { integer ->
                if (integer != null) {
                    if (integer == 0) {
                        this.binding.divider.setBackgroundResource(R.color.transparent)
                    } else if (integer == 1) {
                        this.binding.divider.setBackgroundResource(R.color.transparent)
                    } else if (integer == 2) {
                        this.binding.divider.setBackgroundResource(R.color.transparent)
                    } else if (integer == 3) {
                        this.binding.divider.setBackgroundResource(R.color.bg_holder_diverline_bg)
                    } else if (integer == 5) {
                        this.binding.divider.setBackgroundResource(R.color.bg_holder_diverline_bg)
                    } else if (integer == 4) {
                        this.binding.divider.setBackgroundResource(R.color.bg_holder_diverline_bg)
                    } else if (integer == 6) {
                        this.binding.divider.setBackgroundResource(R.color.transparent)
                    } else if (integer == 7) {
                        this.binding.divider.setBackgroundResource(R.color.transparent)
                    } else if (integer == 8) {
                        this.binding.divider.setBackgroundResource(R.color.bg_holder_diverline_bg)
                    }
                }
            }
        }
    }

    /**
     * A null resource throws at the non-null assertion. The visibility setting is reread before
     * binding, so the first draw uses the current unit even if its LiveData has not emitted yet. A
     * resource without data keeps the previous today.
     */
    private fun onTodayChanged(resource: Resource<*>?) {
        if (resource!!.data != null) {
            this.visibilityUnit = DataStoreManager.getVisibilityUnit()
            this.today = resource.data as TodayParcelable
            this.bindData()
        }
    }

    /**
     * Redraws only on a real change; a null unit differs from any stored Int and then throws at
     * the non-null assertion.
     */
    private fun onVisibilityUnitChanged(unit: Int?) {
        if (this.visibilityUnit != unit) {
            this.visibilityUnit = unit!!
            this.bindData()
        }
    }

    /**
     * Stores the detail without redrawing; null data keeps the previous value.
     */
    private fun onDayDetailChanged(resource: Resource<*>?) {
        val detail = resource!!.data as DayDetailBean?
        if (detail != null) {
            this.dayDetail = detail
        }
    }

    /**
     * Unlike today, null data is stored as well, which makes bindData return early until a list
     * arrives. The precipitation setting is reread first, for the same reason as in
     * onTodayChanged.
     */
    private fun onHourListChanged(resource: Resource<*>?) {
        this.hourList = resource!!.data as List<HourListBean>?
        this.precipUnit = DataStoreManager.getPrecipUnit()
        this.bindData()
    }

    private fun onPrecipUnitChanged(unit: Int?) {
        if (this.precipUnit != unit) {
            this.precipUnit = unit!!
            this.bindData()
        }
    }

    /**
     * Needs both today and hourList; if either is null, nothing on screen changes.
     */
    override fun bindData() {
        val today = this.today ?: return

        val hourlyList = this.hourList ?: return

        // Precipitation has its own try so that an empty hour list (get(0) throws) or an
        // unparsable amount leaves only precipText stale, while the fields below still update.
        try {
            this.binding.waterDropIcon.setImageResource(R.mipmap.ic_water_drop)
            this.binding.precipText.setText(this.formatPrecipitation(hourlyList.get(0)))
        } catch (_: Exception) {
        } catch (_: OutOfMemoryError) {
            System.gc()
        }

        // Any exception in this block stops the rest of it, so a failed visibility format also
        // leaves the dew point untouched.
        try {
            binding.humidityText.setText(
                String.format(
                    Locale.getDefault(), "%d%%", today.relativeHumidity
                )
            )

            binding.uvText.setText(
                String.format(
                    Locale.getDefault(),
                    "%d(%s)",
                    today.uvIndex,
                    today.uvIndexStr
                )
            )

            binding.cloudCoverText.setText(
                String.format(
                    Locale.getDefault(),
                    "%d%%",
                    today.cloudCover
                )
            )

            var visibilityKm = 0f
            val visibilityBean = today.visibility
            if (visibilityBean != null) {
                val metric = visibilityBean.metric
                if (metric != null) {
                    // A missing or unparsable metric value becomes 0. For example, "12.5" with
                    // unit 0 shows 12.5 followed by the metric unit label. Unit 1 shows the km2mi
                    // result with the imperial label, unit 2 shows the km2m result with "M", and
                    // any other unit leaves the text as it was.
                    visibilityKm = metric.value.toFloatOrNull() ?: 0.0f
                        when (this.visibilityUnit) {

                            0 -> binding.visibilityText.setText(
                                String.format(
                                    Locale.getDefault(), "%.1f %s",
                                    visibilityKm,
                                    metric.unit
                                )
                            )
                            1 -> binding.visibilityText.setText(
                                String.format(
                                    Locale.getDefault(), "%.1f %s",
                                    Units.km2mi(visibilityKm),
                                    visibilityBean.imperial.unit
                                )
                            )
                            2 -> binding.visibilityText.setText(
                                String.format(
                                    Locale.getDefault(), "%d %s",
                                    Units.km2m(visibilityKm),
                                    "M"
                                )
                            )

                        }
                }
            }

            // isCelsiusUnit comes from the base holder; the Celsius or Fahrenheit dew point is
            // rounded and given a degree sign.
            val dewpointText = if (isCelsiusUnit()) {
                TemperatureFormatter.round(today.dewpointC).toString() + "°"
            } else {
                TemperatureFormatter.round(today.dewpointF).toString() + "°"
            }
            binding.dewpointText.setText(dewpointText)
        } catch (_: Exception) {
        } catch (_: OutOfMemoryError) {
            System.gc()
        }
    }

    /**
     * Non-zero snow takes priority over liquid. With snow, unit 0 returns the raw snow string,
     * unit 2 converts to inches with two decimals, and unit 3 falls through to the probability
     * branch below. Any other unit returns snow times 10 with one decimal, so "0.5" gives "5.0".
     * Without snow, unit 0 converts liquid to cm, unit 1 returns the raw value, unit 2 converts to
     * inches, unit 3 gives the probability percentage, and any other unit returns an empty string.
     */
    fun formatPrecipitation(todayHours: HourListBean): String {

        val unitValueBean: UnitValueBean? = todayHours.totalLiquid
        val snow: UnitValueBean? = todayHours.snow

        val unit = DataStoreManager.getPrecipUnit()

        var water_drop = ""
        if (snow != null) {
            val snowfall = snow.value.toFloatOrNull() ?: 0.0f
            // The check uses snow times 10, the same scaled amount that the conversions below use;
            // unparsable snow counts as 0 and is skipped.
            if (snowfall * 10 > 0.0f) {
                water_drop = when (unit) {
                    0 -> return snow.value
                    3 -> {
                        String.format(
                            Locale.getDefault(),
                            "%d%%",
                            todayHours.precipitationProbability
                        )

                    }
                    2 -> {
                        val mm2in: Float = Units.mm2in(snowfall * 10)
                        // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, so 0.125 becomes "0.13".
                        return BigDecimal(mm2in.toDouble()).setScale(2, 4).toString()
                    }
                    else -> {
                        return BigDecimal((snowfall * 10).toDouble()).setScale(1, 4).toString()
                    }
                }
            }
        }
        when (unit) {
            0 -> water_drop = if (unitValueBean != null) {
                // toFloat throws on a non-numeric value; bindData catches it and leaves precipText
                // unchanged. A missing liquid amount shows "0.00".
                val mm2in: Float = Units.mm2cm(unitValueBean.value.toFloat())
                BigDecimal(mm2in.toDouble()).setScale(2, 4).toString()
            } else "0.00"

            1 -> water_drop = unitValueBean?.value ?: "0.0"

            2 -> water_drop = if (unitValueBean != null) {
                val mm2in = Units.mm2in(unitValueBean.value.toFloat())
                BigDecimal(mm2in.toDouble()).setScale(2, 4).toString()
            } else "0.00"

            3 -> water_drop =
                String.format(Locale.getDefault(), "%d%%", todayHours.precipitationProbability)
        }
        return water_drop
    }

    override fun isAttached(): Boolean {
        return isAttached
    }

    companion object {
        /**
         * Empty body; calling it has no effect.
         */
        @RefreshIntervalOptions
        @JvmStatic
        fun placeholder() {}
    }
}
