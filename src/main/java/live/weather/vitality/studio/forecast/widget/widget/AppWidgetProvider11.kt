/*
 * Shows a home-screen weather widget: the current conditions, four hourly forecasts taken three
 * entries apart, and today's high and low, all rendered from one layout. When a widget is placed
 * or updated, onUpdate installs the bare layout and asks RemoteUpdateManager for data in
 * MODE_PARCELABLE. The data returns through updateWidgetById or updateAllWidgets, and both end in
 * updateWidget, which also attaches the tap handlers. Tapping refresh sends refreshAction back to
 * this provider: the button becomes a progress bar for two seconds and a MODE_REFRESH update is
 * requested. The link between each widget and its location is stored in AppSettings and removed in
 * onDeleted.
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

import androidx.core.widget.updateAppWidget

import formatting.TemperatureFormatter

import androidx.core.util.SizeFCompat as Size

import java.util.ArrayList
import java.util.Locale

import kotlin.math.min

import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.main.MainActivity
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateManager
import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean

import app.settings.DataStoreManager as AppSettings

import app.util.DelayedRunner

import app.weather.TimeFormatter
import app.weather.WeatherIconMapper

/**
 * Receives the system widget broadcasts plus its own refresh broadcast; the companion members are
 * called from outside to push weather data into widget instances.
 */
class AppWidgetProvider11 : AppWidgetProvider() {

    /**
     * For each removed widget, the bound location key is read before the binding is set to null,
     * because the key is still needed afterwards to cancel that location's work.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)

        appWidgetIds.forEach {
            val locationKey = AppSettings.getWidgetLocation(it)

            AppSettings.setWidgetLocation(it, null)

            // Widgets with no bound location skip the cancel call.
            locationKey?.let { key -> RemoteUpdateManager.cancelUnusedWidgetWork(key) }
        }
    }

    /**
     * Adds nothing to the base behaviour.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    /**
     * An intent with no action returns before super, so the base class never sees it; the refresh
     * action is handled here and then still passed to super, which dispatches the standard widget
     * actions.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        when {
            intent?.action == null -> return
            intent.action.equals(refreshAction) -> { //我的手动刷新action
                val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                // A missing extra yields -1, and 0 is the invalid widget id, so both are rejected
                // and nothing changes.
                if (appWidgetId>0){
                    showProgressBar(context,appWidgetId)
                    // The progress bar is restored after a fixed 2000 ms, whether or not the
                    // requested refresh has finished.
                    DelayedRunner.runDelayed({
                        showRefreshState(context,appWidgetId)
                    },2000L)
                    RemoteUpdateManager.refreshSingleWidget(WidgetUpdateWork.MODE_REFRESH,appWidgetId)
                }
            }
        }
        super.onReceive(context, intent)
    }

    /**
     * Each id first gets an empty layout so the widget shows something right away; the real
     * content arrives later through updateWidget.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        appWidgetIds.forEach {
            // Only one size entry is given, so the same layout factory is used at every widget
            // size.
            appWidgetManager.updateAppWidget(
                it,
                listOf(Size(270f, 110f)),
                ) { RemoteViews(context.packageName, R.layout.layout_widget_material_11) }

            // Asks for the data that will later be passed to updateWidgetById for this id.
            RemoteUpdateManager.refreshSingleWidget(WidgetUpdateWork.MODE_PARCELABLE, it)
        }
    }


    companion object {

        /**
         * Must match exactly between the PendingIntent built below and the check in onReceive, or
         * taps are ignored.
         */
        const val refreshAction = "live.weather.vitality.studio.forecast.widget.newwidget.AppWidgetProvider11.REFRSH"

        /**
         * Uses the widget id as the request code so each widget gets its own PendingIntent; with a
         * shared code, FLAG_UPDATE_CURRENT would overwrite one widget's id extra with another's.
         */
        fun setRefreshIntent(context: Context, remoteViews: RemoteViews, appWidgetId: Int) {
            val alarmIntent = Intent(context, AppWidgetProvider11::class.java)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                .setAction(refreshAction)
            val pendingIntent = PendingIntent.getBroadcast(
                context, appWidgetId, alarmIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            remoteViews.setOnClickPendingIntent(R.id.btn_refresh, pendingIntent)
        }

        /**
         * Builds a fresh RemoteViews and pushes it as a full update, which replaces everything
         * shown before, so every text, icon and click handler must be set again on each call.
         */
        fun updateWidget(
            context: Context,
            appWidgetId: Int,
            current: TodayParcelable,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            val remoteViews = RemoteViews(context.packageName, R.layout.layout_widget_material_11)

            val appWidgetManager = AppWidgetManager.getInstance(context)

            //城市名称
            remoteViews.setTextViewText(R.id.city,locationModel.locationName)

            // A key containing "##" overrides the city name with the part after the first "##";
            // for example "a##Paris" shows "Paris". Because contains was checked first, index 1
            // always exists.
            try {
                if (locationModel.key.contains("##")){
                    remoteViews.setTextViewText(R.id.city, locationModel.key.split("##")[1])
                }
            }catch (e:Throwable){
                e.printStackTrace()
            }
            //天气简介
            remoteViews.setImageViewResource(R.id.iv_res_drawable,WeatherIconMapper.getIconByStyle(current.iconId,current.isDayTime))

            remoteViews.setTextViewText(R.id.des,current.weatherDesc)

            //温度
            if (AppSettings.getTemperatureUnit() == 0) {
                remoteViews.setTextViewText(
                    R.id.temp,
                    TemperatureFormatter.round(current.tempC) + "°"
                )
            } else {
                remoteViews.setTextViewText(
                    R.id.temp,
                    TemperatureFormatter.round(current.tempF) +"°"
                )
            }



            // With fewer than 10 hourly items this whole block is skipped, and the hourly slots
            // keep their defaults from the freshly inflated layout.
            if (hourlyItems.size >= 10) {
                // 每隔三个小时取一项，最多六项
                val forecastNew = ArrayList<HourListBean>()
                var i = 0
                for (item in hourlyItems) {
                    // Keeps indices 0, 3, 6, 9 and so on. With exactly 10 items that gives four
                    // picks, just enough for the four slots read below; 16 items give six, and the
                    // cap of six keeps it there.
                    if (i++ % 3 == 0) {
                        forecastNew.add(item)
                    }
                }
                // Only indexes 0 to 3 are read from forecastTemp, so any entries beyond four are
                // unused.
                val endHour = min(6, forecastNew.size)
                val forecastTemp = forecastNew.subList(0, endHour)

                remoteViews.removeAllViews(R.id.notification_linear)

                // Follows the device's 12- or 24-hour setting.
                val timeFormat =
                    if (TimeFormatter.is12HourFormat()) "h:mm a" else "HH:mm"

                // Slots one to four are filled from the first four sampled entries, in order.
                remoteViews.setImageViewResource(R.id.iv_hour_four_one,WeatherIconMapper.getIconByStyle(forecastTemp[0].getWeatherIcon(),forecastTemp[0].isDaylight))
                remoteViews.setImageViewResource(R.id.iv_hour_four_two,WeatherIconMapper.getIconByStyle(forecastTemp[1].getWeatherIcon(),forecastTemp[1].isDaylight))
                remoteViews.setImageViewResource(R.id.iv_hour_four_three,WeatherIconMapper.getIconByStyle(forecastTemp[2].getWeatherIcon(),forecastTemp[2].isDaylight))
                remoteViews.setImageViewResource(R.id.iv_hour_four_four,WeatherIconMapper.getIconByStyle(forecastTemp[3].getWeatherIcon(),forecastTemp[3].isDaylight))

                // The unit setting is read again for each slot; each slot uses the same rule of 0
                // for Celsius.
                if (AppSettings.getTemperatureUnit() == 0) {
                    remoteViews.setTextViewText(
                        R.id.tv_temp_hour_four_one,
                        TemperatureFormatter.round(forecastTemp[0].getTempC()) + "°"
                    )
                } else {
                    remoteViews.setTextViewText(
                        R.id.tv_temp_hour_four_one,
                        TemperatureFormatter.round(forecastTemp[0].getTempF()) + "°"
                    )
                }
                if (AppSettings.getTemperatureUnit() == 0) {
                    remoteViews.setTextViewText(
                        R.id.tv_temp_hour_four_two,
                        TemperatureFormatter.round(forecastTemp[1].getTempC()) + "°"
                    )
                } else {
                    remoteViews.setTextViewText(
                        R.id.tv_temp_hour_four_two,
                        TemperatureFormatter.round(forecastTemp[1].getTempF()) + "°"
                    )
                }
                if (AppSettings.getTemperatureUnit() == 0) {
                    remoteViews.setTextViewText(
                        R.id.tv_temp_hour_four_three,
                        TemperatureFormatter.round(forecastTemp[2].getTempC()) + "°"
                    )
                } else {
                    remoteViews.setTextViewText(
                        R.id.tv_temp_hour_four_three,
                        TemperatureFormatter.round(forecastTemp[2].getTempF()) + "°"
                    )
                }

                if (AppSettings.getTemperatureUnit() == 0) {
                    remoteViews.setTextViewText(
                        R.id.tv_temp_hour_four_four,
                        TemperatureFormatter.round(forecastTemp[3].getTempC()) + "°"
                    )
                } else {
                    remoteViews.setTextViewText(
                        R.id.tv_temp_hour_four_four,
                        TemperatureFormatter.round(forecastTemp[3].getTempF()) + "°"
                    )
                }

                // Hour labels are formatted in the location's time zone rather than the device's,
                // so the times match the place being shown.
                remoteViews.setTextViewText(
                    R.id.tv_hour_hour_four_one,
                    TimeFormatter.formatWithPattern(
                        forecastTemp[0].getEpochDateMillies(),
                        timeFormat,
                        locationModel.timeZone?.timeZone
                    )
                )
                remoteViews.setTextViewText(
                    R.id.tv_hour_hour_four_two,
                    TimeFormatter.formatWithPattern(
                        forecastTemp[1].getEpochDateMillies(),
                        timeFormat,
                        locationModel.timeZone?.timeZone
                    )
                )
                remoteViews.setTextViewText(
                    R.id.tv_hour_hour_four_three,
                    TimeFormatter.formatWithPattern(
                        forecastTemp[2].getEpochDateMillies(),
                        timeFormat,
                        locationModel.timeZone?.timeZone
                    )
                )
                remoteViews.setTextViewText(
                    R.id.tv_hour_hour_four_four,
                    TimeFormatter.formatWithPattern(
                        forecastTemp[3].getEpochDateMillies(),
                        timeFormat,
                        locationModel.timeZone?.timeZone
                    )
                )

            }

            //最高最低温
            if (dailyDataResouce.dailyForecasts.isNotEmpty()) {
                // Only the first daily entry (today) is used; if the list is empty, the high and
                // low keep their layout defaults.
                val forecast = dailyDataResouce.dailyForecasts[0]
                if (AppSettings.getTemperatureUnit() == 0) {
                    // Formatted with the device's default locale using the %d pattern.
                    remoteViews.setTextViewText(R.id.max_min_max, String.format(
                        Locale.getDefault(),
                        "%d°",
                        forecast.tempMaxC
                    ))
                    remoteViews.setTextViewText(R.id.max_min_min,String.format(Locale.getDefault(), "%d°",forecast.tempMinC))

                } else {
                    remoteViews.setTextViewText(R.id.max_min_max, String.format(
                        Locale.getDefault(),
                        "%d°",
                        forecast.tempMaxF
                    ))
                    remoteViews.setTextViewText(R.id.max_min_min,String.format(Locale.getDefault(), "%d°",forecast.tempMinF))
                }
            }


            // Tapping anywhere on the widget opens MainActivity through its own PendingIntent,
            // tagged with "HANDLER_ACTION_WIDGET".
            remoteViews.setOnClickPendingIntent(
                R.id.view_root,
                MainActivity.createPendingIntent(
                    context,
                    "HANDLER_ACTION_WIDGET"
                )
            )

            // The refresh handler has to be set on this RemoteViews, because the full update below
            // replaces the click handlers set before.
            setRefreshIntent(context,remoteViews,appWidgetId)
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }

        /**
         * Checks that the id belongs to one of this provider's current widgets; stale ids, or ids
         * owned by other providers, return silently without an update.
         */
        fun updateWidgetById(
            context: Context,
            current: TodayParcelable,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
            appWidgetId: Int
        ) {
            //先验证是否是已有的widgetId
            val widgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, AppWidgetProvider11::class.java))
            var updateWidgetId: Int? = null
            for (id in widgetIds) {
                if (id == appWidgetId) {
                    updateWidgetId = id
                    break
                }
            }
            if (updateWidgetId == null) {
                return
            }

            updateWidget(
                context,
                updateWidgetId,
                current,
                hourlyItems,
                dailyDataResouce,
                locationModel
            )
        }

        /**
         * Gives one shared set of weather data to every widget that has no location of its own;
         * widgets bound to a location are left for updateWidgetById.
         */
        fun updateAllWidgets(
            context: Context,
            current: TodayParcelable,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            val widgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, AppWidgetProvider11::class.java))

            // 只更新没有单独绑定位置的widget
            val validIds = widgetIds.filter { AppSettings.getWidgetLocation(it) in arrayOf(null, AppSettings.NO_VALUE) }

            for (appWidgetId in validIds) {
                updateWidget(
                    context,
                    appWidgetId,
                    current,
                    hourlyItems,
                    dailyDataResouce,
                    locationModel
                )
            }
        }

        //展示刷新状态
        fun showRefreshState(context: Context,appWidgetId: Int){
            // A partial update changes only these two visibilities and leaves the rest of the
            // rendered content in place; a full update here would blank the widget.
            val remoteViews = RemoteViews(context.packageName, R.layout.layout_widget_material_11)
            with(remoteViews) {
                setViewVisibility(R.id.progress_bar, View.GONE)
                setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            }
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, remoteViews)
        }

        /**
         * The reverse of showRefreshState: it hides the button while the refresh runs, so repeated
         * taps are not possible until the 2-second timer in onReceive restores it.
         */
        fun showProgressBar(context: Context,appWidgetId: Int){
            val remoteViews = RemoteViews(context.packageName, R.layout.layout_widget_material_11)
            with(remoteViews) {
                setViewVisibility(R.id.progress_bar, View.VISIBLE)
                setViewVisibility(R.id.btn_refresh, View.GONE)
            }
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, remoteViews)
        }

    }
}
