package live.weather.vitality.studio.forecast.widget.weatherapi

import kotlin.math.roundToInt

/**
 * Unit conversions. The speed ones take km/h: km2mph gives miles per hour, km2ms meters per second.
 */
object Units {
    fun mm2in(mm: Float): Float = mm / 25.4f

    fun mm2cm(mm: Float): Float = mm / 10f

    fun km2m(km: Float): Int = (km * 1000f).roundToInt()

    fun km2mi(km: Float): Float = km / 1.609344f

    fun km2mph(kmh: Float): Float = kmh / 1.609344f

    fun km2ms(kmh: Float): Float = kmh / 3.6f

    fun km2kt(kmh: Float): Float = kmh / 1.852f

    fun fahrenheitToCelsius(f: Float): Float = (f - 32f) * 5f / 9f

    fun celsiusToFahrenheit(c: Float): Float = c * 9f / 5f + 32f
}
