/*
 * Shows ForMinuteFragment inside this activity's own layout. start() puts a MinutesData, which may
 * be null, into the intent under "argumentsKey". onCreate sets the inflated binding as the content
 * view and turns on the up arrow. It then copies that extra into a new Bundle under the same key
 * and swaps the fragment into R.id.container through replaceFragment.
 */
package live.weather.vitality.studio.forecast.widget.detail.minute

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.DetailMinuteActivityBinding
import app.lifecycle.PageFragment
import app.weather.FragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import detail.ForMinuteFragment
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.weatherapi.minute.MinutesData

@AndroidEntryPoint
class ForMinuteActivity : live.weather.vitality.studio.forecast.widget.detail.minute.Hilt_ForMinuteActivity() {
    companion object {

        /**
         * A null data is stored as a null extra, so the fragment is still created and receives
         * null under "argumentsKey". Launch exceptions are swallowed; OutOfMemoryError only
         * triggers a garbage collection request.
         */
        fun start(context: Context,data: MinutesData?) {

            try {
                val intent = Intent(context, live.weather.vitality.studio.forecast.widget.detail.minute.ForMinuteActivity::class.java).apply {
                    putExtra("argumentsKey", data)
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

    /**
     * The binding is inflated on first access, which is the setContentView call in onCreate, with
     * no parent, so it is attached only by that call.
     */
    private val binding: DetailMinuteActivityBinding by lazy {
        DetailMinuteActivityBinding.inflate(layoutInflater, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.rootView)


        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The fragment's Bundle holds only this one value rather than the activity's whole set of
        // extras.
        val arguments = Bundle().apply {
            putParcelable("argumentsKey", intent.getParcelableExtra("argumentsKey"))
        }

        replaceFragment(FragmentArgs.newFragmentWithBundle(ForMinuteFragment::class.java,arguments))

    }

    /**
     * A null fragment is ignored. replace removes whatever is in R.id.container and tags the new
     * fragment with its provideTag(). commit() schedules the change instead of running it at once.
     */
    fun replaceFragment(fragment: PageFragment?) {
        if (fragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container, fragment, fragment.provideTag())
            transaction.commit()
        }
    }
}
