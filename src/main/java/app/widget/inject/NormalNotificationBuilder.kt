/*
 * Builds the plain ongoing weather notification from one RemoteViews layout holding the current
 * temperature, today's max and min, the location, an icon and a description. The same view serves
 * as the collapsed, expanded and heads-up content, and the built notification gets FLAG_NO_CLEAR.
 */
package app.widget.inject

import android.app.Notification
import android.content.Context
import android.widget.RemoteViews
import app.settings.DataStoreManager
import app.weather.WeatherIconMapper
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import notifications.BaseNotification

class NormalNotificationBuilder(
    context: Context,
    notificationId: Int,
    notificationChannelID: String
) : BaseNotification(context, notificationId, notificationChannelID) {
    /**
     * Indexing [0] throws IndexOutOfBoundsException when there are no daily forecasts; the hourly
     * list is not read.
     */
    override fun buildNotification(
        currentConditionModel: TodayParcelable,
        hourlyForecastModels: List<HourListBean>,
        dailyForecastModel: DayDetailBean,
        locationModel: LocListBean
    ): Notification {
        var tempConversion: Int
        val toDayF =
            dailyForecastModel.dailyForecasts[0]
        val temp: Int
        val tempMax: Int
        val tempMin: Int
        // Unit 0 selects Celsius and any other value Fahrenheit, with the current temperature
        // rounded half up, e.g. 21.5 to 22.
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
        val remoteViews = RemoteViews(
            context.packageName,
            R.layout.notification_weather_normal
        )
        // Max and min sit in separate views, the min prefixed with a slash so together they read
        // 25°/18°.
        remoteViews.setTextViewText(R.id.tv_temp_max, "$tempMax°")
        remoteViews.setTextViewText(R.id.tv_temp_min, "/$tempMin°")
        remoteViews.setTextViewText(R.id.tv_temp, "$temp°")
        // The location name is set first so it stays when the key has no "##" or the override
        // throws; "abc##Paris" shows Paris.
        remoteViews.setTextViewText(R.id.tv_weather_location, locationModel.locationName)
        try {
            // A key containing "##" carries the name to show after the separator
            if (locationModel.key.contains("##")) {
                remoteViews.setTextViewText(
                    R.id.tv_weather_location,
                    locationModel.key.split("##")[1]
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        remoteViews.setImageViewResource(
            R.id.img_weather_icon,
            WeatherIconMapper.getIconByStyle(currentConditionModel.iconId, currentConditionModel.isDayTime)
        )
        remoteViews.setTextViewText(R.id.tv_weather_desc, currentConditionModel.weatherDesc)
        builder.setSmallIcon(R.mipmap.ic_notification_icon)
        // Reusing one view for all three content slots keeps the notification identical whether
        // collapsed, expanded or shown heads-up.
        builder.setCustomContentView(remoteViews)
        builder.setCustomBigContentView(remoteViews)
        builder.setCustomHeadsUpContentView(remoteViews)
        val notification = builder.build()
        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
        return notification
    }
}
