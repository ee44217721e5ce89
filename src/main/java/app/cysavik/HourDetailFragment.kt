/*
 * Shows the details of one forecast hour. onCreate reads the hour record and an optional time zone
 * from the fragment arguments. onViewCreated then fills the header views (icon, temperature,
 * feels-like, phrase, time and date) and gives a RecyclerView a list of detail rows from
 * buildDetailItems. Each row pairs a format method with a label method that both switch on the
 * same integer unit code from DataStoreManager, so the two must keep the same code mapping. model
 * must be set in onCreate before any view work reads it.
 */
package app.cysavik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.HourDetailBinding
import app.settings.DataStoreManager
import app.weather.TimeFormatter
import app.weather.WeatherIconMapper
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.util.Locale
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.weatherapi.UnitValueBean
import live.weather.vitality.studio.forecast.widget.weatherapi.Units
import live.weather.vitality.studio.forecast.widget.weatherapi.WindUnitsBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.TimeZoneBean

@AndroidEntryPoint
class HourDetailFragment : HiltBaseFragment() {

    override fun surtic() {}

    /**
     * Inflated lazily on first access, which is the onCreateView call. It is inflated with a null
     * parent and attachToRoot false, so the root's XML layout params are not applied until the
     * fragment container attaches the view.
     */
    private val binding: HourDetailBinding by lazy { createBinding(this) }

    /**
     * Assigned only in onCreate, from the "getParcelableArg" argument; buildDetailItems and
     * onViewCreated both read it.
     */
    private lateinit var model: HourListBean
    /**
     * Null when the arguments have no "timezone" entry; onViewCreated then uses the device default
     * zone.
     */
    private var timeZoneBean: TimeZoneBean? = null
    /**
     * A new adapter is made in each onViewCreated, so a recreated view gets freshly built rows.
     */
    private lateinit var adapter: HourlyForecastAdapter

    /**
     * Reads the three unit codes once, when it is called, so a later settings change shows only
     * after the next build. The rows come out in a fixed order: precipitation, wind, visibility,
     * then dew point, humidity, UV and cloud cover. Each row holds an icon, a title, a value
     * string and a unit label; a null label means the row has no unit text.
     */
    private fun buildDetailItems(): List<CysaVikItem> {
        val precipUnit = DataStoreManager.precipUnit
        val visibilityUnit = DataStoreManager.visibilityUnit
        val windUnit = DataStoreManager.windUnit

        return mutableListOf<CysaVikItem>().apply {
            // Precipitation
            add(CysaVikItem(
                R.mipmap.icon_precipitation_down_rain,
                getString(R.string.string_s_precip),
                model.precipitationProbability.toString(),
                getString(R.string.string_s_precip_percent)
            ))
            // Rain, snow and ice all use the one precipitation code, so they get the same unit
            // label. Each format method, though, treats its raw value in its own base unit.
            add(CysaVikItem(
                R.mipmap.icon_precipitation_down_rain,
                getString(R.string.string_s_rain),
                formatRainAmount(precipUnit, model.rain),
                getPrecipUnitLabel(precipUnit)
            ))
            add(CysaVikItem(
                R.mipmap.icon_precipitation_down_snow,
                getString(R.string.string_s_snow),
                formatSnowAmount(precipUnit, model.snow),
                getPrecipUnitLabel(precipUnit)
            ))
            add(CysaVikItem(
                R.mipmap.icon_precipitation_down_ice,
                getString(R.string.string_s_ice),
                formatIceAmount(precipUnit, model.ice),
                getPrecipUnitLabel(precipUnit)
            ))

            // Wind
            add(CysaVikItem(
                R.mipmap.icon_wind_detail_from,
                getString(R.string.string_s_wind_from),
                model.wind.directionName,
                null
            ))
            // Speed and gusts share windUnit, and both use formatWindSpeed and getWindUnitLabel,
            // so they always show the same unit.
            add(CysaVikItem(
                R.mipmap.ic_wind_detail_holder_black,
                getString(R.string.string_s_wind_speed),
                formatWindSpeed(windUnit, model.wind),
                getWindUnitLabel(windUnit)
            ))
            add(CysaVikItem(
                R.mipmap.icon_wind_detail_gusts,
                getString(R.string.string_s_wind_gusts),
                formatWindSpeed(windUnit, model.windGust),
                getWindUnitLabel(windUnit)
            ))

            // Visibility
            add(CysaVikItem(
                R.mipmap.icon_visibility_unit,
                getString(R.string.string_s_visibility),
                formatVisibility(visibilityUnit, model.visibility),
                getVisibilityUnitLabel(visibilityUnit)
            ))

            // Other
            add(CysaVikItem(
                R.mipmap.ic_detail_holder_dew_point,
                getString(R.string.string_s_dew_point),
                formatTemperature(model.dewPoint),
                null
            ))
            // The humidity row uses a literal percent sign as its unit, while the precipitation
            // and cloud rows take theirs from a string resource.
            add(CysaVikItem(
                R.mipmap.ic_detail_holder_humidity,
                getString(R.string.string_s_dity),
                model.relativeHumidity.toString(),
                "%"
            ))
            // A missing UV text is shown as "0" rather than left blank.
            add(CysaVikItem(
                R.mipmap.ic_detail_holder_uv_index_black,
                getString(R.string.string_s_uv_index),
                model.uvIndexText ?: "0",
                null
            ))
            add(CysaVikItem(
                R.mipmap.ic_detail_holder_cloud_cover,
                getString(R.string.string_s_cloud_cover),
                model.cloudCover.toString(),
                getString(R.string.string_s_precip_percent)
            ))
        }
    }

   /**
    * With code 1 the raw value is shown as it is. Any other code treats the value as Fahrenheit,
    * converts it to Celsius and rounds to a whole number.
    */
   fun formatTemperature(valueBean: UnitValueBean): String {
        return if (DataStoreManager.temperatureUnit == 1) {
            "${valueBean.value}°"
        } else {
            "${Math.round(Units.fahrenheitToCelsius(valueBean.value.toFloat()))}°"
        }
    }

   /**
    * A null bean shows "0". The value is treated as millimetres: code 0 converts it to centimetres
    * with one decimal, code 2 to inches with two decimals, and any other code shows the raw text.
    * Rounding is half-up, through BigDecimal built from the float.
    */
   fun formatRainAmount(unit: Int, rainValueBean: UnitValueBean?): String {
        val rain = rainValueBean ?: return "0"
        return when (unit) {
            0 -> { // mm to cm
                BigDecimal(Units.mm2cm(rain.value.toFloat()).toDouble())
                    .setScale(1, BigDecimal.ROUND_HALF_UP).toString()
            }
            2 -> { // mm to in
                BigDecimal(Units.mm2in(rain.value.toFloat()).toDouble())
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toString()
            }
            else -> rain.value // mm
        }
    }

   /**
    * Must use the same codes as formatRainAmount, formatSnowAmount and formatIceAmount: 0 is cm, 2
    * is in, and anything else, code 1 included, is mm.
    */
   fun getPrecipUnitLabel(unit: Int): String {
        return when (unit) {
            0 -> getString(R.string.string_s_precip_cm)
            2 -> getString(R.string.string_s_precip_in)
            else -> getString(R.string.string_s_precip_mm)
        }
    }

   /**
    * Unlike rain, the snow value is treated as centimetres. Code 0 shows it raw, and the other two
    * branches first multiply by 10 to get millimetres. For example, "1.25" with the mm code
    * becomes 12.5 and then "12.5".
    */
   fun formatSnowAmount(unit: Int, snowValueBean: UnitValueBean?): String {
        val snow = snowValueBean ?: return "0"
        return when (unit) {
            0 -> { // cm
                snow.value
            }
            2 -> { // in
                BigDecimal(Units.mm2in(snow.value.toFloat() * 10).toDouble())
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toString()
            }
            else -> { // mm
                BigDecimal((snow.value.toFloat() * 10).toDouble())
                    .setScale(1, BigDecimal.ROUND_HALF_UP).toString()
            }
        }
    }

   /**
    * Works the same as formatRainAmount: a null bean shows "0", and the value is treated as
    * millimetres.
    */
   fun formatIceAmount(unit: Int, iceValueBean: UnitValueBean?): String {
        val ice = iceValueBean ?: return "0"
        return when (unit) {
            0 -> { // cm
                BigDecimal(Units.mm2cm(ice.value.toFloat()).toDouble())
                    .setScale(1, BigDecimal.ROUND_HALF_UP).toString()
            }
            2 -> { // in
                BigDecimal(Units.mm2in(ice.value.toFloat()).toDouble())
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toString()
            }
            else -> ice.value // mm
        }
    }

   /**
    * Code 2 is not listed, so it falls into the m/s branch together with every other unknown code.
    */
   fun formatWindSpeed(unit: Int, windBean: WindUnitsBean): String {
        return when (unit) {
            0 -> windBean.getSpeedByKmh().toString()  // kmh
            1 -> windBean.getSpeedByMph().toString()  // mph
            3 -> windBean.getSpeedByKt().toString()   // kt
            else -> windBean.getSpeedByMs().toString()   // m/s
        }
    }

   /**
    * Maps codes the same way as formatWindSpeed: 0 km/h, 1 mph, 3 kt, anything else m/s.
    */
   fun getWindUnitLabel(unit: Int): String {
        return when (unit) {
            0 -> getString(R.string.str_kmh)
            1 -> getString(R.string.str_mph)
            3 -> getString(R.string.str_kt)
            else -> getString(R.string.str_ms)
        }
    }

    /**
     * The value is treated as kilometres. Code 0 shows the raw text, code 1 gives miles with one
     * decimal in the device locale, and any other code formats meters with %d, which accepts only
     * an integer result from km2m.
     */
    fun formatVisibility(unit: Int, unitValueBean: UnitValueBean): String {
        return when (unit) {
            0 -> { // km
                unitValueBean.value
            }
            1 -> { // miles
                val kmValue = unitValueBean.value.toFloat()
                String.format(Locale.getDefault(), "%.1f", Units.km2mi(kmValue))
            }
            else -> { // meters
                val kmValue = unitValueBean.value.toFloat()
                String.format(Locale.getDefault(), "%d", Units.km2m(kmValue))
            }
        }
    }

    /**
     * Uses the same codes as formatVisibility: 0 km, 1 mile, anything else m.
     */
    fun getVisibilityUnitLabel(unit: Int): String {
        return when (unit) {
            0 -> getString(R.string.string_s_km)
            1 -> getString(R.string.string_s_mile)
            else -> getString(R.string.string_s_m)
        }
    }

    companion object {
        private fun inflateBinding(fragment: HourDetailFragment): HourDetailBinding {
            return HourDetailBinding.inflate(fragment.layoutInflater, null, false)

        }

        /**
         * The binding delegate calls this; it just inflates from the fragment's layoutInflater.
         */
        private fun createBinding(fragment: HourDetailFragment): HourDetailBinding {
            return inflateBinding(fragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments the hosting activity is finished, and model is not assigned in that
        // branch.
        val bundle = arguments
        if (null != bundle) {
            // The hour record is required, so a missing entry throws here. The time zone entry is
            // optional.
            model = bundle.getParcelable("getParcelableArg")!!
            timeZoneBean = bundle.getParcelable("timezone")
        } else {
            finishActivity()
        }
    }

    /**
     * The first access to binding happens here, and that access does the inflation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = HourlyForecastAdapter()
        // buildDetailItems reads model, so this step depends on onCreate having set it.
        adapter.data = buildDetailItems()

        binding.recyclerView.adapter = adapter

        // Every time string on this screen uses this one zone.
        val timeZone = timeZoneBean?.timeZone ?: java.util.TimeZone.getDefault()
        // The pattern follows the 12- or 24-hour setting from TimeFormatter.
        if (TimeFormatter.is12HourFormat()) {
            binding.dateText.text =
                TimeFormatter.formatWithPattern(model.epochDateMillies, "h:mm a", timeZone)
        } else {
            binding.dateText.text =
                TimeFormatter.formatWithPattern(model.epochDateMillies, "HH:mm", timeZone)
        }
        // dateText is filled and then hidden straight away; the visible time goes into timeText
        // below.
        binding.dateText.visibility = View.GONE
        val iconVal = model.weatherIcon
        val isDay: Boolean = model.isDaylight
        val specificDrawable = WeatherIconMapper.getIconByStyle(iconVal, isDay)

        binding.typeIcon.setImageResource(specificDrawable)

        // Code 0 picks the Celsius fields, and any other code the Fahrenheit ones. This is the
        // opposite code test from formatTemperature, which checks for 1.
        if (DataStoreManager.temperatureUnit == 0) {
            // 摄氏度 °C
            binding.tempText.text = String.format(Locale.getDefault(), "%d°", Math.round(model.tempC))
            binding.realFeelText.text = String.format(
                Locale.getDefault(),
                "%s %d°",
                getString(R.string.string_s_real_feel),
                Math.round(model.realFeelTempC)
            )
        } else {
            // 华氏度 °F
            binding.tempText.text = String.format(Locale.getDefault(), "%d°", Math.round(model.tempF))
            binding.realFeelText.text = String.format(
                Locale.getDefault(),
                "%s %d°",
                getString(R.string.string_s_real_feel),
                Math.round(model.realFeelTempF)
            )
        }
        binding.iconPhrase.text = model.iconPhrase
        // If formatting fails, the Throwable is printed and timeText keeps its layout text.
        try {
            // dateUnit 0 gives day/month and any other code gives month/day, each followed by two
            // spaces and the short weekday name.
            val dateTime: String = if (DataStoreManager.dateUnit == 0) {
                TimeFormatter.formatWithPattern(model.epochDateMillies, "dd/MM  EE", timeZone)
            } else {
                TimeFormatter.formatWithPattern(model.epochDateMillies, "MM/dd  EE", timeZone)
            }

            if (TimeFormatter.is12HourFormat()) {
                binding.timeText.text =
                    TimeFormatter.formatWithPattern(
                        model.epochDateMillies,
                        "h:mm a",
                        timeZone
                    ) + ' ' + dateTime
            } else {
                binding.timeText.text =
                    TimeFormatter.formatWithPattern(
                        model.epochDateMillies,
                        "HH:mm",
                        timeZone
                    ) + ' ' + dateTime
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

    }

}
