/*
 * Hosts the city manager screen. On first creation the activity puts a CityManagerFragment, built
 * by FragmentCreator, into R.id.container. start opens this activity with a plain explicit Intent
 * that carries no extras.
 */
package live.weather.vitality.studio.forecast.widget.locations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import app.citymanager.HomeCityManagerFragment as CityManagerFragment
import live.weather.vitality.studio.forecast.widget.R
import app.weather.FragmentArgs as FragmentCreator

@AndroidEntryPoint
class HomeCityManagerActivity : BHomeCityManagerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentManager = supportFragmentManager
        if (savedInstanceState == null) {
            val transaction = fragmentManager.beginTransaction()
            val settingsFragment = FragmentCreator.newInstance(
                CityManagerFragment::class.java
            )
            // This runs only on the first onCreate; after recreation the restored
            // CityManagerFragment is kept.
            transaction.replace(R.id.container, settingsFragment)
            // commit schedules the transaction rather than running it at once, so the fragment is
            // attached after this point and not at this line.
            transaction.commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, HomeCityManagerActivity::class.java)
            context.startActivity(starter)
        }
    }

}
