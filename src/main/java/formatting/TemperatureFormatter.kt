package formatting

import kotlin.math.roundToInt

/** Rounds a temperature to the whole degree that the screens show. */
object TemperatureFormatter {
    @JvmStatic
    fun round(temperature: Float): Int = temperature.roundToInt()
}
