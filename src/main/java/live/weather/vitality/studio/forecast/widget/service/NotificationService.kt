/*
 * Keeps a persistent weather notification alive as a foreground service. Companion helpers start,
 * stop or poke the service with intents and check notification and channel state, and a static
 * instance lets refresh reach the running service. Once created, the service observes the
 * repository's current, hourly, daily and location LiveData plus display settings, caches each
 * value, and funnels every change into updateNotification, which builds a notification only when
 * all four are present. On Android O and later, onStartCommand first posts a placeholder
 * foreground notification so the service is in the foreground before any data arrives.
 */
package live.weather.vitality.studio.forecast.widget.service

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.base.CustomApplication
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import notifications.BaseNotification
import notifications.NotificationFactory
import app.settings.DataStoreManager
import app.lifecycle.WeatherRepository

@AndroidEntryPoint
class NotificationService : Hilt_NotificationService() {

    companion object {
        /**
         * The placeholder and the weather notification share this id, so startForeground replaces
         * one with the other.
         */
        const val NOTIFICATION_ID = 19
        const val CHANNEL_ID = "WEATHER"
        const val PACKAGE_NAME = "com.softly.dimension.willow.rise.suns.service"
        const val ACTION_SWITCH_OPEN = "$PACKAGE_NAME.ACTION_SWITCH_OPEN_NOTIFICATION"
        const val ACTION_SWITCH_CLOSE = "$PACKAGE_NAME.ACTION_SWITCH_CLOSE_NOTIFICATION"
        const val ACTION_SHOW = "$PACKAGE_NAME.ACTION_SHOW_NOTIFICATION"
        const val ACTION_SWITCH_THEME = "$PACKAGE_NAME.ACTION_SWITCH_THEME"
        val stopAction = "stopNotificationService"
        /**
         * Set in onCreate and cleared in onDestroy, so it is null whenever no service instance is
         * alive.
         */
        private var instance: NotificationService? = null
        fun getInstance(): NotificationService? = instance

        fun setInstance(service: NotificationService?) {
            instance = service
        }

        /**
         * On O and later this needs notifications enabled, a non-empty channel id, and a channel
         * that either does not exist yet or is not set to IMPORTANCE_NONE; an absent channel
         * counts as postable. Below O only the app-wide enabled switch is checked.
         */
        fun canPostChannel(context: Context, channelId: String?): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    return false
                }

                val manager = context.getSystemService("notification") as NotificationManager

                return !channelId.isNullOrEmpty() && manager.getNotificationChannel(channelId)?.let {
                    it.importance != NotificationManager.IMPORTANCE_NONE
                } ?: true
            }
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
        }

        /**
         * Matches running services by class name and returns false on an empty list.
         */
        fun isServiceRunning(context: Context, serviceClass: String): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val services =
                manager.getRunningServices(Int.MAX_VALUE)

            if (services.size <= 0) return false

            return services.find {
                it.service.className == serviceClass
            } != null
        }

        /**
         * Exceptions from startService, such as a refused background start, are swallowed, and an
         * OutOfMemoryError only requests a garbage collection.
         */
        fun sendAction(context: Context, action: String) {
            try {
                val intent = Intent(context, NotificationService::class.java).also {
                    it.action = action
                }
                context.startService(intent)
            } catch (_: Exception) {
            } catch (oom: OutOfMemoryError) {
                System.gc()
            }
        }


        /**
         * stopService stops the service whatever the intent carries; the stopAction set here is
         * not delivered to onStartCommand.
         */
        fun stopService(context: Context) {

            try {
                val intent = Intent(context, NotificationService::class.java)
                intent.action = stopAction
                context.stopService(intent)
            } catch (_: Exception) {
            } catch (oom: OutOfMemoryError) {
                System.gc()
            }
        }

        fun sendSwitchOpen(context: Context) {
            sendAction(context, ACTION_SWITCH_OPEN)
        }


        fun sendShowNotification(context: Context) {
            sendAction(context, ACTION_SHOW)
        }



        /**
         * Reaches only a service that is already running; with no instance nothing happens.
         */
        fun refresh(context: Context) {
            try {
                getInstance()?.updateNotification()
            } catch (_: Exception) {
            } catch (oom: OutOfMemoryError) {
                System.gc()
            }
        }

        /**
         * Does nothing unless the notify setting is on, and on O and later an already running
         * service is left alone. From the foreground a plain startService is enough; from the
         * background startForegroundService is used, which obliges the service to call
         * startForeground soon.
         */
        fun startIfEnabled(context: Context) {

            if (DataStoreManager.notify) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (isServiceRunning(context, NotificationService::class.java.name)) {
                        return
                    }
                }

                if (CustomApplication.getInstance().isAppInForeground()) {
                    context.startService(Intent(context, NotificationService::class.java))
                } else {
                    // Below O the channel is not checked; on O and later the background start goes
                    // ahead only when canPostChannel allows the channel.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && canPostChannel(
                            context,
                            CHANNEL_ID
                        ))
                    ) {
                        try {
                            ContextCompat.startForegroundService(
                                context,
                                Intent(context, NotificationService::class.java)
                            )
                        } catch (_: Exception) {
                        } catch (oom: OutOfMemoryError) {
                            System.gc()
                        }
                    }
                }
            }
        }
    }


    private var notifier: notifications.BaseNotification? = null
    /**
     * Layout id that the last notifier was created for; starts at -1.
     */
    private var lastSettingsId: Int = -1
    private var isForeground: Boolean = false
    private var screenReceiver: BroadcastReceiver? = null

    /**
     * Together with lastLocationKey this throttles rebuilds to one per second for the same
     * location.
     */
    private var lastUpdateTime: Long = 0
    private var lastLocationKey: String? = null
    /**
     * Uses the main looper, so delayed retries run on the same thread as the LiveData observers.
     */
    private val retryHandler = Handler(Looper.getMainLooper())
    private val retryUpdate = Runnable { updateNotification() }

    /**
     * Latest values from the repository; each stays until replaced, and all four must be non-null
     * before a notification is built.
     */
    private var currentWeather: TodayParcelable? = null
    private var hourlyForecast: List<HourListBean>? = null
    private var dailyForecast: DayDetailBean? = null
    private var location: LocListBean? = null

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        super.onStartCommand(intent, flags, startId)

        // Below O a null intent, as on a sticky restart, ends here without posting the
        // placeholder.
        if (intent == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return flags
        }

        when {
            // Only stopAction stops the service; every other action, including ACTION_SHOW and the
            // switch actions, leads to the placeholder notification.
            intent?.action == stopAction -> {
                stopSelf()
                return super.onStartCommand(intent, flags, startId)
            }

            else -> {
                showForegroundNotification()
            }
        }
        // Asks the system to recreate the service after it is killed, then with a null intent.
        return START_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        setInstance(this)
        registerScreenReceiver()

        isForeground = false

        // A null value from the current-weather stream stops the service entirely, while a value
        // with null data is ignored; observing with this service as owner ties each observer to
        // its lifecycle.
        WeatherRepository.currentLive.observe(this) { data ->
            if (data == null) {
                stopForegroundService()
            }
            data?.data?.let {
                currentWeather = it
                updateNotification()
            }
        }

        WeatherRepository.hourlyLive.observe(this) { data ->
            data?.data?.let {
                hourlyForecast = it
                updateNotification()
            }
        }

        WeatherRepository.dailyLive.observe(this) { data ->
            data?.data?.let {
                dailyForecast = it
                updateNotification()
            }
        }

        WeatherRepository.locationLive.observe(this) {
            location = it
            updateNotification()
        }

        // Settings changes bring no data of their own; they only trigger a rebuild from the cached
        // weather.
        DataStoreManager.getIconTypeLive().observe(this) {
            updateNotification()
        }
        DataStoreManager.getTemperatureUnitLive().observe(this) {
            updateNotification()
        }
        DataStoreManager.getTimeUnitLive().observe(this) {
            updateNotification()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        setInstance(null)
        // Drops any pending throttled retry so it does not run after the service is destroyed.
        retryHandler.removeCallbacks(retryUpdate)
        isForeground = false
        try {
            screenReceiver?.let {
                // Unregistering can throw, for instance if the receiver is no longer registered;
                // the catch lets teardown continue.
                unregisterReceiver(it)
                screenReceiver = null
            }
        } catch (_: Exception) {
        } catch (oom: OutOfMemoryError) {
            System.gc()
        }
    }

    /**
     * Also called when the current-weather stream turns null; removes the notification and ends
     * the service.
     */
    fun stopForegroundService() {
        try {
            isForeground = false
            stopForeground(true)
            stopSelf()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On O and later the channel is created once, silent and without badge, and a minimal
     * title-only notification is shown in the foreground so startForegroundService is answered
     * before weather data exists. Below O nothing is posted here.
     */
    private fun showForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channel = manager.getNotificationChannel(CHANNEL_ID)

            if (channel == null) {
                val channelName = "Weather"
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                NotificationChannel(CHANNEL_ID, channelName, importance).apply {
                    enableLights(false)
                    lightColor = Color.GREEN
                    setShowBadge(false)
                    setSound(null, null)
                    vibrationPattern = null
                    enableVibration(false)
                    lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
                    enableLights(false)
                }.also {
                    manager.createNotificationChannel(it)
                }
            }



            try {
                val builder = NotificationCompat.Builder(this, CHANNEL_ID)
                builder.setSmallIcon(R.mipmap.ic_notification_icon)
                    .setContentTitle(getText(R.string.app_name))
                    .setContentText(null)
                    .setVibrate(null)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                startForeground(NOTIFICATION_ID, builder.build())
            } catch (_: Exception) {
            } catch (oom: OutOfMemoryError) {
                System.gc()
            }
            isForeground = true
        }
    }


    private fun registerScreenReceiver() {
        if (screenReceiver == null) {

            // Screen on and off broadcasts reach only receivers registered at runtime, which is
            // why this is done in code while the service lives.
            screenReceiver = UpdateBoardcastReceiver()

            val filter = IntentFilter().apply {
                priority = 1000
                addAction(Intent.ACTION_SCREEN_ON)
                addAction(Intent.ACTION_SCREEN_OFF)
            }

            registerReceiver(screenReceiver, filter)
        }

    }

    /**
     * Called by every observer and by the retry runnable; it returns early when notifications are
     * off or any cached part is missing.
     */
    private fun updateNotification() {
        try {
            if (!DataStoreManager.notify) {
                return
            }


            if (currentWeather == null || hourlyForecast == null || dailyForecast == null || location == null) {
                return
            }

            // Skip repeated updates for the same location within one second
            if (System.currentTimeMillis() - lastUpdateTime < 1000 && lastLocationKey == location!!.key) {
                // A skipped update is retried once the one-second window has passed, so cached
                // data arriving within the window is still shown.
                retryHandler.removeCallbacks(retryUpdate)
                // Example: with the last update 400 ms ago, the retry fires 600 ms from now;
                // removing the old callback first keeps at most one retry pending.
                retryHandler.postDelayed(retryUpdate, 1000 - (System.currentTimeMillis() - lastUpdateTime))
                return
            }
            // Recorded before the build, so a build that fails below still counts for the
            // one-second throttle.
            lastLocationKey = location!!.key
            lastUpdateTime = System.currentTimeMillis()
            val settingsId = DataStoreManager.notifyChosen
            var currentNotifier = notifier
            if (currentNotifier != null && currentNotifier.type != lastSettingsId) {
                currentNotifier = null
            }

            if (currentNotifier == null) {
                currentNotifier = NotificationFactory
                    .create(this, settingsId, NotificationService.CHANNEL_ID)
            }
            lastSettingsId = settingsId

            val notification = currentNotifier.buildNotification(
                currentWeather!!,
                hourlyForecast!!,
                dailyForecast!!,
                location!!
            )
            // Reposting under the same id updates the visible notification in place and keeps the
            // service in the foreground.
            startForeground(NOTIFICATION_ID, notification)
            isForeground = true
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (oom: OutOfMemoryError) {
            System.gc()
        }
    }

    override fun surtic() {

    }
}
