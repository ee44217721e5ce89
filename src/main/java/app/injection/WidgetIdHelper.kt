/*
 * Returns the IDs of every app widget bound to the given provider class; a null class throws
 * NullPointerException.
 */
package app.injection

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

object WidgetIdHelper {
    @JvmStatic
    fun getWidgetIds(context: Context, c: Class<*>?, manager: AppWidgetManager): IntArray {
        return manager.getAppWidgetIds(ComponentName(context, c!!))
    }
}
