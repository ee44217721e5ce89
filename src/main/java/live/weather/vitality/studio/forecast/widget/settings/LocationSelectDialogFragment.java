/*
 * Shows a bottom-sheet list of locations and saves the one the user taps. onCreate reads the
 * current LocListBean and the list of LocationListParcelable from the fragment arguments.
 * onActivityCreated gets a SettingViewModel from the injected factory. onViewCreated builds a
 * CityAdapter from the two argument values, connects its tap callback and the close button, and
 * attaches it to the RecyclerView. The tap callback reads viewModel and adapter only when it
 * fires, so it works even though onActivityCreated runs after onViewCreated.
 */
package live.weather.vitality.studio.forecast.widget.settings;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.List;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.StringDecoder;
import live.weather.vitality.studio.forecast.widget.base.ForDaggerBottomSheetDialogFragment;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable;

@Metadata(bv = {1, 0, 3}, d1 = {""}, d2 = {"Llive/weather/vitality/studio/forecast/widget/settings/LocationSelectDialogFragment;", "Llive/weather/vitality/studio/forecast/widget/base/ForDaggerBottomSheetDialogFragment;", "()V", "adapter", "Llive/weather/vitality/studio/forecast/widget/settings/CityAdapter;", "cityModels", "", "Llive/weather/vitality/studio/forecast/widget/weatherapi/locations/LocationListParcelable;", "factory", "Landroidx/lifecycle/ViewModelProvider$Factory;", "getFactory", "()Landroidx/lifecycle/ViewModelProvider$Factory;", "setFactory", "(Landroidx/lifecycle/ViewModelProvider$Factory;)V", "locationModel", "Llive/weather/vitality/studio/forecast/widget/weatherapi/locations/LocListBean;", "viewModel", "Llive/weather/vitality/studio/forecast/widget/settings/SettingViewModel;", "onActivityCreated", "", "savedInstanceState", "Landroid/os/Bundle;", "onCreate", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "onViewCreated", "view", "Companion", "app_release"}, k = 1, mv = {1, 4, 0})
public final class LocationSelectDialogFragment extends ForDaggerBottomSheetDialogFragment {
    // Bundle key under which onCreate expects the current location; the list of cities is read
    // under a separate key.
    @NotNull
    public static final String ARG_LOCATION = StringDecoder.decode("");
    // Holds nothing but constructors; it is the static holder for the constants above.
    public static final LocationSelectDialogFragment.Companion Companion = new LocationSelectDialogFragment.Companion((DefaultConstructorMarker) null);
    @Inject
    @NotNull
    public ViewModelProvider.Factory factory;
    // Scoped to the host activity, so other fragments of that activity that ask for
    // SettingViewModel get this same instance.
    public SettingViewModel viewModel;
    public LocListBean locationModel;
    // May be null when the arguments lack the list key; it is handed to CityAdapter unchanged.
    public List<LocationListParcelable> cityModels;
    public CityAdapter adapter;
    // Maps view ids to views found under this fragment's root; created on first lookup and emptied
    // in onDestroyView.
    public HashMap _$_findViewCache;

    @NotNull
    public final ViewModelProvider.Factory getFactory() {
        ViewModelProvider.Factory factory = this.factory;
        if (factory == null) {
            Intrinsics.m(StringDecoder.decode(""));
        }

        return factory;
    }

    public final void setFactory(@NotNull ViewModelProvider.Factory factory) {
        Intrinsics.e(factory, StringDecoder.decode(""));
        this.factory = factory;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewModelProvider.Factory factory = this.factory;
        if (factory == null) {
            Intrinsics.m(StringDecoder.decode(""));
        }

        // Passing requireActivity() instead of this scopes the model to the activity, so a key
        // stored here is seen by other screens of that activity.
        ViewModel model = ViewModelProviders.of(this.requireActivity(), factory).get(SettingViewModel.class);
        Intrinsics.d(model, StringDecoder.decode(""));
        this.viewModel = (SettingViewModel) model;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, both locationModel and cityModels stay null, and onViewCreated
        // reaches the null branch for locationModel.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            Parcelable parcelable = arguments.getParcelable(ARG_LOCATION);
            // The location under ARG_LOCATION is required; a missing entry fails here rather than
            // later in the adapter.
            Intrinsics.checkNotNull(parcelable);
            this.locationModel = (LocListBean) parcelable;
            this.cityModels = arguments.getParcelableArrayList(StringDecoder.decode(""));
        }

    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.e(inflater, "");
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.ar, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.e(view, StringDecoder.decode(""));
        super.onViewCreated(view, savedInstanceState);
        LocListBean locationModel = this.locationModel;
        if (locationModel == null) {
            Intrinsics.m(StringDecoder.decode(""));
        }

        List<LocationListParcelable> cityModels = this.cityModels;
        // The adapter gets both the current location and the full list, so it can show the list
        // with the current choice in it.
        CityAdapter cityAdapter = new CityAdapter(locationModel, cityModels);
        this.adapter = cityAdapter;
        if (cityAdapter == null) {
            Intrinsics.m(StringDecoder.decode(""));
        }

        // Stores the chosen location key and refreshes the list.
        final class LocationKeyListener extends Lambda implements Function1 {
            /**
             * Stores the key first and then rebinds every row, so rows drawn after the rebind see
             * the key already stored.
             */
            public final void onLocationKeySelected(@Nullable String key) {
                LocationSelectDialogFragment.access$getViewModel$p(LocationSelectDialogFragment.this).updateLocationKey(key);
                LocationSelectDialogFragment.access$getAdapter$p(LocationSelectDialogFragment.this).notifyDataSetChanged();
            }

            /**
             * Function1 entry point used by CityAdapter; the argument is cast to String, so any
             * other type throws ClassCastException, and Unit.INSTANCE is returned because the
             * callback returns nothing.
             */
            @Override
            public Object invoke(Object value) {
                onLocationKeySelected((String) value);
                return Unit.INSTANCE;
            }

            /**
             * Arity 1 tells the Lambda base class this function takes one argument.
             */
            public LocationKeyListener() {
                super(1);
            }
        }
        cityAdapter.setListener(new LocationKeyListener());
        ImageView closeButton = (ImageView) this._$_findCachedViewById(R.id.btn_close);
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Unlike dismiss(), this does not throw if the tap arrives after the activity has
                // saved its state; the dismissal is then simply not recorded in that saved state.
                LocationSelectDialogFragment.this.dismissAllowingStateLoss();
            }
        };
        closeButton.setOnClickListener(closeListener);
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view);
        Intrinsics.d(recyclerView, StringDecoder.decode(""));
        CityAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.m(StringDecoder.decode(""));
        }

        recyclerView.setAdapter(currentAdapter);
    }

    // Static getter LocationKeyListener calls to reach viewModel; the field is checked for null
    // before being returned.
    public static final SettingViewModel access$getViewModel$p(LocationSelectDialogFragment fragment) {
        SettingViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.m(StringDecoder.decode(""));
        }

        return viewModel;
    }

    // Static getter LocationKeyListener calls to reach the adapter for a rebind after a selection.
    public static final CityAdapter access$getAdapter$p(LocationSelectDialogFragment fragment) {
        CityAdapter adapter = fragment.adapter;
        if (adapter == null) {
            Intrinsics.m(StringDecoder.decode(""));
        }

        return adapter;
    }

    public static final void access$setAdapter$p(LocationSelectDialogFragment fragment, CityAdapter adapter) {
        fragment.adapter = adapter;
    }

    public static final void access$setViewModel$p(LocationSelectDialogFragment fragment, SettingViewModel viewModel) {
        fragment.viewModel = viewModel;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    // Returns the cached view for id, or finds it under getView() and caches it; returns null,
    // caching nothing, when the fragment has no view.
    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View cached = (View) this._$_findViewCache.get(id);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            // A null result is stored too, but get() then yields null again, so the next call
            // repeats the lookup.
            View found = root.findViewById(id);
            this._$_findViewCache.put(id, found);
            cached = found;
        }

        return cached;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed keeps a later view from being served
        // views of the old one.
        this._$_clearFindViewByIdCache();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
