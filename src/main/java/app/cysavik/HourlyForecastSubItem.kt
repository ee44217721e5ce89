/*
 * Represents one hour of a forecast as a collapsible list row. The header shows the time, icon,
 * description and temperature, and a nested RecyclerView lists twelve detail rows. Those detail
 * rows are built once in init by buildDetailItems, which reads the unit settings from AppSettings
 * and formats each value through the formatting and unit-label helpers. Settings changed later
 * therefore show only when the item is rebuilt. bindViewHolder fills the header views on every
 * bind and attaches the same prebuilt ExtendedHourlyAdapter to the nested list. Row clicks go to a
 * listener held weakly through setListener.
 */
package app.cysavik

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import formatting.TemperatureFormatter
import app.settings.DataStoreManager as AppSettings
import util.Dimens
import app.weather.TimeFormatter
import app.weather.WeatherIconMapper
import eu.davidea.flexibleadapter.items.IFilterable
import eu.davidea.flexibleadapter.items.IFlexible
import dialogs.AbstractExpandableHeaderItem
import dialogs.HourlyItemClickListener
import eu.davidea.viewholders.FlexibleViewHolder
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.util.Locale
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.base.CustomApplication
import live.weather.vitality.studio.forecast.widget.weatherapi.UnitValueBean
import live.weather.vitality.studio.forecast.widget.weatherapi.Units
import live.weather.vitality.studio.forecast.widget.weatherapi.WindUnitsBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import eu.davidea.flexibleadapter.FlexibleAdapter

/**
 * The id passed to the base class drives both filter and shouldNotifyChange below.
 */
class HourlyForecastSubItem(
    id: String,
    private val item: HourListBean,
    private val locationBean: LocListBean, // 用于时区处理
    private val showDivider: Boolean,
    private val context: Context
) : AbstractExpandableHeaderItem<HourlyForecastSubItem.HourlyViewHolder, IFlexible<*>>(id), IFilterable<String> {

    /**
     * Held weakly so this item does not keep the click listener alive; once the reference is
     * cleared, clicks do nothing.
     */
    private var listener: WeakReference<HourlyItemClickListener>? = null
    /**
     * Built once per item and reused on every bind, so recycling the row does not rebuild the
     * detail rows.
     */
    private lateinit var adapterHourlyAdapter: ExtendedHourlyAdapter

    init {
        // 初始化时不自动展开
        this.setExpanded(false)
        // This runs after the constructor properties are assigned, so buildDetailItems can already
        // read item and context here.
        adapterHourlyAdapter = ExtendedHourlyAdapter().apply {
            val detailItems = buildDetailItems()
            data = detailItems
        }
    }

    /**
     * The stored value is in Fahrenheit. Setting 1 shows it as is, and any other setting converts
     * it and rounds to whole Celsius, e.g. "50" becomes "10°".
     */
    fun formatTemperature(valueBean: UnitValueBean): String {
        return if (AppSettings.getTemperatureUnit() == 1) {
            valueBean.value + "°"
        } else {
            Math.round(Units.fahrenheitToCelsius(valueBean.value.toFloat())).toString() + "°"
        }
    }

    /**
     * Picks the wind field matching the unit code: 0 km/h, 1 mph, 3 knots, any other code m/s.
     * windUnit uses the same codes for the label.
     */
    fun formatWindSpeed(i: Int, windBean: WindUnitsBean): String {
        return when(i){
            1->{
                windBean.speedByMph.toString()
            }
            0->{
                windBean.speedByKmh.toString()
            }
            3->{
                windBean.speedByKt.toString()
            }
            else -> {
                windBean.speedByMs.toString()
            }
        }
    }

    /**
     * The value is taken as kilometres. Code 0 shows it raw, 1 converts to miles with one decimal,
     * and any other code converts to whole metres.
     */
    fun formatVisibility(i: Int,visibilityBean: UnitValueBean): String {
        return when(i){
            0->{
                visibilityBean.value
            }
            1->{
                String.format(Locale.getDefault(), "%.1f", Units.km2mi(visibilityBean.value.toFloat()))
            }
            else -> {
                String.format(Locale.getDefault(), "%d", Units.km2m(visibilityBean.value.toFloat()))
            }
        }
    }

    /**
     * Null data shows "0". Code 2 converts millimetres to inches, rounded half-up to two places,
     * and 0 converts to centimetres at one place; other codes show the raw millimetre value.
     */
    fun formatIce(i: Int,icePrecipitationBean: UnitValueBean?): String {
        if(icePrecipitationBean == null) return "0"
        return when(i){
            2->{
                return BigDecimal(Units.mm2in(icePrecipitationBean.value.toFloat()).toDouble()).setScale(2,BigDecimal.ROUND_HALF_UP).toString()
            }
            0->{
                BigDecimal(Units.mm2cm(icePrecipitationBean.value.toFloat()).toDouble()).setScale(1,BigDecimal.ROUND_HALF_UP).toString()
            }
            else -> {
                icePrecipitationBean.value
            }
        }
    }

    /**
     * Same unit codes and rounding as formatIce, applied to rain.
     */
    fun formatRain(i: Int,rainPrecipitationBean: UnitValueBean?): String {
        if(rainPrecipitationBean == null) return "0"
        return when(i){
            2->{
                return BigDecimal(Units.mm2in(rainPrecipitationBean.value.toFloat()).toDouble()).setScale(2,BigDecimal.ROUND_HALF_UP).toString()
            }
            0->{
                BigDecimal(Units.mm2cm(rainPrecipitationBean.value.toFloat()).toDouble()).setScale(1,BigDecimal.ROUND_HALF_UP).toString()
            }
            else -> {
                rainPrecipitationBean.value
            }
        }
    }

    /**
     * Snow is handled differently. Code 0 shows the raw value under the cm label, while code 2 and
     * the rest multiply it by ten before converting, e.g. "1.25" under the mm label becomes 12.5,
     * shown as "12.5".
     */
    fun formatSnow(i: Int,rainPrecipitationBean: UnitValueBean?): String {
        if(rainPrecipitationBean == null) return "0"
        return when(i){
            2->{
                return BigDecimal(Units.mm2in(10*rainPrecipitationBean.value.toFloat()).toDouble()).setScale(2,BigDecimal.ROUND_HALF_UP).toString()
            }
            0->{
                rainPrecipitationBean.value
            }
            else -> {
                BigDecimal((10*rainPrecipitationBean.value.toFloat()).toDouble()).setScale(1,BigDecimal.ROUND_HALF_UP).toString()
            }
        }
    }

    /**
     * The labels match formatWindSpeed's codes; the strings come from the application instance
     * rather than the item's context.
     */
    fun windUnit(i: Int): String {
        return when(i){
            1->{
                CustomApplication.getInstance().getString(R.string.str_mph)
            }
            0->{
                CustomApplication.getInstance().getString(R.string.str_kmh)
            }
            3->{
                CustomApplication.getInstance().getString(R.string.str_kt)
            }
            else -> {
                CustomApplication.getInstance().getString(R.string.str_ms)
            }
        }
    }

    fun visibilityUnit(i: Int): String {
        return when(i){
            1->{
                return context.getString(R.string.string_s_mile)
            }
            0->{
                return context.getString(R.string.string_s_km)
            }
            else -> {
                return context.getString(R.string.string_s_m)
            }
        }
    }

    /**
     * The label codes match the precipitation formatters: 2 inches, 0 centimetres, any other code
     * millimetres.
     */
    fun precipUnit(i: Int): String {
        return when(i){
            2->{
                return context.getString(R.string.string_s_precip_in)
            }
            0->{
                return context.getString(R.string.string_s_precip_cm)
            }
            else -> {
                return context.getString(R.string.string_s_precip_mm)
            }
        }
    }

    /**
     * Produces the twelve detail rows in a fixed display order, reading each unit code once at
     * build time. A null unit argument means the row shows no unit label.
     */
    private fun buildDetailItems(): List<CysaVikItem> {
        val list = arrayListOf<CysaVikItem>()
        val precipType = AppSettings.getPrecipUnit()
        val distanceType = AppSettings.getDistanceUnit()
        // Wind unit code, shared by the wind speed and gust rows through formatWindSpeed and
        // windUnit.
        val weedType = AppSettings.getWeedUnit()

        // Probability and cloud cover both use the percent label string.
        list.add(CysaVikItem(R.mipmap.icon_detail_precipitation,context.getString(R.string.string_s_precip),item.precipitationProbability.toString(),context.getString(R.string.string_s_precip_percent)))
        list.add(CysaVikItem(R.mipmap.icon_detail_rain,context.getString(R.string.string_s_rain),formatRain(precipType,item.rain),precipUnit(precipType)))
        list.add(CysaVikItem(R.mipmap.icon_detail_snow,context.getString(R.string.string_s_snow),formatSnow(precipType,item.snow),precipUnit(precipType)))
        list.add(CysaVikItem(R.mipmap.icon_detail_ice,context.getString(R.string.string_s_ice),formatIce(precipType,item.ice),precipUnit(precipType)))
        // Wind direction is shown by name only, with no unit.
        list.add(CysaVikItem(R.mipmap.icon_wind_from,context.getString(R.string.string_s_wind_from),item.wind.directionName,null))
        list.add(CysaVikItem(R.mipmap.icon_windunit,context.getString(R.string.string_s_wind_speed),formatWindSpeed(weedType,item.wind),windUnit(weedType)))
        list.add(CysaVikItem(R.mipmap.icon_detail_gusts,context.getString(R.string.string_s_wind_gusts),formatWindSpeed(weedType,item.windGust),windUnit(weedType)))
        list.add(CysaVikItem(R.mipmap.icon_visibility_unit,context.getString(R.string.string_s_visibility),formatVisibility(distanceType,item.visibility),visibilityUnit(distanceType)))
        list.add(CysaVikItem(R.mipmap.icon_dew_point,context.getString(R.string.string_s_dew_point),formatTemperature(item.dewPoint),null))
        list.add(CysaVikItem(R.mipmap.icon_humidity_n,context.getString(R.string.string_s_dity),item.relativeHumidity.toString(),"%"))
        // A missing UV text shows as "0".
        list.add(CysaVikItem(R.mipmap.icon_uvindex,context.getString(R.string.string_s_uv_index),item.uvIndexText ?: "0",null))
        list.add(CysaVikItem(R.mipmap.icon_detail_cloudcover,context.getString(R.string.string_s_cloud_cover),item.cloudCover.toString(),context.getString(R.string.string_s_precip_percent)))
        return list
    }

    /**
     * Passing null drops the current listener, so later clicks are ignored.
     */
    fun setListener(listener: HourlyItemClickListener?) {
        if (null != listener) {
            this.listener = WeakReference(listener)
        } else {
            this.listener = null
        }
    }

    /**
     * Builds one precipitation figure and gives snow priority when its amount is above zero. With
     * snow, codes 0 and 2 and the other codes return at once using formatSnow's rules, while code
     * 3 stores the probability string and falls through. Without snow, code 2 gives inches and
     * code 0 centimetres, both at two decimals. Code 3 gives the probability as "NN%" and code 1
     * gives the raw total liquid value.
     */
    fun formatPrecipitation(item: HourListBean): String {
        val rainPrecipitationBean: UnitValueBean? = item.totalLiquid
        val snowPrecipitationBean: UnitValueBean? = item.snow
        val type = AppSettings.getPrecipUnit()

        var snow = ""
        // A missing or unparsable snow value counts as 0, so only a positive amount takes this
        // path; e.g. code 1 with snow "0.3" returns "3.0".
        if ((snowPrecipitationBean?.value?.toFloatOrNull() ?: 0f) * 10 > 0) {
            // 有降雪时，除降水概率模式外直接返回降雪量
            snow = when(type){
                0->{
                    return snowPrecipitationBean!!.value
                }
                2->{
                    return BigDecimal(Units.mm2in(10*snowPrecipitationBean!!.value.toFloat()).toDouble()).setScale(2,BigDecimal.ROUND_HALF_UP).toString()
                }
                3->{
                    String.format(Locale.getDefault(), "%d%%", item.precipitationProbability)
                }
                else -> {
                    return BigDecimal((10*snowPrecipitationBean!!.value.toFloat()).toDouble()).setScale(1,BigDecimal.ROUND_HALF_UP).toString()
                }
            }
        }
        return when(type) {
            2->{
                if (rainPrecipitationBean != null) {
                    BigDecimal(Units.mm2in(rainPrecipitationBean.value.toFloat()).toDouble()).setScale(2,BigDecimal.ROUND_HALF_UP).toString()
                } else {
                    "0.00"
                }
            }
            0->{
                if (rainPrecipitationBean != null) {
                    BigDecimal(Units.mm2cm(rainPrecipitationBean.value.toFloat()).toDouble()).setScale(2,BigDecimal.ROUND_HALF_UP).toString()
                } else {
                    "0.00"
                }
            }
            3->{
                String.format(Locale.getDefault(), "%d%%", item.precipitationProbability)
            }
            1->{
                rainPrecipitationBean?.value ?: "0.0"
            }
            else -> {
                // Reached only for codes outside 0 to 3. Any positive snow with such a code has
                // already returned, so snow still holds its initial empty string here.
                snow
            }
        }
    }

    /**
     * Runs on every bind, so all header views are set each time to overwrite values left by a
     * recycled row.
     */
    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: HourlyViewHolder, position: Int, payloads: List<Any>) {
        val v = holder.itemView

        try {
            val parts = "${TimeFormatter.formatWeekdayLong(item.epochDateMillies, locationBean.timeZone?.timeZone)}|${TimeFormatter.formatDate(item.epochDateMillies, locationBean.timeZone?.timeZone)}".split("|")
            parts.size
        } catch (e: Throwable) {
            try {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
            } catch (oom: OutOfMemoryError) {
                System.gc()
            }
        }

        // Uses the location's time zone, not the device's. In 12-hour mode it shows only the hour
        // and am/pm, e.g. "03 PM", while 24-hour mode shows "15:00".
        v.findViewById<TextView>(R.id.tv_time).text = TimeFormatter.formatWithPattern(item.epochDateMillies, if(TimeFormatter.is12HourFormat()) "hh a" else "HH:mm", locationBean.timeZone?.timeZone)
        v.findViewById<TextView>(R.id.tv_desc).text = item.iconPhrase
        v.findViewById<ImageView>(R.id.img_simple_icon).setImageResource(
            WeatherIconMapper.getIconByStyle(item.weatherIcon, item.isDaylight)
        )
        // Temperature setting 1 picks the Fahrenheit field and any other setting the Celsius one;
        // the result is then rounded to a whole number.
        v.findViewById<TextView>(R.id.tv_temp).text = String.format(Locale.getDefault(), "%d°", TemperatureFormatter.round(if (AppSettings.getTemperatureUnit() == 1) item.tempF else item.tempC))

        val itemView = v.findViewById<View>(R.id.divider)
        // Set in both directions because a recycled view keeps its previous visibility.
        itemView?.visibility = if (!showDivider) View.GONE else View.VISIBLE

        v.setOnClickListener {
            listener?.get()?.onItemClick(item)
        }
        // Every bind of this item attaches the same adapter, so the nested list shows the rows
        // built at construction.
        val rv = v.findViewById<RecyclerView>(R.id.recycler_view)
        rv.adapter = adapterHourlyAdapter
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): HourlyViewHolder {
        return HourlyViewHolder(view, adapter)
    }

    /**
     * The empty scrollAnimators disables scroll animations, and activation lifts the row by 4 dp.
     */
    class HourlyViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter, false) {
        override fun getActivationElevation(): Float = Dimens.dpToPx(4).toFloat()
        override fun scrollAnimators(animators: List<Animator>, position: Int, forward: Boolean) {
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.for_item_hourly_forecast
    }

    /**
     * Lowercases the id and trims it before the substring match, but not the constraint, so
     * callers must pass the constraint in lowercase to match.
     */
    override fun filter(constraint: String): Boolean {
        return id != null && id!!.lowercase(Locale.getDefault()).trim { it <= ' ' }.contains(constraint)
    }

    /**
     * Returns true only when the ids differ. newItem must be a HourlyForecastSubItem, or the cast
     * throws ClassCastException.
     */
    override fun shouldNotifyChange(newItem: IFlexible<*>): Boolean {
        return id != (newItem as HourlyForecastSubItem).id
    }

    override fun toString(): String {
        return "CleanSubItem[" + super.toString() + "]"
    }
}
