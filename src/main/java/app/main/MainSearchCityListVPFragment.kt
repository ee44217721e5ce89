/*
 * Shows the search page inside the home pager. The search card opens city search with its result
 * going to the parent fragment, the map card opens the map picker, and the top button either posts
 * a back event or toggles the drawer, chosen by a fragment argument read in onCreate. It shares
 * the parent's ForHomeViewModel and hides the ad container on each remove-ads emission.
 */
package app.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.AddSearchFragmentBinding
import app.bus.EventBus
import app.event.AppEvent
import app.weather.FeatureFlags
import app.weather.FragmentArgs
import app.weather.setDebouncedClickListener
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.locations.CityManagerSearchActivity
import live.weather.vitality.studio.forecast.widget.main.MainActivity
import live.weather.vitality.studio.forecast.widget.viewmap.ForMapActivity

@dagger.hilt.android.AndroidEntryPoint
class MainSearchCityListVPFragment : HiltSettingsFragment() {

    /**
     * Inflated once per fragment instance, so onCreateView returns the same root each time the
     * view is recreated.
     */
    private val binding by lazy { AddSearchFragmentBinding.inflate(layoutInflater, null, false) }

    private var viewCreated = false

    private lateinit var viewModel: ForHomeViewModel
    private fun logHomeEvent() {
        // Back is signalled only by posting SEARCH_BACK on the event bus; this fragment does not
        // pop itself.
        EventBus.post(AppEvent(AppEvent.SEARCH_BACK))
    }
    var showBackButton = true
    private fun observeRemoveAds() {
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // registered again for a new one.
        FeatureFlags.getRemoveAdsLiveData().observe(viewLifecycleOwner) { value ->
            binding.lyAdContainer.visibility = View.GONE
        }
    }

    override fun surtic() {

    }

    private fun openDrawer() {
        (activity as? MainActivity)?.switchDrawer()
    }

    fun startCitySearch(anchor: View) {
        // requireParentFragment throws IllegalStateException when there is no parent, which the
        // first catch absorbs. The parent, not this page, receives the result for request code 10.
        // An OutOfMemoryError only leads to a collection request.
        try {
            CityManagerSearchActivity.startForResult(requireParentFragment(), 10)
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    fun startCitySearchResult() {
        try {
            CityManagerSearchActivity.startForResult(requireParentFragment(), 10)
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }
    fun startMapSearch(anchor: View) {
        try {
            // With no attached activity the method returns at once and the map is not opened.
            ForMapActivity.start(activity ?: return, 30, null, "PosSearchFragment")
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate so the choice is fixed before the view is built; this overwrites any
        // value assigned to the property beforehand.
        showBackButton = FragmentArgs.shouldShowBack(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return   binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is the pager's (MainFragment's): a page of its own would start another
        // subscription to the saved cities, whose first answer rebuilds the pages and this one.
        viewModel = ViewModelProvider(requireParentFragment()).get(ForHomeViewModel::class.java)
        binding.cardView.setOnClickListener { startCitySearch(it) }
        binding.cardViewMap.setOnClickListener { startMapSearch(it) }
        // Either a plain back button, or a drawer menu button together with an add-city button
        if (showBackButton){
            binding.btnBack.setDebouncedClickListener {
                logHomeEvent()
            }
            binding.btnBack.setImageResource(R.drawable.ic_arrow_back_white)
            // Back mode hides the add-city button, since the drawer layout is the only one that
            // offers it.
            binding.btnAddCity.visibility = View.GONE
        }else{
            binding.btnBack.setDebouncedClickListener {
                openDrawer()
            }
            binding.btnAddCity.setDebouncedClickListener {
                startCitySearchResult()
            }
            binding.btnBack.setImageResource(R.drawable.ic_menu_white)
            binding.btnAddCity.visibility = View.VISIBLE
        }


        //观察去广告状态
        observeRemoveAds()
        viewCreated = true

    }

}
