/*
 * Drives a second weather widget built on layout_widget_material_10, with the same flow as
 * AppWidgetProvider1: system callbacks request work from RemoteUpdateManager, and the companion
 * functions later receive the data and render it. updateWidgetIfPresent redraws one matching
 * widget id, and updateAllWidgets redraws every widget without a stored location. Both end in
 * updateWidget, which replaces the widget's whole view. A refresh tap broadcasts back to this
 * provider with the widget id, and showProgress and showRefreshButton swap the spinner and the
 * refresh button with partial updates. This layout shows the city, high and low, icon, description
 * and current temperature, with no clock, background alpha or feels-like value.
 */
package live.weather.vitality.studio.forecast.widget.widget

import app.util.runDelayed
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import androidx.core.widget.updateAppWidget
import app.injection.WidgetIdHelper
import app.settings.DataStoreManager
import app.weather.WeatherIconMapper
import java.util.Locale
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.main.MainActivity
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateManager
import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import androidx.core.util.SizeFCompat as Size
import formatting.TemperatureFormatter

class AppWidgetProvider10 : AppWidgetProvider() {
    /**
     * The location is read before it is cleared so that the matching unused work can be cancelled.
     * Widgets with no stored location cancel nothing.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        for (i in appWidgetIds) {
            val location = DataStoreManager.getWidgetLocation(i)
            DataStoreManager.setWidgetLocation(i, null)
            location?.let {
                RemoteUpdateManager.cancelUnusedWidgetWork(
                    it
                )
            }
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    /**
     * Null intents and intents without an action return before super.onReceive, so they never
     * reach the standard widget callbacks.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null || intent.action == null) {
            return
        }
        val action = intent.action
        if (action == ACTION_REFRESH) {
            val id = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
            // The extra defaults to -1 when it is missing, and any id of 0 or below is ignored.
            if (id > 0) {
                showProgress(context, id)
                // The refresh button comes back after the delay passed to runDelayed, regardless
                // of whether the requested refresh has completed.
                Runnable {
                    showRefreshButton(
                        context,
                        id
                    )
                }.runDelayed(2000)
                RemoteUpdateManager.refreshSingleWidget(
                    WidgetUpdateWork.MODE_REFRESH,
                    id
                )
            }
        }
        // Called for every action, including ACTION_REFRESH, so system update and delete
        // broadcasts still dispatch to onUpdate and onDeleted.
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (appWidgetId in appWidgetIds) {
            // Before any data arrives, the bare layout is pushed for a single 180×110 size through
            // the androidx helper. This puts the layout in place before the MODE_PARCELABLE
            // refresh renders the weather into it.
            appWidgetManager.updateAppWidget(
                appWidgetId,
                arrayListOf(Size(180f, 110f))
            ) {
                RemoteViews(context.packageName, R.layout.layout_widget_material_10)
            }
            RemoteUpdateManager.refreshSingleWidget(
                WidgetUpdateWork.MODE_PARCELABLE,
                appWidgetId
            )
        }
    }

    companion object {
        const val ACTION_REFRESH =
            "live.weather.vitality.studio.forecast.widget.newwidget.AppWidgetProvider10.REFRSH"

        fun setRefreshClickIntent(
            context: Context,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            // Using the widget id as the request code keeps one PendingIntent per widget, since
            // intents differing only in extras are treated as the same. FLAG_UPDATE_CURRENT
            // replaces the extras of an existing one.
            remoteViews.setOnClickPendingIntent(
                R.id.btn_refresh, PendingIntent.getBroadcast(
                    context, appWidgetId, Intent(
                        context, AppWidgetProvider10::class.java
                    ).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                        .setAction(ACTION_REFRESH),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }

        /**
         * Rebuilds the whole view and replaces the widget's content with updateAppWidget, so every
         * text, the icon and both click targets are set on each call.
         */
        fun updateWidget(
            context: Context,
            id: Int,
            current: TodayParcelable,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            val remoteViews = RemoteViews(
                context.packageName, R.layout.layout_widget_material_10
            )
            val manager = AppWidgetManager.getInstance(context)
            remoteViews.setTextViewText(R.id.city, locationModel.locationName)
            // contains("##") ensures that index 1 exists after split. For "a##b##c" only "b" is
            // shown, and it overrides the locationName set above.
            try {
                // The part of the key after "##" is shown as the city name
                if (locationModel.key.contains("##")) {
                    remoteViews.setTextViewText(
                        R.id.city,
                        locationModel.key.split("##")[1]
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Only the first daily forecast is used, and dailyForecasts must hold at least one
            // entry here. Unit 0 picks the Celsius high and low and any other value picks
            // Fahrenheit. Each value goes to its own view, for example 20° and 12°.
            val forecastBean = dailyDataResouce.dailyForecasts[0]
            if (DataStoreManager.getTemperatureUnit() == 0) {
                remoteViews.setTextViewText(
                    R.id.max_min_max, String.format(
                        Locale.getDefault(), "%d°", forecastBean.tempMaxC
                    )
                )
                remoteViews.setTextViewText(
                    R.id.max_min_min, String.format(
                        Locale.getDefault(), "%d°", forecastBean.tempMinC
                    )
                )
            } else {
                remoteViews.setTextViewText(
                    R.id.max_min_max, String.format(
                        Locale.getDefault(), "%d°", forecastBean.tempMaxF
                    )
                )
                remoteViews.setTextViewText(
                    R.id.max_min_min, String.format(
                        Locale.getDefault(), "%d°", forecastBean.tempMinF
                    )
                )
            }
            remoteViews.setImageViewResource(
                R.id.iv_res_drawable, WeatherIconMapper.getIconByStyle(
                    current.iconId, current.isDayTime
                )
            )
            remoteViews.setTextViewText(R.id.des, current.weatherDesc)
            // The same unit rule applies: 0 formats tempC and anything else formats tempF, each
            // through TemperatureFormatter.round with a degree sign appended.
            val temp = if (DataStoreManager.getTemperatureUnit() == 0) {
                TemperatureFormatter.round(current.tempC).toString() + "°"
            } else {
                TemperatureFormatter.round(current.tempF).toString() + "°"
            }
            remoteViews.setTextViewText(R.id.temp, temp)
            remoteViews.setOnClickPendingIntent(
                R.id.view_root,
                MainActivity.createPendingIntent(context, "HANDLER_ACTION_WIDGET")
            )
            setRefreshClickIntent(context, remoteViews, id)
            manager.updateAppWidget(id, remoteViews)
        }

        /**
         * anyLocation is matched against this provider's widget ids. Only a matching id is
         * redrawn, and a non-matching value does nothing.
         */
        fun updateWidgetIfPresent(
            context: Context,
            current: TodayParcelable,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
            anyLocation: Int
        ) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val widgetIds = WidgetIdHelper.getWidgetIds(
                context, AppWidgetProvider10::class.java, appWidgetManager
            )
            var anyWidgetId: Int? = null
            for (o in widgetIds) {
                val appWidgetId = o
                if (appWidgetId == anyLocation) {
                    anyWidgetId = appWidgetId
                    break
                }
            }
            anyWidgetId?.let {
                updateWidget(
                    context, it, current, hourlyItems, dailyDataResouce, locationModel
                )
            }
        }

        /**
         * Widgets whose stored location is null or NO_VALUE receive this data. For ids 3 and 4
         * with a location saved only for 4, only 3 is redrawn.
         */
        fun updateAllWidgets(
            context: Context,
            current: TodayParcelable,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
            val widgetIds: IntArray =
                WidgetIdHelper.getWidgetIds(
                    context, AppWidgetProvider10::class.java, appWidgetManager
                )
            // Only widgets without an own location show the given data
            val idNoData: MutableList<Int> = ArrayList()
            for (widgetId in widgetIds.toTypedArray()) {
                val location: String? = DataStoreManager.getWidgetLocation(widgetId)
                if (location == null || location == DataStoreManager.NO_VALUE) {
                    idNoData.add(widgetId)
                }
            }
            for (i in idNoData) {
                updateWidget(
                    context, i, current, hourlyItems, dailyDataResouce, locationModel
                )
            }
        }

        /**
         * Paired with showProgress, the two functions toggle progress_bar and btn_refresh
         * oppositely. partiallyUpdateAppWidget merges just these visibility changes into the
         * current view.
         */
        fun showRefreshButton(context: Context, id: Int) {
            val widgets = RemoteViews(context.packageName, R.layout.layout_widget_material_10)
            widgets.setViewVisibility(R.id.progress_bar, View.GONE)
            widgets.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            val manager = AppWidgetManager.getInstance(context)
            manager.partiallyUpdateAppWidget(id, widgets)
        }

        fun showProgress(context: Context, id: Int) {
            val widgets = RemoteViews(context.packageName, R.layout.layout_widget_material_10)
            widgets.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            widgets.setViewVisibility(R.id.btn_refresh, View.GONE)
            val manager = AppWidgetManager.getInstance(context)
            manager.partiallyUpdateAppWidget(id, widgets)
        }
    }
}
