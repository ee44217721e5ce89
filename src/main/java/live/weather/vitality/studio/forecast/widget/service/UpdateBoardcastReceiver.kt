package live.weather.vitality.studio.forecast.widget.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Registered by NotificationService for the screen going on and off: when the screen comes on, the
 * weather is updated (from the cache when it is recent), so the notification is current.
 */
class UpdateBoardcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_SCREEN_ON) {
            RemoteUpdateManager.enqueueRemoteUpdate(true, true)
        }
    }
}
