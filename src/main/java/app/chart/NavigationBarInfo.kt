package app.chart

import android.app.Activity

/** The navigation bar of the activity's display: its height from the platform dimension, 0 when none. */
class NavigationBarInfo(activity: Activity) {
    val height: Int = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        .let { if (it > 0) activity.resources.getDimensionPixelSize(it) else 0 }
}
