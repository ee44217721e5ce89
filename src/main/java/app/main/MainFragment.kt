/*
 * Hosts a ViewPager of weather pages built from saved locations, ending in a search page and, for
 * premium users who have not removed it, starting with a page that has no location key. A
 * LOCATIONS_UPDATED or LOCATIONS_RELOAD event calls observeLocations, whose LiveData feeds
 * applyLocations, which fills or creates the adapter and jumps to the page of the key stored in
 * DataStoreManager. That stored key goes both ways: swiping writes it, and its LiveData posts a
 * delayed selectPageNow. onViewCreated must run first, since it assigns viewModel and sets up the
 * observers and the event subscription.
 */
package app.main

import app.util.runDelayed
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.bus.EventBus
import app.lifecycle.LocationSearchDialog
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentMainBinding
import app.event.AppEvent
import live.weather.vitality.studio.forecast.widget.reactivex.ReactivexLive
import app.weather.FragmentArgs
import live.weather.vitality.studio.forecast.widget.base.CustomApplication
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable
import dialogs.PermissionHelper
import app.settings.DataStoreManager
import rx.RxSchedulers

@AndroidEntryPoint
class MainFragment : HiltLaunchFragment() {
    /**
     * Assigned in onViewCreated, so any method that runs before that throws.
     */
    private lateinit var viewModel: ForHomeViewModel

    companion object {
        const val TAG = "MainFragment"
    }

    /**
     * Inflated on first access and kept for the fragment's lifetime, so onCreateView returns the
     * same root every time.
     */
    private val binding by lazy {
        createBinding()
    }

    /**
     * Null until the first applyLocations; several methods dereference it with !!.
     */
    private var adapter: MainPagerAdapter? = null
    /**
     * The one delayed page selection waiting on the pager, cleared once it has been applied.
     */
    private var pendingRunnable: Runnable? = null

    private fun createBinding(): FragmentMainBinding = FragmentMainBinding.inflate(layoutInflater, null, false)

    /**
     * Acts only when the key differs from the view model's current key. If there is no adapter or
     * no entry with that key, nothing is shown.
     */
    private fun selectLocation(locationKey: String) {
        if (!isDetached && locationKey != viewModel.getLocationKey()) {
            val locations = adapter?.locations ?: return
            for (location in locations) {
                if (location.key == locationKey) {
                    showLocationDialog(location.localizedName, location.key)
                    break
                }
            }
        }
    }

    private fun showLocationDialog(localizedName: String, locationKey: String) {
        // The dialog is skipped entirely while getShowDefaultDialog is true.
        if (DataStoreManager.getShowDefaultDialog()) return
        FragmentArgs.showDialog(LocationSearchDialog::class.java, childFragmentManager).apply {
            autoDismiss = false
            title = localizedName
            // Locate asks for permission after a delay; switching stores this key in the view
            // model.
            onLocate = { requestLocationPermission() }
            onSwitchLocation = { updateLocationKey(locationKey) }
        }
    }

    private fun updateLocationKey(locationKey: String) {
        viewModel.updateLocationKey(locationKey)
    }

    private fun scheduleSelectPage(locationKey: String?) {
        try {
            // Cancelling the previous post means only the last key within 101 ms is applied. For
            // example, with A and then B inside that window, only B is selected.
            pendingRunnable?.let { binding.viewPager.removeCallbacks(it) }
            pendingRunnable = Runnable { selectPageNow(locationKey) }
            binding.viewPager.postDelayed(pendingRunnable, 101)
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    private fun selectPageNow(locationKey: String?) {
        try {
            // A place added from the map ("key##name") has no page until it is saved; applyLocations selects it then.
            if (locationKey?.contains("##") == true && indexOfLocation(locationKey) == -1) return
            binding.viewPager.setCurrentItem(indexOfLocation(locationKey), false)
            // Cleared only after a selection; the early return above leaves the runnable set.
            pendingRunnable = null
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(i: Int) {
            // The last page is the search page, so it is never recorded. With a count of 4, page 3
            // returns here.
            if (i >= adapter!!.count - 1) return

            if (CustomApplication.getInstance().isPremium()) {
                when {
                    // For premium users, page 0 records a null key through the view model rather
                    // than DataStoreManager.
                    i == 0 -> viewModel.saveLocationKey(null)
                    i < adapter!!.count -> {
                        // Leaving the first page while the indicator is showing marks it as no
                        // longer needed.
                        binding.pagerIndicatorView.takeIf { it.visibility == View.VISIBLE }?.let {
                            viewModel.savePagerIndicator(false)
                        }

                        DataStoreManager.setVpPosition(
                            adapter?.locations?.get(i)?.key
                        )
                    }
                }
            } else {
                // Without premium there is no keyless page, so page 0 stores its own location key.
                if (i > 0 && binding.pagerIndicatorView.visibility == View.VISIBLE) {
                    viewModel.savePagerIndicator(false)
                }

                DataStoreManager.setVpPosition(
                    adapter?.locations?.get(i)?.key
                )
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[ForHomeViewModel::class.java]

        // Every change to the stored key schedules a delayed page selection.
        DataStoreManager.getVpPositionLiveData().observe(viewLifecycleOwner) { scheduleSelectPage(it) }

        // The subscription is tied to this fragment's view lifecycle, so events stop once the view ends.
        RxSchedulers.wrap(
            EventBus.toObservable(AppEvent::class.java)
                .compose(ReactivexLive.bindLifecycle(viewLifecycleOwner))
        ).subscribe { event -> handleEvent(event) }

        // Only a requested index of 0 has an effect; it steps back one page.
        viewModel.getPageIndexLiveData().observe(viewLifecycleOwner) { onPageRequested(it) }

        // Shift the pager horizontally by one pixel
        binding.viewPager.offsetLeftAndRight(1)
        // Removed in onDestroyView. Because the binding outlives the view, this keeps the listener
        // from being registered twice.
        binding.viewPager.addOnPageChangeListener(pageChangeListener)

        // Reads the index written by onSaveInstanceState under the same key.
        savedInstanceState?.let { binding.viewPager.currentItem = it.getInt("CURRENT_PAGE", 0) }
    }

    private fun handleEvent(event: AppEvent) {
        // Event types not listed here are ignored.
        when (event.type) {
            AppEvent.LOCATIONS_UPDATED -> observeLocations()
            AppEvent.PAGES_REFRESH -> reloadLocations()
            AppEvent.LOCATIONS_RELOAD -> observeLocations()
            AppEvent.PREVIOUS_PAGE -> binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1)
        }
    }

    private fun onPageRequested(page: Int?) {
        try {
            // On page 0 this asks for -1, which ViewPager clamps to 0.
            if (page != null && page == 0) binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1)
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    override fun onDestroyView() {
        binding.viewPager.removeOnPageChangeListener(pageChangeListener)

        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        try {
            // Consumes back only on the last (search) page when it is not page 0. With a count of
            // 3, page 2 moves to 1 and returns true, while page 1 returns false. With no adapter,
            // the !! throws, the exception is caught and false is returned.
            if (!(binding.viewPager.currentItem <= 0 || binding.viewPager.currentItem != adapter!!.count - 1)) {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1)
                return true
            }
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
        return false
    }

    override fun surtic() {}

    /**
     * With a null list the adapter stays empty, with a count of 0. Otherwise the layout is:
     * optional keyless entry, the saved list, then an empty entry for the search page. For
     * example, a premium user with two saved places gets 4 pages.
     */
    private fun createAdapter(list: List<LocationListParcelable>?) {
        adapter = MainPagerAdapter(childFragmentManager).apply {
            list?.let {
                locations?.clear()
                if (CustomApplication.getInstance().isPremium()) {
                    if (!DataStoreManager.getRemoveLocation()) locations?.add(LocationListParcelable())
                }
                locations?.addAll(it)
                locations?.add(LocationListParcelable())
                notifyDataSetChanged()
            }
        }
        // Adding entries directly skips the locations setter, so loggedIn keeps its default here.
        binding.viewPager.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Request code 10 carries the chosen key in the "getParcelableArg" extra. Selection waits
        // 250 ms.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK && intent != null) {
            val stringExtra = intent.getStringExtra("getParcelableArg")
            if (stringExtra != null) Runnable { selectLocation(stringExtra) }.runDelayed(250L)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = binding.root

    private fun observeLocations() {
        // Removing first stops repeated events from stacking observers; the new observer receives
        // the latest list again.
        viewModel.getSavedLocationsLiveData().removeObservers(viewLifecycleOwner)
        viewModel.getSavedLocationsLiveData().observe(viewLifecycleOwner) { applyLocations(it) }
    }

    private fun applyLocations(list: List<LocationListParcelable>?) {
        val adapter = adapter
        if (adapter == null) {
            createAdapter(list)
        } else if (list != null) {
            adapter.locations?.clear()
            if (CustomApplication.getInstance().isPremium()) {
                if (!DataStoreManager.getRemoveLocation()) adapter.locations?.add(LocationListParcelable())
            }
            adapter.locations?.addAll(list)
            adapter.locations?.add(LocationListParcelable())
            adapter.notifyDataSetChanged()
        }
        // The indicator is rebound and recounted on every update, since the page count may have
        // changed.
        binding.pagerIndicatorView.setViewPager(binding.viewPager)
        binding.pagerIndicatorView.count = this.adapter!!.count
        try {
            // Jumps without animation. Unlike selectPageNow, an unknown key is not skipped, so it
            // gives -1 and lands on page 0.
            DataStoreManager.getVpPosition()?.let { binding.viewPager.setCurrentItem(indexOfLocation(it), false) }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun reloadLocations() {
        val adapter = adapter!!
        // Reassigning the same list runs the setter, which refreshes loggedIn and rebuilds the
        // pages.
        adapter.locations = adapter.locations

        // Clears the stored key after 200 ms; indexOfLocation maps a null key to page 0.
        Runnable { DataStoreManager.setVpPosition(null) }.runDelayed(200L)
    }

    private fun showPermissionDialog() {
        try {
            // requireActivity throws when detached. That error, like any from the request, is
            // printed and dropped.
            PermissionHelper.requestPermission(requireActivity())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun requestLocationPermission() {
        Runnable { showPermissionDialog() }.runDelayed(200L)
    }

    /**
     * Gives 0 for a null key, 1 when there is no adapter, and -1 for an unknown key. ViewPager
     * treats -1 as page 0. A stored "key##name" (a place added from the map) finds the page of key.
     */
    private fun indexOfLocation(locationKey: String?): Int {
        if (locationKey == null) return 0 // no key selects the first page

        val locations = adapter?.locations ?: return 1
        // Only the lookup key is split at "##"; entry keys are compared whole.
        return locations.indexOfFirst { it.key == locationKey.substringBefore("##") }.takeIf { it != -1 } ?: -1
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Restored in onViewCreated from the same key.
        outState.putInt(
            "CURRENT_PAGE",
            binding.viewPager.currentItem,
        )
    }

    /**
     * Behavior 0 is BEHAVIOR_SET_USER_VISIBLE_HINT.
     */
    class MainPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, 0) {
        /**
         * A snapshot of premium status taken only by the locations setter. getItem reads this, not
         * the live status.
         */
        var loggedIn = false

        var locations: MutableList<LocationListParcelable>? = ArrayList()
            set(value) {
                field = value
                loggedIn = CustomApplication.getInstance().isPremium()

                notifyDataSetChanged()
            }

        override fun getCount(): Int = if (locations != null) locations!!.size else 0

        /**
         * POSITION_NONE makes every notifyDataSetChanged recreate all pages, so they follow the
         * new list.
         */
        override fun getItemPosition(obj: Any) = POSITION_NONE

        override fun getItem(i: Int): Fragment {
            if (loggedIn && !DataStoreManager.getRemoveLocation()) {
                // Checked before the last-page case, so with a count of 1 the only page is the
                // keyless weather page.
                if (i == 0) return FragmentArgs.newFragment(WeatherPageFragment::class.java)

                if (i == count - 1) {
                    // The flag is true whenever pages other than this one exist.
                    return FragmentArgs.newFragmentWithBoolean(
                        MainSearchCityListVPFragment::class.java, count != 1
                    )
                }
                return FragmentArgs.newFragmentWithString(
                    WeatherPageFragment::class.java, locations?.get(i)?.key
                )

            }
            // Without the leading page, the last entry is the search page and every other index
            // uses its entry's key.
            if (i == count - 1) {
                return FragmentArgs.newFragmentWithBoolean(
                    MainSearchCityListVPFragment::class.java, count != 1
                )
            }
            return FragmentArgs.newFragmentWithString(
                WeatherPageFragment::class.java, locations?.get(i)?.key
            )
        }
    }
}
