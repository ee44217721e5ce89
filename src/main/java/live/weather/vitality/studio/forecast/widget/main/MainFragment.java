/*
 * Hosts the home screen's horizontal pager of weather pages: an optional current-location page,
 * one page per saved location, and a final city search page. Location lists come from an
 * activity-scoped ForHomeViewModel and are copied into MainWeatherPagerAdapter by bindLocation,
 * which app events on EventBus trigger. The adapter's entries list is the shared state that page
 * selection, indexByKey and the deferred runnables all read. Key changes from the view model
 * become delayed LoadPageRunnable jumps, while page swipes write the selected key back into
 * AppSettings. The factory must be injected before onActivityCreated, and the adapter stays null
 * until the first location emission.
 */
package live.weather.vitality.studio.forecast.widget.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.StringDecoder;
import live.weather.vitality.studio.forecast.widget.base.BaseFragment;
import live.weather.vitality.studio.forecast.widget.base.CustomApplication;
import live.weather.vitality.studio.forecast.widget.base.ForLocationSetDialogFragment;
import app.bus.EventBus;
import rx.RxSchedulers;
import app.event.AppEvent;
import app.weather.FragmentArgs;
import live.weather.vitality.studio.forecast.widget.reactivex.ReactivexLive;
import live.weather.vitality.studio.forecast.widget.settings.AppSettings;
import live.weather.vitality.studio.forecast.widget.utils.ThreadUtils;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MainFragment extends BaseFragment
{
    @NotNull
    public static final String TAG = StringDecoder.decode("");
    public static final MainFragment.Companion Companion = new MainFragment.Companion(null);
    /**
     * Injected ViewModel factory; onActivityCreated reads it, so injection has to happen before
     * that call.
     */
    @Inject
    @NotNull
    public ViewModelProvider.Factory factory;
    /**
     * Null until bindLocation's observer receives its first emission; several methods dereference
     * it without a null check and rely on pages already existing.
     */
    public MainFragment.MainWeatherPagerAdapter adapter;
    public ForHomeViewModel viewModel;
    /**
     * Most recently posted LoadPageRunnable still waiting to run, kept so that a newer key change
     * can cancel it; LoadPageRunnable resets it to null after a successful jump.
     */
    public Runnable lastPagerRunner;
    /**
     * Lazy cache from view id to View used by _$_findCachedViewById, emptied in onDestroyView.
     */
    public HashMap _$_findViewCache;
    /**
     * Writes the swiped-to page's location key into AppSettings and hides the page indicator once
     * the user leaves the first page. Example with the current location shown and saved cities A
     * and B: entries are [current, A, B, search] and count is 4, so position 3 is ignored,
     * position 0 calls selectLocation(null), and position 2 stores B's key.
     */
    public final ViewPager.SimpleOnPageChangeListener pageCallback = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            MainWeatherPagerAdapter pagerAdapter = access$getAdapter$p(MainFragment.this);
            int count = pagerAdapter.getCount();
            // The last page is the city search page
            if (position >= count - 1) {
                return;
            }
            // Whenever location is enabled, position 0 is handled as the current-location page,
            // whatever AppSettings' hidden flag says.
            boolean locationEnabled = CustomApplication.Companion.getInstance().isLocationEnabled();
            String key = null;
            if (locationEnabled) {
                if (position == 0) {
                    access$getViewModel$p(MainFragment.this).selectLocation((String) null);
                } else {
                    MainWeatherPagerAdapter currentAdapter = access$getAdapter$p(MainFragment.this);
                    // Always true at this point, because the earlier return leaves position below
                    // count - 1.
                    if (position < currentAdapter.getCount()) {
                        PageIndicatorView indicator = (PageIndicatorView) MainFragment.this._$_findCachedViewById(R.id.pager_indicator_view);
                        if (indicator.getVisibility() == View.VISIBLE) {
                            access$getViewModel$p(MainFragment.this).setIndicatorVisible(false);
                        }
                        AppSettings settings = AppSettings.INSTANCE;
                        MainWeatherPagerAdapter locationsAdapter = access$getAdapter$p(MainFragment.this);
                        if (locationsAdapter != null) {
                            List<LocationListParcelable> locations = locationsAdapter.getLocations();
                            if (locations != null) {
                                LocationListParcelable location = locations.get(position);
                                if (location != null) {
                                    key = location.getKey();
                                }
                            }
                        }
                        // If the entry has no key, key stays null and null is stored as the
                        // selected key.
                        settings.setSelectedLocationKey(key);
                    }
                }
            } else {
                // Without location there is no current-location branch, so every position below
                // the search page is read as a list entry, and position 0 leaves the indicator
                // alone.
                if (position > 0) {
                    PageIndicatorView indicator = (PageIndicatorView) MainFragment.this._$_findCachedViewById(R.id.pager_indicator_view);
                    if (indicator.getVisibility() == View.VISIBLE) {
                        access$getViewModel$p(MainFragment.this).setIndicatorVisible(false);
                    }
                }
                AppSettings settings = AppSettings.INSTANCE;
                MainWeatherPagerAdapter locationsAdapter = access$getAdapter$p(MainFragment.this);
                if (locationsAdapter != null) {
                    List<LocationListParcelable> locations = locationsAdapter.getLocations();
                    if (locations != null) {
                        LocationListParcelable location = locations.get(position);
                        if (location != null) {
                            key = location.getKey();
                        }
                    }
                }
                settings.setSelectedLocationKey(key);
            }
        }
    };
    
    /**
     * The static accessors below let the anonymous listeners and the runnables in this package
     * reach this fragment's private methods and fields.
     */
    public static final void access$bindLocation(final MainFragment mainFragment) {
        mainFragment.bindLocation();
    }
    
    public static final MainFragment.MainWeatherPagerAdapter access$getAdapter$p(final MainFragment mainFragment) {
        return mainFragment.adapter;
    }
    
    public static final Runnable access$getLastPagerRunner$p(final MainFragment mainFragment) {
        return mainFragment.lastPagerRunner;
    }
    
    public static final ForHomeViewModel access$getViewModel$p(final MainFragment mainFragment) {
        return mainFragment.viewModel;
    }
    
    @NotNull
    public final ViewModelProvider.Factory getFactory() {
        return this.factory;
    }
    
    /**
     * Wires the fragment to its view model and event sources once the view exists.
     * ViewModelProviders.of(requireActivity()) scopes ForHomeViewModel to the activity, so other
     * fragments of the same activity get the same instance. The LiveData observers use
     * getViewLifecycleOwner, so they stop together with this view.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onActivityCreated(@Nullable final Bundle bundle) {
        super.onActivityCreated(bundle);
        ViewModelProvider.Factory factory = this.factory;
        ViewModel model = ViewModelProviders.of(requireActivity(), factory).get(ForHomeViewModel.class);
        ForHomeViewModel homeViewModel = (ForHomeViewModel) model;
        this.viewModel = homeViewModel;
        homeViewModel.getSelectLocationKey().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String key) {
                MainFragment fragment = MainFragment.this;
                // Any exception, including the one caused by a null view once the view is gone, is
                // swallowed; an OutOfMemoryError only triggers a garbage-collection request.
                try {
                    // Only the latest requested page switch is kept pending
                    Runnable runnable = access$getLastPagerRunner$p(fragment);
                    if (runnable != null) {
                        ((ViewPager) fragment._$_findCachedViewById(R.id.view_pager))
                                .removeCallbacks(runnable);
                    }
                    // Because a new key cancels the previous pending runnable before posting,
                    // several key changes within 101 ms collapse into a single jump. Posting on
                    // the pager is what allows removeCallbacks on the same pager to cancel it.
                    access$setLastPagerRunner$p(fragment, new LoadPageRunnable(fragment, key));
                    ((ViewPager) fragment._$_findCachedViewById(R.id.view_pager))
                            .postDelayed(access$getLastPagerRunner$p(fragment), 101L);
                } catch (Exception e) {
                } catch (OutOfMemoryError e) {
                    System.gc();
                }
            }
        });
        // Events are delivered on the main thread through ioToMain and stop with the fragment's
        // lifecycle. LOCATIONS_RELOAD and LOCATIONS_UPDATED both call bindLocation, and each call
        // registers one more observer on the locations LiveData. PAGES_REFRESH only re-notifies
        // the adapter with its current list.
        EventBus.INSTANCE.toObservable(AppEvent.class).compose(ReactivexLive.Companion.bindLifecycle(this))
                .compose(RxSchedulers.ioToMain()).subscribe(new Consumer<AppEvent>() {
            @Override
            public final void accept(AppEvent event) {
                int type = event.getType();
                if (type == AppEvent.LOCATIONS_RELOAD) {
                    access$bindLocation(MainFragment.this);
                } else if (type == AppEvent.PAGES_REFRESH) {
                    MainFragment.this.refreshLocationslist();
                } else if (type == AppEvent.LOCATIONS_UPDATED) {
                    access$bindLocation(MainFragment.this);
                }
            }
        });
        ForHomeViewModel currentViewModel = this.viewModel;
        // A back event with value 0 steps the pager one page to the left; null and other values
        // are ignored.
        currentViewModel.getBackEvent().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public final void onChanged(Integer value) {
                MainFragment fragment = MainFragment.this;
                if (value != null) {
                    try {
                        if (value.intValue() == 0) {
                            ViewPager pager = (ViewPager) fragment._$_findCachedViewById(R.id.view_pager);
                            pager.setCurrentItem(pager.getCurrentItem() - 1);
                        }
                    } catch (Exception e) {
                    } catch (OutOfMemoryError e) {
                        System.gc();
                    }
                }
            }
        });
        ((ViewPager) _$_findCachedViewById(R.id.view_pager)).offsetLeftAndRight(1);
        ((ViewPager) _$_findCachedViewById(R.id.view_pager)).addOnPageChangeListener(pageCallback);
    }
    
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 with RESULT_OK (-1) and a non-null data intent carries a location key.
        // That key goes to ScrollToLocationRunnable 250 ms later.
        if (requestCode == 10 && resultCode == -1 && data != null) {
            String key = data.getStringExtra(StringDecoder.decode(""));
            if (key != null) {
                ThreadUtils.postDelayed$default(new ScrollToLocationRunnable(key, this), 250L, null, 2, null);
            }
        }
    }
    
    /**
     * Consumes back, returning true, only when the search page is showing and is not the first
     * page; otherwise it returns false so the caller handles back. Example: with count 4 and item
     * 3 the pager moves to item 2, while with only the search page the item is 0 and the first
     * check fails.
     */
    @Override
    public boolean onBackPressed() {
        try {
            ViewPager pager = (ViewPager) _$_findCachedViewById(R.id.view_pager);
            if (pager.getCurrentItem() > 0) {
                ViewPager currentPager = (ViewPager) _$_findCachedViewById(R.id.view_pager);
                int currentItem = currentPager.getCurrentItem();
                MainWeatherPagerAdapter pagerAdapter = this.adapter;
                // Leaving the city search page goes back to the previous location
                if (currentItem == pagerAdapter.getCount() - 1) {
                    ViewPager backPager = (ViewPager) _$_findCachedViewById(R.id.view_pager);
                    backPager.setCurrentItem(backPager.getCurrentItem() - 1);
                    return true;
                }
            }
        } catch (Exception e) {
        } catch (OutOfMemoryError e) {
            System.gc();
        }
        return false;
    }
    
    /**
     * Detaches the page listener while the pager is still reachable, then empties the view cache
     * so later lookups cannot return views from the destroyed hierarchy.
     */
    @Override
    public void onDestroyView() {
        ((ViewPager) _$_findCachedViewById(R.id.view_pager)).removeOnPageChangeListener(pageCallback);
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
    
    @Override
    public void onViewCreated(@NotNull final View view, @Nullable final Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
    
    public final void setFactory(@NotNull final ViewModelProvider.Factory factory) {
        this.factory = factory;
    }
    
    public static final int access$indexByKey(final MainFragment mainFragment, final String s) {
        return mainFragment.indexByKey(s);
    }
    
    /**
     * Registers an observer that rebuilds the adapter's entries as an optional empty
     * current-location entry, then the saved locations in order, then an empty search entry, and
     * finally jumps to the stored selected key. The first emission creates the adapter on the
     * child fragment manager and attaches it to the pager; later emissions refill the same list in
     * place. Example: two saved cities with the current location shown give 4 entries, so getCount
     * is 4 and the search page sits at index 3.
     */
    private final void bindLocation() {
        ForHomeViewModel viewModel = this.viewModel;
        viewModel.getLocations().observe(getViewLifecycleOwner(), new Observer<List<LocationListParcelable>>() {
            @Override
            public final void onChanged(@Nullable List<LocationListParcelable> list) {
                // When the adapter already exists, a null list leaves it untouched.
                if (access$getAdapter$p(MainFragment.this) != null) {
                    if (list != null) {
                        MainWeatherPagerAdapter pagerAdapter = access$getAdapter$p(MainFragment.this);
                        List<LocationListParcelable> locations = pagerAdapter.getLocations();
                        if (locations != null) {
                            // Clearing first keeps entries from an earlier emission from surviving
                            // or being duplicated.
                            locations.clear();
                        }
                        // An empty entry at the front stands for the current location page
                        if (CustomApplication.Companion.getInstance().isLocationEnabled() && AppSettings.INSTANCE.getCurrentLocationHidden() != null) {
                            // A null hidden flag fails the check above, so no front entry is added
                            // in that case either.
                            Boolean hidden = AppSettings.INSTANCE.getCurrentLocationHidden();
                            if (!hidden) {
                                LocationListParcelable currentLocation = new LocationListParcelable();
                                MainWeatherPagerAdapter currentAdapter = access$getAdapter$p(MainFragment.this);
                                List<LocationListParcelable> currentLocations = currentAdapter.getLocations();
                                if (currentLocations != null) {
                                    currentLocations.add(currentLocation);
                                }
                            }
                        }
                        MainWeatherPagerAdapter listAdapter = access$getAdapter$p(MainFragment.this);
                        List<LocationListParcelable> savedLocations = listAdapter.getLocations();
                        if (savedLocations != null) {
                            savedLocations.addAll(list);
                        }
                        // A trailing empty entry backs the city search page
                        LocationListParcelable searchPage = new LocationListParcelable();
                        MainWeatherPagerAdapter searchAdapter = access$getAdapter$p(MainFragment.this);
                        List<LocationListParcelable> allLocations = searchAdapter.getLocations();
                        if (allLocations != null) {
                            allLocations.add(searchPage);
                        }
                        PagerAdapter changedAdapter = access$getAdapter$p(MainFragment.this);
                        changedAdapter.notifyDataSetChanged();
                    }
                } else {
                    MainFragment fragment = MainFragment.this;
                    FragmentManager childFragmentManager = MainFragment.this.getChildFragmentManager();
                    // Neither setter of the new adapter runs here, so its locationEnabled keeps
                    // its initial false until setLocations is called.
                    access$setAdapter$p(fragment, new MainWeatherPagerAdapter(childFragmentManager));
                    if (list != null) {
                        MainWeatherPagerAdapter pagerAdapter = access$getAdapter$p(MainFragment.this);
                        List<LocationListParcelable> locations = pagerAdapter.getLocations();
                        if (locations != null) {
                            locations.clear();
                        }
                        if (CustomApplication.Companion.getInstance().isLocationEnabled() && AppSettings.INSTANCE.getCurrentLocationHidden() != null) {
                            Boolean hidden = AppSettings.INSTANCE.getCurrentLocationHidden();
                            if (!hidden) {
                                LocationListParcelable currentLocation = new LocationListParcelable();
                                MainWeatherPagerAdapter currentAdapter = access$getAdapter$p(MainFragment.this);
                                List<LocationListParcelable> currentLocations = currentAdapter.getLocations();
                                if (currentLocations != null) {
                                    currentLocations.add(currentLocation);
                                }
                            }
                        }
                        MainWeatherPagerAdapter listAdapter = access$getAdapter$p(MainFragment.this);
                        List<LocationListParcelable> savedLocations = listAdapter.getLocations();
                        if (savedLocations != null) {
                            savedLocations.addAll(list);
                        }
                        LocationListParcelable searchPage = new LocationListParcelable();
                        MainWeatherPagerAdapter searchAdapter = access$getAdapter$p(MainFragment.this);
                        List<LocationListParcelable> allLocations = searchAdapter.getLocations();
                        if (allLocations != null) {
                            allLocations.add(searchPage);
                        }
                        PagerAdapter changedAdapter = access$getAdapter$p(MainFragment.this);
                        changedAdapter.notifyDataSetChanged();
                    }
                    // The adapter is attached after the list is filled, or empty when the list is
                    // null.
                    ViewPager pager = (ViewPager) MainFragment.this._$_findCachedViewById(R.id.view_pager);
                    pager.setAdapter(access$getAdapter$p(MainFragment.this));
                }
                // Restores the stored selection without animation after every emission; failures
                // are printed and ignored. A key with no matching entry makes indexByKey return
                // -1.
                try {
                    if (AppSettings.INSTANCE.getSelectedLocationKey() != null) {
                        ((ViewPager) MainFragment.this._$_findCachedViewById(R.id.view_pager))
                                .setCurrentItem(access$indexByKey(MainFragment.this, AppSettings.INSTANCE.getSelectedLocationKey()), false);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    public static final void access$setAdapter$p(final MainFragment mainFragment, final MainWeatherPagerAdapter adapter) {
        mainFragment.adapter = adapter;
    }
    
    public static final void access$setLastPagerRunner$p(final MainFragment mainFragment, final Runnable lastPagerRunner) {
        mainFragment.lastPagerRunner = lastPagerRunner;
    }
    
    public static final void access$setViewModel$p(final MainFragment mainFragment, final ForHomeViewModel viewModel) {
        mainFragment.viewModel = viewModel;
    }
    
    public static final void access$showSetLocationDialog(final MainFragment mainFragment, final String title, final String key) {
        mainFragment.showSetLocationDialog(title, key);
    }
    
    /**
     * Hands the adapter its own list back, which re-reads whether location is enabled and notifies
     * the pager so that every page is rebuilt. 200 ms later, ResetLocationKeyRunnable clears the
     * stored selected key. The adapter has to exist before this is called.
     */
    public final void refreshLocationslist() {
        MainWeatherPagerAdapter pagerAdapter = this.adapter;
        MainWeatherPagerAdapter sourceAdapter = this.adapter;
        pagerAdapter.setLocations(sourceAdapter.getLocations());
        ThreadUtils.postDelayed$default(ResetLocationKeyRunnable.INSTANCE, 200L, null, 2, null);
    }
    
    /**
     * Unless AppSettings suppresses it, shows ForLocationSetDialogFragment through the child
     * fragment manager, with the given title, as a dialog that cannot be dismissed. Confirming
     * asks the view model to update its location key to key; dismissing schedules the conditional
     * refresh in DelayedRefreshAction.
     */
    private final void showSetLocationDialog(final String title, final String key) {
        if (AppSettings.INSTANCE.isLocationDialogSuppressed()) {
            return;
        }
        FragmentArgs fragmentArgs = FragmentArgs.INSTANCE;
        FragmentManager childFragmentManager = getChildFragmentManager();
        ForLocationSetDialogFragment dialog = (ForLocationSetDialogFragment) fragmentArgs.showDialog(
                ForLocationSetDialogFragment.class, childFragmentManager);
        dialog.setTitle(title);
        dialog.setDismissible(false);
        dialog.setOnDismiss(DelayedRefreshAction.INSTANCE);
        // Function object that captures key, so the confirm callback updates the key of the
        // location the dialog was opened for.
        final class UpdateLocationKeyAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                invokeUpdate();
                return Unit.INSTANCE;
            }

            public final void invokeUpdate() {
                access$getViewModel$p(MainFragment.this).updateLocationKey(key);
            }

            public UpdateLocationKeyAction() {
                super(0);
            }
        }
        dialog.setOnConfirm(new UpdateLocationKeyAction());
    }
    
    /**
     * Linear search for the first entry whose key equals locationKey; the index counts the empty
     * front entry when it is present. A null key gives 0, no match gives -1, and a missing adapter
     * or list gives 1. Example: with entries [current, A, B, search], B's key gives 2.
     */
    private final int indexByKey(final String locationKey) {
        int index = 0;
        if (locationKey != null) {
            MainWeatherPagerAdapter adapter = this.adapter;
            if (adapter != null) {
                List<LocationListParcelable> locations = adapter.getLocations();
                if (locations != null) {
                    Iterator<LocationListParcelable> iterator = locations.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (Objects.equals(iterator.next().getKey(), locationKey)) {
                            break;
                        }
                        index++;
                    }
                    if (index == -1) {
                        index = -1;
                    }
                    return index;
                }
            }
            index = 1;
        }
        return index;
    }
    
    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = _$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    /**
     * Creates the cache on first use. With no fragment view it returns null without caching; a
     * lookup that finds nothing stores null, which the next call treats as a miss and looks up
     * again.
     */
    @Override
    public View _$_findCachedViewById(final int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
    
    @Nullable
    @Override
    public View onCreateView(@NotNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle) {
        // Inflated without attaching to the container; the fragment manager adds the returned view
        // itself.
        return layoutInflater.inflate(R.layout.fragment_main, viewGroup, false);
    }
    
    /**
     * Pager adapter over the entry list that bindLocation fills; each position gets a freshly
     * created page fragment, and FragmentStatePagerAdapter saves and destroys the fragments of
     * pages that leave the pager's range.
     */
    public static final class MainWeatherPagerAdapter extends FragmentStatePagerAdapter
    {
        /**
         * Read by getItem to decide whether position 0 is the current-location page; it starts
         * false and is set by setLocations or setLocationEnabled.
         */
        public boolean locationEnabled;
        /**
         * Entry list shared with MainFragment, which clears and refills it in place; getCount
         * returns its size, or 0 when it is null.
         */
        @Nullable
        public List<LocationListParcelable> locations = new ArrayList<>();
        
        public MainWeatherPagerAdapter(@NotNull final FragmentManager fragmentManager) {
            super(fragmentManager);
        }
        
        public final void setLocationEnabled(final boolean locationEnabled) {
            this.locationEnabled = locationEnabled;
        }
        
        /**
         * With location enabled and the current location shown, position 0 becomes a
         * MainVPItemFragment without a key. Otherwise the last position becomes the search page
         * and every other position a MainVPItemFragment for that entry's key. The search page is
         * told whether any other entry exists: a count of 1 means only the search entry, so it
         * gets false.
         */
        @NotNull
        @Override
        public Fragment getItem(final int position) {
            boolean enabled = locationEnabled;
            String key = null;
            if (enabled && AppSettings.INSTANCE.getCurrentLocationHidden() != null) {
                Boolean hidden = AppSettings.INSTANCE.getCurrentLocationHidden();
                if (!hidden) {
                    if (position == 0) {
                        return FragmentArgs.INSTANCE.newInstance(MainVPItemFragment.class);
                    }
                    if (position == getCount() - 1) {
                        boolean hasLocations = getCount() != 1;
                        return FragmentArgs.INSTANCE.newInstance(MainSearchCityListVPFragment.class, hasLocations);
                    }
                    List<LocationListParcelable> locations = this.locations;
                    if (locations != null) {
                        LocationListParcelable location = locations.get(position); // index 0 is the current location's own entry
                        if (location != null) {
                            key = location.getKey();
                        }
                    }
                    return FragmentArgs.INSTANCE.newInstance(MainVPItemFragment.class, key);
                }
            }
            BaseFragment fragment;
            if (position == getCount() - 1) {
                boolean hasLocations = getCount() != 1;
                fragment = FragmentArgs.INSTANCE.newInstance(MainSearchCityListVPFragment.class, hasLocations);
            } else {
                List<LocationListParcelable> locations = this.locations;
                if (locations != null) {
                    LocationListParcelable location = locations.get(position);
                    if (location != null) {
                        key = location.getKey();
                    }
                }
                fragment = FragmentArgs.INSTANCE.newInstance(MainVPItemFragment.class, key);
            }
            return fragment;
        }
        
        @Nullable
        public final List<LocationListParcelable> getLocations() {
            return locations;
        }
        
        public final boolean isLocationEnabled() {
            return locationEnabled;
        }
        
        @Override
        public int getCount() {
            List<LocationListParcelable> locations = this.locations;
            return locations != null ? locations.size() : 0;
        }
        
        /**
         * Swaps the list reference rather than copying its contents, refreshes locationEnabled
         * from the application, and notifies the pager.
         */
        public final void setLocations(@Nullable final List<LocationListParcelable> locations) {
            this.locations = locations;
            locationEnabled = CustomApplication.Companion.getInstance().isLocationEnabled();
            notifyDataSetChanged();
        }
        
        @Override
        public int getItemPosition(@NotNull final Object object) {
            // Forces every page to be rebuilt on data changes
            return -2;
        }
    }
    
    public static final class Companion
    {
        public Companion() {
        }
        
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
