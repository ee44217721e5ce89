/*
 * Builds the ongoing dark-style weather notification by filling a collapsed and an expanded
 * RemoteViews layout from the current conditions, today's forecast and the location. The unit
 * setting picks the Celsius or Fahrenheit fields for the header and again for each forecast row.
 * The expanded layout also gets one inflated row per following day, added to a container that is
 * cleared first. Both views are attached to the inherited builder before build is called, and the
 * result carries FLAG_NO_CLEAR.
 */
package app.widget.inject

import android.app.Notification
import android.content.Context
import android.widget.RemoteViews
import app.settings.DataStoreManager
import app.weather.TimeFormatter
import app.weather.WeatherIconMapper
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import notifications.BaseNotification
import java.util.Locale
import kotlin.math.min

/**
 * Fills the builder and packageName held by BaseNotification on each call instead of keeping state
 * of its own.
 */
class BlackNotificationBuilder(
    context: Context,
    notificationId: Int,
    notificationChannelID: String
) : BaseNotification(context, notificationId, notificationChannelID) {
    /**
     * Needs at least one daily forecast, because first() throws NoSuchElementException on an empty
     * list before any view is filled; the hourly list is not read.
     */
    override fun buildNotification(
        currentConditionModel: TodayParcelable,
        hourlyForecastModels: List<HourListBean>,
        dailyForecastModel: DayDetailBean,
        locationModel: LocListBean
    ): Notification {
        var tempConversion: Int
        val toDayF = dailyForecastModel.dailyForecasts.first()
        val views = RemoteViews(packageName, R.layout.notification_black_weather)
        val bigViews = RemoteViews(packageName, R.layout.notification_black_weather_big)
        builder.setCustomContentView(views)
        builder.setCustomBigContentView(bigViews)
        val temp: Int
        val tempMax: Int
        val tempMin: Int
        // Unit 0 selects Celsius and any other value selects Fahrenheit. The current temperature
        // is rounded half up, so 21.5 shows 22 and -0.5 shows 0.
        if (DataStoreManager.getTemperatureUnit() == 0) {
            temp = Math.round(currentConditionModel.tempC)
            tempMax = toDayF.tempMaxC
            tempMin = toDayF.tempMinC
            tempConversion = temp
        } else {
            temp = Math.round(currentConditionModel.tempF)
            tempMax = toDayF.tempMaxF
            tempMin = toDayF.tempMinF
            tempConversion = temp
        }
        // The same strings go into both layouts so the collapsed and expanded views agree, e.g.
        // 25°/18°; the locale-aware format may print native digits.
        views.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", temp))
        views.setTextViewText(
            R.id.tv_max_min_temp,
            String.format(Locale.getDefault(), "%d°/%d°", tempMax, tempMin)
        )
        bigViews.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", temp))
        bigViews.setTextViewText(
            R.id.tv_max_min_temp,
            String.format(Locale.getDefault(), "%d°/%d°", tempMax, tempMin)
        )
        builder.setContentTitle(String.format(Locale.getDefault(), "%d°", temp))
        builder.setSmallIcon(R.mipmap.ic_notification_icon)
        // The plain location name is set first, so it stays when the key has no separator or the
        // override throws.
        views.setTextViewText(R.id.tv_location, locationModel.locationName)
        try {
            // A key containing "##" carries the name to show after the separator
            if (locationModel.key.contains("##")) {
                // "abc##Paris" yields Paris, "a##b##c" yields b, and "abc##" yields an empty
                // label, since split keeps trailing empty parts.
                views.setTextViewText(
                    R.id.tv_location,
                    locationModel.key.split("##")[1]
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        views.setTextViewText(R.id.tv_weather_text, currentConditionModel.weatherDesc)
        bigViews.setTextViewText(R.id.tv_location, locationModel.locationName)
        try {
            if (locationModel.key.contains("##")) {
                bigViews.setTextViewText(
                    R.id.tv_location,
                    locationModel.key.split("##")[1]
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        bigViews.setTextViewText(R.id.tv_weather_text, currentConditionModel.weatherDesc)
        views.setImageViewResource(
            R.id.img_weather_icon,
            WeatherIconMapper.getIconByStyle(currentConditionModel.iconId, currentConditionModel.isDayTime)
        )
        bigViews.setImageViewResource(
            R.id.img_weather_icon,
            WeatherIconMapper.getIconByStyle(currentConditionModel.iconId, currentConditionModel.isDayTime)
        )
        // The expanded view lists up to six days following today
        val min = min(7, dailyForecastModel.dailyForecasts.size)
        // Clearing drops any children the layout declares, so only the rows added below remain.
        // With 10 days min is 7 and rows cover indices 1 to 6, with 3 days rows 1 and 2, and with
        // one day none.
        bigViews.removeAllViews(R.id.notification_linear)
        var i = 1
        while (i < min) {
            val toDayF2 = dailyForecastModel.dailyForecasts[i]
            val itemViews = RemoteViews(packageName, R.layout.notification_black_item)
            if (DataStoreManager.getTemperatureUnit() == 0) {
                itemViews.setTextViewText(
                    R.id.tv_week_temp, String.format(
                        Locale.getDefault(),
                        "%d°/%d°",
                        toDayF2.tempMaxC, toDayF2.tempMinC
                    )
                )
            } else {
                itemViews.setTextViewText(
                    R.id.tv_week_temp, String.format(
                        Locale.getDefault(),
                        "%d°/%d°",
                        toDayF2.tempMaxF, toDayF2.tempMinF
                    )
                )
            }
            // Formats the weekday in the location's time zone, passing null when the location has
            // none.
            itemViews.setTextViewText(
                R.id.tv_week_day, TimeFormatter.formatWeekdayShort(
                    toDayF2.epochDateMillis,
                    locationModel.timeZone?.timeZone
                )
            )
            bigViews.addView(R.id.notification_linear, itemViews)
            itemViews.setImageViewResource(
                R.id.img_weekly_icon,
                WeatherIconMapper.getIconByStyle(toDayF2.dayIcon, true)
            )
            itemViews.setTextViewText(
                R.id.tv_precip,
                "${toDayF2.precipitationProbability}%"
            )
            i++
        }
        val notification = builder.build()
        // FLAG_NO_CLEAR keeps a clear-all action from removing the notification.
        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
        return notification
    }
}
