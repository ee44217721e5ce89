/*
 * Shows an AQI description screen. The bound layout becomes the content view, and its toolbar
 * title is blanked. The toolbar then serves as the action bar with an up arrow, and the fragment
 * is placed in the base container. A stored background type decides whether a dark overlay view is
 * shown.
 */
package live.weather.vitality.studio.forecast.widget.detail.aqi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import aqi.AqiMoreFragment
import app.binding.AqiDesActivity
import live.weather.vitality.studio.forecast.widget.R
import app.settings.DataStoreManager
import app.weather.FragmentArgs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForAqiDesActivity : Hilt_ForAqiDesActivity() {

    private val binding by lazy {
        AqiDesActivity.inflate(layoutInflater, null, false)
    }

    private fun clearTitle() {
        binding.toolbarView.setTitle("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.getRoot())
        clearTitle()

        supportFragmentManager.apply {
            beginTransaction().apply {
                replace(R.id.fl_base_activity, FragmentArgs.newFragment(AqiMoreFragment::class.java), null)
            }.commit()
        }

        setSupportActionBar(binding.toolbarView)
        // The non-null assertion relies on setSupportActionBar having run on the line above.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Types 3, 4, 5 and 8 show the dark overlay, and 0 to 2, 6 and 7 hide it. Any other value
        // leaves the overlay's layout visibility as it is.
        when (DataStoreManager.bgType) {
            0, 1, 2 -> {
                binding.viewThemeDark.visibility = android.view.View.GONE
            }

            3, 4, 5 -> {
                binding.viewThemeDark.visibility = android.view.View.VISIBLE
            }

            6, 7 -> {
                binding.viewThemeDark.visibility = android.view.View.GONE
            }

            8 -> {
                binding.viewThemeDark.visibility = android.view.View.VISIBLE
            }
        }

    }


    override fun surtic() {

    }

    companion object {
        fun start(activity: Context) {
            activity.apply {
                startActivity(Intent(this, ForAqiDesActivity::class.java))
            }
        }
    }
}
