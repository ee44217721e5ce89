/*
 * Opens a screen for one LocListBean. start() passes the bean as a Parcelable extra, and onCreate
 * reads it back and puts a ForFeatureContainerFragment built from that bean into R.id.container.
 */
package live.weather.vitality.studio.forecast.widget.locations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ContainerBinding as ForRadarActivityBinding
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import app.weather.FragmentArgs

@AndroidEntryPoint
class ForRadarActivity : Hilt_ForRadarActivity(){
    private val binding by lazy { ForRadarActivityBinding.inflate(layoutInflater, null, false) };
    private lateinit var viewModel: ForRadarViewModel
    private lateinit var bean:LocListBean;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        viewModel= ViewModelProvider(this)[ForRadarViewModel::class.java]
        // The !! throws if the activity was launched without this extra.
        bean=intent.getParcelableExtra(KEY_LOCATION)!!

        // Because this runs on every onCreate, a recreated activity swaps any restored fragment
        // for a new one built from the same extra.
        supportFragmentManager.commit {
            replace(
                R.id.container,
                FragmentArgs.newFragmentWithParcelable(
                    ForFeatureContainerFragment::class.java,
                    bean
                )
            )
        }

    }

    override fun surtic() {}

    companion object{
        private const val KEY_LOCATION = "KEY_LOCATION"

        fun start(context: Context, bean: LocListBean?){
            // With a null bean, nothing is started.
            bean?:return
            val intent = Intent(context, ForRadarActivity::class.java)
            intent.putExtra(KEY_LOCATION,bean)
            context.startActivity(intent);
        }
    }

}
