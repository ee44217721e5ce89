/*
 * Builds and pushes the views of a 4x1 transparent weather widget from current conditions, a daily
 * forecast and a location, and handles this provider's lifecycle and refresh broadcasts.
 * updateWidget fills a fresh RemoteViews and replaces the whole widget. refreshWidgetById and
 * updateAllWidgets decide which of this provider's installed ids receive that data. Tapping the
 * refresh button sends ACTION_REFRESH back to this receiver, which shows the spinner, restores the
 * button after 2 seconds and asks RemoteUpdateManager for a refresh. Per-widget location settings
 * are cleared when a widget is deleted.
 */
package live.weather.vitality.studio.forecast.widget.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import app.widget.inject.AppWidgetHelper
import formatting.TemperatureFormatter
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.main.MainActivity
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateManager
import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import app.util.DelayedRunner
import app.settings.DataStoreManager as AppSettings
import app.weather.TimeFormatter
import app.weather.WeatherIconMapper
import app.injection.WidgetIdHelper
import java.util.Locale

class AppWidgetProvider3 : AppWidgetProvider() {
    companion object {
        fun updateWidget(context: Context, appWidgetId: Int,
                         current: TodayParcelable, dailyDataResouce: DayDetailBean, locationModel: LocListBean) {

            // Every call starts from a new RemoteViews and ends with updateAppWidget, so any view
            // not set below falls back to the layout default.
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_layout_4x1_transparent)

            val appWidgetManager = AppWidgetManager.getInstance(context)
            // The ly_progress layer is hidden when the widget-refresh setting returns true and
            // shown otherwise.
            remoteViews.setViewVisibility(R.id.ly_progress,
                if (AppSettings.getWidgetRefresh()) {View.GONE} else { View.VISIBLE })

            val widgetConfig = ForAppWidgetConfig.createClassicConfig41()
            // The alpha fraction is scaled to 0–255 and truncated, e.g. 0.5 gives 127 (from
            // 127.5), over a black background.
            remoteViews.setInt(R.id.widget_root, "setBackgroundColor",
                Color.argb((widgetConfig.getAlpha(appWidgetId) * 255).toInt(), 0, 0, 0))

            // setTimeZone and setFormat12Hour are TextClock methods; with no time zone the clocks
            // keep their default zone.
            val id=locationModel.timeZone?.name
            if(id!=null){
                remoteViews.setString(R.id.tc_date,"setTimeZone",id)
                remoteViews.setString(R.id.tc_time_ap,"setTimeZone",id)
                remoteViews.setString(R.id.tc_time,"setTimeZone",id)
            }

            // The location name is the default label; a key containing "##" replaces it with the
            // text after the first "##", e.g. "123##Paris" gives " | Paris". Any throwable is
            // printed and the earlier label stays.
            remoteViews.setTextViewText(R.id.tv_location, " | ${locationModel.locationName}")
            try {
                if(locationModel.key.contains("##"))
                    remoteViews.setTextViewText(R.id.tv_location, " | ${locationModel.key.split("##")[1]}")
            }
            catch (e:Throwable){
                e.printStackTrace()
            }
            // Date unit 0 puts the day before the month ("Mon, 05 Jan"), and any other value puts
            // the month first. Both the 12- and 24-hour formats are set alike, so the device clock
            // setting doesn't change the date.
            if(AppSettings.getDateUnit()==0) {
                remoteViews.setCharSequence(R.id.tc_date, "setFormat12Hour", "EE, dd MMM")
                remoteViews.setCharSequence(R.id.tc_date, "setFormat24Hour", "EE, dd MMM")
            }else{
                remoteViews.setCharSequence(R.id.tc_date, "setFormat12Hour", "EE, MMM dd")
                remoteViews.setCharSequence(R.id.tc_date, "setFormat24Hour", "EE, MMM dd")
            }
            // In 12-hour mode the AM/PM marker is drawn by its own view. In 24-hour mode that view
            // gets an empty format.
            if(TimeFormatter.is12HourFormat()) {
                remoteViews.setCharSequence(R.id.tc_time, "setFormat12Hour", "h:mm")
                remoteViews.setCharSequence(R.id.tc_time, "setFormat24Hour", "h:mm")
                remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", "aa")
                remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", "aa")
            }else{
                remoteViews.setCharSequence(R.id.tc_time, "setFormat12Hour", "kk:mm")
                remoteViews.setCharSequence(R.id.tc_time, "setFormat24Hour", "kk:mm")
                remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", "")
                remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", "")
            }

            // Only the first daily entry is used; with an empty list the range view keeps its
            // layout text. The minimum comes first, e.g. 12 and 20 give "12° ~ 20 °".
            if(dailyDataResouce.dailyForecasts.isNotEmpty()) {
                val data = dailyDataResouce.dailyForecasts[0]
                // Unit 0 selects the Celsius fields, and any other value selects Fahrenheit.
                if (AppSettings.getTemperatureUnit() == 0) {
                    remoteViews.setTextViewText(
                        R.id.tv_temp_max_min,
                        "${String.format(
                            Locale.getDefault(),
                            "%d° ~ %d °",data.tempMinC,
                            data.tempMaxC
                        )}"
                    )
                } else {
                    remoteViews.setTextViewText(
                        R.id.tv_temp_max_min,
                        "${String.format(
                            Locale.getDefault(),
                            "%d° ~ %d °",data.tempMinF,
                            data.tempMaxF
                        )}"
                    )
                }
            }

            remoteViews.setImageViewResource(R.id.img_icon, WeatherIconMapper.getIconByStyle(current.iconId, current.isDayTime))

            remoteViews.setTextViewText(R.id.tv_weather_desc, current.weatherDesc)

            // The main temperature goes through TemperatureFormatter.round, while feels-like uses
            // Math.round, e.g. 21.6 becomes "22".
            if (AppSettings.getTemperatureUnit() == 0) {
                remoteViews.setTextViewText(R.id.tv_temp, "${TemperatureFormatter.round(current.tempC)}°")
                remoteViews.setTextViewText(R.id.tv_feels_like,
                    context.getString(R.string.string_s_feel_format, "${Math.round(current.realFeelTempC)}"))
            } else {
                remoteViews.setTextViewText(R.id.tv_temp, "${TemperatureFormatter.round(current.tempF)}°")
                remoteViews.setTextViewText(R.id.tv_feels_like,
                    context.getString(R.string.string_s_feel_format, "${Math.round(current.realFeelTempF)}"))
            }

            // A tap anywhere on the root opens the main activity, except on the refresh button,
            // which gets its own intent next.
            val intent = MainActivity.createPendingIntent(context, "HANDLER_ACTION_WIDGET")
            remoteViews.setOnClickPendingIntent(R.id.widget_root,intent)

            // This must run before updateAppWidget so the full replacement still carries the
            // refresh click target.
            setRefreshClickIntent(context, remoteViews, appWidgetId)
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }

        /**
         * Nothing happens unless targetAppWidgetId is among this provider's installed ids.
         */
        fun refreshWidgetById(context: Context,
                              resource: TodayParcelable,
                              dailyDataResouce: DayDetailBean, locationModel:LocListBean, targetAppWidgetId: Int) {
            val appWidgetManager = AppWidgetHelper.getAppWidgetManager(dailyDataResouce, "dailyDataResouce", locationModel, "locationModel",context)

            val widgetIds = WidgetIdHelper.getWidgetIds(context, AppWidgetProvider3::class.java, appWidgetManager)
            val widgetId = widgetIds.firstOrNull { id ->
                id == targetAppWidgetId
            }

            widgetId?.let {
                updateWidget(context, it, resource, dailyDataResouce, locationModel)
            }
        }

        /**
         * Only widgets with no saved location (null or NO_VALUE) receive this data; widgets bound
         * to a location are skipped here.
         */
        fun updateAllWidgets(context: Context,
                             current: TodayParcelable,
                             dailyDataResouce: DayDetailBean, locationModel:LocListBean) {
            val appWidgetManager = AppWidgetHelper.getAppWidgetManager(dailyDataResouce, "dailyDataResouce", locationModel, "locationModel",context)

            val widgetIds = WidgetIdHelper.getWidgetIds(context, AppWidgetProvider3::class.java, appWidgetManager)
            val toUpdate = mutableListOf<Int>()
            widgetIds.forEach { id ->
                val location=AppSettings.getWidgetLocation(id)
                if(location==null || location==AppSettings.NO_VALUE) {
                    toUpdate.add(id)
                }
            }
            toUpdate.forEach { id ->
                updateWidget(context, id, current, dailyDataResouce, locationModel)
            }
        }

        /**
         * The request code is the widget id. Intent extras don't count when PendingIntents are
         * matched, so a shared code with FLAG_UPDATE_CURRENT would point every button at the last
         * id. FLAG_IMMUTABLE is required from Android 12.
         */
        fun setRefreshClickIntent(context: Context, remoteViews: RemoteViews, appWidgetId: Int) {
            val intent = Intent(context, AppWidgetProvider3::class.java).apply {
                action = ACTION_REFRESH
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            }

            val pendingIntent = PendingIntent.getBroadcast(
                context,
                appWidgetId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            remoteViews.setOnClickPendingIntent(R.id.btn_refresh, pendingIntent)
        }

        /**
         * partiallyUpdateAppWidget merges only these two visibility changes into the widget's
         * current views, so the shown weather stays.
         */
        fun showProgress(context: Context, appWidgetId: Int) {
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_layout_4x1_transparent)
            remoteViews.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.btn_refresh, View.GONE)

            val appWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews)
        }

        fun showRefreshButton(context: Context, appWidgetId: Int) {
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_layout_4x1_transparent)
            remoteViews.setViewVisibility(R.id.progress_bar, View.GONE)
            remoteViews.setViewVisibility(R.id.btn_refresh, View.VISIBLE)

            val appWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews)
        }

        /**
         * onReceive matches this exact string, and the refresh button's broadcast carries it.
         */
        const val ACTION_REFRESH = "live.weather.vitality.studio.forecast.widget.ui.widget.ClassicWeatherWidget41.REFRSH"
    }


    /**
     * No views are built here; each id only gets a single-widget refresh request in parcelable
     * mode.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        
        appWidgetIds.forEach { id ->

            RemoteUpdateManager.refreshSingleWidget(WidgetUpdateWork.MODE_PARCELABLE, id)
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    /**
     * The saved location is read before it is cleared, so work for that location name can be
     * cancelled; ids with no saved location cancel nothing.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        
        appWidgetIds.forEach { id ->
            val locationName = AppSettings.getWidgetLocation(id)
            AppSettings.setWidgetLocation(id, null)
            locationName?.let { RemoteUpdateManager.cancelUnusedWidgetWork(it) }
        }
    }

    /**
     * The refresh action is handled first, then super still dispatches the standard widget
     * broadcasts to onUpdate, onDeleted and the others.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null || intent.action == null){
            return
        }
        when (intent.action) {
            ACTION_REFRESH -> {
                val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                // The default of -1, and 0, are ignored.
                if (appWidgetId > 0) {
                    showProgress(context, appWidgetId)
                    // The button returns after 2000 ms whether or not the refresh has finished.
                    DelayedRunner.runDelayed({ showRefreshButton(context, appWidgetId) }, 2000)
                    RemoteUpdateManager.refreshSingleWidget(WidgetUpdateWork.MODE_REFRESH, appWidgetId)
                }
            }
        }
        super.onReceive(context, intent)
    }
}
