/*
 * Drives a home-screen weather widget that shows current conditions, four sampled hourly slots and
 * a four-day outlook. The system calls onUpdate, which draws the bare layout and asks
 * RemoteUpdateManager to refresh each widget. Fresh data comes in through updateWidgetIfPresent
 * (one widget) or updateAllWidgets (every widget without a pinned location), and both end in
 * updateWidgetViews, which builds and pushes a complete RemoteViews tree. A tap on the refresh
 * button comes back as ACTION_REFRESH in onReceive, which swaps the button for a progress bar,
 * swaps it back two seconds later and requests a refresh. Each widget's location is kept in
 * AppSettings by widget id and cleared in onDeleted.
 */
package live.weather.vitality.studio.forecast.widget.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import androidx.core.widget.updateAppWidget
import formatting.TemperatureFormatter
import androidx.core.util.SizeFCompat as Size
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.main.MainActivity
import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateManager
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import app.settings.DataStoreManager as AppSettings
import app.util.DelayedRunner
import app.weather.TimeFormatter
import app.weather.WeatherIconMapper
import app.injection.WidgetIdHelper
import java.util.Locale

/**
 * Holds no state of its own; each widget's location comes from AppSettings by widget id, and
 * everything on screen is rebuilt from the data passed to the companion methods.
 */
class AppWidgetProvider12 : AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // The base implementation is called first; the loop below does all the real work for each
        // id the system asks to update.
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (appWidgetId in appWidgetIds) {
            // The androidx updateAppWidget extension takes a list of sizes and a builder lambda
            // for each size; with one 270x280 entry the lambda runs for that size, and the widget
            // gets the plain layout until data arrives.
            appWidgetManager.updateAppWidget(appWidgetId, listOf(
                Size(270f, 280f)
            )) {
                RemoteViews(context.packageName, R.layout.layout_widget_material_12)
            }

            // The layout is only drawn here; real content comes later, when the refresh started
            // with MODE_PARCELABLE supplies data to the companion update methods.
            RemoteUpdateManager.refreshSingleWidget(
                WidgetUpdateWork.MODE_PARCELABLE,
                appWidgetId
            )
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }


    /**
     * Clears the stored location of each removed widget so the settings do not keep entries for
     * ids that no longer exist.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        for (appWidgetId in appWidgetIds) {
            // The location code has to be read before it is set to null below, or it would be lost
            // and its work could not be cancelled.
            val locCode = AppSettings.getWidgetLocation(appWidgetId)
            AppSettings.setWidgetLocation(appWidgetId, null)
            // A widget that never had a location saved has nothing to cancel, so only a non-null
            // code is handed to RemoteUpdateManager.cancelUnusedWidgetWork.
            if (locCode != null) {
                RemoteUpdateManager.cancelUnusedWidgetWork(locCode)
            }
        }
    }

    /**
     * Handles the custom refresh action itself, then always passes the intent to the base class,
     * which sends the standard widget broadcasts on to onUpdate and onDeleted.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        // A missing intent or action returns early, before super.onReceive, so the base class
        // never sees it.
        if (intent == null || intent.action == null) {
            return
        }
        when (intent.action) {
            ACTION_REFRESH -> {
                // The -1 default marks an intent that carried no widget id; it fails the check
                // below, so nothing changes on screen.
                val appWidgetId = intent.getIntExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    -1
                )
                // Only a positive id goes on to show the progress bar and start a refresh.
                if(appWidgetId > 0) {
                    // Hides the refresh button and shows the progress bar through a partial
                    // update, so the rest of the widget's content stays on screen.
                    showProgressBar(context, appWidgetId)
                    // Bring the refresh button back after a short delay
                    DelayedRunner.runDelayed(
                        { restoreRefreshButton(context, appWidgetId) }, 2000L
                    )
                    // The refresh is requested after the restore is scheduled; the button comes
                    // back after the fixed 2000 ms delay whether or not the refresh has finished.
                    RemoteUpdateManager.refreshSingleWidget(
                        WidgetUpdateWork.MODE_REFRESH,
                        appWidgetId,
                    )
                }
            }
        }
        super.onReceive(context, intent)
    }

    companion object {

        /**
         * The action string is matched exactly in onReceive, so it must stay identical to the one
         * put on the PendingIntent in setRefreshClickIntent.
         */
        const val ACTION_REFRESH =
            "live.weather.vitality.studio.forecast.widget.newwidget.AppWidgetProvider12.REFRSH"

        /**
         * Binds the refresh button to a broadcast back to this provider that carries the widget id
         * and ACTION_REFRESH.
         */
        fun setRefreshClickIntent(context: Context, views: RemoteViews, appWidgetId: Int) {
            // The widget id is also the request code; PendingIntent matching ignores extras, so
            // without a distinct code every widget would share one PendingIntent and
            // FLAG_UPDATE_CURRENT would leave them all holding the id of the last widget bound.
            views.setOnClickPendingIntent(R.id.btn_refresh,
                PendingIntent.getBroadcast(
                    context,
                    appWidgetId,
                    Intent(context, AppWidgetProvider12::class.java)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                        .setAction(ACTION_REFRESH),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                ))
        }

        /**
         * Builds a fresh RemoteViews tree and pushes it with a full updateAppWidget, which
         * replaces the widget's content, so every field that should show has to be set again on
         * every call.
         */
        fun updateWidgetViews(
            context: Context,
            appWidgetId: Int,
            current: TodayParcelable,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean, locationModel: LocListBean
        ) {
            val views =
                RemoteViews(context.packageName, R.layout.layout_widget_material_12)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // The location's time zone, which may be null, is used to format the hour labels and
            // weekday names below.
            val timeZone = locationModel.timeZone?.timeZone
            views.setTextViewText(R.id.city, locationModel.locationName)
            try {
                val key = locationModel.key
                // A key that contains "##" overrides the location name with its second part; for
                // example a key of "abc##Paris" shows "Paris".
                if (key.contains("##")) {
                    val split = key.split("##").toTypedArray()
                    views.setTextViewText(R.id.city, split[1])
                }
            } catch (e: Throwable) {
                // Any failure here is only printed, and the city keeps the locationName set just
                // above.
                e.printStackTrace()
            }

            views.setImageViewResource(
                R.id.iv_res_drawable, WeatherIconMapper.getIconByStyle(
                    current.iconId,
                    current.isDayTime
                )
            )
            views.setTextViewText(R.id.des, current.weatherDesc)

            // A temperature unit setting of 0 picks the Celsius fields and any other value picks
            // the Fahrenheit fields; the same check is repeated for each temperature shown below.
            if (AppSettings.getTemperatureUnit() == 0) {
                views.setTextViewText(
                    R.id.temp,
                    TemperatureFormatter.round(current.tempC).toString() + "°"
                )
            } else {
                views.setTextViewText(
                    R.id.temp,
                    TemperatureFormatter.round(current.tempF).toString() + "°"
                )
            }
            // With no hourly items the hourly views are left as they are in the layout.
            if (!hourlyItems.isEmpty()) {
                // Every third hour, at most six entries
                val sampledHours: MutableList<HourListBean> = ArrayList()
                // Keeps indices 0, 3, 6 and so on; 24 hourly items give 8 samples, and the sublist
                // below cuts that to 6, starting 0, 3, 6, 9, 12 and 15 hours ahead.
                for ((i, next) in hourlyItems.withIndex()) {
                    if (i % 3 == 0) {
                        sampledHours.add(next)
                    }
                }
                val subList = sampledHours.subList(
                    0,
                    Math.min(6, sampledHours.size)
                )
                // Clears any child views added to that container before the hourly slots are
                // filled.
                views.removeAllViews(R.id.notification_linear)
                // Picks a 12-hour label such as "3:00 PM" or a 24-hour label such as "15:00",
                // following TimeFormatter.is12HourFormat.
                val timePattern = if (TimeFormatter.is12HourFormat()) {
                    "h:mm a"
                } else {
                    "HH:mm"
                }
                // Four hourly slots are filled from subList indices 0 to 3; any fifth or sixth
                // sample is not shown.
                views.setImageViewResource(
                    R.id.iv_hour_four_one,
                    WeatherIconMapper.getIconByStyle(
                        subList[0].weatherIcon,
                        subList[0].isDaylight
                    )
                )
                views.setImageViewResource(
                    R.id.iv_hour_four_two,
                    WeatherIconMapper.getIconByStyle(
                        subList[1].weatherIcon,
                        subList[1].isDaylight
                    )
                )
                views.setImageViewResource(
                    R.id.iv_hour_four_three,
                    WeatherIconMapper.getIconByStyle(
                        subList[2].weatherIcon,
                        subList[2].isDaylight
                    )
                )
                views.setImageViewResource(
                    R.id.iv_hour_four_four,
                    WeatherIconMapper.getIconByStyle(
                        subList[3].weatherIcon,
                        subList[3].isDaylight
                    )
                )


                // Each hourly temperature is rounded by TemperatureFormatter and gets a degree
                // sign with no unit letter, so only the unit setting tells Celsius from
                // Fahrenheit.
                if (AppSettings.getTemperatureUnit() == 0) {
                    views.setTextViewText(
                        R.id.tv_temp_hour_four_one,
                        TemperatureFormatter.round(subList[0].tempC).toString() + "°"
                    )
                } else {
                    views.setTextViewText(
                        R.id.tv_temp_hour_four_one,
                        TemperatureFormatter.round(subList[0].tempF).toString() + "°"
                    )
                }
                if (AppSettings.getTemperatureUnit() == 0) {
                    views.setTextViewText(
                        R.id.tv_temp_hour_four_two,
                        TemperatureFormatter.round(subList[1].tempC).toString() + "°"
                    )
                } else {
                    views.setTextViewText(
                        R.id.tv_temp_hour_four_two,
                        TemperatureFormatter.round(subList[1].tempF).toString() + "°"
                    )
                }
                if (AppSettings.getTemperatureUnit() == 0) {
                    views.setTextViewText(
                        R.id.tv_temp_hour_four_three,
                        TemperatureFormatter.round(subList[2].tempC).toString() + "°"
                    )
                } else {
                    views.setTextViewText(
                        R.id.tv_temp_hour_four_three,
                        TemperatureFormatter.round(subList[2].tempF).toString() + "°"
                    )
                }
                if (AppSettings.getTemperatureUnit() == 0) {
                    views.setTextViewText(
                        R.id.tv_temp_hour_four_four,
                        TemperatureFormatter.round(subList[3].tempC).toString() + "°"
                    )
                } else {
                    views.setTextViewText(
                        R.id.tv_temp_hour_four_four,
                        TemperatureFormatter.round(subList[3].tempF).toString() + "°"
                    )
                }


                // Hour labels use the pattern chosen above and the location's time zone, so they
                // show the location's local time instead of the device's.
                views.setTextViewText(
                    R.id.tv_hour_hour_four_one,
                    TimeFormatter.formatWithPattern(
                        subList[0].epochDateMillies,
                        timePattern, locationModel.timeZone?.timeZone
                    )
                )
                views.setTextViewText(
                    R.id.tv_hour_hour_four_two,
                    TimeFormatter.formatWithPattern(
                        subList[1].epochDateMillies,
                        timePattern, locationModel.timeZone?.timeZone
                    )
                )
                views.setTextViewText(
                    R.id.tv_hour_hour_four_three,
                    TimeFormatter.formatWithPattern(
                        subList[2].epochDateMillies,
                        timePattern, locationModel.timeZone?.timeZone
                    )
                )
                views.setTextViewText(
                    R.id.tv_hour_hour_four_four,
                    TimeFormatter.formatWithPattern(
                        subList[3].epochDateMillies,
                        timePattern, locationModel.timeZone?.timeZone
                    )
                )
            }
            // The first daily forecast is taken as today; its high and low fill the max_min views
            // and also the first day column below.
            if (!dailyDataResouce.dailyForecasts.isEmpty()) {
                val forecastItemBean = dailyDataResouce.dailyForecasts[0]

                // These values go through a %d format with the default locale rather than through
                // TemperatureFormatter, so digits follow the device locale.
                if (AppSettings.getTemperatureUnit() == 0) {
                    views.setTextViewText(
                        R.id.max_min_max,
                        String.format(Locale.getDefault(), "%d°", forecastItemBean.tempMaxC)
                    )
                    views.setTextViewText(
                        R.id.max_min_min,
                        String.format(Locale.getDefault(), "%d°", forecastItemBean.tempMinC)
                    )
                } else {
                    views.setTextViewText(
                        R.id.max_min_max,
                        String.format(Locale.getDefault(), "%d°", forecastItemBean.tempMaxF)
                    )
                    views.setTextViewText(
                        R.id.max_min_min,
                        String.format(Locale.getDefault(), "%d°", forecastItemBean.tempMinF)
                    )
                }

                // Four day columns are labelled from dailyForecasts indices 0 to 3 with the long
                // weekday name in the location's time zone.
                views.setTextViewText(
                    R.id.tv_day_week, TimeFormatter.formatWeekdayLong(
                        dailyDataResouce.dailyForecasts[0].epochDateMillis, timeZone
                    )
                )
                views.setTextViewText(
                    R.id.tv_day_week_2, TimeFormatter.formatWeekdayLong(
                        dailyDataResouce.dailyForecasts[1].epochDateMillis, timeZone
                    )
                )
                views.setTextViewText(
                    R.id.tv_day_week_3, TimeFormatter.formatWeekdayLong(
                        dailyDataResouce.dailyForecasts[2].epochDateMillis, timeZone
                    )
                )
                views.setTextViewText(
                    R.id.tv_day_week_4, TimeFormatter.formatWeekdayLong(
                        dailyDataResouce.dailyForecasts[3].epochDateMillis, timeZone
                    )
                )

                // Daily icons always use the daytime style, since true is passed for every day.
                views.setImageViewResource(R.id.iv_day_icon, WeatherIconMapper.getIconByStyle(dailyDataResouce.dailyForecasts[0].dayIcon, true))
                views.setImageViewResource(R.id.iv_day_icon_2, WeatherIconMapper.getIconByStyle(dailyDataResouce.dailyForecasts[1].dayIcon, true))
                views.setImageViewResource(R.id.iv_day_icon_3, WeatherIconMapper.getIconByStyle(dailyDataResouce.dailyForecasts[2].dayIcon, true))
                views.setImageViewResource(R.id.iv_day_icon_4, WeatherIconMapper.getIconByStyle(dailyDataResouce.dailyForecasts[3].dayIcon, true))


                // Each day column gets its high and low in the unit chosen by the setting, one
                // column per block below.
                if (AppSettings.getTemperatureUnit() == 0) {
                    views.setTextViewText(
                        R.id.tv_day_temp_max,
                        String.format(
                            Locale.getDefault(),
                            "%d°",
                            dailyDataResouce.dailyForecasts[0].tempMaxC
                        )
                    )
                    views.setTextViewText(
                        R.id.tv_day_temp_min,
                        String.format(
                            Locale.getDefault(),
                            "%d°",
                            dailyDataResouce.dailyForecasts[0].tempMinC
                        )
                    )
                } else {
                    views.setTextViewText(
                        R.id.tv_day_temp_max,
                        String.format(
                            Locale.getDefault(),
                            "%d°",
                            dailyDataResouce.dailyForecasts[0].tempMaxF
                        )
                    )
                    views.setTextViewText(
                        R.id.tv_day_temp_min,
                        String.format(
                            Locale.getDefault(),
                            "%d°",
                            dailyDataResouce.dailyForecasts[0].tempMinF
                        )
                    )
                }
                if (AppSettings.getTemperatureUnit() == 0) {
                    views.setTextViewText(
                        R.id.tv_day_temp_max_2,
                        String.format(
                            Locale.getDefault(),
                            "%d°",
                            dailyDataResouce.dailyForecasts[1].tempMaxC
                        )
                    )
                    views.setTextViewText(
                        R.id.tv_day_temp_min_2,
                        String.format(
                            Locale.getDefault(),
                            "%d°",
                            dailyDataResouce.dailyForecasts[1].tempMinC
                        )
                    )
                } else {
                    views.setTextViewText(
                        R.id.tv_day_temp_max_2,
                        String.format(
                            Locale.getDefault(),
                            "%d°",
                            dailyDataResouce.dailyForecasts[1].tempMaxF
                        )
                    )
                    views.setTextViewText(
                        R.id.tv_day_temp_min_2,
                        String.format(
                            Locale.getDefault(),
                            "%d°",
                            dailyDataResouce.dailyForecasts[1].tempMinF
                        )
                    )
                }
                if (AppSettings.getTemperatureUnit() == 0) {
                    views.setTextViewText(
                        R.id.tv_day_temp_max_3,
                        String.format(
                            Locale.getDefault(),
                            "%d°",
                            dailyDataResouce.dailyForecasts[2].tempMaxC
                        )
                    )
                    views.setTextViewText(
                        R.id.tv_day_temp_min_3,
                        String.format(
                            Locale.getDefault(),
                            "%d°",
                            dailyDataResouce.dailyForecasts[2].tempMinC
                        )
                    )
                } else {
                    views.setTextViewText(
                        R.id.tv_day_temp_max_3,
                        String.format(
                            Locale.getDefault(),
                            "%d°",
                            dailyDataResouce.dailyForecasts[2].tempMaxF
                        )
                    )
                    views.setTextViewText(
                        R.id.tv_day_temp_min_3,
                        String.format(
                            Locale.getDefault(),
                            "%d°",
                            dailyDataResouce.dailyForecasts[2].tempMinF
                        )
                    )
                }
                if (AppSettings.getTemperatureUnit() == 0) {
                    views.setTextViewText(
                        R.id.tv_day_temp_max_4,
                        String.format(
                            Locale.getDefault(),
                            "%d°",
                            dailyDataResouce.dailyForecasts[3].tempMaxC
                        )
                    )
                    views.setTextViewText(
                        R.id.tv_day_temp_min_4,
                        String.format(
                            Locale.getDefault(),
                            "%d°",
                            dailyDataResouce.dailyForecasts[3].tempMinC
                        )
                    )
                } else {
                    views.setTextViewText(
                        R.id.tv_day_temp_max_4,
                        String.format(
                            Locale.getDefault(),
                            "%d°",
                            dailyDataResouce.dailyForecasts[3].tempMaxF
                        )
                    )
                    views.setTextViewText(
                        R.id.tv_day_temp_min_4,
                        String.format(
                            Locale.getDefault(),
                            "%d°",
                            dailyDataResouce.dailyForecasts[3].tempMinF
                        )
                    )
                }
            }

            // A tap anywhere on the root view opens MainActivity through the PendingIntent it
            // builds with "HANDLER_ACTION_WIDGET".
            views.setOnClickPendingIntent(
                R.id.view_root, MainActivity.createPendingIntent(context, "HANDLER_ACTION_WIDGET")
            )
            // The refresh binding is set again because the full update below replaces the earlier
            // tree, including its click handlers.
            setRefreshClickIntent(context,views,appWidgetId)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

        /**
         * Undoes showProgressBar with a partial update that changes only the two visibilities and
         * leaves the shown weather data in place.
         */
        fun restoreRefreshButton(context: Context, appWidgetId: Int) {
            val views: RemoteViews =
                RemoteViews(context.packageName, R.layout.layout_widget_material_12)
            views.setViewVisibility(R.id.progress_bar, View.GONE)
            views.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, views)
        }

        /**
         * Draws the widget whose id is i only if that id is among this provider's current widget
         * ids; an id from another provider, or one no longer listed, is ignored.
         */
        fun updateWidgetIfPresent(
            context: Context,
            current: TodayParcelable,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
            i: Int
        ) {
            var widgetId: Int? = null
            val widgetIds = WidgetIdHelper.getWidgetIds(
                context,
                AppWidgetProvider12::class.java,
                AppWidgetManager.getInstance(context)
            )
            val indices = widgetIds.indices
            // A linear scan that stops at the first match; since the match equals i, widgetId ends
            // up either i or null.
            for (index in indices) {
                val id = widgetIds[index]
                if (id == i) {
                    widgetId = id
                    break
                }
            }
            if (widgetId != null) {
                updateWidgetViews(
                    context,
                    widgetId,
                    current,
                    hourlyItems,
                    dailyDataResouce,
                    locationModel
                )
            }
        }

        /**
         * Draws the same data into every widget of this provider that has no location of its own.
         */
        fun updateAllWidgets(
            context: Context,
            current: TodayParcelable,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            val appWidgetIds = WidgetIdHelper.getWidgetIds(context, AppWidgetProvider12::class.java,
                    AppWidgetManager.getInstance(context))

            // Only widgets without a pinned location
            val unpinnedWidgetIds = ArrayList<Int>()
            // A widget whose stored location is null or AppSettings.NO_VALUE counts as unpinned;
            // widgets with any other stored value are skipped here.
            appWidgetIds.forEach { widgetId ->
                if (AppSettings.getWidgetLocation(widgetId) in arrayOf(null, AppSettings.NO_VALUE)) {
                    unpinnedWidgetIds.add(widgetId)
                }
            }
            val unpinnedIds = unpinnedWidgetIds.toIntArray()
            // Each unpinned widget gets its own full rebuild, with its own refresh binding keyed
            // to its id.
            for (i in unpinnedIds) {
                updateWidgetViews(
                    context,
                    i,
                    current,
                    hourlyItems,
                    dailyDataResouce,
                    locationModel
                )
            }
        }

        /**
         * Shows the progress bar in place of the refresh button through a partial update, so the
         * text and icons already on screen stay; restoreRefreshButton reverses this.
         */
        fun showProgressBar(context: Context, appWidgetId: Int) {
            val views: RemoteViews =
                RemoteViews(context.packageName, R.layout.layout_widget_material_12)
            views.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            views.setViewVisibility(R.id.btn_refresh, View.GONE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, views)
        }
    }
}
