/*
 * Opens a day preview screen for one location: start puts a LocListBean under the
 * "getParcelableArg" extra, and onCreate reads it back to build a DayPreviewFragment through
 * FragmentArgs.
 */
package live.weather.vitality.studio.forecast.widget.detail.daypreview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import app.torsarex.DayPreviewFragment
import app.weather.FragmentArgs
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean

@AndroidEntryPoint
class DetailDayMoreActivity:Hilt_DetailDayMoreActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra key must match the one in start; without that extra, getParcelableExtra
        // returns null and null is passed on.
        replaceFragment(FragmentArgs.instance.newFragmentWithParcelable(DayPreviewFragment::class.java,intent.getParcelableExtra<LocListBean>("getParcelableArg"),));
    }

    override fun surtic() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        fun start(context: Context, location: LocListBean) {
            try {
                val intent = Intent(context, DetailDayMoreActivity::class.java)
                // Any Exception from starting the activity is swallowed, so a failed launch leaves
                // the caller unchanged.
                intent.putExtra("getParcelableArg",location)
                context.startActivity(intent)
            } catch (ignored: Exception) {
            } catch (ignored: OutOfMemoryError) {
                // On OutOfMemoryError the launch is dropped and a garbage collection is only
                // requested.
                System.gc()
            }
        }
    }
}
