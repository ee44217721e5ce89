/*
 * Hosts DrawerCityManagerFragment in a container activity. The companion start launches it from
 * any Context, and onCreate places the fragment only on a fresh start.
 */
package live.weather.vitality.studio.forecast.widget.locations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.weather.FragmentArgs
import dagger.hilt.android.AndroidEntryPoint

/**
 * The city manager opened from the drawer and from settings.
 */
@AndroidEntryPoint
open class DrawerCityManagerActivity : Hilt_DrawerCityManagerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the saved state is non-null and the fragment comes back by itself, so
        // placing it again would add a second copy.
        if (savedInstanceState == null) {
            replaceFragment(FragmentArgs.newFragment(DrawerCityManagerFragment::class.java))
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DrawerCityManagerActivity::class.java))
        }
    }
}
