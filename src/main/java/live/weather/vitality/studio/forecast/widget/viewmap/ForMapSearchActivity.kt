/*
 * Shows the map city-search fragment as this activity's content when it is created, and launch
 * starts the activity for a result under the caller's request code.
 */
package live.weather.vitality.studio.forecast.widget.viewmap

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import app.weather.FragmentArgs
import app.citysearch.MapSearchCityFragment as MapSearchFragment

@AndroidEntryPoint
class ForMapSearchActivity : Hilt_ForMapSearchActivity() {
	override fun surtic() = Unit

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		replaceFragment(FragmentArgs.instance.newFragment(MapSearchFragment::class.java))
	}

	companion object {
		fun launch(activity: FragmentActivity, requestCode: Int) {
			// Exceptions from starting the activity are dropped and an OutOfMemoryError only
			// prompts a garbage-collection request, so neither reaches the caller of launch.
			try {
				val intent = Intent(activity, ForMapSearchActivity::class.java)
				activity.startActivityForResult(intent, requestCode)
			} catch (throwable: Exception) {
			} catch (throwable: OutOfMemoryError) {
				System.gc()
			}
		}

	}
}
