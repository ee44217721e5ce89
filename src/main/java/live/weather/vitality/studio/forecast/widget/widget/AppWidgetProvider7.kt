/*
 * Draws and refreshes a home-screen widget that shows current conditions and a short daily
 * forecast for one location. The framework callbacks only queue work through RemoteUpdateManager.
 * The companion's render functions take current, daily and location data that are already loaded,
 * build a RemoteViews from widget_weather_daily and push it to the host. A tap on the refresh
 * button sends ACTION_REFRESH back to this provider, which swaps the button for a progress bar,
 * queues a refresh and schedules the button's return. Per-widget settings come from
 * DataStoreManager (bound location, units, date order) and from ForAppWidgetConfig (background
 * alpha).
 */
package live.weather.vitality.studio.forecast.widget.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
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
import app.util.DelayedRunner
import java.util.Locale
import java.util.TimeZone

/**
 * Daily forecast widget for home screen display.
 */
class AppWidgetProvider7 : AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Each id gets its own MODE_PARCELABLE request, so a batch of N widgets queues N separate
        // refreshes and draws nothing here.
        for (widgetId in appWidgetIds) {
            RemoteUpdateManager.refreshSingleWidget(
                WidgetUpdateWork.MODE_PARCELABLE,
                widgetId
            )
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null && intent.getAction() != null) {
            val action = intent.action
            if (action != null) {
                // The hash match only gates the branch; the action must still equal ACTION_REFRESH
                // exactly, and any other action just falls through to super.
                when (action.hashCode()) {
                    1232819818 -> if (action == ACTION_REFRESH) {
                        // The -1 default marks a missing extra. The > 0 test below rejects it, and
                        // id 0 as well, so such a broadcast changes nothing.
                        val widgetId = intent.getIntExtra(
                            AppWidgetManager.EXTRA_APPWIDGET_ID,
                            -1
                        )
                        if (widgetId > 0) {
                            WidgetRenderer.showLoadingState(context, widgetId)
                            // The loading state is shown before the refresh is queued, so the
                            // spinner appears at once. The button comes back on a timer whatever
                            // the refresh result, because this runnable calls
                            // showRefreshButtonDelayed, which waits another 2000L before restoring
                            // it.
                            DelayedRunner.runDelayed({
                                WidgetRenderer.showRefreshButtonDelayed(
                                    context,
                                    widgetId
                                )
                            }, 2000L)
                            RemoteUpdateManager.refreshSingleWidget(
                                WidgetUpdateWork.MODE_REFRESH,
                                widgetId
                            )
                        }
                    }
                }
            }
            // super runs for every non-null action, including ACTION_REFRESH, so the standard
            // widget broadcasts still reach onUpdate and onDeleted. A null intent or action skips
            // it entirely.
            super.onReceive(context, intent)
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // The stored location is read before it is cleared, so the work tied to that location can
        // still be cancelled. Ids with no stored location are only cleared.
        for (id in appWidgetIds) {
            val location = DataStoreManager.getWidgetLocation(id)
            DataStoreManager.setWidgetLocation(id, null)
            if (location != null) {
                RemoteUpdateManager.cancelUnusedWidgetWork(location)
            }
        }
    }

    companion object WidgetRenderer {

        const val ACTION_REFRESH = "live.weather.vitality.studio.forecast.widget.ui.widget.WeatherDailyWidget.REFRSH"

        /**
         * Adds a second 2000L wait through DelayedRunner on top of the one scheduled in onReceive
         * before showRefreshState restores the button.
         */
        fun showRefreshButtonDelayed(context: Context, widgetId: Int) {
            DelayedRunner.runDelayed({ showRefreshButton(context, widgetId) }, 2000L)
        }

        fun showRefreshButton(context: Context, widgetId: Int) {
            showRefreshState(context, widgetId)
        }

        fun setRefreshClickIntent(
            context: Context,
            views: RemoteViews,
            widgetId: Int
        ) {
            // FLAG_IMMUTABLE gives the intent the explicit mutability newer Android versions
            // require. FLAG_UPDATE_CURRENT overwrites the extras of a matching existing
            // PendingIntent.
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            // The widget id is the request code. PendingIntent matching ignores extras, so without
            // distinct codes every widget's button would share one intent and refresh whichever id
            // was written last.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                widgetId,
                Intent(context, AppWidgetProvider7::class.java)
                    .setAction(ACTION_REFRESH)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId),
                flags
            )
            views.setOnClickPendingIntent(R.id.btn_refresh, pendingIntent)
        }

        fun renderWidget(
            context: Context,
            widgetId: Int,
            currentData: TodayParcelable,
            dailyData: DayDetailBean,
            location: LocListBean
        ) {
            val views = RemoteViews(context.packageName, R.layout.widget_weather_daily)
            // 8 and 0 are View.GONE and View.VISIBLE. The ly_progress overlay is hidden when the
            // widget refresh setting is on and shown when it is off.
            val progressVisibility = if (DataStoreManager.getWidgetRefresh()) 8 else 0
            views.setViewVisibility(R.id.ly_progress, progressVisibility)
            // Weekday labels fall back to the device zone when the location carries none, while
            // the date view keeps its own zone in that case.
            val timeZone = location.timeZone?.timeZone ?: TimeZone.getDefault()
            // setString and setCharSequence invoke named setters on the widget_date view, so that
            // view must expose remotable setTimeZone, setFormat12Hour and setFormat24Hour methods,
            // as TextClock does.
            location.timeZone?.name?.let { tzName ->
                views.setString(R.id.widget_date, "setTimeZone", tzName)
            }
            views.setTextViewText(R.id.tv_city, location.locationName)
            try {
                // A key such as "abc##Paris" replaces the location name with "Paris", the text
                // after the first separator.
                if (location.key.contains("##")) {
                    val parts = location.key.split("##")
                    views.setTextViewText(R.id.tv_city, parts[1])
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Date unit 0 puts the day first, for example "05/03   Wed". Otherwise the month comes
            // first. The same pattern is set for both clock modes so the device 12/24-hour setting
            // does not change the text.
            if (DataStoreManager.getDateUnit() == 0) {
                views.setCharSequence(R.id.widget_date, "setFormat12Hour", "dd/MM   EE")
                views.setCharSequence(R.id.widget_date, "setFormat24Hour", "dd/MM   EE")
            } else {
                views.setCharSequence(R.id.widget_date, "setFormat12Hour", "MM/dd   EE")
                views.setCharSequence(R.id.widget_date, "setFormat24Hour", "MM/dd   EE")
            }
            // An empty forecast list leaves the grid and the min/max header as they were in the
            // layout rather than clearing them.
            if (dailyData.dailyForecasts.isNotEmpty()) {
                // The grid is emptied first so repeated renders do not stack rows.
                views.removeAllViews(R.id.grid_daily_weather)
                // Index 0 fills the header and only indices 1 to 4 become rows. Seven forecasts
                // give one header and four rows; two give one header and one row.
                val count = minOf(5, dailyData.dailyForecasts.size)
                for (index in 0 until count) {
                    val dailyItem = dailyData.dailyForecasts[index]
                    if (index == 0) {
                        // Temperature unit 0 selects the Celsius fields; any other value selects
                        // Fahrenheit. The header shows the minimum first, then the maximum.
                        if (DataStoreManager.getTemperatureUnit() == 0) {
                            views.setTextViewText(
                                R.id.tv_temp_max_min,
                                String.format(
                                    Locale.getDefault(),
                                    "%d° ~ %d °",
                                    dailyItem.tempMinC,
                                    dailyItem.tempMaxC
                                )
                            )
                        } else {
                            views.setTextViewText(
                                R.id.tv_temp_max_min,
                                String.format(
                                    Locale.getDefault(),
                                    "%d° ~ %d °",
                                    dailyItem.tempMinF,
                                    dailyItem.tempMaxF
                                )
                            )
                        }
                    } else {
                        val itemView = RemoteViews(context.packageName, R.layout.widget_item_daily)
                        itemView.setTextViewText(
                            R.id.tv_week_day,
                            TimeFormatter.formatWeekdayShort(dailyItem.epochDateMillis, timeZone)
                        )
                        if (DataStoreManager.getTemperatureUnit() == 0) {
                            // Rows format with Locale.ENGLISH, so their digits stay ASCII whatever
                            // the device locale, unlike the header above.
                            itemView.setTextViewText(
                                R.id.tv_item_temp,
                                String.format(
                                    Locale.ENGLISH,
                                    "%d°/%d°",
                                    dailyItem.tempMinC,
                                    dailyItem.tempMaxC
                                )
                            )
                        } else {
                            itemView.setTextViewText(
                                R.id.tv_item_temp,
                                String.format(
                                    Locale.ENGLISH,
                                    "%d°/%d°",
                                    dailyItem.tempMinF,
                                    dailyItem.tempMaxF
                                )
                            )
                        }
                        itemView.setImageViewResource(
                            R.id.img_weather_item_icon,
                            WeatherIconMapper.getIconByStyle(dailyItem.dayIcon, true)
                        )
                        views.addView(R.id.grid_daily_weather, itemView)
                    }
                }
            }
            views.setTextViewText(R.id.tv_weather_desc, currentData.weatherDesc)
            if (DataStoreManager.getTemperatureUnit() == 0) {
                // The current temperature is rounded through TemperatureFormatter before the
                // degree sign is appended.
                val temp = TemperatureFormatter.round(currentData.tempC)
                views.setTextViewText(R.id.tv_temp_value, "$temp°")
            } else {
                val temp = TemperatureFormatter.round(currentData.tempF)
                views.setTextViewText(R.id.tv_temp_value, "$temp°")
            }
            views.setImageViewResource(
                R.id.img_weather_icon,
                WeatherIconMapper.getIconByStyle(currentData.iconId, currentData.isDayTime)
            )
            val config = ForAppWidgetConfig.createDailyConfig()
            // The stored alpha is a 0..1 fraction scaled to a percentage, so 0.6 becomes 60. At 95
            // or more the background is drawn as is, at 5 or less it is hidden, and in between
            // the fraction scaled to 0..255 is passed to setAlpha.
            val alphaValue = (config.getAlpha(widgetId) * 100.0f).toInt()
            if (alphaValue >= 95) {
                views.setViewVisibility(R.id.img_weather_bg, 0)
                views.setImageViewResource(
                    R.id.img_weather_bg,
                    WeatherIconMapper.getThemedBackground(currentData.iconId, currentData.isDayTime)
                )
            } else if (alphaValue <= 5) {
                views.setViewVisibility(R.id.img_weather_bg, 8)
            } else {
                views.setViewVisibility(R.id.img_weather_bg, 0)
                views.setImageViewResource(
                    R.id.img_weather_bg,
                    WeatherIconMapper.getThemedBackground(currentData.iconId, currentData.isDayTime)
                )
                // The raw fraction is scaled here, not the percentage, so a stored 0.6 becomes
                // setAlpha(153).
                views.setInt(
                    R.id.img_weather_bg,
                    "setAlpha",
                    (config.getAlpha(widgetId) * 255.0f).toInt()
                )
            }
            // Tapping anywhere on the root opens MainActivity with the widget action tag. The
            // refresh button gets its own broadcast intent just below.
            views.setOnClickPendingIntent(
                R.id.view_widget_root,
                MainActivity.createPendingIntent(context, "HANDLER_ACTION_WIDGET")
            )
            setRefreshClickIntent(context, views, widgetId)
            // This is a full update that replaces everything the host shows for this id. The
            // loading and refresh helpers use partial updates so the rest of the content survives.
            AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views)
        }

        fun renderWidgetIfBound(
            context: Context,
            currentData: TodayParcelable,
            dailyData: DayDetailBean,
            location: LocListBean,
            widgetId: Int
        ) {
            val provider = AppWidgetProvider7::class.java
            // Rendering happens only if the given id is currently registered for this provider, so
            // data for a removed or foreign id is dropped.
            val widgetIds = WidgetIdHelper.getWidgetIds(
                context,
                provider,
                AppWidgetHelper.getAppWidgetManager(dailyData, "dailyDataResouce", location, "locationModel", context)
            )
            val targetId = widgetIds.firstOrNull { it == widgetId }
            if (targetId != null) {
                renderWidget(context, targetId, currentData, dailyData, location)
            }
        }

        /**
         * Renders the shared data into every widget of this provider whose stored location is null
         * or NO_VALUE; widgets bound to a specific location are left untouched.
         */
        fun renderAllWidgets(
            context: Context,
            currentData: TodayParcelable,
            dailyData: DayDetailBean,
            location: LocListBean
        ) {
            val provider = AppWidgetProvider7::class.java
            val widgetIds = WidgetIdHelper.getWidgetIds(
                context,
                provider,
                AppWidgetHelper.getAppWidgetManager(dailyData, "dailyDataResouce", location, "locationModel", context)
            )
            // Only widgets without their own location follow the shared data
            widgetIds.filter { id ->
                DataStoreManager.getWidgetLocation(id) in arrayOf(null, DataStoreManager.NO_VALUE)
            }.forEach { id ->
                renderWidget(context, id, currentData, dailyData, location)
            }
        }

        /**
         * partiallyUpdateAppWidget merges just these two visibility changes into the existing
         * views, hiding the progress bar and showing the button again.
         */
        fun showRefreshState(context: Context, widgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_weather_daily)
            views.setViewVisibility(R.id.progress_bar, 8)
            views.setViewVisibility(R.id.btn_refresh, 0)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, views)
        }

        /**
         * This is the inverse of showRefreshState: the progress bar is shown and the button
         * hidden, and all other content keeps its last full render.
         */
        fun showLoadingState(context: Context, widgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_weather_daily)
            views.setViewVisibility(R.id.progress_bar, 0)
            views.setViewVisibility(R.id.btn_refresh, 8)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, views)
        }
    }
}
