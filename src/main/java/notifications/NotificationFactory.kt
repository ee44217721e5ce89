/*
 * Maps a notification theme id to a BaseNotification subclass. Every style uses
 * NotificationService.NOTIFICATION_ID, and the chosen id is stored on the result's type.
 */
package notifications

import android.content.Context
import app.widget.inject.AppNotificationProvider6
import app.widget.inject.BlackNotificationBuilder
import app.widget.inject.ColorNotificationBuilder
import app.widget.inject.NormalNotificationBuilder
import live.weather.vitality.studio.forecast.widget.service.NotificationService

/** The ongoing notification's styles by the ids of the settings' notification themes. */
object NotificationFactory {
    fun create(context: Context, type: Int, channelId: String): BaseNotification {
        val id = NotificationService.NOTIFICATION_ID
        // Ids 2 and 4 share the black style. 0, negatives and unknown ids fall back to the normal
        // style: type 7 gives a NormalNotificationBuilder whose type is 7.
        return when (type) {
            1 -> AppNotificationProvider6(context, id, channelId)
            2, 4 -> BlackNotificationBuilder(context, id, channelId)
            3 -> ColorNotificationBuilder(context, id, channelId)
            else -> NormalNotificationBuilder(context, id, channelId)
        }.also { it.type = type }
    }
}
