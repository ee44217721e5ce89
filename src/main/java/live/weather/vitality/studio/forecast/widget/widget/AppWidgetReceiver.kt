/*
 * Completes adding a widget from the theme settings screen. createPendingIntent saves the chosen
 * alpha, config and location key in companion fields and returns a broadcast aimed at this
 * receiver. When that broadcast arrives with the widget id, onReceive applies the saved values to
 * that id, requests a refresh and notifies WidgetThemeFragment. Because the fields are shared,
 * createPendingIntent must run first, and a later call replaces values still waiting to be
 * applied.
 */
package live.weather.vitality.studio.forecast.widget.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateManager
import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork
import live.weather.vitality.studio.forecast.widget.settings.widget.WidgetThemeFragment
import app.settings.DataStoreManager

class AppWidgetReceiver : BroadcastReceiver() {
    companion object {
        /**
         * A fixed request code means every call reuses one PendingIntent, updated in place by
         * FLAG_UPDATE_CURRENT.
         */
        const val REQUEST_CODE = 1057

        // Pending settings, applied to the widget once the broadcast arrives
        var currentConfig: ForAppWidgetConfig.ClassicWidgetConfig? = null
        var configKey: String = ""
        var backgroundAlpha: Float = 0f

        fun createPendingIntent(
            context: Context,
            newBackgroundAlpha: Float,
            config: ForAppWidgetConfig.ClassicWidgetConfig?,
            key_: String,
        ): PendingIntent {
            val action = key_
            configKey = action

            val f = newBackgroundAlpha
            backgroundAlpha = f

            currentConfig = config
            val intent = Intent(context, AppWidgetReceiver::class.java).apply {
                putExtras(Bundle())
            }

            // FLAG_MUTABLE lets the sender add EXTRA_APPWIDGET_ID. Without that extra, onReceive
            // sees INVALID_APPWIDGET_ID and does nothing.
            return PendingIntent.getBroadcast(
                context,
                REQUEST_CODE,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
            )
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            val config = currentConfig
            if (config != null) {
                config.putAlpha(widgetId, backgroundAlpha)
            }
            DataStoreManager.setWidgetLocation(widgetId, configKey)
            val widgetUpdateHelper = RemoteUpdateManager
            widgetUpdateHelper.refreshSingleWidget(WidgetUpdateWork.MODE_PARCELABLE, widgetId)
            // Tells WidgetThemeFragment's receiver, in this app only, that the pin succeeded
            context.sendBroadcast(Intent(WidgetThemeFragment.addWidgetAction).setPackage(context.packageName))
        }
    }
}
