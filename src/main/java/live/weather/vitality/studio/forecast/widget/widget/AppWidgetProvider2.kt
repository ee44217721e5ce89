/*
 * Drives the 4x2 transparent home-screen widget. updateWidget turns current conditions and a
 * location into a full RemoteViews tree: clocks in the location's time zone, date and time
 * formats, icon, description, temperature, background alpha and click targets. updateWidgetById
 * and updateAllWidgets choose which instance ids receive that data. The refresh button sends an
 * ACTION_REFRESH broadcast back to this provider, and onReceive flips the widget to a progress
 * state, restores the button after two seconds and asks RemoteUpdateManager for a refresh.
 * onUpdate queues a refresh per id, and onDeleted clears each id's stored location and cancels its
 * worker.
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
import app.widget.inject.AppWidgetHelper
import app.injection.WidgetIdHelper
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.main.MainActivity
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateManager
import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import app.settings.DataStoreManager
import app.weather.TimeFormatter
import app.weather.WeatherIconMapper
import formatting.TemperatureFormatter
import java.util.Locale

class AppWidgetProvider2 : AppWidgetProvider() {

    companion object {
        /**
         * Must stay identical between the PendingIntent built in bindRefreshButton and the
         * comparison in onReceive, or taps on the refresh button are ignored.
         */
        const val ACTION_REFRESH =
            "live.weather.vitality.studio.forecast.widget.ui.widget.ClassicWeatherWidget42.REFRSH"

        /**
         * Uses the widget id as the PendingIntent request code so each instance keeps its own
         * intent. Extras are not part of PendingIntent matching, so with a shared code
         * FLAG_UPDATE_CURRENT would overwrite one intent and every button would refresh the last
         * id bound.
         */
        fun bindRefreshButton(context: Context, views: RemoteViews, widgetId: Int) {
            views.setOnClickPendingIntent(
                R.id.btn_refresh,
                PendingIntent.getBroadcast(
                    context,
                    widgetId,
                    Intent(context, AppWidgetProvider2::class.java)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                        .setAction(ACTION_REFRESH),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        }

        fun updateWidget(context: Context,
                         widgetId: Int,
                         current: TodayParcelable,
                         daily: DayDetailBean,
                         locationModel: LocListBean) {
            // Builds a complete view set and replaces the widget with it, so every view the layout
            // shows must be set below. Order only matters in that updateAppWidget comes last.
            val views = RemoteViews(context.packageName, R.layout.widget_layout_4x2_transparent)
            val appWidgetManager = AppWidgetManager.getInstance(context)

            // When the widget refresh flag is set, the ly_progress overlay is hidden; otherwise it
            // stays visible.
            val progressVisibility = if (DataStoreManager.getWidgetRefresh()) View.GONE else View.VISIBLE
            views.setViewVisibility(R.id.ly_progress, progressVisibility)

            // set background
            val alpha = ForAppWidgetConfig.classicConfig42.getAlpha(widgetId)
            // Alpha is scaled by 255 and truncated, so 0.5 gives 127, and is then applied to a
            // black background.
            val a = (255 * alpha).toInt()
            views.setInt(
                R.id.widget_root, "setBackgroundColor", Color.argb(a, 0, 0, 0)
            )

            // time config timezone
            val timeZoneId = locationModel.getTimeZone()?.name
            // Each TextClock is pointed at the location's zone so it shows local time there. A
            // null name leaves the clock on the device time zone.
            views.setString(R.id.tc_date, "setTimeZone", timeZoneId)
            views.setString(R.id.tc_time, "setTimeZone", timeZoneId)
            views.setString(R.id.tc_time_ap, "setTimeZone", timeZoneId)

            // set location name
            views.setTextViewText(R.id.tv_location, locationModel.getLocationName())
            // For keys holding "##", the text between the first "##" and the next one replaces the
            // location name, so "x##Home" shows "Home". Any failure is printed and the plain name
            // stays.
            try {
                if (locationModel.getKey().contains("##")) {
                    views.setTextViewText(
                        R.id.tv_location, locationModel.getKey().split("##")[1]
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            // set date
            if (Locale.getDefault().language == Locale.JAPANESE.language) {
                // Date unit 0 puts the day before the month name, and any other value puts the
                // month first. Japanese patterns add the 日 day suffix.
                if (DataStoreManager.getDateUnit() == 0) {
                    views.setCharSequence(R.id.tc_date, "setFormat12Hour", "EEEE, dd日MMMM")
                    views.setCharSequence(R.id.tc_date, "setFormat24Hour", "EEEE, dd日MMMM")
                } else {
                    views.setCharSequence(R.id.tc_date, "setFormat12Hour", "EEEE, MMMMdd日")
                    views.setCharSequence(R.id.tc_date, "setFormat24Hour", "EEEE, MMMMdd日")
                }
            } else {
                // Both format slots get the same pattern, so the date text is identical whichever
                // hour mode the device uses.
                if (DataStoreManager.getDateUnit() == 0) {
                    views.setCharSequence(R.id.tc_date, "setFormat12Hour", "EEEE, dd MMMM")
                    views.setCharSequence(R.id.tc_date, "setFormat24Hour", "EEEE, dd MMMM")
                } else {
                    views.setCharSequence(R.id.tc_date, "setFormat12Hour", "EEEE, MMMM dd")
                    views.setCharSequence(R.id.tc_date, "setFormat24Hour", "EEEE, MMMM dd")
                }
            }

            // set time
            if (TimeFormatter.is12HourFormat()) {
                views.setCharSequence(R.id.tc_time, "setFormat12Hour", "h:mm")
                views.setCharSequence(R.id.tc_time, "setFormat24Hour", "h:mm")

                views.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", "aa")
                views.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", "aa")
            } else {
                views.setCharSequence(R.id.tc_time, "setFormat12Hour", "kk:mm")
                views.setCharSequence(R.id.tc_time, "setFormat24Hour", "kk:mm")

                views.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", "")
                views.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", "")
            }

            // set weather icon
            views.setImageViewResource(
                R.id.img_icon,
                WeatherIconMapper.getIconByStyle(current.getIconId(), current.isDayTime)
            )

            // set weather description
            views.setTextViewText(R.id.tv_weather_desc, current.getWeatherDesc())

            // set temperature
            if (DataStoreManager.getTemperatureUnit() == 0) {
                views.setTextViewText(
                    R.id.tv_temp,
                    "${TemperatureFormatter.round(current.getTempC())}°"
                )
            } else {
                views.setTextViewText(
                    R.id.tv_temp,
                    "${TemperatureFormatter.round(
                        current.getTempF()
                    )}°"
                )
            }

            // onclick to launch app
            views.setOnClickPendingIntent(
                R.id.widget_root,
                MainActivity.createPendingIntent(context, "HANDLER_ACTION_WIDGET")
            )
            // The refresh click must be bound on every full update, since updateAppWidget replaces
            // the previous views together with their click handlers.
            bindRefreshButton(context, views, widgetId)
            appWidgetManager.updateAppWidget(widgetId, views)
        }

        fun updateWidgetById(context: Context,
                             resource: TodayParcelable,
                             dailyDataResouce: DayDetailBean,
                             locationModel: LocListBean,
                             widgetId: Int) {
            // Only ids this provider currently has placed are considered. If widgetId is not among
            // them, as with a removed instance, nothing is drawn.
            val widgetIds = WidgetIdHelper.getWidgetIds(
                context, AppWidgetProvider2::class.java,
                AppWidgetHelper.getAppWidgetManager(
                    dailyDataResouce,
                    "dailyDataResouce",
                    locationModel,
                    "locationModel",
                    context
                )
            )
            val currentWidgetId = widgetIds.firstOrNull { id -> id == widgetId }
            currentWidgetId?.let { updateWidget(context, it, resource, dailyDataResouce, locationModel) }
        }

        fun updateAllWidgets(context: Context,
                             current: TodayParcelable,
                             dailyDataResouce: DayDetailBean,
                             locationModel: LocListBean) {
            val widgetIds = WidgetIdHelper.getWidgetIds(
                context, AppWidgetProvider2::class.java,
                AppWidgetHelper.getAppWidgetManager(
                    dailyDataResouce,
                    "dailyDataResouce",
                    locationModel,
                    "locationModel",
                    context
                )
            )
            // only widgets without a pinned location follow the current location
            val unpinnedWidgetIds: MutableList<Int> = ArrayList()
            for (id in widgetIds) {
                // A stored location of null or NO_VALUE both count as unpinned; any other value
                // keeps the widget out of this update.
                if (DataStoreManager.getWidgetLocation(id) in arrayOf(null, DataStoreManager.NO_VALUE)) {
                    unpinnedWidgetIds.add(id)
                }
            }
            for (id in unpinnedWidgetIds) {
                updateWidget(context, id, current, dailyDataResouce, locationModel)
            }
        }

        fun showRefreshButton(context: Context, widgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_layout_4x2_transparent)
            views.setViewVisibility(R.id.progress_bar, View.GONE)
            views.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            // partiallyUpdateAppWidget merges only these two visibility changes into the views
            // already shown, so the weather content set by updateWidget stays.
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, views)
        }

        fun showProgress(context: Context, widgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_layout_4x2_transparent)
            views.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            views.setViewVisibility(R.id.btn_refresh, View.GONE)
            // Inverse of showRefreshButton. onReceive calls this first and schedules
            // showRefreshButton to undo it.
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, views)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        for (id in appWidgetIds) {
            // clear saved location widget id data
            val locationId = DataStoreManager.getWidgetLocation(id)
            DataStoreManager.setWidgetLocation(id, null)
            // cancel previous widget worker
            if (locationId != null) {
                RemoteUpdateManager.cancelUnusedWidgetWork(locationId)
            }
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Null intents and intents without an action return before super.onReceive, so base
        // provider dispatch is skipped for them.
        if (intent == null || intent.action == null) {
            return
        }
        val action = intent.action
        if (action == ACTION_REFRESH) {
            val appWidgetId: Int = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
            // A missing extra gives -1 and 0 is the invalid widget id, so only positive ids start
            // a refresh.
            if (appWidgetId > 0) {
                showProgress(context, appWidgetId)
                // The button comes back after 2000 ms whether or not the refresh has finished by
                // then.
                Runnable { showRefreshButton(context, appWidgetId) }.runDelayed(2000L)
                RemoteUpdateManager
                    .refreshSingleWidget(WidgetUpdateWork.MODE_REFRESH, appWidgetId)
            }
        }
        // Every other action, including the system update and delete broadcasts, reaches onUpdate
        // and onDeleted through this base call.
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Draws nothing itself. Each id only gets a MODE_PARCELABLE refresh request, unlike the
        // MODE_REFRESH request a button tap sends.
        for (appWidgetId in appWidgetIds) {
            RemoteUpdateManager
                .refreshSingleWidget(WidgetUpdateWork.MODE_PARCELABLE, appWidgetId)
        }
    }
}
