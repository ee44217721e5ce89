/*
 * Opens a screen that shows the AQI fragment for one location. start stores the LocListBean under
 * the "getParcelableArg" key. onCreate copies that parcelable into a new bundle under the same key
 * and hands it to the fragment through replaceFragment.
 */
package live.weather.vitality.studio.forecast.widget.detail.aqi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import aqi.AqiMoreFragment2
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import app.weather.FragmentArgs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AqiMoreActivity : Hilt_AqiMoreActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Bundle().apply {
            putParcelable(
                "getParcelableArg",
                intent.getParcelableExtra<LocListBean>("getParcelableArg")
            )
        }.run {
            replaceFragment(FragmentArgs.newFragmentWithBundle(AqiMoreFragment2::class.java, this))
        }
    }


    override fun surtic() {}


    companion object {
        /**
         * A failed start is dropped silently, and on OutOfMemoryError only a garbage collection is
         * requested.
         */
        fun start(context: Context, localtionBean: LocListBean) {
            try {
                Intent(context, AqiMoreActivity::class.java).run {
                    putExtra("getParcelableArg", localtionBean)
                    context.startActivity(this)
                }
            } catch (_: Exception) {
            } catch (_: OutOfMemoryError) {
                System.gc()
            }
        }
    }
}
