/*
 * Opens a screen that hosts the allergy fragment for one location. start puts a time zone, an
 * index and a location key into the launch intent. onCreate reads them back and passes the time
 * zone and location key to the fragment in a bundle, using the same companion keys, so a key
 * renamed on one side breaks the hand-off.
 */
package live.weather.vitality.studio.forecast.widget.detail.allergy

import allergy.AllergyFragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.TimeZoneBean
import app.weather.FragmentArgs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForDetailAllergyActivity : Hilt_ForDetailAllergyActivity(){


    private var index: Int = 0
    private var timeZone: TimeZoneBean? = null
    private var locationKey: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        index = intent.getIntExtra(INDEX_KEY, 0)
        timeZone = intent.getParcelableExtra(TIMEZONE_KEY)
        // getStringExtra gives null when the extra is absent, which overwrites the empty-string
        // default.
        locationKey = intent.getStringExtra(LOCATION_KEY)

        val bd = Bundle()
        bd.putParcelable(TIMEZONE_KEY, timeZone)
        bd.putString(LOCATION_KEY, locationKey)
        // This runs on every onCreate, including recreation, so any restored fragment in the
        // container is swapped for a fresh one.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, FragmentArgs.newFragmentWithBundle(AllergyFragment::class.java, bd), null)
        }.commit()

    }

    override fun surtic() {

    }
    companion object {
        const val TIMEZONE_KEY = "timezone"
        const val INDEX_KEY = "index"
        const val LOCATION_KEY = "locationKey"
        fun start(context: Context, timeZoneBean: TimeZoneBean, index: Int, locationKey: String?) {
            // Any exception while building or starting the intent is dropped with no result. An
            // OutOfMemoryError only requests a garbage collection.
            try {
                Intent(context, ForDetailAllergyActivity::class.java).run {
                    putExtra(INDEX_KEY, index)
                    putExtra(TIMEZONE_KEY, timeZoneBean)
                    putExtra(LOCATION_KEY, locationKey)
                    context.startActivity(this)
                }
            } catch (_: Exception) {
            } catch (_: OutOfMemoryError) {
                System.gc()
            }
        }
    }
}
