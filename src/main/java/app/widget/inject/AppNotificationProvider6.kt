/*
 * Builds the persistent weather notification from current conditions, hourly and daily forecasts
 * and a location. buildNotification fills a collapsed and an expanded RemoteViews, attaches both
 * to the builder, and returns the built Notification with FLAG_NO_CLEAR added.
 * DataStoreManager.temperatureUnit is read on each call: 0 selects the Celsius fields and any
 * other value selects Fahrenheit. Only the expanded layout gets a row of hourly items, rebuilt
 * from scratch on every call.
 */
package app.widget.inject

import android.app.Notification
import android.content.Context
import android.view.View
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
import kotlin.math.roundToInt

/**
 * Renders the persistent weather notification with a collapsed and an expanded layout.
 */
class AppNotificationProvider6(
    context: Context,
    notificationId: Int,
    notificationChannelID: String
) : BaseNotification(context, notificationId, notificationChannelID) {

    override fun buildNotification(
        currentConditionModel: TodayParcelable,
        hourlyForecastModels: List<HourListBean>,
        dailyForecastModel: DayDetailBean,
        locationModel: LocListBean
    ): Notification {
        // first() throws NoSuchElementException when dailyForecasts is empty, so callers must
        // supply at least one day.
        val today = dailyForecastModel.dailyForecasts.first()
        // Collapsed layout
        val collapsedView = RemoteViews(
            packageName,
            R.layout.notification_black_weather
        )
        // Expanded layout
        val expandedView = RemoteViews(
            packageName,
            R.layout.notification_black_weather_big
        )

        builder.setCustomContentView(collapsedView)
        builder.setCustomBigContentView(expandedView)

        val temp: Int
        val hi: Int
        val lo: Int
        // The current temperature is rounded from a float, so tempC 21.5 becomes "22°". The daily
        // high and low are used as stored.
        if (DataStoreManager.temperatureUnit == 0) {
            temp = Math.round(currentConditionModel.tempC)
            hi = today.tempMaxC
            lo = today.tempMinC
        } else {
            temp = Math.round(currentConditionModel.tempF)
            hi = today.tempMaxF
            lo = today.tempMinF
        }
        collapsedView.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", temp))
        // The high comes first, so a high of 25 and a low of 14 show as "25°/14°".
        collapsedView.setTextViewText(R.id.tv_max_min_temp, String.format(Locale.getDefault(), "%d°/%d°", hi, lo))
        expandedView.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", temp))
        expandedView.setTextViewText(R.id.tv_max_min_temp, String.format(Locale.getDefault(), "%d°/%d°", hi, lo))

        // The content title carries the same text as the current temperature label.
        builder.setContentTitle(String.format(Locale.getDefault(), "%d°", temp))

        builder.setSmallIcon(R.mipmap.ic_notification_icon)

        collapsedView.setTextViewText(
            R.id.tv_location,
            locationModel.locationName
        )
        // If the key holds "##", the location label uses the text after the first "##" instead of
        // locationName, so "123##Paris" shows "Paris". If an exception is thrown here it is only
        // logged, and the label keeps locationName.
        try {
            if (locationModel.key.contains("##")){
                collapsedView.setTextViewText(
                    R.id.tv_location,
                    locationModel.key.split("##")[1]
                )
            }

        }catch (e: Throwable){
            e.printStackTrace()
        }
        collapsedView.setTextViewText(R.id.tv_weather_text, currentConditionModel.weatherDesc)
        // Same location rule as the collapsed layout.
        expandedView.setTextViewText(R.id.tv_location, locationModel.locationName)
        try {
            if (locationModel.key.contains("##")){
                expandedView.setTextViewText(
                    R.id.tv_location,
                    locationModel.key.split("##")[1]
                )
            }

        }catch (e: Throwable){
            e.printStackTrace()
        }
        expandedView.setTextViewText(R.id.tv_weather_text, currentConditionModel.weatherDesc)
        // The icon depends on both the condition id and whether it is daytime.
        collapsedView.setImageViewResource(
            R.id.img_weather_icon,
            WeatherIconMapper.getIconByStyle(currentConditionModel.iconId, currentConditionModel.isDayTime)
        )
        expandedView.setImageViewResource(
            R.id.img_weather_icon,
            WeatherIconMapper.getIconByStyle(currentConditionModel.iconId, currentConditionModel.isDayTime)
        )

        // Any children already in the inflated container are removed, so only the hourly items
        // added below appear.
        expandedView.removeAllViews(R.id.notification_linear)

        // Only indices 0, 3, 6, 9, 12 and 15 are used, which gives at most six items. A list
        // shorter than 16 entries yields fewer.
        hourlyForecastModels.forEachIndexed { index, hour ->
            // Every third hour among the first 18
            if (index in (0 until 18 step 3)) {
                val itemViews = RemoteViews(
                    packageName,
                    R.layout.notification_black_hourly_item
                )
                if (DataStoreManager.temperatureUnit == 0){
                    itemViews.setTextViewText(R.id.tv_hourly_temp, String.format(Locale.getDefault(), "%d°", hour.tempC.roundToInt()))
                }else{
                    itemViews.setTextViewText(R.id.tv_hourly_temp, String.format(Locale.getDefault(), "%d°", hour.tempF.roundToInt()))
                }
                // The time is formatted in the location's time zone. A missing time zone is passed
                // through as null.
                itemViews.setTextViewText(R.id.tv_hourly_time, TimeFormatter.formatSmartTime(hour.epochDateMillies, locationModel.timeZone?.timeZone))
                // The AM/PM label is filled only in 12-hour mode. Otherwise it is set to GONE so
                // it takes no space.
                if (TimeFormatter.is12HourFormat()){
                    itemViews.setTextViewText(R.id.tv_hourly_am, TimeFormatter.formatAmPm(hour.epochDateMillies, locationModel.timeZone?.timeZone))
                    itemViews.setViewVisibility(R.id.tv_hourly_am,View.VISIBLE)
                }else{
                    itemViews.setViewVisibility(R.id.tv_hourly_am,View.GONE)
                }
                expandedView.addView(R.id.notification_linear,itemViews)
                // Hourly icons always use the daytime style.
                itemViews.setImageViewResource(R.id.img_hourly_icon,WeatherIconMapper.getIconByStyle(hour.weatherIcon,true))
                // The probability is shown with a percent sign, so 40 displays as "40%".
                itemViews.setTextViewText(R.id.tv_precip, hour.precipitationProbability.toString() + "%")

            }
        }

        val notification = builder.build()
        // The flag is ORed in so the builder's existing flags are kept. A clear-all action does
        // not remove this notification.
        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
        return notification
    }


}
