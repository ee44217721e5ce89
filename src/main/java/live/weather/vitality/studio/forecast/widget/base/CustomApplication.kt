package live.weather.vitality.studio.forecast.widget.base

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.injection.RemoteConfigManager
import app.settings.DataStoreManager
import app.weather.FeatureFlags
import app.weather.hasLocationPermission
import javax.inject.Inject
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager

/**
 * The application: Hilt injects its remote config manager and the worker factory that WorkManager
 * builds the app's workers with.
 */
class CustomApplication : Hilt_CustomApplication(), Configuration.Provider {

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()

    /** Activities started and not yet stopped. */
    private var startedActivities = 0

    override fun onCreate() {
        instance = this
        super.onCreate()
        DataStoreManager.initDefaults()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) { startedActivities++ }
            override fun onActivityStopped(activity: Activity) { startedActivities-- }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        remoteConfigManager.fetchRemoteConfig()
    }

    /** Remove-ads bought. */
    fun isVip(): Boolean = FeatureFlags.loadRemoveAds()

    /** The current place has a page of its own (the older Java pager calls this isLocationEnabled). */
    fun isPremium(): Boolean = hasLocationPermission()

    fun hasLocationPermission(): Boolean = hasLocationPermission(this)

    fun isPermissionDialogFinished(): Boolean =
        PreferenceManager.getInstance().getBoolean("shared_preference_finish_permission_dialog", false)

    /** Same as hasLocationPermission: the located place can be shown. */
    fun isLocationGranted(): Boolean = hasLocationPermission()

    fun isMyLocationEnabled(): Boolean = hasLocationPermission()

    /** A located place has been saved (its key is kept as the last location). */
    fun hasCachedLocation(): Boolean = !DataStoreManager.getLastLocation().isNullOrEmpty()

    /** At least one of the app's activities is started. */
    fun isAppInForeground(): Boolean = startedActivities > 0

    /** The app's default preference file. */
    fun getPreferences(): SharedPreferences = PreferenceManager.getInstance().preferences

    /** True once the splash screen has finished in this process. */
    var splashFinished = false
        private set

    fun onSplashFinished() {
        splashFinished = true
    }

    companion object {
        private lateinit var instance: CustomApplication

        @JvmStatic
        fun getInstance(): CustomApplication = instance

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext
    }
}
