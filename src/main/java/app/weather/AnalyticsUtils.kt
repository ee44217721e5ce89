package app.weather

import android.util.Log

/** Records the app's usage events. No analytics service is reachable here, so they go to the log. */
object AnalyticsUtils {
    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String?, key: String? = null, value: Any? = null) {
        Log.i("AnalyticsUtils", if (key == null) "$name" else "$name $key=$value")
    }
}
