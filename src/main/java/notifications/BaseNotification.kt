/*
 * Base for the ongoing weather notification's styles. It prebuilds a builder on the given channel
 * with the app's notification icon, the ongoing and alert-once flags, and a tap action that
 * launches the app. Each subclass turns current conditions, hourly and daily forecasts and the
 * location into a Notification through buildNotification, typically starting from this shared
 * builder.
 */
package notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean

/**
 * One style of the ongoing weather notification: a builder on the channel that opens the app;
 * buildNotification fills its views with the weather.
 */
abstract class BaseNotification(val context: Context, val notificationId: Int, val notificationChannelID: String) {
    /** The style id (DataStoreManager.notifyChosen) it was made for. */
    var type = 0

    val packageName: String = context.packageName

    /**
     * notificationId doubles as the PendingIntent request code. A package without a launch intent
     * gets an empty Intent instead. FLAG_UPDATE_CURRENT updates the extras of a matching existing
     * PendingIntent, and FLAG_IMMUTABLE stops senders from altering it.
     */
    val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, notificationChannelID)
        .setSmallIcon(R.mipmap.ic_notification_icon)
        .setOngoing(true)
        .setOnlyAlertOnce(true)
        .setContentIntent(
            PendingIntent.getActivity(
                context, notificationId, context.packageManager.getLaunchIntentForPackage(packageName) ?: Intent(),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

    abstract fun buildNotification(
        currentConditionModel: TodayParcelable,
        hourlyForecastModels: List<HourListBean>,
        dailyForecastModel: DayDetailBean,
        locationModel: LocListBean
    ): Notification
}
