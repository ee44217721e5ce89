/*
 * Shows one location's daily forecast as a list. onCreate takes the location from the fragment
 * arguments. onViewCreated builds the toolbar, adapter, divider and theme overlay, and
 * onActivityCreated loads the forecast through a view model and feeds it to that adapter. The
 * lifecycle order matters: onViewCreated reads the location set in onCreate, and the observer
 * registered in onActivityCreated writes into the adapter created in onViewCreated. Tapping a row
 * opens a detail screen with the whole list and the tapped position, and view lookups go through
 * an id-keyed cache that is emptied when the view is destroyed.
 */
package live.weather.vitality.studio.forecast.widget.detail.daypreview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.List;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.StringDecoder;
import live.weather.vitality.studio.forecast.widget.base.BaseFragment;
import live.weather.vitality.studio.forecast.widget.detail.day.DetailDailyActivity;
import live.weather.vitality.studio.forecast.widget.detail.day.ForDailyItemAdapterTwo;
import live.weather.vitality.studio.forecast.widget.settings.AppSettings;
import app.weather.FragmentArgs;
import live.weather.vitality.studio.forecast.widget.views.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyForecastItemBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.TimeZoneBean;

public final class ForDailyForecastFragment extends BaseFragment {
    /**
     * Set in onCreate from the fragment arguments; its key selects the forecast to load, and its
     * time zone goes to both the adapter and the detail screen.
     */
    @NotNull
    public LocListBean location;
    /**
     * Maps view ids to views found under the fragment's root view; created lazily on the first
     * lookup.
     */
    public HashMap _$_findViewCache;
    /**
     * Injected before use and read only in onActivityCreated to obtain the view model.
     */
    @Inject
    @NotNull
    public ViewModelProvider.Factory factory;
    @NotNull
    public ForDailyForecastViewModel viewModel;
    /**
     * Built fresh in each onViewCreated, so a recreated view always gets a new adapter.
     */
    @NotNull
    public ForDailyItemAdapterTwo adapter;

    /**
     * Like the other getters, returns the field or throws an uninitialized-property exception when
     * it has not been assigned, so calling it before onViewCreated fails at once instead of
     * returning null.
     */
    @NotNull
    public final ForDailyItemAdapterTwo getAdapter() {
        ForDailyItemAdapterTwo currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        return currentAdapter;
    }

    /**
     * Like the other setters, rejects a null argument with an exception before assigning.
     */
    public final void setAdapter(@NotNull ForDailyItemAdapterTwo adapter) {
        Intrinsics.checkParameterIsNotNull(adapter, StringDecoder.decode(""));
        this.adapter = adapter;
    }

    @NotNull
    public final ViewModelProvider.Factory getFactory() {
        ViewModelProvider.Factory currentFactory = this.factory;
        if (currentFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        return currentFactory;
    }

    public final void setFactory(@NotNull ViewModelProvider.Factory factory) {
        Intrinsics.checkParameterIsNotNull(factory, StringDecoder.decode(""));
        this.factory = factory;
    }

    @NotNull
    public final LocListBean getLocation() {
        LocListBean currentLocation = this.location;
        if (currentLocation == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        return currentLocation;
    }

    public final void setLocation(@NotNull LocListBean location) {
        Intrinsics.checkParameterIsNotNull(location, StringDecoder.decode(""));
        this.location = location;
    }

    @NotNull
    public final ForDailyForecastViewModel getViewModel() {
        ForDailyForecastViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        return currentViewModel;
    }

    public final void setViewModel(@NotNull ForDailyForecastViewModel viewModel) {
        Intrinsics.checkParameterIsNotNull(viewModel, StringDecoder.decode(""));
        this.viewModel = viewModel;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewModelProvider.Factory currentFactory = this.factory;
        if (currentFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        // Scoped to this fragment, so repeated calls while the fragment lives return the same view
        // model instance instead of creating a new one.
        ViewModel viewModel = ViewModelProviders.of(this, currentFactory).get(ForDailyForecastViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, StringDecoder.decode(""));
        ForDailyForecastViewModel forDailyForecastViewModel = (ForDailyForecastViewModel)viewModel;
        this.viewModel = forDailyForecastViewModel;
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        LocListBean currentLocation = this.location;
        if (currentLocation == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        // Observing with the view lifecycle owner ties the subscription to the current view, so no
        // update reaches the recycler view after onDestroyView.
        forDailyForecastViewModel.getDailyForecast(currentLocation.getKey()).observe(this.getViewLifecycleOwner(), new Observer<DayDetailBean>() {
            @Override
            public final void onChanged(DayDetailBean it) {
                // Hands the list of days from each emitted response to the adapter.
                ForDailyForecastFragment.this.getAdapter().setData(it.getDailyForecasts());
                SpinKitView loading_view = (SpinKitView)ForDailyForecastFragment.this._$_findCachedViewById(R.id.loading_view);
                Intrinsics.checkExpressionValueIsNotNull(loading_view, StringDecoder.decode(""));
                // 8 is View.GONE, so the spinner is hidden once the first result arrives and stays
                // hidden for later emissions.
                loading_view.setVisibility(8);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a location in the arguments nothing can be loaded, so the host activity is
        // finished instead.
        LocListBean argument = (LocListBean) FragmentArgs.INSTANCE.getArgument(this);
        if (argument != null) {
            this.location = argument;
        } else {
            this.finishActivity();
            Unit unit = Unit.INSTANCE;
        }

    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, StringDecoder.decode(""));
        super.onViewCreated(view, savedInstanceState);
        AppCompatActivity activity = this.getAppCompatActivity();
        ActionBar bar;
        if (activity != null) {
            // Makes the activity's toolbar its action bar so it can be configured here; skipped
            // when the fragment has no AppCompatActivity.
            activity.setSupportActionBar((Toolbar)activity.findViewById(R.id.toolbar));
            bar = activity.getSupportActionBar();
            if (bar != null) {
                bar.d(true);
            }
        }

        this.adapter = new ForDailyItemAdapterTwo();
        ForDailyItemAdapterTwo itemAdapter = this.adapter;
        if (itemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        // Opens the daily detail screen for the clicked day
        class ItemClickHandler extends Lambda implements Function2 {

            /**
             * Starts the detail screen only when the location has a time zone and the adapter
             * holds data; otherwise the tap does nothing. The full list is passed along with the
             * tapped index, so tapping the third row sends position 2 and every day.
             */
            public final void onItemClick(int position, @NotNull DailyForecastItemBean item) {
                Intrinsics.checkParameterIsNotNull(item, StringDecoder.decode(""));
                List dataSet = ForDailyForecastFragment.this.getAdapter().getData();
                TimeZoneBean timeZone = ForDailyForecastFragment.this.getLocation().getTimeZone();
                if (timeZone != null && dataSet != null) {
                    DetailDailyActivity.Companion companion = DetailDailyActivity.Companion;
                    Context context = ForDailyForecastFragment.this.requireContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
                    companion.start(context, timeZone, position, dataSet);
                }

            }

            @Override
            public Object invoke(Object position, Object item) {
                onItemClick(((Number) position).intValue(), (DailyForecastItemBean) item);
                return Unit.INSTANCE;
            }

            public ItemClickHandler() {
                // The 2 given to Lambda is the function's arity, matching Function2.
                super(2);
            }
        }

        itemAdapter.setOnItemClickListener((Function2)(new ItemClickHandler()));
        itemAdapter = this.adapter;
        if (itemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        LocListBean currentLocation = this.location;
        if (currentLocation == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        TimeZoneBean timeZoneBean = currentLocation.getTimeZone();
        // Passes the time zone string when the location has one, otherwise null.
        itemAdapter.setTimeZone(timeZoneBean != null ? timeZoneBean.getTimeZone() : null);
        RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, StringDecoder.decode(""));
        itemAdapter = this.adapter;
        if (itemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        // The divider decoration added next draws a line in the divider_line color between rows.
        recyclerView.setAdapter(itemAdapter);
        ((RecyclerView)this._$_findCachedViewById(R.id.recycler_view)).addItemDecoration((RecyclerView.ItemDecoration)(new HorizontalDividerItemDecoration.Builder((Context)this.requireContext())).a(this.getResources().getColor(R.color.divider_line)).d(1).c());
        View themeView;
        // Theme indices 3, 4, 5 and 8 show the dark overlay view (visibility 0 is VISIBLE), while
        // 0, 1, 2, 6 and 7 hide it (8 is GONE). Any other index leaves the visibility from the
        // layout unchanged, and the null checks cover a layout without that view.
        switch(AppSettings.Companion.getThemeIndex()) {
            case 0:
                themeView = this._$_findCachedViewById(R.id.view_theme_dark);
                if (themeView != null) {
                    themeView.setVisibility(8);
                }
                break;
            case 1:
                themeView = this._$_findCachedViewById(R.id.view_theme_dark);
                if (themeView != null) {
                    themeView.setVisibility(8);
                }
                break;
            case 2:
                themeView = this._$_findCachedViewById(R.id.view_theme_dark);
                if (themeView != null) {
                    themeView.setVisibility(8);
                }
                break;
            case 3:
                themeView = this._$_findCachedViewById(R.id.view_theme_dark);
                if (themeView != null) {
                    themeView.setVisibility(0);
                }
                break;
            case 4:
                themeView = this._$_findCachedViewById(R.id.view_theme_dark);
                if (themeView != null) {
                    themeView.setVisibility(0);
                }
                break;
            case 5:
                themeView = this._$_findCachedViewById(R.id.view_theme_dark);
                if (themeView != null) {
                    themeView.setVisibility(0);
                }
                break;
            case 6:
                themeView = this._$_findCachedViewById(R.id.view_theme_dark);
                if (themeView != null) {
                    themeView.setVisibility(8);
                }
                break;
            case 7:
                themeView = this._$_findCachedViewById(R.id.view_theme_dark);
                if (themeView != null) {
                    themeView.setVisibility(8);
                }
                break;
            case 8:
                themeView = this._$_findCachedViewById(R.id.view_theme_dark);
                if (themeView != null) {
                    themeView.setVisibility(0);
                }
            default:
        }

    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // A cache that was never created needs no clearing.
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    // Looks views up by id once and caches them
    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            // With no root view yet, or after it is gone, the lookup returns null and stores
            // nothing, so a later call made once the view exists still finds the view.
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            // An id that is not found is stored as null, which the get above treats as absent, so
            // that id is searched again on the next call.
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        return inflater.inflate(R.layout.fragment_daily_forecast, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the cache so a later view hierarchy never receives views from the destroyed one.
        this._$_clearFindViewByIdCache();
    }
}
