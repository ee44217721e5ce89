/*
 * Drives a home-screen weather widget. The system calls onUpdate, onReceive and onDeleted, and
 * these hand work to RemoteUpdateManager rather than drawing anything themselves. Weather data
 * comes back through the companion functions: updateWidgetIfPresent targets one widget id, and
 * updateAllWidgets targets every widget of this provider with no stored location. Both funnel into
 * updateWidget, which builds a full RemoteViews and replaces the widget's content. A refresh tap
 * is a broadcast back to this provider carrying the widget id, and showProgress and
 * showRefreshButton swap the spinner and the button with partial updates.
 */
package live.weather.vitality.studio.forecast.widget.widget

import app.util.runDelayed
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import app.injection.WidgetIdHelper
import app.settings.DataStoreManager
import app.weather.WeatherIconMapper
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.main.MainActivity
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateManager
import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyForecastItemBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import java.util.Locale
import formatting.TemperatureFormatter

class AppWidgetProvider1 : AppWidgetProvider() {
    /**
     * The stored location is read before it is cleared because the work cancellation is keyed by
     * that location. A widget with no stored location cancels nothing.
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
     * A null intent or a missing action returns before super.onReceive, so such broadcasts are
     * dropped entirely.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null || intent.action == null) {
            return
        }
        val action = intent.action
        if (action == ACTION_REFRESH) {
            val extras = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
            // getIntExtra yields -1 when the id is absent, and any id of 0 or below is ignored, so
            // a refresh broadcast without a usable id does nothing.
            if (extras > 0) {
                showProgress(context, extras)
                // The refresh button is restored after the delay given to runDelayed whether or
                // not the refresh has finished. The spinner is a fixed-length hint and is not tied
                // to the work's completion.
                Runnable {
                    showRefreshButton(
                        context,
                        extras
                    )
                }.runDelayed(2000)
                RemoteUpdateManager.refreshSingleWidget(
                    WidgetUpdateWork.MODE_REFRESH,
                    extras
                )
            }
        }
        // super.onReceive still runs for every action, including ACTION_REFRESH, so the standard
        // widget broadcasts keep reaching onUpdate and onDeleted.
        super.onReceive(context, intent)
    }

    /**
     * Nothing is drawn here. Each id only gets a MODE_PARCELABLE refresh request, and the content
     * arrives later through updateWidget.
     */
    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (appWidgetId in appWidgetIds) {
            RemoteUpdateManager.refreshSingleWidget(
                WidgetUpdateWork.MODE_PARCELABLE,
                appWidgetId
            )
        }
    }

    companion object {
        const val ACTION_REFRESH = "live.weather.vitality.studio.forecast.widget.ui.widget.ClassicWeatherWidget21.REFRSH"

        fun setRefreshClickIntent(
            context: Context,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            // The widget id is used as the PendingIntent request code so each widget keeps its own
            // broadcast, because PendingIntents that differ only in extras are matched as one.
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
            remoteViews.setOnClickPendingIntent(
                R.id.btn_refresh, PendingIntent.getBroadcast(
                    context, appWidgetId, Intent(
                        context, AppWidgetProvider1::class.java
                    ).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                        .setAction(ACTION_REFRESH),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }

        /**
         * Rebuilds the widget's whole view from scratch and pushes it with updateAppWidget,
         * replacing everything shown. Every field and both click targets must therefore be set on
         * each call.
         */
        fun updateWidget(
            context: Context,
            id: Int,
            current: TodayParcelable,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            val remoteViews =
                RemoteViews(context.packageName, R.layout.widget_layout_2x1_transparent)
            val manager = AppWidgetManager.getInstance(context)
            // The progress layer is hidden when the widget-refresh setting is on and shown
            // otherwise. The background alpha that follows is truncated by toInt, so a fraction of
            // 0.5 gives 127.5 and then 127.
            remoteViews.setViewVisibility(
                R.id.ly_progress,
                if (DataStoreManager.getWidgetRefresh()) View.GONE else View.VISIBLE
            )
            // Background is black with the configured alpha fraction of this widget
            remoteViews.setInt(
                R.id.widget_root, "setBackgroundColor", Color.argb(
                    (ForAppWidgetConfig.createClassicConfig21()
                        .getAlpha(id) * 255f).toInt(), 0, 0, 0
                )
            )
            // Without a time zone, the clock views keep their default zone and tv_location is
            // never set, so it shows whatever the layout holds.
            val timeZone = locationModel.timeZone
            if (timeZone != null) {
                val name = timeZone.name
                remoteViews.setString(R.id.tc_date, "setTimeZone", name)
                remoteViews.setString(R.id.tc_time, "setTimeZone", name)
                remoteViews.setString(R.id.tc_time_ap, "setTimeZone", name)
                remoteViews.setTextViewText(R.id.tv_location, " | " + locationModel.locationName)
                // contains("##") guarantees that split yields at least two parts, so index 1
                // exists. With "a##b##c" only "b" is shown, and this text overrides the
                // locationName set just above.
                try {
                    // The part of the key after "##" is shown as the location name
                    if (locationModel.key.contains("##")) {
                        remoteViews.setTextViewText(
                            R.id.tv_location,
                            " | " + locationModel.key.split("##")[1]
                        )
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            val dailyForecastBeans: List<DailyForecastItemBean> = dailyDataResouce.dailyForecasts
            // An empty forecast list leaves tv_temp_max_min as it was. Unit 0 selects the Celsius
            // fields and any other value selects Fahrenheit. The minimum comes first, so 12 and 20
            // render as "12° ~ 20 °".
            if (dailyForecastBeans.isNotEmpty()) {
                val forecastBean = dailyForecastBeans[0]
                if (DataStoreManager.getTemperatureUnit() == 0) {
                    remoteViews.setTextViewText(
                        R.id.tv_temp_max_min, String.format(
                            Locale.getDefault(),
                            "%d° ~ %d °",
                            forecastBean.tempMinC,
                            forecastBean.tempMaxC
                        )
                    )
                } else {
                    remoteViews.setTextViewText(
                        R.id.tv_temp_max_min, String.format(
                            Locale.getDefault(),
                            "%d° ~ %d °",
                            forecastBean.tempMinF,
                            forecastBean.tempMaxF
                        )
                    )
                }
            }
            remoteViews.setImageViewResource(
                R.id.img_icon, WeatherIconMapper.getIconByStyle(
                    current.iconId, current.isDayTime
                )
            )
            remoteViews.setTextViewText(R.id.tv_weather_desc, current.weatherDesc)
            if (DataStoreManager.getTemperatureUnit() == 0) {
                remoteViews.setTextViewText(
                    R.id.tv_temp, TemperatureFormatter.round(current.tempC).toString() + "°"
                )
                // Math.round rounds half up, so a feels-like of 21.5 becomes 22 before it is
                // inserted into the format string.
                remoteViews.setTextViewText(
                    R.id.tv_feels_like, context.getString(
                        R.string.string_s_feel_format,
                        Math.round(current.realFeelTempC).toString() + ""
                    )
                )
            } else {
                remoteViews.setTextViewText(
                    R.id.tv_temp,
                    TemperatureFormatter.round(current.tempF).toString() + "°"
                )
                remoteViews.setTextViewText(
                    R.id.tv_feels_like, context.getString(
                        R.string.string_s_feel_format,
                        Math.round(current.realFeelTempF).toString() + ""
                    )
                )
            }
            // Tapping anywhere on the widget root opens MainActivity through its pending intent,
            // while the refresh button gets its own target on the next line.
            remoteViews.setOnClickPendingIntent(
                R.id.widget_root,
                MainActivity.createPendingIntent(context, "HANDLER_ACTION_WIDGET")
            )
            setRefreshClickIntent(context, remoteViews, id)
            manager.updateAppWidget(id, remoteViews)
        }

        /**
         * anyLocation is compared against this provider's widget ids. That widget is redrawn only
         * when the value matches one of them, and an unknown id is silently ignored.
         */
        fun updateWidgetIfPresent(
            context: Context,
            resource: TodayParcelable,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
            anyLocation: Int
        ) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val widgetIds = WidgetIdHelper.getWidgetIds(
                context, AppWidgetProvider1::class.java, appWidgetManager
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
                    context,
                    it,
                    resource,
                    dailyDataResouce,
                    locationModel
                )
            }
        }

        /**
         * A widget whose stored location is null or equals DataStoreManager.NO_VALUE is redrawn.
         * For example, with ids 5 and 7 where only 7 has a location, only 5 gets this data.
         */
        fun updateAllWidgets(
            context: Context,
            resource: TodayParcelable,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {

            val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
            val widgetIds: IntArray =
                WidgetIdHelper.getWidgetIds(
                    context, AppWidgetProvider1::class.java, appWidgetManager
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
                updateWidget(context, i, resource, dailyDataResouce, locationModel)
            }
        }

        /**
         * showProgress and showRefreshButton are a pair, each toggling progress_bar and
         * btn_refresh in opposite directions. partiallyUpdateAppWidget merges just these two
         * visibility changes into the current view without resetting the rest of the widget.
         */
        fun showRefreshButton(context: Context, id: Int) {
            val widgets = RemoteViews(context.packageName, R.layout.widget_layout_2x1_transparent)
            widgets.setViewVisibility(R.id.progress_bar, View.GONE)
            widgets.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            val manager = AppWidgetManager.getInstance(context)
            manager.partiallyUpdateAppWidget(id, widgets)
        }

        fun showProgress(context: Context, id: Int) {
            val widgets = RemoteViews(context.packageName, R.layout.widget_layout_2x1_transparent)
            widgets.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            widgets.setViewVisibility(R.id.btn_refresh, View.GONE)
            val manager = AppWidgetManager.getInstance(context)
            manager.partiallyUpdateAppWidget(id, widgets)
        }
    }
}
