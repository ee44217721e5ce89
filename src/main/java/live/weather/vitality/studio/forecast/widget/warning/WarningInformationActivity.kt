package live.weather.vitality.studio.forecast.widget.warning

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.weather.FragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.studio.forecast.widget.weatherapi.alerts.AlertBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean

/** Shows one weather alert of a location, opened from the alert banner of the current conditions. */
@AndroidEntryPoint
class WarningInformationActivity : Hilt_WarningInformationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment reads the location and the alert from the extras, under the same keys.
        replaceFragment(FragmentArgs.newFragmentWithBundle(WarningInformationFragment::class.java, intent.extras))
    }

    override fun surtic() {
    }

    companion object launcher {
        const val KEY_LOCATION = "getParcelableArg"
        const val KEY_ALERT = "alert"

        fun start(context: Context, location: LocListBean, alert: AlertBean) {
            // Like the other detail screens, a failed launch is dropped.
            try {
                context.startActivity(
                    Intent(context, WarningInformationActivity::class.java)
                        .putExtra(KEY_LOCATION, location)
                        .putExtra(KEY_ALERT, alert)
                )
            } catch (_: Exception) {
            } catch (_: OutOfMemoryError) {
                System.gc()
            }
        }
    }
}
