/*
 * Opens the theme list screen and shows a MainThemeFragment in R.id.container. start swallows any
 * exception from startActivity, so the caller carries on if the screen cannot open. themeChanged
 * lives in the companion object, so one value is shared across instances and outlives each
 * activity; it is written through setChanged and cleared on every onCreate.
 */
package live.weather.vitality.studio.forecast.widget.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.settings.MainThemeFragment as ForecastFragment
import app.weather.AnalyticsUtils
import app.weather.FragmentArgs

@AndroidEntryPoint
class SettingsWidgetListActivity : Hilt_SettingsWidgetListActivity() {

    override fun surtic() {
    }

    companion object {
        fun start(context: Context) {
            try {
                context.startActivity(Intent(context, SettingsWidgetListActivity::class.java))

            } catch (e: Exception) {

            }
        }

        var themeChanged = false

        /** The background tab's name for setting themeChanged. */
        fun setChanged(changed: Boolean) {
            themeChanged = changed
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.logEvent("OpenThemePage")
        // Cleared on each open, so a change flagged during an earlier visit does not carry over
        // into this one.
        themeChanged = false
        // Uses replace rather than add, so after recreation the restored fragment is swapped out,
        // not stacked under a second copy.
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            FragmentArgs.instance.newFragment(ForecastFragment::class.java),
            null
        ).commit()

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
