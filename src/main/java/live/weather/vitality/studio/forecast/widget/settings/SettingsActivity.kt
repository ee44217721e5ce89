/*
 * Hosts the settings screen: each onCreate builds a fresh SettingsFragment through FragmentArgs
 * and passes it to replaceFragment, and the companion start opens the screen from any Context.
 */
package live.weather.vitality.studio.forecast.widget.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import app.settings.SettingsFragment
import app.weather.FragmentArgs

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    override fun surtic() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFragment(FragmentArgs.instance.newFragment(SettingsFragment::class.java))

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * Uses no intent flags, so the screen opens on top of the caller's task.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingsActivity::class.java))
        }
    }
}
