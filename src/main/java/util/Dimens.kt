/*
 * Converts dp and sp to whole pixels by multiplying by the display density, adding 0.5 and
 * truncating, so 10 dp at density 2.625 gives 26.25 + 0.5, which becomes 26. dp(Int) and both
 * dp2px overloads route to dpToPx(Float). dp(Float) keeps the unrounded float, sp2px uses
 * scaledDensity, and convertDpToPx reads the given context's metrics instead of the system ones.
 */
package util

import android.content.Context
import android.content.res.Resources

/** Converts dp and sp to pixels, and gives the screen width, from the display's metrics. */
object Dimens {
    /**
     * Fetched again on every access rather than cached.
     */
    private val metrics get() = Resources.getSystem().displayMetrics

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun dp(dp: Float): Float = dp * metrics.density

    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * metrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun sp2px(sp: Float): Int = (sp * metrics.scaledDensity + 0.5f).toInt()

    @JvmStatic
    fun convertDpToPx(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(): Int = metrics.widthPixels
}
