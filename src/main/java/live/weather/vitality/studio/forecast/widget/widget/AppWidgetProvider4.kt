/*
 * Renders a transparent weather home-screen widget with current conditions, a clock, a date and up
 * to four later days, and handles its refresh button and lifecycle broadcasts. updateWidget and
 * updateUnboundWidgets choose which installed widget ids to draw, then renderWidget fills the
 * whole layout and pushes it with updateAppWidget. A tap on the refresh button sends a broadcast
 * back to onReceive, which shows a progress bar, restores the button after two seconds and asks
 * RemoteUpdateManager to refresh that one widget. Unit, date-order and refresh settings are read
 * from DataStoreManager on every render.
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
import app.injection.WidgetIdHelper
import app.settings.DataStoreManager
import app.util.DelayedRunner
import app.weather.TimeFormatter
import app.weather.WeatherIconMapper
import java.util.Locale
import java.util.TimeZone
import kotlin.math.min
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.main.MainActivity
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateManager
import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyForecastItemBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean

class AppWidgetProvider4 : AppWidgetProvider() {

    companion object {
        /**
         * Refresh broadcasts are matched on this action: bindRefreshClick puts it on the button
         * intent and onReceive compares against it.
         */
        const val ACTION_REFRESH = "live.weather.vitality.studio.forecast.widget.ui.widget.WeatherTransparentDailyWidget.REFRSH"

        fun updateWidget(
            context: Context,
            resource: TodayParcelable,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
            appWidgetId: Int
        ) {
            // The appWidgetId is drawn only if it is among the ids currently bound to this
            // provider; an id from another provider or a removed widget matches nothing, so
            // nothing is drawn.
            val appWidgetIds = WidgetIdHelper.getWidgetIds(context, AppWidgetProvider4::class.java,AppWidgetManager.getInstance(context))
            val id = appWidgetIds.firstOrNull { it == appWidgetId }
            id?.let {
                renderWidget(context, it, resource, dailyDataResouce, locationModel)
            }
        }

        fun updateUnboundWidgets(
            context: Context,
            current: TodayParcelable?,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            // With no current conditions nothing is drawn, even though daily data may be present.
            if (current != null) {
                val appWidgetIds = WidgetIdHelper.getWidgetIds(context, AppWidgetProvider4::class.java,AppWidgetManager.getInstance(context))
                appWidgetIds.filter {
                    // Keeps ids whose stored location is null or NO_VALUE, so every widget without
                    // its own location gets the same data.
                    DataStoreManager.getWidgetLocation(it) in arrayOf(null, DataStoreManager.NO_VALUE)
                }.forEach {
                    renderWidget(context, it, current, dailyDataResouce, locationModel)
                }
            }
        }

        fun renderWidget(
            context: Context,
            appWidgetId: Int,
            current: TodayParcelable,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            val layout = R.layout.widget_weather_transparent_daily
            val views = RemoteViews(context.packageName, layout)
            // The progress container is hidden when the widgetRefresh setting is on and shown when
            // it is off.
            views.setViewVisibility(
                R.id.ly_progress,
                if (DataStoreManager.widgetRefresh) View.GONE else View.VISIBLE
            )
            views.setTextViewText(R.id.tv_city_touming, locationModel.locationName)
            // The label set above is replaced when the key holds "##": "abc##Paris" splits to
            // ["abc", "Paris"] and shows "Paris"; any failure is printed and the location name
            // stays.
            try {
                // A key containing "##" carries the city name to show after the separator
                if (locationModel.key.contains("##")) {
                    views.setTextViewText(
                        R.id.tv_city_touming,
                        locationModel.key.split("##")[1]
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            locationModel.timeZone?.name?.let {
                views.setString(R.id.widget_clock, "setTimeZone", it)
                views.setString(R.id.widget_week_touming, "setTimeZone", it)
            }
            // Used below to turn each forecast day's epoch millis into a weekday label in the
            // location's zone rather than the device's.
            val timeZone = locationModel.timeZone?.timeZone ?: TimeZone.getDefault()
            // Set again unconditionally, so a missing zone passes null, which a TextClock treats
            // as the device's own zone.
            views.setString(
                R.id.widget_clock,
                "setTimeZone",
                locationModel.timeZone?.name
            )
            views.setString(
                R.id.widget_week_touming,
                "setTimeZone",
                locationModel.timeZone?.name
            )
            // dateUnit 0 puts the day first ("05/03   Tue"), any other value the month first
            // ("03/05   Tue"); both 12- and 24-hour formats get the same pattern so the device's
            // clock setting can't change it.
            if (DataStoreManager.dateUnit == 0) {
                views.setCharSequence(R.id.widget_week_touming, "setFormat12Hour", "dd/MM   EE")
                views.setCharSequence(R.id.widget_week_touming, "setFormat24Hour", "dd/MM   EE")
            } else {
                views.setCharSequence(R.id.widget_week_touming, "setFormat12Hour", "MM/dd   EE")
                views.setCharSequence(R.id.widget_week_touming, "setFormat24Hour", "MM/dd   EE")
            }
            // "hh" is the 01-12 hour and "kk" the 1-24 hour; both format slots are set so this app
            // setting wins over the device's.
            if (TimeFormatter.is12HourFormat()) {
                views.setCharSequence(R.id.widget_clock, "setFormat12Hour", "hh:mm")
                views.setCharSequence(R.id.widget_clock, "setFormat24Hour", "hh:mm")
            } else {
                views.setCharSequence(R.id.widget_clock, "setFormat12Hour", "kk:mm")
                views.setCharSequence(R.id.widget_clock, "setFormat24Hour", "kk:mm")
            }
            // With an empty list, the grid and the range text keep whatever the layout gives them.
            if (dailyDataResouce.dailyForecasts.isNotEmpty()) {
                views.removeAllViews(R.id.grid_daily_weather_touming)
                // At most five days are read: index 0 fills today's range and indexes 1-4 become
                // grid rows, so seven days give four rows and a single day gives no rows.
                val size = min(5, dailyDataResouce.dailyForecasts.size)
                for (index in 0 until size) {
                    val day: DailyForecastItemBean = dailyDataResouce.dailyForecasts[index]
                    if (index == 0) {
                        // temperatureUnit 0 selects Celsius, any other value Fahrenheit; minimum
                        // comes first, e.g. min 12, max 20 gives "12° ~ 20 °".
                        if (DataStoreManager.temperatureUnit == 0) views.setTextViewText(
                            R.id.tv_temp_max_min_touming,
                            String.format(Locale.getDefault(), "%d° ~ %d °", day.tempMinC, day.tempMaxC)
                        ) else views.setTextViewText(
                            R.id.tv_temp_max_min_touming,
                            String.format(Locale.getDefault(), "%d° ~ %d °", day.tempMinF, day.tempMaxF)
                        )
                    } else {
                        val dailyView = RemoteViews(context.packageName,R.layout.widget_daily_transparent_item)
                        dailyView.setTextViewText(R.id.tv_week_day_touming,TimeFormatter.formatWeekdayShort(day.epochDateMillis,timeZone))
                        // Locale.ENGLISH keeps grid digits in ASCII, while the range above follows
                        // the default locale.
                        if (DataStoreManager.temperatureUnit == 0) dailyView.setTextViewText(R.id.tv_item_temp_touming, String.format(Locale.ENGLISH, "%d°/%d°", day.tempMinC, day.tempMaxC)
                        ) else {dailyView.setTextViewText(R.id.tv_item_temp_touming, String.format(Locale.ENGLISH, "%d°/%d°", day.tempMinF, day.tempMaxF)
                        )
                        }
                        // The second argument is fixed to true here, where the current icon below
                        // passes isDayTime.
                        dailyView.setImageViewResource(R.id.img_weather_item_icon_touming,WeatherIconMapper.getIconByStyle(day.dayIcon, true))
                        views.addView(R.id.grid_daily_weather_touming, dailyView)
                    }
                }
            }
            views.setTextViewText(R.id.tv_weather_desc_touming, current.weatherDesc)
            // The temperature is rounded by TemperatureFormatter and a degree sign is appended.
            if (DataStoreManager.temperatureUnit == 0) views.setTextViewText(R.id.tv_temp_value_touming, TemperatureFormatter.round(current.tempC) + "°") else views.setTextViewText(R.id.tv_temp_value_touming, TemperatureFormatter.round(current.tempF) + "°")
            views.setImageViewResource(R.id.img_weather_icon_touming,WeatherIconMapper.getIconByStyle(current.iconId, current.isDayTime))
            views.setOnClickPendingIntent(R.id.ly_content_touming, MainActivity.createPendingIntent(context, "HANDLER_ACTION_WIDGET"))

            // The click has to be bound on these views before the push, because a full update
            // replaces earlier click bindings.
            bindRefreshClick(context, views, appWidgetId)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

        /**
         * A partial update merges only these two visibility changes, leaving the rest of the
         * widget as it is.
         */
        fun showProgress(context: Context, appWidgetId: Int) {
            val layout = R.layout.widget_weather_transparent_daily
            val views = RemoteViews(context.packageName, layout)
            views.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            views.setViewVisibility(R.id.btn_refresh, View.GONE)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)
        }

        /**
         * Undoes showProgress; onReceive calls it two seconds after the tap whether or not the
         * refresh has finished.
         */
        fun showRefreshButton(context: Context, appWidgetId: Int) {
            val layout = R.layout.widget_weather_transparent_daily
            val views = RemoteViews(context.packageName, layout)
            views.setViewVisibility(R.id.progress_bar, View.GONE)
            views.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)
        }

        fun bindRefreshClick(
            context: Context,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            val intent = Intent(context, AppWidgetProvider4::class.java).setAction(
                ACTION_REFRESH
            ).putExtra("appWidgetId", appWidgetId)
            // The widget id is used as the request code so each widget gets its own PendingIntent;
            // intents that differ only in extras match, so with one shared code
            // FLAG_UPDATE_CURRENT would give every button the last widget's id.
            remoteViews.setOnClickPendingIntent(
                R.id.btn_refresh,
                PendingIntent.getBroadcast(
                    context,
                    appWidgetId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Both the refresh handling and the base dispatch of standard widget broadcasts to
        // onUpdate and onDeleted run only when an action is present.
        if (intent != null && intent.action != null) {
            val action: String = intent.action!!
            if (action == ACTION_REFRESH) {
                val appWidgetId = intent.getIntExtra("appWidgetId", -1)
                // A missing extra reads as -1 and is dropped, as is 0; only positive ids start a
                // refresh.
                if (appWidgetId > 0) {
                    showProgress(context, appWidgetId)
                    DelayedRunner.runDelayed({ showRefreshButton(context, appWidgetId) },2000L)
                    RemoteUpdateManager.refreshSingleWidget(WidgetUpdateWork.MODE_REFRESH, appWidgetId)
                }
            }
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (appWidgetId in appWidgetIds) {
            // Each id the system asks to update is queued on its own, in MODE_PARCELABLE rather
            // than the button's MODE_REFRESH.
            RemoteUpdateManager.refreshSingleWidget(WidgetUpdateWork.MODE_PARCELABLE, appWidgetId)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        for (appWidgetId in appWidgetIds) {
            // The stored location is read before it is cleared so that value can be passed on for
            // cancelling its work; ids with no stored location only get cleared.
            val oldWork = DataStoreManager.getWidgetLocation(appWidgetId)
            DataStoreManager.setWidgetLocation(appWidgetId, null)
            if (oldWork != null) {
                RemoteUpdateManager.cancelUnusedWidgetWork(oldWork)
            }
        }
    }
}
