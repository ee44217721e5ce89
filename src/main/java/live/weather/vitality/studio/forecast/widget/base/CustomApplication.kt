package live.weather.vitality.studio.forecast.widget.base

import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.injection.RemoteConfigManager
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

    override fun onCreate() {
        instance = this
        super.onCreate()
        remoteConfigManager.fetchRemoteConfig()
    }

    /** Remove-ads bought. */
    fun isVip(): Boolean = FeatureFlags.loadRemoveAds()

    /** The VIP features bought. */
    fun isPremium(): Boolean = FeatureFlags.loadVipFeature()

    fun hasLocationPermission(): Boolean = hasLocationPermission(this)

    fun isPermissionDialogFinished(): Boolean =
        PreferenceManager.getInstance().getBoolean("shared_preference_finish_permission_dialog", false)

    companion object {
        private lateinit var instance: CustomApplication

        @JvmStatic
        fun getInstance(): CustomApplication = instance

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext
    }
}
