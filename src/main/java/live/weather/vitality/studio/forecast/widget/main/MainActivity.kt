package live.weather.vitality.studio.forecast.widget.main

import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.core.view.GravityCompat
import app.binding.MainActivityBinding
import app.bus.EventBus
import app.event.AppEvent
import app.event.PermissionEvent
import app.main.DrawerHost
import app.main.MainFragment
import app.main.MainSettingsFragment
import app.main.MainSplashFragment
import app.main.SplashListener
import app.settings.DataStoreManager
import app.util.runDelayed
import app.weather.forecast.core.shared.common.base.ForBackPressedable
import dagger.hilt.android.AndroidEntryPoint
import dialogs.ForFeatureRemoveAdDialog
import dialogs.PermissionHelper
import live.weather.vitality.studio.forecast.widget.base.CustomApplication
import live.weather.vitality.studio.forecast.widget.reactivex.ReactivexLive
import live.weather.vitality.studio.forecast.widget.service.NotificationService
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateManager
import live.weather.vitality.studio.forecast.widget.service.brief.BriefManager

/**
 * The main screen: a drawer layout whose content shows the splash, then the city pages
 * (MainFragment), and whose drawer holds the settings (MainSettingsFragment).
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), SplashListener, DrawerHost {
    private lateinit var binding: MainActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After a re-creation the fragment manager restores the pages itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.container.id, MainSplashFragment())
                .replace(binding.containerDrawer.id, MainSettingsFragment())
                .commit()
        }
        EventBus.toObservable(PermissionEvent::class.java)
            .compose(ReactivexLive.bindLifecycle(this))
            .subscribe({ onPermissionEvent(it) }, { handleError(it) })
        // Once the user goes on from the splash (consent given or returning launch), it may end.
        EventBus.toObservable(AppEvent::class.java)
            .filter { it.type == AppEvent.TYPE_SPLASH_CONTINUE }
            .compose(ReactivexLive.bindLifecycle(this))
            .subscribe({ EventBus.post(AppEvent(AppEvent.TYPE_SPLASH_DONE)) }, { handleError(it) })
        // The alert check (PeriodicTasksWork) runs every 15 minutes; each launch renews it.
        RemoteUpdateManager.enqueuePeriodicTasks()
    }

    /** 0: the remove-ads purchase; 1: the location permission request handed over by the settings. */
    private fun onPermissionEvent(event: PermissionEvent) {
        when (event.type) {
            0 -> ForFeatureRemoveAdDialog().show(supportFragmentManager, null)
            1 -> PermissionHelper.requestPermission(this)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PermissionHelper's request (the pages' dialogs and cards, the settings) ends as the city manager's own does:
        // a grant brings the located page, and the pages are rebuilt either way.
        if (requestCode != PermissionHelper.REQUEST_CODE_LOCATION) return
        if (CustomApplication.getInstance().hasLocationPermission()) EventBus.post(AppEvent(AppEvent.LOCATION_ENABLED))
        EventBus.post(AppEvent(AppEvent.PERMISSION_FINISHED))
    }

    override fun onEndSplash() {
        // A launch counts once its splash ends: the next one skips the terms. The ongoing notification (with
        // the weather update that fills it, as its switch does) and the daily brief start as their settings
        // say (both on by default).
        DataStoreManager.LaunchCounter.incrementLaunchCount()
        NotificationService.startIfEnabled(this)
        RemoteUpdateManager.enqueueRemoteUpdate()
        if (DataStoreManager.getBriefing()) BriefManager.enable(this)
        // The splash may end from a timer after the state is saved.
        supportFragmentManager.beginTransaction()
            .replace(binding.container.id, MainFragment(), MainFragment.TAG)
            .commitAllowingStateLoss()
        // MainFragment builds its pages from the saved cities when told they are there; its event
        // subscription starts with its view.
        Runnable { EventBus.post(AppEvent(AppEvent.LOCATIONS_UPDATED)) }.runDelayed(100L)
    }

    fun switchDrawer() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
    }

    override fun onCloseDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            return
        }
        // The page in the container (splash or city pages) may consume back.
        val page = supportFragmentManager.findFragmentById(binding.container.id)
        if (page is ForBackPressedable && page.onBackPressed()) return
        super.onBackPressed()
    }

    companion object {
        /** Opens the main screen; [source] names the caller (the widgets pass "HANDLER_ACTION_WIDGET"). */
        fun createIntent(context: Context, source: String): Intent =
            Intent(context, MainActivity::class.java)
                .setAction(source)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

        @JvmStatic
        fun createPendingIntent(context: Context, source: String): PendingIntent =
            PendingIntent.getActivity(
                context, 0, createIntent(context, source),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        @JvmStatic
        fun onDialogClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun handleError(throwable: Throwable): Any = throwable.printStackTrace()
    }
}
