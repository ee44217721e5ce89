/*
 * Drives a home-screen weather widget built on the widget_weather_apollo_4x2 layout. The companion
 * functions build a RemoteViews from the current conditions, the daily forecast and a location,
 * then push it to AppWidgetManager. The provider callbacks hand refresh work to
 * RemoteUpdateManager instead of rendering themselves. Data arrives through renderWeatherForWidget
 * (one given id) or renderUnconfiguredWidgets (ids with no stored location), and both end in
 * renderWeather. The refresh button sends ACTION_REFRESH back to this provider, whose onReceive
 * shows progress, schedules the button's return and requests a refresh of that widget. Per-widget
 * location keys in DataStoreManager are cleared when widgets are deleted.
 */
package live.weather.vitality.studio.forecast.widget.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import formatting.TemperatureFormatter
import app.widget.inject.AppWidgetHelper
import app.injection.WidgetIdHelper
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.common.commonutil.CommonUtils
import live.weather.vitality.studio.forecast.widget.main.MainActivity
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateManager
import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import app.util.DelayedRunner
import app.settings.DataStoreManager
import app.weather.TimeFormatter
import app.weather.WeatherIconMapper
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Each placed instance is identified only by its appWidgetId; all rendering input comes from
 * arguments and DataStoreManager settings, and the provider holds no fields of its own.
 */
class AppWidgetProvider6: AppWidgetProvider(){
   companion object Companion {
       /**
        * Shared by bindRefreshClick, which puts it on the button's intent, and onReceive, which
        * matches it exactly.
        */
       const val ACTION_REFRESH = "live.weather.vitality.studio.forecast.widget.ui.widget.clock.AppolloWidget.REFRSH"

        fun renderWeatherForWidget(context: Context, resource: TodayParcelable, dailyDataResouce: DayDetailBean, locationModel: LocListBean, id: Int) {
            val wm1: IntArray = WidgetIdHelper.getWidgetIds(context, AppWidgetProvider6::class.java, AppWidgetHelper.getAppWidgetManager(dailyDataResouce, "dailyDataResouce", locationModel, "locationModel", context))
            var exists: Int? = null
            // Renders only if the requested id is among this provider's current ids, so a request
            // for a removed widget, or one belonging to another provider, is dropped silently.
            for (sid in wm1) {
                val si: Int = sid
                if (id == si) {
                    exists = id
                    break
                }
            }
            if (exists != null) {
                renderWeather(context, exists, resource, dailyDataResouce, locationModel)
            }
        }

        // Renders only the widgets that have no location assigned
        fun renderUnconfiguredWidgets(context: Context, current: TodayParcelable, dailyDataResouce: DayDetailBean, locationModel: LocListBean) {
            val wm = WidgetIdHelper.getWidgetIds(context, AppWidgetProvider6::class.java, AppWidgetHelper.getAppWidgetManager(dailyDataResouce, "dailyDataResouce", locationModel, "locationModel", context))
            val unConfigWidgets: MutableList<Int> = ArrayList()
           for (i in wm) {
               val id: Int = i
               // A stored location of either null or DataStoreManager.NO_VALUE counts as
               // unconfigured; any other value means the widget follows its own location and is
               // left out here.
               if (DataStoreManager.getWidgetLocation(id) !in arrayOf(null, DataStoreManager.NO_VALUE)) {
                   // Widget already configured, skip it
               } else {
                   unConfigWidgets.add(id)
               }
           }
            // Rendering happens in a second pass, and every collected widget gets the same
            // current, daily and location data.
            for (i in unConfigWidgets) {
                val id: Int = i
                renderWeather(context, id, current, dailyDataResouce, locationModel)
            }
        }

        /**
         * Undoes showProgress. partiallyUpdateAppWidget merges just these two visibility changes
         * into the existing views, so the rendered weather stays; a full updateAppWidget with this
         * bare RemoteViews would replace the rest of the layout's content.
         */
        fun showRefreshButton(context: Context, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_weather_apollo_4x2)
            views.setViewVisibility(R.id.progress_bar, View.GONE)
            views.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)
        }

        /**
         * Swaps the refresh button for the progress bar on one widget, again as a partial update
         * that keeps the other content.
         */
        fun showProgress(context: Context, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_weather_apollo_4x2)
            views.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            views.setViewVisibility(R.id.btn_refresh, View.GONE)
            val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)
        }

        /**
         * Builds the layout from scratch and ends with a full updateAppWidget, which replaces the
         * earlier RemoteViews for this id, so every text, format and click handler must be set
         * here on each call.
         */
        fun renderWeather(context: Context, id: Int, current: TodayParcelable, dailyDataResouce: DayDetailBean, locationModel: LocListBean) {
            val views = RemoteViews(context.packageName, R.layout.widget_weather_apollo_4x2)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val widgetCalendar = Calendar.getInstance()

            // When the refresh setting returns true the ly_progress layout is hidden; otherwise it
            // is shown.
            val showReresh: Boolean = DataStoreManager.getWidgetRefresh()
            views.setViewVisibility(R.id.ly_progress,if(showReresh)  View.GONE else View.VISIBLE)
            // Clock views receive the zone by reflective method name, so each target view must
            // expose setTimeZone; with no zone they and widgetCalendar stay on the device default.
            val timeZone =locationModel.timeZone?.name
            if (timeZone != null) {
                views.setString(R.id.widget_minite, "setTimeZone", timeZone)
                views.setString(R.id.time_up, "setTimeZone", timeZone)
                views.setString(R.id.time_down, "setTimeZone", timeZone)
                views.setString(R.id.widget_hour, "setTimeZone", timeZone)
                views.setString(R.id.time_day, "setTimeZone", timeZone)
                widgetCalendar.timeZone = locationModel.timeZone?.timeZone
            }

            // AM_PM is 0 for AM, read in the location's zone when one was set: at 09:00 there
            // time_up is shown, at 21:00 time_down.
            val show= widgetCalendar.get(Calendar.AM_PM) == 0
            if(show){
                views.setViewVisibility(R.id.time_up,View.VISIBLE)
                views.setViewVisibility(R.id.time_down,View.GONE)
            }else{
                views.setViewVisibility(R.id.time_up,View.GONE)
                views.setViewVisibility(R.id.time_down,View.VISIBLE)
            }
            // The label defaults to locationName; a key containing "##" overrides it with the
            // second "##"-separated part, so key "x##Paris" shows "Paris". Any exception leaves
            // locationName in place.
            views.setTextViewText(R.id.city, locationModel.locationName)
            try {
                if (locationModel.key.contains("##")) {
                    val p=locationModel.key.split("##")
                    views.setTextViewText(R.id.city, p[1])
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }

            val dateUnit = DataStoreManager.getDateUnit()
            // dateUnit 0 puts the day first and any other value the month, so 5 March reads
            // "05/03" or "03/05", followed by the weekday. Both 12- and 24-hour patterns are set
            // so the clock's mode cannot change the date.
            if(dateUnit==0){
                views.setCharSequence(R.id.time_day, "setFormat12Hour", "dd/MM" + "   " + "EE")
                views.setCharSequence(R.id.time_day, "setFormat24Hour", "dd/MM" + "   " + "EE")
            }else{
                views.setCharSequence(R.id.time_day, "setFormat12Hour", "MM/dd" + "   " + "EE")
                views.setCharSequence(R.id.time_day, "setFormat24Hour", "MM/dd" + "   " + "EE")
            }

            // The same pattern goes into both slots so the device's 24-hour setting cannot
            // override the app's choice: "hh" gives 01–12, "kk" gives 1–24.
            if (TimeFormatter.is12HourFormat()) {
                views.setCharSequence(R.id.widget_hour, "setFormat12Hour", "hh")
                views.setCharSequence(R.id.widget_hour, "setFormat24Hour", "hh")
            } else {
                views.setCharSequence(R.id.widget_hour, "setFormat12Hour", "kk")
                views.setCharSequence(R.id.widget_hour, "setFormat24Hour", "kk")
            }

            // Tapping either the minute or the hour view launches the intent from
            // CommonUtils.createMainIntent.
            views.setOnClickPendingIntent(R.id.widget_minite, PendingIntent.getActivity(context, 0, CommonUtils.createMainIntent(), 201326592))
            views.setOnClickPendingIntent(R.id.widget_hour, PendingIntent.getActivity(context, 0, CommonUtils.createMainIntent(), 201326592))
            // An empty forecast list skips this, leaving max_min as the layout defines it. The
            // first entry supplies the range, and unit 0 selects Celsius fields: tempMinC 12 and
            // tempMaxC 20 give "12°/20 °".
            if (dailyDataResouce.dailyForecasts.isNotEmpty()) {
                val t = dailyDataResouce.dailyForecasts[0]
                if(DataStoreManager.getTemperatureUnit() == 0){
                    views.setTextViewText(R.id.max_min,
                        String.format(Locale.getDefault(),"%d"+ "\u00B0" + "/%d " + "\u00B0", t.tempMinC, t.tempMaxC))
                }else{
                    views.setTextViewText(R.id.max_min,
                        String.format(Locale.getDefault(),"%d"+ "\u00B0" + "/%d " + "\u00B0", t.tempMinF, t.tempMaxF))
                }
            }
            views.setImageViewResource(
                R.id.img_icon,
                WeatherIconMapper.getIconByStyle(current.iconId, current.isDayTime)
            )
            views.setTextViewText(R.id.des, current.weatherDesc)
            // Same unit rule as the range above, applied to the current temperature, rounded by
            // TemperatureFormatter and suffixed with a degree sign.
            if(DataStoreManager.getTemperatureUnit() == 0){
                views.setTextViewText(R.id.temp, TemperatureFormatter.round(current.tempC).toString() + "\u00B0")
            }else{
                views.setTextViewText(R.id.temp, TemperatureFormatter.round(current.tempF).toString() + "\u00B0")
            }
            views.setOnClickPendingIntent(
                R.id.view_root,
                MainActivity.Companion.createPendingIntent(context, "HANDLER_ACTION_WIDGET")
            )
            // Must run before updateAppWidget so the button's PendingIntent is part of the views
            // being sent.
            bindRefreshClick(context, views, id)
            appWidgetManager.updateAppWidget(id, views)
        }

        fun bindRefreshClick(
            context: Context,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            // The widget id doubles as request code. PendingIntent treats intents that differ only
            // in extras as equal, so without distinct codes every widget's button would share one
            // PendingIntent, and FLAG_UPDATE_CURRENT would keep overwriting its id extra.
            val pendingInt = PendingIntent.getBroadcast(
                context, appWidgetId, Intent(context, AppWidgetProvider6::class.java)
                    .setAction(ACTION_REFRESH)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            remoteViews.setOnClickPendingIntent(R.id.btn_refresh, pendingInt)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        val rum: RemoteUpdateManager = RemoteUpdateManager
        // Nothing is drawn directly on a system update; each id is queued separately through
        // refreshSingleWidget in MODE_PARCELABLE.
        for (i in appWidgetIds) {
            rum.refreshSingleWidget(WidgetUpdateWork.MODE_PARCELABLE, i)
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        val rum: RemoteUpdateManager = RemoteUpdateManager
        for (pid in appWidgetIds) {
            val pids = pid
            // The location is read before it is cleared so its background work can still be
            // cancelled; swapping the two calls would lose the key. A widget with no stored
            // location only has its entry reset.
            val widgetLocation = DataStoreManager.getWidgetLocation(pids)
            DataStoreManager.setWidgetLocation(pids, null)
            if (widgetLocation != null) {
                rum.cancelUnusedWidgetWork(widgetLocation)
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Returning here also skips super.onReceive, so a broadcast without an action reaches none
        // of the standard callbacks.
        if (intent == null || intent.action == null) {
            return
        }

        if (intent.action == ACTION_REFRESH) {
            val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
            // The -1 default, and any id of 0 or below, is ignored.
            if (appWidgetId > 0) {
                showProgress(context, appWidgetId)
                // The button comes back after 2000L through DelayedRunner, whether or not the
                // refresh requested below has finished.
                DelayedRunner.runDelayed({ showRefreshButton(context, appWidgetId) }, 2000L)
                val pid = appWidgetId
                val nameAtrr: Int = WidgetUpdateWork.MODE_REFRESH
                RemoteUpdateManager.refreshSingleWidget(nameAtrr, pid)
            }
        }
        // Runs for every action, ACTION_REFRESH included, so the base class still dispatches the
        // system's update and deletion broadcasts to onUpdate and onDeleted.
        super.onReceive(context, intent)
    }
}
