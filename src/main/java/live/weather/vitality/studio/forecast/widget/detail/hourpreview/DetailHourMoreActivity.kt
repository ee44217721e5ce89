/*
 * Opens a screen that shows the hourly forecast for one location. start() packs a LocListBean into
 * the intent under "getParcelableArg", and onCreate reads that parcelable back and passes it to
 * FragmentArgs to build the ForHourlyForecastFragment it shows. The extra key must stay the same
 * in both places, or the fragment receives null.
 */
package live.weather.vitality.studio.forecast.widget.detail.hourpreview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.cysavik.ForHourlyForecastFragment
import app.weather.FragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean

@AndroidEntryPoint
class DetailHourMoreActivity : live.weather.vitality.studio.forecast.widget.detail.hourpreview.Hilt_DetailHourMoreActivity() {

    companion object {
        /**
         * Any exception while launching is swallowed, so a failed start leaves the caller's screen
         * unchanged; on OutOfMemoryError it only asks for a garbage collection and does not retry.
         */
        fun start(context: Context, localtionBean: LocListBean) {
            try {
                val intent = Intent(context, live.weather.vitality.studio.forecast.widget.detail.hourpreview.DetailHourMoreActivity::class.java).apply {
                    putExtra("getParcelableArg", localtionBean)
                }
                context.startActivity(intent)
            } catch (ex: Exception) {

            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }
    }

    override fun surtic() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (intent.getParcelableExtra<Parcelable>("getParcelableArg")).let {
            // There is no null check before this call, so a missing extra still reaches the
            // fragment factory as null.
            replaceFragment(
                FragmentArgs.newFragmentWithParcelable(
                    ForHourlyForecastFragment::class.java,
                    it
                )
            )
        }



    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
