/*
 * Shows allergy forecasts for one location as four swipeable pages, with the location key and time
 * zone taken from the fragment arguments. Once the view exists, it starts forecast loads in the
 * view model and observes the resulting detail. Each detail rebuilds the pager adapter and then
 * jumps to the page for the stored allergy type. A tab listener and a page listener keep the tab
 * strip and the pager on the same index. A background-type setting shows or hides a dark overlay.
 */
package allergy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.binding.AllergyMainFragmentBinding
import app.torsarex.DayDetailViewModel
import app.settings.DataStoreManager
import app.weather.FeatureFlags
import app.weather.FragmentArgs
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyForecastItemBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.TimeZoneBean

@AndroidEntryPoint
class AllergyFragment : Hilt_AllergyFragment() {
    /**
     * Assigned in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DayDetailViewModel

    private var pageIndex = 0

    /**
     * Being lazy, the binding is inflated once per fragment object with no parent, and
     * onCreateView hands back the same view each time it is called.
     */
    val binding: AllergyMainFragmentBinding by lazy {
        AllergyMainFragmentBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Both fields are filled from the arguments in onViewCreated; without a time zone
     * applyDayDetail builds no adapter.
     */
    var locationKey: String? = ""
    var timeZone: TimeZoneBean? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.rootView
    }

    override fun surtic() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the view model lives as long as the fragment rather than the
        // activity.
        viewModel = ViewModelProvider(this).get(DayDetailViewModel::class.java)

        // When getAppCompatActivity returns null, the toolbar setup is skipped without error.
        getAppCompatActivity()?.setSupportActionBar(binding.toolbar)
        getAppCompatActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val arguments = arguments
        // Without arguments the host activity is finished and nothing is loaded.
        if (arguments == null) {
            finishActivity()
            return
        } else {
            // A missing "locationKey" leaves the key null, and every load below is then skipped.
            locationKey = arguments.getString("locationKey")
            timeZone = arguments.getParcelable("timezone")
        }

        locationKey?.let {
            viewModel.loadForecastByLocation(it)
        }


        // The observer is tied to the view lifecycle, so updates stop once the view is destroyed.
        // Because LiveData sends its latest value to a new observer, the load started above cannot
        // be missed even though it begins before this call.
        viewModel.detail.observe(viewLifecycleOwner) {
            applyDayDetail(it)
        }

        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            override fun onTabSelected(p0: TabLayout.Tab) {
                // Without this check the two listeners would call each other back in turn.
                // Selecting a tab moves the pager, the pager then selects the tab, and the chain
                // stops as soon as both positions match.
                if (binding.viewPager.currentItem != p0.position) {

                    binding.viewPager.setCurrentItem(p0.position)
                }
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

        })
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (binding.tabLayout.selectedTabPosition != position) {

                    // getTabAt returns null for a position with no tab, and the safe call then
                    // does nothing.
                    binding.tabLayout.getTabAt(position)?.select()
                }
            }
        })

        DataStoreManager.getBgTypeLive().observe(viewLifecycleOwner) {
            updateLoadingVisibility(it)
        }

        // Passes 45 when the VIP feature flag is on and 25 otherwise; both loads need a non-null
        // location key.
        if (FeatureFlags.loadVipFeature()) {
            locationKey?.let {
                viewModel.loadDayForecast(it, 45)
            }
        } else {
            locationKey?.let { viewModel.loadDayForecast(it, 25) }
        }
    }


    // Only the listed background types change the overlay; other values leave it as it is.
    private fun updateLoadingVisibility(it: Int?) {
        when (it) {
            3, 4, 5, 8 -> {
                binding.viewThemeDarkMatchParent.visibility = View.VISIBLE
            }

            0, 1, 2, 6, 7 -> {
                binding.viewThemeDarkMatchParent.visibility = View.GONE
            }
        }

    }

    /**
     * Runs on every emission of the detail, so each one replaces the pager adapter and resets the
     * page.
     */
    private fun applyDayDetail(it: Resource<DayDetailBean>) {
        val data = it.data
        // When the resource has no data or there is no time zone the adapter is null, which
        // leaves the pager empty.
        val pagerAdapter = data?.let { a ->
            timeZone?.let { tz ->
                ForecastPagerAdapter(
                    childFragmentManager,
                    tz,
                    a.dailyForecasts
                )
            }
        }
        binding.viewPager.adapter = pagerAdapter

        // The indices match getItem, so "navigation_allergy_ragweed" selects page 3 without
        // animation and getItem(3) builds the ragweed page. Any other stored value leaves the
        // current page unchanged.
        when (DataStoreManager.allergyType) {
            "navigation_allergy_grass" -> {
                binding.viewPager.setCurrentItem(0, false)
            }
            "navigation_allergy_mold" -> {
                binding.viewPager.setCurrentItem(1, false)
            }
            "navigation_allergy_ragweed" -> {
                binding.viewPager.setCurrentItem(3, false)
            }
            "navigation_allergy_tree" -> {
                binding.viewPager.setCurrentItem(2, false)
            }

        }
    }


    /**
     * Always reports four pages. Each page gets the same time zone and forecast list and differs
     * only in its allergy type.
     */
    class ForecastPagerAdapter(
        fm: FragmentManager,
        val timeZone: TimeZoneBean,
        val items: List<DailyForecastItemBean>
    ) : FragmentPagerAdapter(fm, 0) {

        override fun getCount(): Int = 4

        override fun getItem(i: Int): Fragment {
            val bundle = bundleOf()
            // The else branch is never reached while getCount returns 4, because the pager asks
            // only for positions 0 to 3.
            val type = when(i) {
                0 -> "navigation_allergy_grass"
                1 -> "navigation_allergy_mold"
                2 -> "navigation_allergy_tree"
                3 -> "navigation_allergy_ragweed"
                else -> "navigation_allergy_tree"
            }
            bundle.putString("AllergyType", type)
            bundle.putParcelable("timezone", timeZone)
            // The items are copied into a new ArrayList, because putParcelableArrayList accepts
            // only an ArrayList.
            bundle.putParcelableArrayList("getParcelableArg", ArrayList(items))
            return FragmentArgs.newFragmentWithBundle(AllergyDetailFragment::class.java, bundle)
        }

    }

}
