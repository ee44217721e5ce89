/*
 * Shows CityManagerSearchFragment in the container activity, and its two launchers start it for a
 * result from a fragment or an activity with the caller's request code.
 */
package live.weather.vitality.studio.forecast.widget.locations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.weather.FragmentArgs
import dagger.hilt.android.AndroidEntryPoint

/**
 * Searches a city to add. The added city's key comes back to the caller under "getParcelableArg".
 */
@AndroidEntryPoint
class CityManagerSearchActivity : Hilt_CityManagerSearchActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, which a replace would discard along with its state.
        if (savedInstanceState == null) {
            replaceFragment(FragmentArgs.newFragment(CityManagerSearchFragment::class.java))
        }
    }

    companion object {
        fun startForResult(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(Intent(fragment.requireContext(), CityManagerSearchActivity::class.java), requestCode)
        }

        fun startForResult(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, CityManagerSearchActivity::class.java), requestCode)
        }
    }
}
