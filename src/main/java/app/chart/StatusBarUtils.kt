package app.chart

import android.app.Activity

/** The status bar's height from the platform dimension, 0 when it has none. */
object StatusBarUtils {
    fun getStatusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
