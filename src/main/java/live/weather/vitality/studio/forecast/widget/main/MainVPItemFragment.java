/*
 * Shows one pager page of weather, for a fixed city key read from the fragment arguments or, when
 * that key is absent, for the device location. Lifecycle callbacks and pager visibility decide
 * when requestWeatherData runs. It shows the spinner, takes the city or location path and restarts
 * a ten-minute repeating timer. Results come back through the view model's LiveData observers
 * registered in bindLiveData, which fill the location header, clock and list and redraw the themed
 * background. onViewCreated runs before bindLiveData and creates the view model those observers
 * use, plus the adapter that onStart and setUserVisibleHint start and stop.
 */
package live.weather.vitality.studio.forecast.widget.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import live.weather.vitality.studio.forecast.widget.StringDecoder;
import app.util.DelayedRunner;
import utils.DisposableUtils;
import app.weather.forecast.widget.core.kit.common.PagerRefreshController;
import app.weather.forecast.widget.core.kit.common.PermissionPrefs;
import app.event.AppEvent;
import app.weather.forecast.widget.core.kit.pager.ForWeatherPagerViewModel;
import app.weather.forecast.widget.core.kit.pager.MainRecyclerViewLifeAdapter;
import app.weather.forecast.widget.core.kit.settings.AppSettings;
import app.weather.forecast.widget.core.kit.settings.PagerLocationType;
import app.weather.forecast.widget.core.kit.ui.tools.AppNavigator;
import util.Dimens;
import app.bus.EventBus;
import rx.RxSchedulers;
import app.weather.FragmentArgs;
import app.weather.forecast.widget.core.kit.util.NetworkHelper;
import app.weather.forecast.widget.core.kit.util.ViewClickKt;
import app.weather.forecast.widget.core.kit.util.WeatherIconMapper;
import app.weather.forecast.widget.core.kit.util.transform.BlurTransformation;

import java.util.HashMap;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.base.BaseFragment;
import live.weather.vitality.studio.forecast.widget.base.CustomApplication;
import live.weather.vitality.studio.forecast.widget.locations.CityManagerSearchActivity;
import live.weather.vitality.studio.forecast.widget.locations.HomeCityManagerActivity;
import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.reactivex.ReactivexLive;
import live.weather.vitality.studio.forecast.widget.settings.SettingsWidgetListActivity;
import live.weather.vitality.studio.forecast.widget.views.ForceTextView;
import live.weather.vitality.studio.forecast.widget.weatherapi.alerts.AlertBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.TimeZoneBean;

public final class MainVPItemFragment extends BaseFragment {
    /**
     * Ten minutes, 600,000 ms. It is both the timer period and the staleness limit checked in
     * onStart and refreshIfExpired.
     */
    public static final long REFRESH_INTERVAL = TimeUnit.MINUTES.toMillis(10L);
    /**
     * Matched as the literal 18 in onRequestPermissionsResult.
     */
    public static final int REQUEST_LOCATION_PERMISSION = 18;
    public HashMap _$_findViewCache;
    /**
     * Time of the last network (non-cache) weather request; 0 until the first one, so the first
     * staleness check always counts as expired.
     */
    public long lastRequestTime;
    /**
     * Set after the first denied permission result so the fallback locate in
     * onRequestPermissionsResult runs only once.
     */
    public boolean permissionRequested;
    @Inject
    public ViewModelProvider.Factory factory;
    public MainRecyclerViewLifeAdapter adapter;
    /**
     * Day flag of the shown weather. It is null until weather arrives and again after a refresh
     * clears it; backgrounds are not drawn while it is null.
     */
    public Boolean isDaylight;
    /**
     * City key from the arguments; null or empty means the page follows the device location.
     */
    public String locationKey;
    public ForWeatherPagerViewModel viewModel;
    /**
     * Last hide flag from the view model, compared in the hide observer so an unchanged value does
     * not trigger a redraw.
     */
    public boolean isHideBackgroundImage = true;
    /**
     * True until the spinner is first shown; a refresh notice that arrives before then hides the
     * spinner with no delay.
     */
    public boolean isFirstRefresh = true;
    /**
     * Latest weather that carried data, reused when theme, daylight or hide changes redraw the
     * background.
     */
    public TodayParcelable currentConditionModel;
    /**
     * Repeating refresh timer; each timerRefreshWeather call disposes it and replaces it.
     */
    public Disposable timerRefreshDisposable;
    public int indexTest;
    /**
     * True while this page is the pager's visible one; gates event posts and the adapter's start
     * and stop.
     */
    public boolean isCurrentPager;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }
    }

    public MainVPItemFragment() {
    }

    /**
     * Called from onDestroyView so that lookups after the view is recreated do not return views
     * from the old hierarchy.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for the id, or looks it up in the current root view and caches it.
     * Returns null when the fragment has no view, so callbacks that can run after onDestroyView
     * must null-check. A null lookup is stored but reads back as a miss, so it is retried next
     * time.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        View foundView = rootView.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), foundView);
        return foundView;
    }

    // 0 when the page follows the device location, 1 when it shows a fixed city
    private final int getPagerLocationType() {
        return this.locationKey == null ? 0 : 1;
    }

    @PagerLocationType
    public static void getPagerLocationType$annotations() {
    }

    public final ViewModelProvider.Factory getFactory() {
        return this.factory;
    }

    public final void setFactory(ViewModelProvider.Factory factory) {
        this.factory = factory;
    }

    public final int getIndexTest() {
        return this.indexTest;
    }

    public final void setIndexTest(int indexTest) {
        this.indexTest = indexTest;
    }

    /**
     * Shows or hides the pull-to-refresh spinner; hiding always goes through the delayed path.
     */
    private final void setRefresh(boolean refresh) {
        setRefreshingImmediate(refresh, false);
    }

    /**
     * Showing is immediate and clears isFirstRefresh. Hiding is posted to run 820 ms later, or at
     * once when immediate is true. The refresh observer passes isFirstRefresh, so only a hide that
     * arrives before any show skips the delay.
     */
    private final void setRefreshingImmediate(boolean refresh, boolean immediate) {
        if (refresh) {
            this.isFirstRefresh = false;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.swipe_refresh_layout);
            swipeRefreshLayout.setRefreshing(true);
        } else {
            DelayedRunner.runDelayed(new Runnable() {
                @Override
                public final void run() {
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.swipe_refresh_layout);
                    // the view may already be gone when the delayed call runs
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }, immediate ? 0L : 820L, null, 2, null);
        }
    }

    @SuppressLint("CheckResult")
    private final void bindLiveData() {
        AppSettings.INSTANCE.getThemeLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public final void onChanged(Integer themeIndex) {
                // A theme change redraws the background from the stored model and pushes the
                // current theme index into the view model's theme index LiveData.
                showBackgroundWidthImage(currentConditionModel, isHideBackgroundImage);
                viewModel.getThemeIndexLiveData().setValue(Integer.valueOf(AppSettings.INSTANCE.getThemeIndex()));
            }
        });
        viewModel.getWeatherLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<TodayParcelable>>() {
            @Override
            public final void onChanged(Resource<TodayParcelable> resource) {
                // A resource with null data is ignored, so the last shown weather stays. The
                // model, its day flag and the hide flag are stored here because the theme,
                // daylight and hide observers redraw from these fields later. 0 is View.VISIBLE.
                if (resource.getData() != null) {
                    currentConditionModel = resource.getData();
                    isDaylight = Boolean.valueOf(resource.getData().isDayTime());
                    isHideBackgroundImage = viewModel.isHideBackgroundImage();
                    showBackgroundWidthImage(resource.getData(), isHideBackgroundImage);
                    RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
                    recyclerView.setVisibility(0);
                    // Only the visible page announces that today's weather has loaded.
                    if (isCurrentPager) {
                        EventBus.INSTANCE.post(new AppEvent(AppEvent.TODAY_LOADED));
                    }
                }
            }
        });
        viewModel.getAlertLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<AlertBean>>() {
            @Override
            public final void onChanged(Resource<AlertBean> resource) {
                // Whenever alert data arrives, the list jumps back to its first item.
                if (resource.getData() != null) {
                    ((RecyclerView) _$_findCachedViewById(R.id.recycler_view)).scrollToPosition(0);
                }
            }
        });
        viewModel.getLocationLiveData().observe(getViewLifecycleOwner(), new Observer<LocListBean>() {
            @Override
            public final void onChanged(LocListBean locListBean) {
                TextClock textClock = (TextClock) _$_findCachedViewById(R.id.tc_time);
                TimeZoneBean timeZoneBean = locListBean.getTimeZone();
                TimeZone timeZone;
                String timeZoneId;
                // A missing time zone gives a null id, which TextClock treats as the system
                // default zone.
                if (timeZoneBean != null && (timeZone = timeZoneBean.getTimeZone()) != null) {
                    timeZoneId = timeZone.getID();
                } else {
                    timeZoneId = null;
                }
                textClock.setTimeZone(timeZoneId);
                TextView textView = (ForceTextView) _$_findCachedViewById(R.id.tv_location);
                textView.setText(locListBean.getLocationName());
                try {
                    // If the key contains the decoded delimiter, the label becomes the second part
                    // of the split. A key that yields fewer than two parts throws inside the try,
                    // and the plain location name stays.
                    if (StringsKt.contains(locListBean.getKey(), StringDecoder.decode(""), false)) {
                        TextView textView2 = (ForceTextView) _$_findCachedViewById(R.id.tv_location);
                        textView2.setText(StringsKt.split(locListBean.getKey(), new String[]{StringDecoder.decode("")}, false, 0).get(1));
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                TextView textView3 = (ForceTextView) _$_findCachedViewById(R.id.tv_location);
                textView3.setSelected(true);
                ImageView imageView = (ImageView) _$_findCachedViewById(R.id.btn_location_confirm);
                // The confirm button shows only on device-location pages that have a location; 8
                // is GONE and 0 is VISIBLE.
                imageView.setVisibility(!shouldShowLocationConfirm(locListBean) ? 8 : 0);
            }
        });
        viewModel.getClockFormatLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public final void onChanged(Integer format) {
                // A null or non-zero format takes the first pair of decoded patterns, and 0 takes
                // the second. Both the 12-hour and the 24-hour pattern are set because TextClock
                // uses whichever one matches the system 24-hour setting.
                if (format == null || format.intValue() != 0) {
                    TextClock textClock = (TextClock) _$_findCachedViewById(R.id.tc_time);
                    textClock.setFormat12Hour(StringDecoder.decode(""));
                    TextClock textClock2 = (TextClock) _$_findCachedViewById(R.id.tc_time);
                    textClock2.setFormat24Hour(StringDecoder.decode(""));
                } else {
                    TextClock textClock = (TextClock) _$_findCachedViewById(R.id.tc_time);
                    textClock.setFormat12Hour(StringDecoder.decode(""));
                    TextClock textClock2 = (TextClock) _$_findCachedViewById(R.id.tc_time);
                    textClock2.setFormat24Hour(StringDecoder.decode(""));
                }
            }
        });
        viewModel.getRefreshLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean refreshed) {
                // Any refresh notice ends the spinner. It skips the 820 ms delay only if no
                // refresh has been shown yet.
                setRefreshingImmediate(false, isFirstRefresh);
            }
        });
        viewModel.getHideBackgroundLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean hide) {
                // Redraws only when the flag actually changes.
                if (!Boolean.valueOf(isHideBackgroundImage).equals(hide)) {
                    isHideBackgroundImage = hide.booleanValue();
                    showBackgroundWidthImage(currentConditionModel, isHideBackgroundImage);
                }
            }
        });
        viewModel.getDaylightLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean daylight) {
                // A null daylight value is ignored, so a known value is never cleared here.
                if (daylight != null) {
                    isDaylight = daylight;
                    showBackgroundWidthImage(currentConditionModel, isHideBackgroundImage);
                }
            }
        });
        // On a device-location page whose location is not yet available, each LOCATION_CHANGED
        // event triggers a network (not cache-only) load. The subscription is tied to the fragment
        // lifecycle and delivered on the main thread.
        CharSequence charSequence = this.locationKey;
        if ((charSequence == null || charSequence.length() == 0) && !CustomApplication.Companion.getAppConfig().isLocationAvailable()) {
            EventBus.INSTANCE.toObservable(AppEvent.class).filter(MatchPredicate.INSTANCE)
                    .compose(ReactivexLive.Companion.bindLifecycle(this)).compose(RxSchedulers.INSTANCE.ioToMain())
                    .subscribe(new Consumer<AppEvent>() {
                @Override
                public final void accept(AppEvent event) {
                    requestWeatherData(locationKey, false);
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // Observers are bound first. A cache-only load then runs, but only for a fixed city or
        // when location permission is granted; onStart decides later whether to refresh from the
        // network.
        super.onActivityCreated(bundle);
        bindLiveData();
        CharSequence charSequence = this.locationKey;
        if (!(charSequence == null || charSequence.length() == 0) || CustomApplication.Companion.getAppConfig().isLocationGranted()) {
            requestWeatherData(this.locationKey, true);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A null key makes this a device-location page, so getPagerLocationType returns 0.
        this.locationKey = FragmentArgs.INSTANCE.getLocationKey(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the repeating refresh timer along with the fragment.
        stopRefreshWeather();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 18) {
            // If permission is granted, the device is located and weather loads from the network.
            // If it is denied, the permission tip is shown, and on the first denial only, one
            // location load is still tried; permissionRequested keeps later denials from repeating
            // it.
            if (CustomApplication.Companion.getAppConfig().isLocationGranted()) {
                requestLocationWeather(false);
            } else {
                showTipOpenLocationPermission();
                if (!this.permissionRequested) {
                    requestLocationWeather(false);
                    this.permissionRequested = true;
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // For a page that can load, a deferred refresh is scheduled when the last network request
        // is younger than REFRESH_INTERVAL and weather is already held. Example: a request 4
        // minutes ago schedules the timer to fire in 6 minutes. Otherwise the refresh branch runs
        // now.
        boolean hasWeather = this.currentConditionModel != null;
        CharSequence charSequence = this.locationKey;
        if (!(charSequence == null || charSequence.length() == 0) || CustomApplication.Companion.getAppConfig().isLocationAvailable()) {
            long elapsed = System.currentTimeMillis() - this.lastRequestTime;
            long interval = REFRESH_INTERVAL;
            if (elapsed < interval && hasWeather) {
                timerRefreshWeather(interval - (System.currentTimeMillis() - this.lastRequestTime));
            } else {
                // Mask 1 makes force false, so the refresh is dropped while the spinner is already
                // showing, as after the cache-only load in onActivityCreated.
                refreshWeatherData$default(this, false, 1, null);
            }
        }
        // The adapter is null until onViewCreated finishes, hence the null check.
        if (this.isCurrentPager) {
            PagerRefreshController pagerRefreshController = this.adapter;
            if (pagerRefreshController != null) {
                pagerRefreshController.start();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the spinner after the usual delay, stops the timer and, on the visible page, stops
        // the adapter's own refreshing.
        setRefresh(false);
        stopRefreshWeather();
        if (this.isCurrentPager) {
            PagerRefreshController pagerRefreshController = this.adapter;
            if (pagerRefreshController != null) {
                pagerRefreshController.stop();
            }
        }
    }

    private final boolean shouldShowLocationConfirm(LocListBean locListBean) {
        return getPagerLocationType() == 0 && locListBean != null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The view model comes from the injected factory, so factory must be set before this runs.
        // The view model is then given this fragment and the page key, which is null for device
        // location.
        ViewModel model = ViewModelProviders.of(this, this.factory).get(ForWeatherPagerViewModel.class);
        ForWeatherPagerViewModel forWeatherPagerViewModel = (ForWeatherPagerViewModel) model;
        this.viewModel = forWeatherPagerViewModel;
        forWeatherPagerViewModel.attachFragment(this);
        this.viewModel.bindLocationKey(this.locationKey);
        // Nested scrolling is turned off for both the refresh layout and the list.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setNestedScrollingEnabled(false);
        ((SwipeRefreshLayout) _$_findCachedViewById(R.id.swipe_refresh_layout)).setColorSchemeResources(R.color.ax);
        ((SwipeRefreshLayout) _$_findCachedViewById(R.id.swipe_refresh_layout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Pull-to-refresh forces the refresh. The layout is already in the refreshing
                // state when it calls onRefresh, and the non-forced path returns early in that
                // state.
                refreshWeatherData(true);
            }
        });
        // Sets the two dark overlays from the stored theme index. 3 and 4 show view_theme_dark, 8
        // shows view_theme_dark_match_parent, 0, 1, 6 and 7 hide both, and any other index leaves
        // the layout's own visibility. Each view is null-checked because the lookup returns null
        // when the layout has no such view.
        switch (AppSettings.INSTANCE.getThemeIndex()) {
            case 0:
                View darkView = _$_findCachedViewById(R.id.view_theme_dark);
                if (darkView != null) {
                    darkView.setVisibility(8);
                }
                View darkFullView = _$_findCachedViewById(R.id.view_theme_dark_match_parent);
                if (darkFullView != null) {
                    darkFullView.setVisibility(8);
                    break;
                }
                break;
            case 1:
                View darkView3 = _$_findCachedViewById(R.id.view_theme_dark);
                if (darkView3 != null) {
                    darkView3.setVisibility(8);
                }
                View darkFullView4 = _$_findCachedViewById(R.id.view_theme_dark_match_parent);
                if (darkFullView4 != null) {
                    darkFullView4.setVisibility(8);
                    break;
                }
                break;
            case 3:
                View darkView5 = _$_findCachedViewById(R.id.view_theme_dark);
                if (darkView5 != null) {
                    darkView5.setVisibility(0);
                }
                View darkFullView6 = _$_findCachedViewById(R.id.view_theme_dark_match_parent);
                if (darkFullView6 != null) {
                    darkFullView6.setVisibility(8);
                    break;
                }
                break;
            case 4:
                View darkView7 = _$_findCachedViewById(R.id.view_theme_dark);
                if (darkView7 != null) {
                    darkView7.setVisibility(0);
                }
                View darkFullView8 = _$_findCachedViewById(R.id.view_theme_dark_match_parent);
                if (darkFullView8 != null) {
                    darkFullView8.setVisibility(8);
                    break;
                }
                break;
            case 6:
                View darkView9 = _$_findCachedViewById(R.id.view_theme_dark);
                if (darkView9 != null) {
                    darkView9.setVisibility(8);
                }
                View darkFullView10 = _$_findCachedViewById(R.id.view_theme_dark_match_parent);
                if (darkFullView10 != null) {
                    darkFullView10.setVisibility(8);
                    break;
                }
                break;
            case 7:
                View darkView11 = _$_findCachedViewById(R.id.view_theme_dark);
                if (darkView11 != null) {
                    darkView11.setVisibility(8);
                }
                View darkFullView12 = _$_findCachedViewById(R.id.view_theme_dark_match_parent);
                if (darkFullView12 != null) {
                    darkFullView12.setVisibility(8);
                    break;
                }
                break;
            case 8:
                View darkView13 = _$_findCachedViewById(R.id.view_theme_dark);
                if (darkView13 != null) {
                    darkView13.setVisibility(8);
                }
                View darkFullView14 = _$_findCachedViewById(R.id.view_theme_dark_match_parent);
                if (darkFullView14 != null) {
                    darkFullView14.setVisibility(0);
                    break;
                }
                break;
        }
        // Later theme values from the view model apply the same mapping, with 2 also hiding both
        // and 5 showing view_theme_dark. Null and unlisted values change nothing.
        this.viewModel.getThemeLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public final void onChanged(Integer num) {
                if (num != null && num.intValue() == 0) {
                    View darkView = _$_findCachedViewById(R.id.view_theme_dark);
                    if (darkView != null) {
                        darkView.setVisibility(8);
                    }
                    View darkFullView = _$_findCachedViewById(R.id.view_theme_dark_match_parent);
                    if (darkFullView != null) {
                        darkFullView.setVisibility(8);
                    }
                } else if (num != null && num.intValue() == 1) {
                    View darkView3 = _$_findCachedViewById(R.id.view_theme_dark);
                    if (darkView3 != null) {
                        darkView3.setVisibility(8);
                    }
                    View darkFullView4 = _$_findCachedViewById(R.id.view_theme_dark_match_parent);
                    if (darkFullView4 != null) {
                        darkFullView4.setVisibility(8);
                    }
                } else if (num != null && num.intValue() == 2) {
                    View darkView15 = _$_findCachedViewById(R.id.view_theme_dark);
                    if (darkView15 != null) {
                        darkView15.setVisibility(8);
                    }
                    View darkFullView16 = _$_findCachedViewById(R.id.view_theme_dark_match_parent);
                    if (darkFullView16 != null) {
                        darkFullView16.setVisibility(8);
                    }
                } else if (num != null && num.intValue() == 3) {
                    View darkView5 = _$_findCachedViewById(R.id.view_theme_dark);
                    if (darkView5 != null) {
                        darkView5.setVisibility(0);
                    }
                    View darkFullView6 = _$_findCachedViewById(R.id.view_theme_dark_match_parent);
                    if (darkFullView6 != null) {
                        darkFullView6.setVisibility(8);
                    }
                } else if (num != null && num.intValue() == 5) {
                    View darkView17 = _$_findCachedViewById(R.id.view_theme_dark);
                    if (darkView17 != null) {
                        darkView17.setVisibility(0);
                    }
                    View darkFullView18 = _$_findCachedViewById(R.id.view_theme_dark_match_parent);
                    if (darkFullView18 != null) {
                        darkFullView18.setVisibility(8);
                    }
                } else if (num != null && num.intValue() == 4) {
                    View darkView7 = _$_findCachedViewById(R.id.view_theme_dark);
                    if (darkView7 != null) {
                        darkView7.setVisibility(0);
                    }
                    View darkFullView8 = _$_findCachedViewById(R.id.view_theme_dark_match_parent);
                    if (darkFullView8 != null) {
                        darkFullView8.setVisibility(8);
                    }
                } else if (num != null && num.intValue() == 6) {
                    View darkView9 = _$_findCachedViewById(R.id.view_theme_dark);
                    if (darkView9 != null) {
                        darkView9.setVisibility(8);
                    }
                    View darkFullView10 = _$_findCachedViewById(R.id.view_theme_dark_match_parent);
                    if (darkFullView10 != null) {
                        darkFullView10.setVisibility(8);
                    }
                } else if (num != null && num.intValue() == 7) {
                    View darkView11 = _$_findCachedViewById(R.id.view_theme_dark);
                    if (darkView11 != null) {
                        darkView11.setVisibility(8);
                    }
                    View darkFullView12 = _$_findCachedViewById(R.id.view_theme_dark_match_parent);
                    if (darkFullView12 != null) {
                        darkFullView12.setVisibility(8);
                    }
                } else if (num != null && num.intValue() == 8) {
                    View darkView13 = _$_findCachedViewById(R.id.view_theme_dark);
                    if (darkView13 != null) {
                        darkView13.setVisibility(8);
                    }
                    View darkFullView14 = _$_findCachedViewById(R.id.view_theme_dark_match_parent);
                    if (darkFullView14 != null) {
                        darkFullView14.setVisibility(0);
                    }
                }
            }
        });
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.btn_menu);
        ViewClickKt.setOnThrottledClick(imageView, 0L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The drawer toggles only when the host activity is a MainActivity; any other host
                // ignores the click.
                FragmentActivity activity = getActivity();
                MainActivity mainActivity = (MainActivity) (activity instanceof MainActivity ? activity : null);
                if (mainActivity != null) {
                    mainActivity.switchDrawer();
                }
                return Unit.INSTANCE;
            }
        }, 1, null);
        ImageView imageView2 = (ImageView) _$_findCachedViewById(R.id.btn_add_city);
        ViewClickKt.setOnThrottledClick(imageView2, 0L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                try {
                    // Hands the parent fragment and request code 10 to the city search launcher.
                    // Without a parent, requireParentFragment throws and the catch ignores the
                    // click. An OutOfMemoryError here, as in the other handlers, is swallowed
                    // after asking for a garbage collection.
                    CityManagerSearchActivity.Companion companion = CityManagerSearchActivity.Companion;
                    Fragment requireParentFragment = requireParentFragment();
                    companion.startForResult(requireParentFragment, 10);
                } catch (Exception unused) {
                } catch (OutOfMemoryError unused2) {
                    System.gc();
                }
                return Unit.INSTANCE;
            }
        }, 1, null);
        ImageView imageView3 = (ImageView) _$_findCachedViewById(R.id.btn_add_theme);
        ViewClickKt.setOnThrottledClick(imageView3, 0L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                try {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        SettingsWidgetListActivity.Companion companion = SettingsWidgetListActivity.Companion;
                        companion.start(activity);
                    }
                } catch (Exception unused) {
                } catch (OutOfMemoryError unused2) {
                    System.gc();
                }
                return Unit.INSTANCE;
            }
        }, 1, null);
        ImageView imageView4 = (ImageView) _$_findCachedViewById(R.id.btn_add_manager);
        ViewClickKt.setOnThrottledClick(imageView4, 0L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                try {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        HomeCityManagerActivity.Companion companion = HomeCityManagerActivity.Companion;
                        companion.start(activity);
                    }
                } catch (Exception unused) {
                } catch (OutOfMemoryError unused2) {
                    System.gc();
                }
                return Unit.INSTANCE;
            }
        }, 1, null);
        RelativeLayout relativeLayout = (RelativeLayout) _$_findCachedViewById(R.id.ly_location_time);
        ViewClickKt.setOnThrottledClick(relativeLayout, 0L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Only device-location pages react. If the confirm button is showing, the tap
                // accepts the located place: the button is hidden and the current location key is
                // saved as the selected key, or null when there is no location. The location
                // dialog then opens, and its callback launches the same city search as the
                // add-city button.
                if (getPagerLocationType() == 0) {
                    ImageView confirmButton = (ImageView) _$_findCachedViewById(R.id.btn_location_confirm);
                    if (confirmButton.getVisibility() == 0) {
                        ImageView confirmButton2 = (ImageView) _$_findCachedViewById(R.id.btn_location_confirm);
                        confirmButton2.setVisibility(8);
                        AppSettings settings = AppSettings.INSTANCE;
                        LocListBean currentLocation = viewModel.getCurrentLocation();
                        settings.setSelectedLocationKey(currentLocation != null ? currentLocation.getKey() : null);
                    }
                    ForLocConDialogFragment.Companion dialogCompanion = ForLocConDialogFragment.Companion;
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    dialogCompanion.show(childFragmentManager, viewModel.getCurrentLocation(), new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            try {
                                CityManagerSearchActivity.Companion companion = CityManagerSearchActivity.Companion;
                                Fragment requireParentFragment = requireParentFragment();
                                companion.startForResult(requireParentFragment, 10);
                            } catch (Exception unused) {
                            } catch (OutOfMemoryError unused2) {
                                System.gc();
                            }
                            return Unit.INSTANCE;
                        }
                    });
                }
                return Unit.INSTANCE;
            }
        }, 1, null);
        // The adapter starts visible only if this page is current. It is stored in the field last,
        // so onStart and setUserVisibleHint see null until setup is done.
        MainRecyclerViewLifeAdapter mainRecyclerViewLifeAdapter = new MainRecyclerViewLifeAdapter(this.viewModel);
        mainRecyclerViewLifeAdapter.setVisible(this.isCurrentPager);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
        recyclerView2.setAdapter(mainRecyclerViewLifeAdapter);
        ((RecyclerView) _$_findCachedViewById(R.id.recycler_view)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView scrolledView, int dx, int dy) {
                // The toolbar shadow and the blurred backdrop fade in over the first 200 dp of
                // scroll. For example, an offset equal to 100 dp gives alpha 0.5.
                float alpha = (float) scrolledView.computeVerticalScrollOffset() / Dimens.INSTANCE.dpToPx(200);
                View toolbarShadow = _$_findCachedViewById(R.id.toolbar_shadow);
                toolbarShadow.setAlpha(alpha);
                ImageView blurView = (ImageView) _$_findCachedViewById(R.id.img_blur);
                blurView.setAlpha(alpha);
            }
        });
        this.adapter = mainRecyclerViewLifeAdapter;
    }

    private final void refreshIfExpired() {
        // Requires strictly more than REFRESH_INTERVAL since the last network request; a
        // lastRequestTime that was never set (0) always qualifies.
        if (System.currentTimeMillis() - this.lastRequestTime > REFRESH_INTERVAL) {
            refreshWeatherData$default(this, false, 1, null);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Legacy pager visibility callback, ignored once the fragment is detached. Becoming
        // visible refreshes if the data is stale and starts the adapter; becoming hidden stops the
        // timer and the adapter. The visible path needs the adapter, so before onViewCreated it
        // only records isCurrentPager.
        super.setUserVisibleHint(isVisibleToUser);
        if (isDetached()) {
            return;
        }
        this.isCurrentPager = isVisibleToUser;
        if (isVisibleToUser) {
            PagerRefreshController pagerRefreshController = this.adapter;
            if (pagerRefreshController != null) {
                refreshIfExpired();
                pagerRefreshController.setVisible(true);
                pagerRefreshController.start();
            }
        } else {
            stopRefreshWeather();
            PagerRefreshController pagerRefreshController2 = this.adapter;
            if (pagerRefreshController2 != null) {
                pagerRefreshController2.stop();
                pagerRefreshController2.setVisible(false);
            }
        }
    }

    private final void requestWeatherData(String localKey, boolean onlyCache) {
        // Shows the spinner, then loads. A null or empty key takes the device-location path; any
        // other key loads that city and, on the visible page, posts REFRESH_START. The timer then
        // restarts with a full REFRESH_INTERVAL delay, so any load pushes the next automatic one
        // 10 minutes out.
        setRefresh(true);
        if (localKey == null || localKey.length() == 0) {
            refreshWeatherLimit(onlyCache);
        } else {
            if (this.isCurrentPager) {
                EventBus.INSTANCE.post(new AppEvent(AppEvent.REFRESH_START));
            }
            requestCityWeather(localKey, onlyCache);
        }
        timerRefreshWeather$default(this, 0L, 1, null);
    }

    /**
     * Default-argument helper: bit 1 of mask replaces timeDelay with REFRESH_INTERVAL.
     */
    public static void timerRefreshWeather$default(MainVPItemFragment mainVPItemFragment, long timeDelay, int mask, Object unused) {
        mainVPItemFragment.timerRefreshWeather((mask & 1) != 0 ? REFRESH_INTERVAL : timeDelay);
    }

    private final void timerRefreshWeather(long timeDelay) {
        // The old subscription is disposed first so only one timer runs. The interval first fires
        // after timeDelay and then every REFRESH_INTERVAL on the main thread. Each tick calls
        // requestWeatherData, which restarts this timer, so each tick is followed by a fresh
        // 10-minute wait. An error ends the stream quietly through SilentErrorConsumer.
        stopRefreshWeather();
        this.timerRefreshDisposable = Observable.interval(timeDelay, REFRESH_INTERVAL, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public final void accept(Long tick) {
                requestWeatherData(locationKey, false);
            }
        }, SilentErrorConsumer.INSTANCE);
    }

    private final void stopRefreshWeather() {
        // Null until the first timer starts; a disposed timer stays in the field until the next
        // one replaces it.
        Disposable disposable = this.timerRefreshDisposable;
        if (disposable != null) {
            DisposableUtils.dispose(disposable);
        }
    }

    private final void refreshWeatherData(boolean force) {
        // Without a network it shows the network snackbar, hides the spinner and stops. A
        // non-forced call is dropped while the spinner is showing. Otherwise the held model and
        // day flag are cleared, so the background is not redrawn from old data until new weather
        // arrives, and a network load starts.
        NetworkHelper networkHelper = NetworkHelper.INSTANCE;
        Context requireContext = requireContext();
        if (!networkHelper.isNetworkConnected(requireContext)) {
            showCheckNewtworkConnection();
            setRefresh(false);
            return;
        }
        if (!force) {
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.swipe_refresh_layout);
            if (swipeRefreshLayout.isRefreshing()) {
                return;
            }
        }
        this.currentConditionModel = null;
        this.isDaylight = null;
        requestWeatherData(this.locationKey, false);
    }

    /**
     * Bit 1 of mask sets force to false.
     */
    public static void refreshWeatherData$default(MainVPItemFragment mainVPItemFragment, boolean force, int mask, Object unused) {
        mainVPItemFragment.refreshWeatherData((mask & 1) != 0 ? false : force);
    }

    private final void requestCityWeather(String localKey, boolean useCache) {
        // Saves the key through the view model, discarding the result and any error, bound to the
        // fragment lifecycle. It then loads weather, cache-only when offline, and records the key
        // as the remembered location.
        this.viewModel.saveLocation(localKey).compose(ReactivexLive.Companion.bindLifecycle(this)).subscribe(location -> { }, SilentErrorHandler.INSTANCE);
        NetworkHelper networkHelper = NetworkHelper.INSTANCE;
        Context requireContext = requireContext();
        requestWeather(localKey, useCache, !networkHelper.isNetworkConnected(requireContext));
        this.viewModel.rememberLocation(localKey);
    }

    @SuppressLint("CheckResult")
    private final void requestLocationWeather(boolean useCache) {
        // With useCache, the saved location's weather is shown from cache first. Depending on the
        // stored location-granted flag, the view model then locates the device. A located result
        // loads from the network and is remembered; a failure hides the spinner.
        if (useCache) {
            this.viewModel.getSavedLocation().compose(ReactivexLive.Companion.bindLifecycle(this)).subscribe(new Consumer<LocListBean>() {
                @Override
                public final void accept(LocListBean locListBean) {
                    requestWeather(locListBean.getKey(), true, true);
                }
            }, SilentErrorHandler.INSTANCE);
        }
        if (AppSettings.INSTANCE.getLocationGranted() != null) {
            Boolean locationGranted = AppSettings.INSTANCE.getLocationGranted();
            if (!locationGranted.booleanValue()) {
                Context requireContext = requireContext();
                this.viewModel.locate$app_release(requireContext).compose(ReactivexLive.Companion.bindLifecycle(this)).subscribe(new Consumer<LocListBean>() {
                    @Override
                    public final void accept(LocListBean locListBean) {
                        requestWeather(locListBean.getKey(), false, false);
                        viewModel.rememberLocation(locListBean.getKey());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable th) {
                        setRefresh(false);
                    }
                });
            }
        }
    }

    private final void requestPermissionLocation() {
        // Requests a set of decoded permission names that depends on the SDK level: two names on
        // 30 and above, three on 29 and two below that. The answer arrives in
        // onRequestPermissionsResult with code 18. Failures while requesting are swallowed.
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                requestPermissions(new String[]{StringDecoder.decode(""), StringDecoder.decode("")}, REQUEST_LOCATION_PERMISSION);
            } catch (Exception unused) {
            } catch (OutOfMemoryError unused2) {
                System.gc();
            }
        } else if (Build.VERSION.SDK_INT >= 29) {
            try {
                requestPermissions(new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")}, REQUEST_LOCATION_PERMISSION);
            } catch (Exception unused3) {
            } catch (OutOfMemoryError unused4) {
                System.gc();
            }
        } else {
            try {
                requestPermissions(new String[]{StringDecoder.decode(""), StringDecoder.decode("")}, REQUEST_LOCATION_PERMISSION);
            } catch (Exception unused5) {
            } catch (OutOfMemoryError unused6) {
                System.gc();
            }
        }
    }

    private final void requestWeather(String localKey, boolean useCache, boolean onlyCache) {
        // Offline, it shows the network snackbar and returns, unless onlyCache is set; in that
        // case cached data still loads. lastRequestTime moves only for non-cache loads, so reading
        // the cache does not postpone the next staleness check. Current conditions, alerts and
        // forecast are requested in that order, and results return through the observers in
        // bindLiveData.
        NetworkHelper networkHelper = NetworkHelper.INSTANCE;
        Context requireContext = requireContext();
        if (!networkHelper.isNetworkConnected(requireContext)) {
            showCheckNewtworkConnection();
            if (!onlyCache) {
                return;
            }
        }
        if (!onlyCache) {
            this.lastRequestTime = System.currentTimeMillis();
        }
        this.viewModel.loadCurrentWeather(localKey, useCache, onlyCache);
        this.viewModel.loadAlerts(localKey, useCache, onlyCache);
        this.viewModel.loadForecast(localKey, useCache, onlyCache);
    }

    private final void refreshWeatherLimit(boolean useCache) {
        // 0 is PackageManager.PERMISSION_GRANTED, so with the decoded permission granted the
        // device is located at once. Otherwise the permission dialog is requested, and if the app
        // config already reports location available, locating starts without waiting for the
        // answer.
        if (ContextCompat.checkSelfPermission(requireContext(), StringDecoder.decode("")) == 0) {
            requestLocationWeather(useCache);
            return;
        }
        requestPermissionLocation();
        if (CustomApplication.Companion.getAppConfig().isLocationAvailable()) {
            requestLocationWeather(useCache);
        }
    }

    private final void showCheckNewtworkConnection() {
        // Shows a LENGTH_LONG (0) snackbar whose OK action opens network settings. Failures, such
        // as a null root view, are swallowed.
        try {
            Snackbar.make((RelativeLayout) _$_findCachedViewById(R.id.ly_root), R.string.f3, 0).setAction(android.R.string.ok, new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    NetworkHelper networkHelper = NetworkHelper.INSTANCE;
                    Context requireContext = requireContext();
                    networkHelper.openNetworkSettings(requireContext);
                }
            }).show();
        } catch (Exception unused) {
        } catch (OutOfMemoryError unused2) {
            System.gc();
        }
    }

    private final void showTipOpenLocationPermission() {
        // Returns when the fragment has no activity. When neither decoded permission calls for a
        // rationale, a LENGTH_SHORT (-1) snackbar pointing to app settings appears, but only while
        // PermissionPrefs has not recorded it as shown. Otherwise a LENGTH_LONG snackbar offers a
        // retry that re-runs refreshWeatherLimit with the cache.
        if (getActivity() == null) {
            return;
        }
        FragmentActivity requireActivity = requireActivity();
        if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity, StringDecoder.decode(""))
                && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity, StringDecoder.decode(""))) {
            if (!PermissionPrefs.isRationaleShown()) {
                PermissionPrefs.setRationaleShown(true);
                Snackbar.make((RelativeLayout) _$_findCachedViewById(R.id.ly_root), R.string.f2, -1).setAction(R.string.in, new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        AppNavigator.INSTANCE.openAppSettings(getContext());
                    }
                }).show();
            }
        } else {
            Snackbar.make((RelativeLayout) _$_findCachedViewById(R.id.ly_root), R.string.f2, 0).setAction(R.string.f9, new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    refreshWeatherLimit(true);
                }
            }).show();
        }
    }

    private final void showBackgroundWidthImage(TodayParcelable model, boolean hideBackground) {
        // Draws only when both a model and a day flag are known. Drawing errors and out-of-memory
        // are swallowed, so a failed image leaves the previous background.
        if (model != null && this.isDaylight != null) {
            try {
                updateBackground(model);
            } catch (Exception unused) {
            } catch (OutOfMemoryError unused2) {
                System.gc();
            }
        }
    }

    private final void updateBackground(TodayParcelable todayParcelable) {
        if (todayParcelable == null) {
            return;
        }
        // The theme index picks the drawing. 0/3, 1/4 and 2/5 set a full image from the day, night
        // or cloudy mapper, plus a blurred copy in img_blur tinted with a decoded color by
        // multiply. 6 clears the image and uses a solid background resource; 7 and 8 only clear
        // the image and hide the blur. Other indexes leave the views as they are. The drawn
        // resource id is kept as a tag under R.id.gg and cleared when no image is drawn.
        switch (AppSettings.INSTANCE.getThemeIndex()) {
            case 0:
            case 3: {
                Object tag = ((ImageView) _$_findCachedViewById(R.id.img_bg)).getTag(R.id.gg);
                ImageView blurView = (ImageView) _$_findCachedViewById(R.id.img_blur);
                blurView.setVisibility(0);
                ((ImageView) _$_findCachedViewById(R.id.img_blur)).setColorFilter(Color.parseColor(StringDecoder.decode("")), PorterDuff.Mode.MULTIPLY);
                // The sharp image uses the model's own day flag, while the blurred copy below uses
                // the isDaylight field, which the daylight observer can change separately.
                int dayBackground = WeatherIconMapper.INSTANCE.dayBackground(todayParcelable.getIconId(), todayParcelable.isDayTime());
                if (tag instanceof Integer) {
                    ((Integer) tag).intValue();
                }
                ((ImageView) _$_findCachedViewById(R.id.img_bg)).setBackgroundColor(0);
                ((ImageView) _$_findCachedViewById(R.id.img_bg)).setTag(R.id.gg, Integer.valueOf(dayBackground));
                ((ImageView) _$_findCachedViewById(R.id.img_bg)).setImageResource(dayBackground);
                RequestManager requestManager = Glide.with(this);
                WeatherIconMapper mapper = WeatherIconMapper.INSTANCE;
                String iconId = todayParcelable.getIconId();
                Boolean daylight = this.isDaylight;
                // Glide loads the same resource at a quarter of its size, blurs it and cross-fades
                // it in; the list's scroll listener controls this view's alpha.
                requestManager.load(Integer.valueOf(mapper.dayBackground(iconId, daylight.booleanValue())))
                        .apply(RequestOptions.sizeMultiplierOf(0.25F))
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 0, 2, null)).diskCacheStrategy(c.d.a.q.p.j_2.b))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into((ImageView) _$_findCachedViewById(R.id.img_blur));
                break;
            }
            case 1:
            case 4: {
                Object tag2 = ((ImageView) _$_findCachedViewById(R.id.img_bg)).getTag(R.id.gg);
                ImageView blurView2 = (ImageView) _$_findCachedViewById(R.id.img_blur);
                blurView2.setVisibility(0);
                ((ImageView) _$_findCachedViewById(R.id.img_blur)).setColorFilter(Color.parseColor(StringDecoder.decode("")), PorterDuff.Mode.MULTIPLY);
                int nightBackground = WeatherIconMapper.INSTANCE.nightBackground(todayParcelable.getIconId(), todayParcelable.isDayTime());
                if (tag2 instanceof Integer) {
                    ((Integer) tag2).intValue();
                }
                ((ImageView) _$_findCachedViewById(R.id.img_bg)).setBackgroundColor(0);
                ((ImageView) _$_findCachedViewById(R.id.img_bg)).setTag(R.id.gg, Integer.valueOf(nightBackground));
                ((ImageView) _$_findCachedViewById(R.id.img_bg)).setImageResource(nightBackground);
                RequestManager requestManager2 = Glide.with(this);
                WeatherIconMapper mapper2 = WeatherIconMapper.INSTANCE;
                String iconId2 = todayParcelable.getIconId();
                Boolean daylight2 = this.isDaylight;
                requestManager2.load(Integer.valueOf(mapper2.nightBackground(iconId2, daylight2.booleanValue())))
                        .apply(RequestOptions.sizeMultiplierOf(0.25F))
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 0, 2, null)).diskCacheStrategy(c.d.a.q.p.j_2.b))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into((ImageView) _$_findCachedViewById(R.id.img_blur));
                break;
            }
            case 2:
            case 5: {
                Object tag3 = ((ImageView) _$_findCachedViewById(R.id.img_bg)).getTag(R.id.gg);
                ImageView blurView3 = (ImageView) _$_findCachedViewById(R.id.img_blur);
                blurView3.setVisibility(0);
                ((ImageView) _$_findCachedViewById(R.id.img_blur)).setColorFilter(Color.parseColor(StringDecoder.decode("")), PorterDuff.Mode.MULTIPLY);
                int cloudyBackground = WeatherIconMapper.INSTANCE.cloudyBackground(todayParcelable.getIconId(), todayParcelable.isDayTime());
                if (tag3 instanceof Integer) {
                    ((Integer) tag3).intValue();
                }
                ((ImageView) _$_findCachedViewById(R.id.img_bg)).setBackgroundColor(0);
                ((ImageView) _$_findCachedViewById(R.id.img_bg)).setTag(R.id.gg, Integer.valueOf(cloudyBackground));
                ((ImageView) _$_findCachedViewById(R.id.img_bg)).setImageResource(cloudyBackground);
                RequestManager requestManager3 = Glide.with(this);
                WeatherIconMapper mapper3 = WeatherIconMapper.INSTANCE;
                String iconId3 = todayParcelable.getIconId();
                Boolean daylight3 = this.isDaylight;
                requestManager3.load(Integer.valueOf(mapper3.cloudyBackground(iconId3, daylight3.booleanValue())))
                        .apply(RequestOptions.sizeMultiplierOf(0.25F))
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 0, 2, null)).diskCacheStrategy(c.d.a.q.p.j_2.b))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into((ImageView) _$_findCachedViewById(R.id.img_blur));
                break;
            }
            case 6: {
                ImageView blurView5 = (ImageView) _$_findCachedViewById(R.id.img_blur);
                // The blur is hidden, the image and its tag are cleared, and the background comes
                // from the solid mapper using isDaylight.
                blurView5.setVisibility(8);
                ((ImageView) _$_findCachedViewById(R.id.img_bg)).setImageDrawable(null);
                ((ImageView) _$_findCachedViewById(R.id.img_bg)).setTag(R.id.gg, null);
                ImageView backgroundView = (ImageView) _$_findCachedViewById(R.id.img_bg);
                WeatherIconMapper mapper4 = WeatherIconMapper.INSTANCE;
                String iconId4 = todayParcelable.getIconId();
                Boolean daylight4 = this.isDaylight;
                backgroundView.setBackgroundResource(mapper4.solidBackground(iconId4, daylight4));
                break;
            }
            case 7: {
                ImageView blurView7 = (ImageView) _$_findCachedViewById(R.id.img_blur);
                blurView7.setVisibility(8);
                ((ImageView) _$_findCachedViewById(R.id.img_bg)).setImageDrawable(null);
                ((ImageView) _$_findCachedViewById(R.id.img_bg)).setTag(R.id.gg, null);
                break;
            }
            case 8: {
                ImageView blurView8 = (ImageView) _$_findCachedViewById(R.id.img_blur);
                blurView8.setVisibility(8);
                ((ImageView) _$_findCachedViewById(R.id.img_bg)).setImageDrawable(null);
                ((ImageView) _$_findCachedViewById(R.id.img_bg)).setTag(R.id.gg, null);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.cl, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
