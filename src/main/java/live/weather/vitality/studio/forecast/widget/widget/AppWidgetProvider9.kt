/*
 * Builds and refreshes the hourly-chart home-screen widget. renderWidget draws one instance from
 * weather data. renderAllWidgets calls it for every placed instance with no stored location, and
 * renderMatchingWidget calls it for a single id. A refresh-button tap comes back as
 * ACTION_REFRESH: onReceive shows the spinner, schedules showIdle two seconds later and asks
 * RemoteUpdateManager to refresh that widget. onUpdate requests the same per-id refresh without
 * drawing anything itself. onDeleted clears each removed widget's location binding in
 * DataStoreManager.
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
import app.chart.TemperatureChart
import app.util.DelayedRunner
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
import app.settings.DataStoreManager
import kotlin.math.roundToInt
import app.weather.TimeFormatter
import app.weather.WeatherIconMapper

class AppWidgetProvider9 : AppWidgetProvider() {

    companion object {
        /**
         * bindRefreshClick puts this action on the button's intent, and onReceive matches on it.
         */
        const val ACTION_REFRESH = "live.weather.vitality.studio.forecast.widget.ui.widget.HourlyChartWidget.REFRSH"

        fun bindRefreshClick(
            context: Context,
            views: RemoteViews,
            appWidgetId: Int,
        ) {
            val refreshIntent = Intent(context, AppWidgetProvider9::class.java).apply {
                action = ACTION_REFRESH
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            }
            // Using the widget id as the request code gives each placed widget its own
            // PendingIntent. With a shared code, FLAG_UPDATE_CURRENT would overwrite the id extra,
            // and every button would refresh the last widget bound.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                appWidgetId,
                refreshIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            views.setOnClickPendingIntent(R.id.btn_refresh, pendingIntent)
        }

        /**
         * Builds the whole layout from scratch and replaces the shown widget with updateAppWidget,
         * so any view left unset reverts to the layout default. dailyForecasts must not be empty,
         * because first() throws on an empty list.
         */
        fun renderWidget(
            context: Context,
            appWidgetId: Int,
            current: TodayParcelable,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
        ) {
            val temperatureUnit = DataStoreManager.getTemperatureUnit()
            val view = RemoteViews(context.packageName, R.layout.widget_hourly_chart)

            val widgetRefresh = DataStoreManager.getWidgetRefresh()
            // The progress layer is hidden only when the stored refresh flag is true.
            view.setViewVisibility(R.id.ly_progress, if (widgetRefresh) View.GONE else View.VISIBLE)

            // 最高/最低温度
            val dailyForecast = dailyDataResouce.dailyForecasts.first()
            val temperature: Int
            val temperatureMax: Int
            val temperatureMin: Int
            // Unit 0 selects Celsius, and any other value selects Fahrenheit. Only the current
            // reading needs rounding; for example, 21.5 becomes 22. The daily limits are already
            // ints.
            if (temperatureUnit == 0) {
                temperature = current.tempC.roundToInt()
                temperatureMax = dailyForecast.tempMaxC
                temperatureMin = dailyForecast.tempMinC
            } else {
                temperature = current.tempF.roundToInt()
                temperatureMax = dailyForecast.tempMaxF
                temperatureMin = dailyForecast.tempMinF
            }
            view.setTextViewText(
                R.id.tv_temp,
                String.format(
                    Locale.getDefault(),
                    "%d\u00B0",
                    temperature,
                ),
            )

            view.setTextViewText(
                R.id.tv_max_min_temp,
                String.format(Locale.getDefault(), "%d\u00B0/%d\u00B0", temperatureMax, temperatureMin),
            )

            val str = locationModel.locationName
            view.setTextViewText(R.id.tv_location, str)

            // A key containing "##" replaces the shown name with the second piece of the split.
            // For example, "k##Home##x" shows Home.
            try {
                if (locationModel.key.contains("##"))
                    view.setTextViewText(
                        R.id.tv_location,
                        locationModel.key.split("##")[1],
                    )
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            // 天气文本
            view.setTextViewText(R.id.tv_weather_text, current.weatherDesc)

            // 天气图标
            val mWeatherIconMapper = WeatherIconMapper
            val weatherIconResId = mWeatherIconMapper.getIconByStyle(current.iconId, current.isDayTime)
            view.setImageViewResource(R.id.img_weather_icon, weatherIconResId)
            // 背景图片
            val backgroundId = mWeatherIconMapper.getThemedBackground(current.iconId, current.isDayTime)

            //背景透明度
            val config = ForAppWidgetConfig.createChartConfig()
            // Alpha is stored as a 0–1 fraction and compared here as a percentage. At 95 or above
            // the background is drawn opaque, and at 5 or below it is hidden. In between, setAlpha
            // gets alpha × 255; for example, 0.5 gives 127.
            val i = (config.getAlpha(appWidgetId) * 100).toInt()
            if (i >= 95) {
                view.setImageViewResource(R.id.img_bg, backgroundId)
                view.setViewVisibility(R.id.img_bg, View.VISIBLE)
            } else if (i <= 5) {
                view.setViewVisibility(R.id.img_bg, View.GONE)
            } else {
                view.setImageViewResource(R.id.img_bg, backgroundId)
                view.setViewVisibility(R.id.img_bg, View.VISIBLE)
                view.setInt(R.id.img_bg, "setAlpha", (config.getAlpha(appWidgetId) * 255).toInt())
            }

            //取 6 个点
            val handledList = ArrayList<HourListBean>()
            // Keeps items at indices 0, 3, 6 and so on, then caps the list at six. A 24-item list
            // therefore yields indices 0, 3, 6, 9, 12 and 15, while shorter lists yield fewer
            // slots.
            for ((index, item) in hourlyItems.withIndex()) {
                if (index % 3 == 0)
                    handledList.add(item)
            }
            val weatherItems = handledList.subList(
                0,
                min(6, handledList.size),
            )

            //折线图下部信息
            view.removeAllViews(R.id.notification_linear)
            // The container was emptied just before, so repeated renders don't stack slots. Times
            // follow the device's 12/24-hour setting and use the location's time zone, or null
            // when it has none.
            val pattern = if (TimeFormatter.is12HourFormat()) "h:mm a" else "HH:mm"
            weatherItems.forEach { item ->
                val linearlayoutrv = RemoteViews(context.packageName, R.layout.item_nociyifation2)

                linearlayoutrv.setTextViewText(
                    R.id.tv_noti_hours_time,
                    TimeFormatter.formatWithPattern(item.epochDateMillies, pattern, locationModel.timeZone?.timeZone),
                )
                linearlayoutrv.setTextViewText(R.id.tv_precip, "${item.precipitationProbability}%")
                view.addView(R.id.notification_linear, linearlayoutrv)
                val iconResId = mWeatherIconMapper.getIconByStyle(item.weatherIcon, item.isDaylight)
                linearlayoutrv.setImageViewResource(R.id.img_noti_hours_icon, iconResId)
            }

            //折线图
            try {
                // The chart is drawn from the same up-to-six items as the slots. If it throws or
                // runs out of memory, the image is left unset and the rest of the widget still
                // updates.
                val bitmap = TemperatureChart().createChartBitmap(weatherItems)
                view.setImageViewBitmap(R.id.img_chart, bitmap)
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }

            view.setOnClickPendingIntent(
                R.id.view_root,
                MainActivity.createPendingIntent(context, "HANDLER_ACTION_WIDGET"),
            )
            // Must be rebound on every render, since the full update replaces all earlier click
            // handlers.
            bindRefreshClick(context, view, appWidgetId)

            val appWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.updateAppWidget(appWidgetId, view)
        }

        /**
         * Swaps the refresh button for the spinner; as a partial update it leaves the drawn weather
         * in place.
         */
        fun showLoading(context: Context, appWidgetId: Int) {
            val view = RemoteViews(context.packageName, R.layout.widget_hourly_chart)

            view.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            view.setViewVisibility(R.id.btn_refresh, View.GONE)

            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, view)
        }

        /**
         * Renders the same data set into every placed instance of this provider that passes the
         * location filter.
         */
        fun renderAllWidgets(
            context: Context,
            current: TodayParcelable,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
        ) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val widgetIds = appWidgetManager.getAppWidgetIds(
                ComponentName(context, AppWidgetProvider9::class.java),
            )
            // Only widgets without their own location follow the shared location
            widgetIds.filter {
                // A widget counts as unbound when its stored location is either null or the
                // NO_VALUE marker.
                DataStoreManager.getWidgetLocation(it) in arrayOf(null, DataStoreManager.NO_VALUE)
            }.forEach { widgetId ->
                renderWidget(
                    context,
                    widgetId,
                    current,
                    hourlyItems,
                    dailyDataResouce,
                    locationModel,
                )
            }
        }

        /**
         * Renders only if matchingWidgetId is still among this provider's placed ids; otherwise
         * nothing happens.
         */
        fun renderMatchingWidget(
            context: Context,
            current: TodayParcelable,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
            matchingWidgetId: Int,
        ) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val widgetIds = appWidgetManager.getAppWidgetIds(
                ComponentName(context, AppWidgetProvider9::class.java),
            )
            widgetIds.asList().firstNotNullOfOrNull { widgetId ->
                if (widgetId == matchingWidgetId) widgetId else null
            }?.let { widgetId ->
                renderWidget(
                    context,
                    widgetId,
                    current,
                    hourlyItems,
                    dailyDataResouce,
                    locationModel,
                )
            }
        }

        /**
         * Reverses showLoading with another partial update: the spinner is hidden, the button is
         * shown, and the weather content is untouched.
         */
        fun showIdle(context: Context, appWidgetId: Int) {
            val view = RemoteViews(context.packageName, R.layout.widget_hourly_chart)
            view.setViewVisibility(R.id.progress_bar, View.GONE)
            view.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, view)
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    /**
     * Only ACTION_REFRESH is handled here. Every intent that has an action, including that one, is
     * then passed to super so the standard widget callbacks still fire. An intent with no action
     * is dropped entirely.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        intent?.action?.let { action ->
            when (action) {
                ACTION_REFRESH -> {
                    val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                    // A missing extra (-1) or an id of 0 is ignored. The spinner reset runs on a
                    // fixed 2000 ms timer, not tied to when the refresh finishes.
                    if (appWidgetId > 0) {
                        showLoading(context, appWidgetId)
                        DelayedRunner.runDelayed(
                            {
                                showIdle(context, appWidgetId)
                            },
                            2_000,
                        )
                        val mWidgetUpdateHelper = RemoteUpdateManager
                        mWidgetUpdateHelper.refreshSingleWidget(WidgetUpdateWork.MODE_REFRESH, appWidgetId)
                    }
                }
            }
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        appWidgetIds.forEach { appWidgetId ->
            val mWidgetUpdateHelper = RemoteUpdateManager
            mWidgetUpdateHelper.refreshSingleWidget(WidgetUpdateWork.MODE_PARCELABLE, appWidgetId)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // The stored location is read before it is cleared so the old value can go to
        // cancelUnusedWidgetWork. A widget that had no location cancels nothing.
        appWidgetIds.forEach { widgetId ->
            val oldLatLong = DataStoreManager.getWidgetLocation(widgetId)
            DataStoreManager.setWidgetLocation(widgetId, null)
            oldLatLong?.let {
                val mWidgetUpdateHelper = RemoteUpdateManager
                mWidgetUpdateHelper.cancelUnusedWidgetWork(it)
            }
        }
    }
}
