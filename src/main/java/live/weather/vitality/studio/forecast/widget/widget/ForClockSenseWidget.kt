/*
 * Draws a clock-and-weather home-screen widget from today's conditions, a daily forecast and a
 * location, and handles the system's widget broadcasts. The companion builds a new RemoteViews for
 * the layout and pushes it through AppWidgetManager. updateAllWidgets and updateWidgetById choose
 * which placed widgets to draw, then call renderWidget. A tap on refresh comes back as a broadcast
 * to onReceive, which swaps the button for a progress bar, asks RemoteUpdateManager for fresh data
 * and restores the button two seconds later. onUpdate and onDeleted also pass scheduling to
 * RemoteUpdateManager, and each widget's own location is kept in AppSettings.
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
import formatting.TemperatureFormatter
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.common.commonutil.CommonUtils
import live.weather.vitality.studio.forecast.widget.main.MainActivity
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateManager
import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import app.settings.DataStoreManager as AppSettings
import app.util.DelayedRunner
import app.weather.AnalyticsUtils
import app.weather.TimeFormatter
import app.weather.WeatherIconMapper
import java.util.Locale

class ForClockSenseWidget : AppWidgetProvider() {

    companion object ClockWidgetUpdater {

        const val REFRESH_ACTION = "live.weather.vitality.studio.forecast.widget.ui.widget.ClockSenseWidget.REFRSH"

        /**
         * Wires the refresh button to a broadcast back to this provider that carries the widget
         * id. The id is also the request code, so each widget gets its own PendingIntent, and
         * FLAG_UPDATE_CURRENT replaces only that widget's extras rather than a single shared
         * intent.
         */
        fun bindRefreshButton(context: Context, remoteViews: RemoteViews, wid: Int) {
            remoteViews.setOnClickPendingIntent(
                R.id.btn_refresh,
                PendingIntent.getBroadcast(
                    context, wid,
                    Intent(context, ForClockSenseWidget::class.java)
                        .setAction(REFRESH_ACTION)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, wid),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }

        // ========================================================================
        // Core rendering
        // ========================================================================

        fun renderWidget(
            context: Context,
            wid: Int,
            current: TodayParcelable,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            // A full layout is built on every call, and updateAppWidget at the end replaces the
            // widget's whole view, so anything not set below falls back to the layout's defaults.
            val contentView = RemoteViews(context.packageName, R.layout.widget_weather_sense)
            val appWidgetManager = AppWidgetManager.getInstance(context)

            // The progress area is visible only when the widgetRefresh setting is false.
            val showProgress = !AppSettings.widgetRefresh
            contentView.setViewVisibility(R.id.ly_progress, if (showProgress) View.VISIBLE else View.GONE)

            // When the location has no time zone, the four text clocks keep the zone they already
            // had.
            val zoneId = locationModel.timeZone?.name
            if (zoneId != null) {
                contentView.setString(R.id.tc_week, "setTimeZone", zoneId)
                contentView.setString(R.id.tv_hour, "setTimeZone", zoneId)
                contentView.setString(R.id.tc_munite, "setTimeZone", zoneId)
                contentView.setString(R.id.tc_time_ap, "setTimeZone", zoneId)
            }

            contentView.setTextViewText(R.id.tv_city_sense, locationModel.locationName)

            // A dateUnit of 0 puts the day first and any other value puts the month first. The
            // same pattern goes into both format slots, so the date looks the same in 12- and
            // 24-hour mode.
            val isMMDD = (AppSettings.dateUnit == 0)
            contentView.setCharSequence(R.id.tc_week, "setFormat12Hour", if (isMMDD) "dd/MM   EE" else "MM/dd   EE")
            contentView.setCharSequence(R.id.tc_week, "setFormat24Hour", if (isMMDD) "dd/MM   EE" else "MM/dd   EE")

            // Both format slots get the same pattern, so the app's TimeFormatter choice decides
            // the display rather than the system clock mode. "hh" is a 12-hour hour and "kk" a
            // 24-hour hour, and the AM/PM view gets an empty pattern in 24-hour mode so it shows
            // nothing.
            val is12Hour = TimeFormatter.is12HourFormat()
            contentView.setCharSequence(R.id.tv_hour, "setFormat12Hour", if (is12Hour) "hh" else "kk")
            contentView.setCharSequence(R.id.tv_hour, "setFormat24Hour", if (is12Hour) "hh" else "kk")
            contentView.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", if (is12Hour) "aa" else "")
            contentView.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", if (is12Hour) "aa" else "")

            contentView.setOnClickPendingIntent(
                R.id.widget_time,
                PendingIntent.getActivity(
                    context, 0,
                    CommonUtils.createMainIntent(),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )

            // Only the first daily forecast is used, formatted as min then max; for example,
            // tempMinC 3 and tempMaxC 11 give "3° / 11 °". With an empty list the min/max view
            // keeps the layout's text. A temperatureUnit of 0 selects the C fields, and any other
            // value selects the F fields.
            if (dailyDataResouce.dailyForecasts.isNotEmpty()) {
                val item = dailyDataResouce.dailyForecasts[0]
                val tempText = if (AppSettings.temperatureUnit == 0) {
                    String.format(Locale.getDefault(), "%d° / %d °", item.tempMinC, item.tempMaxC)
                } else {
                    String.format(Locale.getDefault(), "%d° / %d °", item.tempMinF, item.tempMaxF)
                }
                contentView.setTextViewText(R.id.tv_temp_max_min_sense, tempText)
            }

            // The icon depends on both the condition id and day or night.
            val iconRes = WeatherIconMapper.getIconByStyle(current.iconId, current.isDayTime)
            contentView.setImageViewResource(R.id.img_weather_icon_sense, iconRes)
            contentView.setTextViewText(R.id.widget_sense_tem_value, current.weatherDesc)

            // Uses the same unit rule as the min/max text, and the rounded value gets a degree
            // sign.
            val currentTemp = if (AppSettings.temperatureUnit == 0) {
                TemperatureFormatter.round(current.tempC)
            } else {
                TemperatureFormatter.round(current.tempF)
            }
            contentView.setTextViewText(R.id.tv_temp_value_sense, "$currentTemp°")

            contentView.setOnClickPendingIntent(
                R.id.view_widget_root_sense,
                MainActivity.createPendingIntent(context, "HANDLER_ACTION_WIDGET")
            )

            // The refresh click is bound on this full view; the partial updates in
            // showRefreshButton and showProgressBar only toggle visibility and keep this binding.
            bindRefreshButton(context, contentView, wid)
            appWidgetManager.updateAppWidget(wid, contentView)
        }

        fun updateWidgetById(
            context: Context,
            resource: TodayParcelable,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
            wid: Int
        ) {
            // Draws only if the given id is still one of this provider's placed widgets. An id
            // that is not found, for example one already removed, returns without drawing.
            val widgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, ForClockSenseWidget::class.java))
                .firstOrNull { it == wid } ?: return
            renderWidget(context, widgetIds, resource, dailyDataResouce, locationModel)
        }

        fun updateAllWidgets(
            context: Context,
            current: TodayParcelable,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            // Reads every placed instance of this provider; the filter below decides which of them
            // take the shared data.
            val widgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, ForClockSenseWidget::class.java))
            // Only widgets without their own location follow the given data
            widgetIds.filter { AppSettings.getWidgetLocation(it) in arrayOf(null, AppSettings.NO_VALUE) }
                .forEach { renderWidget(context, it, current, dailyDataResouce, locationModel) }
        }

        /**
         * A partial update merges just these two visibility changes into the shown widget, so the
         * rendered weather stays in place.
         */
        fun showRefreshButton(context: Context, wid: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_weather_sense)
            views.setViewVisibility(R.id.progress_bar, View.GONE)
            views.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(wid, views)
        }

        fun showProgressBar(context: Context, wid: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_weather_sense)
            views.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            views.setViewVisibility(R.id.btn_refresh, View.GONE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(wid, views)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        AnalyticsUtils.logEvent("RemoveWidget")
        // The location is read before it is cleared so that its background work can still be
        // cancelled. Widgets with no stored location only get the clear.
        appWidgetIds.forEach { wid ->
            val location = AppSettings.getWidgetLocation(wid)
            AppSettings.setWidgetLocation(wid, null)
            location?.let { RemoteUpdateManager.cancelUnusedWidgetWork(it) }
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        AnalyticsUtils.logEvent("AddWidget")
        AnalyticsUtils.logEvent("WidgetAbout", "AddwidgetType", "clock_42")
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null && intent.action != null) {
            if (intent.action == REFRESH_ACTION) {
                // -1 is the default when the extra is missing; only positive ids are handled.
                val wid = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                if (wid > 0) {
                    // The progress bar shows at once. The button is queued to come back after 2000
                    // ms through DelayedRunner, independent of whether the refresh request below
                    // has finished.
                    showProgressBar(context, wid)
                    DelayedRunner.runDelayed({ showRefreshButton(context, wid) }, 2000L)
                    RemoteUpdateManager.refreshSingleWidget(WidgetUpdateWork.MODE_REFRESH, wid)
                }
            }
            // Every action, including the refresh one, still reaches the base class, which
            // dispatches the standard widget broadcasts to onUpdate, onDeleted and the others.
            super.onReceive(context, intent)
        }
    }

    /**
     * Nothing is drawn here directly. Each id is handed to RemoteUpdateManager in MODE_PARCELABLE,
     * while the refresh button uses MODE_REFRESH.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        appWidgetIds.forEach { wid ->
            RemoteUpdateManager.refreshSingleWidget(WidgetUpdateWork.MODE_PARCELABLE, wid)
        }
    }
}
