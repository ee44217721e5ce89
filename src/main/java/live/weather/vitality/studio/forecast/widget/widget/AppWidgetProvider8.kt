/*
 * Runs a 4x2 home-screen weather widget. The system callbacks clear stored locations when widgets
 * are deleted, hand each updated id to RemoteUpdateManager, and handle a custom refresh broadcast.
 * The companion's renderWidget builds the complete RemoteViews from current conditions, the daily
 * forecast and a location, then pushes it. updateWidget and renderAllWidgets decide which widget
 * ids get rendered. The refresh button's PendingIntent carries the widget id back to onReceive,
 * which swaps in a spinner through partial updates, queues a remote update, and restores the
 * button after a fixed delay.
 */
package live.weather.vitality.studio.forecast.widget.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews

import app.settings.DataStoreManager
import app.weather.TimeFormatter
import app.weather.WeatherIconMapper

import java.util.Locale

import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.main.MainActivity
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateManager
import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean

import formatting.TemperatureFormatter
import app.util.DelayedRunner

class AppWidgetProvider8 : AppWidgetProvider() {

    /**
     * Each deleted widget's location is read before it is cleared, so a stored location can still
     * be passed to cancelUnusedWidgetWork. Reading it after the reset would lose it.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        for (widgetId in appWidgetIds) {
            val location = DataStoreManager.getWidgetLocation(widgetId)
            DataStoreManager.setWidgetLocation(widgetId, null)
            if (location != null) {
                RemoteUpdateManager.cancelUnusedWidgetWork(location)
            }
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    /**
     * super.onReceive is reached only when the intent and its action are non-null. A null intent
     * or action is dropped entirely, so the standard callbacks such as onUpdate and onDeleted also
     * depend on this check.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null && intent.action != null) {
            when (intent.action) {
                ACTION_REFRESH -> {
                    val widgetId = intent.getIntExtra("appWidgetId", -1)
                    // A missing extra yields -1, and only positive ids go on. An id of 0 is
                    // therefore ignored as well.
                    if (widgetId > 0) {
                        // Replace the refresh icon with a loading spinner
                        showProgress(context, widgetId)
                        // Schedule restoring the icon back after 2 s
                        DelayedRunner.runDelayed({ showRefreshButton(context, widgetId) }, 2000L)
                        // The spinner restore is timed on its own schedule. After 2000 ms the
                        // button comes back whether or not this queued update has finished.
                        RemoteUpdateManager.enqueueRemoteUpdate(false)
                    }
                }
            }
            super.onReceive(context, intent)
        }
    }

    /**
     * This method builds no RemoteViews itself. Each requested id is handed to RemoteUpdateManager
     * separately in MODE_PARCELABLE.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (widgetId in appWidgetIds) {
            RemoteUpdateManager.refreshSingleWidget(WidgetUpdateWork.MODE_PARCELABLE, widgetId)
        }
    }

    companion object {
        /**
         * setRefreshClick and onReceive must both match this exact string. Existing widgets keep
         * their old PendingIntents until their views are pushed again.
         */
        const val ACTION_REFRESH = "live.weather.vitality.studio.forecast.widget.ui.widget.NormalWeatherWidget42.REFRSH"
        private const val FROM_WIDGET = "HANDLER_ACTION_WIDGET"

        /**
         * The widget id doubles as the PendingIntent request code, so each widget gets its own
         * PendingIntent. Intents differing only in extras count as equal, so with a shared code
         * FLAG_UPDATE_CURRENT would overwrite the id, and every button would refresh the last
         * widget that was set.
         */
        fun setRefreshClick(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            remoteViews.setOnClickPendingIntent(
                R.id.btn_refresh,
                PendingIntent.getBroadcast(
                    context, widgetId,
                    Intent(context, AppWidgetProvider8::class.java)
                        .setAction(ACTION_REFRESH)
                        .putExtra("appWidgetId", widgetId),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }

        /**
         * A fresh layout is inflated and sent with updateAppWidget, which replaces what the widget
         * showed before, so every view the widget needs is set here. The progress overlay is shown
         * when getWidgetRefresh() returns false and hidden when it returns true.
         */
        fun renderWidget(context: Context, widgetId: Int, weatherData: TodayParcelable, dailyForecast: DayDetailBean, location: LocListBean) {
            val views = RemoteViews(context.packageName, R.layout.widget_layout_4x2_normal)

            views.setViewVisibility(
                R.id.ly_progress,
                if (DataStoreManager.getWidgetRefresh()) View.GONE else View.VISIBLE
            )

            val appWidgetManager = AppWidgetManager.getInstance(context)

            // The three clock views receive the location's zone name through setTimeZone. If the
            // zone or its name is null, that call is skipped and the clocks keep the device zone.
            val timeZone = location.timeZone
            if (timeZone != null) {
                val tzName = timeZone.name
                if (tzName != null) {
                    views.setString(R.id.tc_date, "setTimeZone", tzName)
                    views.setString(R.id.tc_time, "setTimeZone", tzName)
                    views.setString(R.id.tc_time_ap, "setTimeZone", tzName)
                }
            }

            views.setTextViewText(R.id.tv_location, location.locationName)
            // For a key "abc##Home", split gives ["abc", "Home"] and "Home" replaces locationName.
            // Any Throwable is printed and the locationName text stays.
            try {
                // A key containing "##" carries the display name after the separator
                if (location.key.contains("##")) {
                    views.setTextViewText(R.id.tv_location, location.key.split("##")[1])
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            // A date unit of 0 puts the day number before the month name; any other value puts the
            // month first. Both the 12-hour and 24-hour patterns get the same value, so the
            // device's 24-hour setting does not change the date text.
            if (DataStoreManager.getDateUnit() == 0) {
                views.setCharSequence(R.id.tc_date, "setFormat12Hour", "EEEE, dd MMMM")
                views.setCharSequence(R.id.tc_date, "setFormat24Hour", "EEEE, dd MMMM")
            } else {
                views.setCharSequence(R.id.tc_date, "setFormat12Hour", "EEEE, MMMM dd")
                views.setCharSequence(R.id.tc_date, "setFormat24Hour", "EEEE, MMMM dd")
            }

            // TimeFormatter decides between 12-hour and 24-hour display, not the system setting,
            // because both patterns are overwritten. "kk" runs from 1 to 24, so midnight reads
            // 24:00. In 24-hour mode the AM/PM clock gets an empty pattern.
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

            // The first daily entry is taken as today, and the minimum is written first: a min of
            // 12 and a max of 20 gives "12° / 20 °". If the list is empty, the view keeps its
            // layout text.
            if (!dailyForecast.getDailyForecasts().isEmpty()) {
                val today = dailyForecast.getDailyForecasts()[0]
                if (DataStoreManager.getTemperatureUnit() == 0) {
                    views.setTextViewText(
                        R.id.tv_temp_max_min,
                        String.format(Locale.getDefault(), "%d° / %d °", today.tempMinC, today.tempMaxC)
                    )
                } else {
                    views.setTextViewText(
                        R.id.tv_temp_max_min,
                        String.format(Locale.getDefault(), "%d° / %d °", today.tempMinF, today.tempMaxF)
                    )
                }
            }

            val iconMapper = WeatherIconMapper
            views.setImageViewResource(R.id.img_icon, iconMapper.getIconByStyle(weatherData.iconId, weatherData.isDayTime))

            val config = ForAppWidgetConfig.createNormalConfig()
            // The stored alpha fraction is scaled to a truncated percentage. At 0.96 it becomes
            // 96, so the background is shown with no setAlpha call. At 0.03 it becomes 3 and the
            // background is hidden. At 0.5 it becomes 50, and setAlpha gets 127, because 0.5 × 255
            // = 127.5 is truncated.
            val alpha = (config.getAlpha(widgetId) * 100.0f).toInt()
            when {
                alpha >= 95 -> {
                    views.setImageViewResource(R.id.img_bg, iconMapper.getThemedBackground(weatherData.iconId, weatherData.isDayTime))
                    views.setViewVisibility(R.id.img_bg, View.VISIBLE)
                }
                alpha <= 5 -> {
                    views.setViewVisibility(R.id.img_bg, View.GONE)
                }
                else -> {
                    views.setImageViewResource(R.id.img_bg, iconMapper.getThemedBackground(weatherData.iconId, weatherData.isDayTime))
                    views.setViewVisibility(R.id.img_bg, View.VISIBLE)
                    views.setInt(R.id.img_bg, "setAlpha", (config.getAlpha(widgetId) * 255.0f).toInt())
                }
            }

            views.setTextViewText(R.id.tv_weather_desc, weatherData.weatherDesc)
            if (DataStoreManager.getTemperatureUnit() == 0) {
                // Both the number and the unit letter follow the same temperature-unit setting: 0
                // means Celsius, and any other value means Fahrenheit.
                views.setTextViewText(R.id.tv_temp, "${TemperatureFormatter.round(weatherData.tempC)}°")
                views.setTextViewText(R.id.tv_temp_unit, "C")
            } else {
                views.setTextViewText(R.id.tv_temp, "${TemperatureFormatter.round(weatherData.tempF)}°")
                views.setTextViewText(R.id.tv_temp_unit, "F")
            }

            // Both click handlers have to be on this views object, because the full update that
            // follows replaces the widget's previous PendingIntents along with its views.
            views.setOnClickPendingIntent(R.id.widget_root, MainActivity.createPendingIntent(context, FROM_WIDGET))
            setRefreshClick(context, views, widgetId)

            appWidgetManager.updateAppWidget(widgetId, views)
        }

        /**
         * The widget is rendered only if the id belongs to this provider class. An id from another
         * provider, or one already removed, does nothing.
         */
        fun updateWidget(context: Context, weatherData: TodayParcelable, dailyForecast: DayDetailBean, location: LocListBean, widgetId: Int) {
            AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, AppWidgetProvider8::class.java))
                .find { it == widgetId }
                ?.let { id -> renderWidget(context, id, weatherData, dailyForecast, location) }
        }

        /**
         * Only widgets with no stored location, either null or NO_VALUE, are rendered with the
         * given location. Widgets that have their own stored location are skipped.
         */
        fun renderAllWidgets(context: Context, weatherData: TodayParcelable, dailyForecast: DayDetailBean, location: LocListBean) {
            val ids = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, AppWidgetProvider8::class.java))
            val empty = ArrayList<Int>()
            for (id in ids) {
                if (DataStoreManager.getWidgetLocation(id) in arrayOf(null, DataStoreManager.NO_VALUE)) empty.add(id)
            }
            for (id in empty) {
                renderWidget(context, id, weatherData, dailyForecast, location)
            }
        }

        /**
         * The partial update changes only these two visibilities and keeps the rest of the last
         * full render. showProgress below does the reverse.
         */
        fun showRefreshButton(context: Context, widgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_layout_4x2_normal)
            views.setViewVisibility(R.id.progress_bar, View.GONE)
            views.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, views)
        }

        fun showProgress(context: Context, widgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_layout_4x2_normal)
            views.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            views.setViewVisibility(R.id.btn_refresh, View.GONE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, views)
        }
    }
}
