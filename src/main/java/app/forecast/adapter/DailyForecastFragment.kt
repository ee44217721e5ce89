/*
 * Shows one day's forecast, taken from the fragment arguments, as a detail screen with date, day
 * and night icons, temperatures, phrases and two icon lists. onCreate reads the forecast item and
 * time zone from the arguments. onViewCreated then reads the unit settings from DataStoreManager
 * and writes formatted text into the lazily inflated binding. getDayDetails and getNightDetails
 * build label, value and icon triples for IconListAdapter, passing amounts and speeds to the
 * format helpers, which read the stored unit again on every call. A scroll listener sets the
 * header background's alpha from the vertical scroll offset.
 */
package app.forecast.adapter

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.binding.WeatherDetailBinding
import app.settings.DataStoreManager
import util.Dimens
import app.weather.TimeFormatter
import app.weather.WeatherIconMapper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.base.BaseFragment
import live.weather.vitality.studio.forecast.widget.weatherapi.UnitValueBean
import live.weather.vitality.studio.forecast.widget.weatherapi.Units
import live.weather.vitality.studio.forecast.widget.weatherapi.WindUnitsBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyForecastItemBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.TimeZoneBean

@AndroidEntryPoint
class DailyForecastFragment : BaseFragment() {
    /**
     * Must be assigned in onCreate before onViewCreated or either detail builder reads it, or the
     * lateinit access throws UninitializedPropertyAccessException.
     */
    private lateinit var item: DailyForecastItemBean
    private lateinit var timeZone: TimeZone
    /**
     * Lazy, so the time setting is read once, when the first detail list is built; a change to
     * that setting later in this fragment's life is not picked up.
     */
    private val timePattern by lazy { defaultTimePattern() }
    override fun surtic() {}
    /**
     * Inflated with no parent on first access, so onCreateView hands back the same root each time
     * and the companion extension reaches the views through the fragment receiver.
     */
    val binding by lazy {
        WeatherDetailBinding.inflate(layoutInflater, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws NullPointerException when a bundle exists but holds no forecast under
            // this key.
            item = it.getParcelable<DailyForecastItemBean>("getParcelableArg")!!
            // Falls back to the device's default zone when the key is missing or holds a
            // Parcelable that is not a TimeZoneBean.
            timeZone = (it.getParcelable<Parcelable>("timezone") as? TimeZoneBean)?.timeZone ?: TimeZone.getDefault()
        } ?: run {
            // Runs only when the arguments bundle itself is null; item and timeZone are then left
            // unassigned.
            finishActivity()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting 0 puts the day first, so the fifth of March reads 05/03 there and 03/05
        // otherwise, each followed by the locale's short weekday name.
        binding.tvDate.text = when(DataStoreManager.getDateUnit()){
            0 -> TimeFormatter.formatWithPattern(item.epochDateMillis,"dd/MM  EE",timeZone)
            else -> TimeFormatter.formatWithPattern(item.epochDateMillis,"MM/dd  EE",timeZone)
        }
        binding.ivDayIcon.setImageResource(WeatherIconMapper.getIconByStyle(item.dayIcon, true))
        binding.ivNightIcon.setImageResource(WeatherIconMapper.getIconByStyle(item.nightIcon, false))
        // 0 = Celsius, otherwise Fahrenheit
        when (DataStoreManager.getTemperatureUnit()){
            0 -> {
                // The plain temperatures go through %d, while the real-feel values are rounded
                // with roundToInt first, which rounds halves upward, so 21.5 shows as 22° and
                // -21.5 as -21°.
                binding.tvTempMax.text = String.format(Locale.getDefault(),"%d°",item.tempMaxC)
                binding.tvTempMin.text = String.format(Locale.getDefault(),"%d°",item.tempMinC)
                binding.tvRealFeelMax.text = String.format(Locale.getDefault(),"%s:%d°",getString(R.string.string_s_real_feel),item.realFeelTempMaxC.roundToInt())
                binding.tvRealFeelMin.text = String.format(Locale.getDefault(),"%s:%d°",getString(R.string.string_s_real_feel),item.realFeelTempMinC.roundToInt())
            }
            else -> {
                binding.tvTempMax.text = String.format(Locale.getDefault(),"%d°",item.tempMaxF)
                binding.tvTempMin.text = String.format(Locale.getDefault(),"%d°",item.tempMinF)
                binding.tvRealFeelMax.text = String.format(Locale.getDefault(),"%s:%d°",getString(R.string.string_s_real_feel),item.realFeelTempMaxF.roundToInt())
                binding.tvRealFeelMin.text = String.format(Locale.getDefault(),"%s:%d°",getString(R.string.string_s_real_feel),item.realFeelTempMinF.roundToInt())
            }
        }
        binding.tvDayPhrase.text = item.day.longPhrase
        binding.tvNightPhrase.text = item.night.longPhrase
        // Nested scrolling is turned off on both lists so that they move with the outer
        // NestedScrollView instead of scrolling on their own.
        binding.rvDayDetails.adapter = IconListAdapter(getDayDetails())
        binding.rvDayDetails.isNestedScrollingEnabled =false
        binding.rvNightDetails.adapter = IconListAdapter(getNightDetails())
        binding.rvNightDetails.isNestedScrollingEnabled =false
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            updateHeaderAlpha(v, scrollX, scrollY, oldScrollX, oldScrollY)
        })
    }

    /**
     * Rows come out in a fixed order. Precipitation probability is always first, then thunderstorm
     * only when its probability is above 0, rain, snow, ice, UV, wind direction, speed and gusts,
     * and sunrise last.
     */
    fun getDayDetails(): List<Triple<String, String,Int>> {
        val details = mutableListOf<Triple<String, String,Int>>()
        val icon_rain = R.mipmap.icon_precipitation_down_rain
        with(item.day){
            details.add(Triple(getString(R.string.string_s_preci_pitation),
                String.format(Locale.getDefault(), "%d%%", precipitationProbability),icon_rain))
            if (thunderstormProbability>0){
                details.add(Triple(getString(R.string.string_s_thunderstorm),
                    String.format(Locale.getDefault(), "%d%%", thunderstormProbability),R.mipmap.icon_precipitation_down_thunder))
            }
            // Rain is listed whenever it is non-null, even at zero, while snow and ice also need
            // isNoZero; rain and ice both go through formatRainAmount.
            if (rain != null) {
                details.add(Triple(getString(R.string.string_s_rain),
                    formatRainAmount(rain!!),icon_rain))
            }
            if (snow?.isNoZero() == true) {
                details.add(Triple(getString(R.string.string_s_snow),
                    formatSnowAmount(snow!!),R.mipmap.icon_precipitation_down_snow))
            }
            if (ice?.isNoZero() == true) {
                details.add(Triple(getString(R.string.string_s_ice),
                    formatRainAmount(ice!!),R.mipmap.icon_precipitation_down_ice))
            }
            // uvIndex is read from item, not item.day, so it belongs to the whole day; the name!!
            // throws if the index has no name.
            item.uvIndex?.let { uvIndex ->
                details.add(Triple(getString(R.string.string_s_uv_index),
                    "${uvIndex.value}(${uvIndex.name!!})",R.mipmap.ic_detail_holder_uv_index_black))
            }
            details.add(Triple(getString(R.string.string_s_wind_from),
                wind.directionName,R.mipmap.icon_wind_detail_from))
            details.add(Triple(getString(R.string.string_s_wind_speed),
                formatWindSpeed(wind),R.mipmap.ic_wind_detail_holder_black))
            details.add(Triple(getString(R.string.string_s_wind_gusts),
                formatWindSpeed(windGust),R.mipmap.icon_wind_detail_gusts))
            details.add(Triple(getString(R.string.string_s_sunrise),
                TimeFormatter.formatWithPattern(item.sun.epochRiseMillies,timePattern,timeZone),R.mipmap.icon_detail_sun_rise_black))
        }
        return details
    }

    /**
     * Mirrors getDayDetails for item.night, but it has no UV row and ends with the sunset time in
     * place of sunrise.
     */
    fun getNightDetails(): List<Triple<String, String,Int>> {
        val details = mutableListOf<Triple<String, String,Int>>()
        val icon_rain = R.mipmap.icon_precipitation_down_rain
        with(item.night){
            details.add(Triple(getString(R.string.string_s_preci_pitation), String.format(Locale.getDefault(), "%d%%", precipitationProbability),icon_rain))
            if (thunderstormProbability>0){
                details.add(Triple(getString(R.string.string_s_thunderstorm), String.format(Locale.getDefault(), "%d%%", thunderstormProbability),R.mipmap.icon_precipitation_down_thunder))
            }
            if (rain != null) {
                details.add(Triple(getString(R.string.string_s_rain), formatRainAmount(rain!!),icon_rain))
            }
            if (snow?.isNoZero() == true) {
                details.add(Triple(getString(R.string.string_s_snow), formatSnowAmount(snow!!),R.mipmap.icon_precipitation_down_snow))
            }
            if (ice?.isNoZero() == true) {
                details.add(Triple(getString(R.string.string_s_ice), formatRainAmount(ice!!),R.mipmap.icon_precipitation_down_ice))
            }
            details.add(Triple(getString(R.string.string_s_wind_from), wind.directionName,R.mipmap.icon_wind_detail_from))
            details.add(Triple(getString(R.string.string_s_wind_speed), formatWindSpeed(wind),R.mipmap.ic_wind_detail_holder_black))
            details.add(Triple(getString(R.string.string_s_wind_gusts), formatWindSpeed(windGust),R.mipmap.icon_wind_detail_gusts))
            details.add(Triple(getString(R.string.string_s_sunset), TimeFormatter.formatWithPattern(item.sun.epochSetMillies,timePattern,timeZone),R.mipmap.icon_detail_moon_rise_black))
        }
        return details
    }

    // Precipitation unit: 0 = cm, 1 = mm, otherwise inches
    fun formatRainAmount(rain: UnitValueBean): String {
        // A value that fails to parse counts as 0, so with unit 1 the text "abc" prints "0.0 mm";
        // the cm and inch branches treat the number as millimetres passed to Units.
        val value = rain.value.toFloatOrNull() ?: 0f
        return when (DataStoreManager.getPrecipUnit()) {
            0 -> String.format(Locale.getDefault(), "%1\$.1f %2\$s", Units.mm2cm(value), "cm")
            1 -> String.format(Locale.getDefault(), "%1\$.1f %2\$s", value, "mm")
            else -> String.format(Locale.getDefault(), "%1\$.3f %2\$s", Units.mm2in(value), "in")
        }
    }

    fun formatSnowAmount(snow: UnitValueBean): String {
        // Snow is multiplied by 10 before the same millimetre-based branches, so "1.2" becomes 12
        // and prints "12.0 mm" with unit 1.
        val value = (snow.value.toFloatOrNull() ?: 0f) * 10
        return when (DataStoreManager.getPrecipUnit()) {
            0 -> String.format(Locale.getDefault(), "%1\$.1f %2\$s", Units.mm2cm(value), "cm")
            1 -> String.format(Locale.getDefault(), "%1\$.1f %2\$s", value, "mm")
            else -> String.format(Locale.getDefault(), "%1\$.3f %2\$s", Units.mm2in(value), "in")
        }
    }

    // Wind unit: 0 = km/h, 1 = mph, 2 = m/s, 3 = knots
    fun formatWindSpeed(wind: WindUnitsBean): String {
        // Keyed on getWeedUnit. Kilometres per hour and miles per hour are rounded with
        // roundToInt, metres per second and knots with Math.round, and any setting outside 0–3
        // gives an empty string.
        return when (DataStoreManager.getWeedUnit()) {
            2 -> getString(R.string.string_s_ms_format, Math.round(wind.speedByMs))
            0 -> getString(R.string.string_s_kmh_format, wind.speedByKmh.roundToInt())
            1 -> getString(R.string.string_s_mph_format, wind.speedByMph.roundToInt())
            3 -> getString(R.string.string_s_kt_format, Math.round(wind.speedByKt))
            else -> ""
        }
    }

    companion object{
        /**
         * Setting 0 gives a 12-hour clock with an AM/PM marker, such as 7:05 PM, and any other
         * value gives 24-hour time, such as 19:05.
         */
        fun defaultTimePattern(): String=
            if (DataStoreManager.getTimeUnit() == 0){
                "h:mm a"
            }else{
                "HH:mm"
            }
        // Fades the header in over the first 48dp of scrolling
        private fun DailyForecastFragment.updateHeaderAlpha(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // Alpha grows in a straight line with scrollY, only the vertical offset counts, and
            // nothing caps it here. Half of Dimens.dp(48) gives 0.5, the full amount gives 1, and
            // scrolling further gives values above 1.
            val alpha = scrollY.toFloat() / Dimens.dp(48)
            binding.headerBackground.alpha =alpha
        }

    }

}
