/*
 * Builds the ongoing colour-style weather notification, filling a collapsed and an expanded
 * RemoteViews layout from the current conditions, today's forecast and the location. Both layouts
 * also get a background image chosen from the condition index that WeatherIconMapper reports. The
 * expanded layout receives one fully filled row per following day, each appended to a cleared
 * container. Both views are attached to the inherited builder before build runs, and the resulting
 * notification carries FLAG_NO_CLEAR.
 */
package app.widget.inject

import android.app.Notification
import android.content.Context
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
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
import kotlin.math.roundToInt

class ColorNotificationBuilder(
    context: Context,
    notificationId: Int,
    notificationChannelID: String
) : BaseNotification(context, notificationId, notificationChannelID) {
    /**
     * Throws NoSuchElementException when there are no daily forecasts; the hourly list is ignored.
     */
    override fun buildNotification(
        currentConditionModel: TodayParcelable,
        hourlyForecastModels: List<HourListBean>,
        dailyForecastModel: DayDetailBean,
        locationModel: LocListBean
    ): Notification {
        var tempConversion: Int
        val toDayF =
            dailyForecastModel.dailyForecasts.first()
        val views = RemoteViews(packageName, R.layout.notification_color_weather)
        val bigViews = RemoteViews(packageName, R.layout.notification_color_weather_big)
        builder.setCustomContentView(views)
        builder.setCustomBigContentView(bigViews)
        val temp: Int
        val tempMax: Int
        val tempMin: Int
        // Unit 0 selects Celsius and any other value Fahrenheit. roundToInt rounds ties upward, so
        // 21.5 becomes 22 and -2.5 becomes -2.
        if (DataStoreManager.getTemperatureUnit() == 0) {
            temp = currentConditionModel.tempC.roundToInt()
            tempMax = toDayF.tempMaxC
            tempMin = toDayF.tempMinC
            tempConversion = temp
        } else {
            temp = currentConditionModel.tempF.roundToInt()
            tempMax = toDayF.tempMaxF
            tempMin = toDayF.tempMinF
            tempConversion = temp
        }
        // Header values are written identically into both layouts so they match, e.g. 25° and
        // 25°/18°.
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
        // The location name is set first so it survives when the key lacks "##" or the split
        // throws.
        views.setTextViewText(R.id.tv_location, locationModel.locationName)
        try {
            // A key containing "##" carries the name to show after the separator
            if (locationModel.key.contains("##")) {
                // For "abc##Paris" the label becomes Paris, and for "a##b##c" it becomes b.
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
        // The background uses the same icon id and day flag as the icon, mapped through
        // getBackgroundDrawable.
        bigViews.setImageViewResource(
            R.id.img_bg,
            getBackgroundDrawable(WeatherIconMapper.getIconIndex(currentConditionModel.iconId, currentConditionModel.isDayTime))
        )
        views.setImageViewResource(
            R.id.img_bg,
            getBackgroundDrawable(WeatherIconMapper.getIconIndex(currentConditionModel.iconId, currentConditionModel.isDayTime))
        )
        // The expanded view lists up to six days following today
        val min = min(7, dailyForecastModel.dailyForecasts.size)
        // Clears any children the layout declares before rows are added. min caps rows at six: 10
        // days give indices 1 to 6, 3 days give 1 and 2, and a single day gives no rows.
        bigViews.removeAllViews(R.id.notification_linear)
        var i = 1
        while (i < min) {
            val toDayF2 = dailyForecastModel.dailyForecasts[i]
            val itemViews = RemoteViews(packageName, R.layout.notification_color_item)
            // In the rows Fahrenheit is chosen only for unit 1, and any other value falls to
            // Celsius.
            if (DataStoreManager.getTemperatureUnit() == 1) {
                itemViews.setTextViewText(
                    R.id.tv_week_temp,
                    String.format(
                        Locale.getDefault(),
                        "%d°/%d°",
                        toDayF2.tempMaxF,
                        toDayF2.tempMinF
                    )
                )
            } else {
                itemViews.setTextViewText(
                    R.id.tv_week_temp,
                    String.format(
                        Locale.getDefault(),
                        "%d°/%d°",
                        toDayF2.tempMaxC,
                        toDayF2.tempMinC
                    )
                )
            }
            // The weekday is formatted in the location's time zone, passing null when the location
            // has none.
            itemViews.setTextViewText(
                R.id.tv_week_day, TimeFormatter.formatWeekdayShort(
                    toDayF2.epochDateMillis,
                    locationModel.timeZone?.timeZone
                )
            )
            // Row icons are always drawn in the daytime style.
            itemViews.setImageViewResource(
                R.id.img_weekly_icon,
                WeatherIconMapper.getIconByStyle(toDayF2.dayIcon, true)
            )
            itemViews.setTextViewText(
                R.id.tv_precip,
                "${toDayF2.precipitationProbability}%"
            )
            // The row is appended after all its fields are set.
            bigViews.addView(R.id.notification_linear, itemViews)
            i++
        }
        val notification = builder.build()
        // FLAG_NO_CLEAR stops a clear-all action from removing the notification.
        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
        return notification
    }

    /**
     * Maps a condition index to a background: 0 gives clear, 1 the night-clear variant, 2 to 7
     * cloudy, 8 and 9 fog, 10 haze, 11 and 13 rain, 12 snow. Any other index, such as 14 or -1,
     * falls back to the clear background.
     */
    @DrawableRes
    fun getBackgroundDrawable(iconIndex: Int): Int {
        return when (iconIndex) {
            0 -> R.drawable.notify_color_bg_clear
            1 -> R.drawable.notify_color_bg_n_clear
            2, 3, 4, 5, 6, 7 -> R.drawable.notify_color_bg_cloudy
            10 -> R.drawable.notify_color_bg_haze
            11, 13 -> R.drawable.notify_color_bg_rain
            12 -> R.drawable.notify_color_bg_snow
            8, 9 -> R.drawable.notify_color_bg_fog
            else -> R.drawable.notify_color_bg_clear
        }
    }
}
