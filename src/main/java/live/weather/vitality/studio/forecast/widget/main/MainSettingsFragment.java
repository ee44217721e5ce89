/*
 * Drives a drawer panel of settings: on/off switches, pickers for temperature, wind, pressure,
 * precipitation and visibility units, a list of saved cities, and links to feedback, rating, the
 * privacy policy and the full settings screen. onCreateView inflates the layout. onViewCreated
 * builds the city list's DrawerAdapter and registers this fragment as the click listener of each
 * row. onActivityCreated then gets the SettingViewModel from the injected factory and observes its
 * LiveData, so switches, unit labels and the city list follow stored state. Clicks reach onClick,
 * which calls view-model toggles, opens unit dialogs, starts activities or posts EventBus events.
 * The adapter must exist before the location observers fire, and every view lookup goes through an
 * id cache that onDestroyView clears.
 */
package live.weather.vitality.studio.forecast.widget.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.StringDecoder;
import live.weather.vitality.studio.forecast.widget.base.BaseFragment;
import live.weather.vitality.studio.forecast.widget.base.CustomApplication;
import live.weather.vitality.studio.forecast.widget.base.ForLocationSetDialogFragment;
import live.weather.vitality.studio.forecast.widget.common.tools.AppInfo;
import live.weather.vitality.studio.forecast.widget.common.tools.BrowserHelper;
import app.bus.EventBus;
import live.weather.vitality.studio.forecast.widget.config.AppLinks;
import live.weather.vitality.studio.forecast.widget.data.track.log.MessageHelper;
import app.event.PermissionEvent;
import app.event.AppEvent;
import app.weather.FragmentArgs;
import live.weather.vitality.studio.forecast.widget.locations.DrawerCityManagerActivity;
import live.weather.vitality.studio.forecast.widget.model.WrapCityBean;
import live.weather.vitality.studio.forecast.widget.rateus.RateUsDialog;
import live.weather.vitality.studio.forecast.widget.settings.AppSettings;
import live.weather.vitality.studio.forecast.widget.settings.SettingViewModel;
import live.weather.vitality.studio.forecast.widget.settings.SettingsActivity;
import live.weather.vitality.studio.forecast.widget.utils.UiHandler;
import live.weather.vitality.studio.forecast.widget.views.FineLinearLayoutManager;
import live.weather.vitality.studio.forecast.widget.views.UnderlineTextView;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable;

/**
 * For MainSettingsFragment of drawer.
 */
@Metadata(bv = {1, 0, 3}, d1 = {""}, d2 = {"Llive/weather/vitality/studio/forecast/widget/main/MainSettingsFragment;", "Llive/weather/vitality/studio/forecast/widget/base/BaseFragment;", "Landroid/view/View$OnClickListener;", "()V", "REQUEST_CODE_LOCATION", "", "adapter", "Llive/weather/vitality/studio/forecast/widget/main/DrawerAdapter;", "callback", "Llive/weather/vitality/studio/forecast/widget/main/SplashCLoseDrawerInterface;", "getCallback", "()Llive/weather/vitality/studio/forecast/widget/main/SplashCLoseDrawerInterface;", "callback$delegate", "Lkotlin/Lazy;", "factory", "Landroidx/lifecycle/ViewModelProvider$Factory;", "getFactory", "()Landroidx/lifecycle/ViewModelProvider$Factory;", "setFactory", "(Landroidx/lifecycle/ViewModelProvider$Factory;)V", "footerView2", "Landroid/view/View;", "settingViewModel", "Llive/weather/vitality/studio/forecast/widget/settings/SettingViewModel;", "onActivityCreated", "", "savedInstanceState", "Landroid/os/Bundle;", "onClick", "v", "onCreateView", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "onRequestPermissionsResult", "requestCode", "permissions", "", "", "grantResults", "", "(I[Ljava/lang/String;[I)V", "onViewCreated", "view", "requestPermissionLocation", "selectPrecipUnit", "selectPressureUnit", "selectTempUnit", "selectVisibilityUnit", "selectWindUnit", "showSetLocationDialog", "title", "key", "app_release"}, k = 1, mv = {1, 4, 0})
public final class MainSettingsFragment extends BaseFragment implements View.OnClickListener {

    // Injected before onActivityCreated, or set through setFactory; onActivityCreated and
    // getFactory throw UninitializedPropertyAccessException while it is still null.
    @Inject
    @NotNull
    public ViewModelProvider.Factory factory;

    // Assigned only in onActivityCreated. Every reader checks it for null and throws
    // UninitializedPropertyAccessException, so a dialog or toggle reached before that point fails
    // instead of acting on a missing model.
    public SettingViewModel settingViewModel;

    // Built and stored in onViewCreated. The location observers reach it through getAdapter, which
    // throws if it is still null, so onViewCreated has to run before those observers deliver data.
    public DrawerAdapter adapter;

    // Footer row inflated in onViewCreated and handed to the DrawerAdapter constructor; the
    // adapter decides where it appears.
    public View footerView2;

    // Maps a view id, boxed as Integer, to the View found under the current root. It is created
    // lazily by _$_findCachedViewById and emptied in onDestroyView so that views from a destroyed
    // hierarchy are not handed out again.
    public HashMap viewCache;

    // The value 18 tags the permission request made in requestPermissionLocation, and
    // onRequestPermissionsResult acts only on results carrying that same code.
    public final int REQUEST_CODE_LOCATION = 18;

    // Kotlin lazy holder for the drawer callback. It resolves on the first getCallback call and
    // keeps that first result, null included, for the rest of the fragment's life.
    public final Lazy callback$delegate;

    // Only builds the lazy callback holder. The activity is not looked up here, because
    // getActivity returns null until the fragment is attached.
    public MainSettingsFragment() {
        // Resolves the hosting activity as drawer callback, or null if it does not implement it.
        final class CallbackProvider extends Lambda<SplashCLoseDrawerInterface> implements Function0<SplashCLoseDrawerInterface> {
            CallbackProvider() {
                // Arity 0 matches Function0: invoke takes no arguments.
                super(0);
            }

            @Override
            @Nullable
            public final SplashCLoseDrawerInterface invoke() {
                FragmentActivity activity = MainSettingsFragment.this.getActivity();
                // Returns the activity cast to SplashCLoseDrawerInterface when it implements it.
                // Otherwise, including when there is no activity, it returns null, and every
                // caller then skips the close-drawer step.
                return (SplashCLoseDrawerInterface) (!(activity instanceof SplashCLoseDrawerInterface) ? null : activity);
            }
        }
        // LazyKt.lazy defers CallbackProvider.invoke until the first getValue call, which normally
        // happens from a click after the fragment is attached.
        callback$delegate = LazyKt.lazy(new CallbackProvider());
    }

    // Static accessor used by the anonymous observers and listeners. It throws
    // UninitializedPropertyAccessException until onViewCreated has stored the adapter.
    public static final DrawerAdapter getAdapter(MainSettingsFragment fragment) {
        DrawerAdapter adapter = fragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return adapter;
    }

    // Replaces the adapter field directly, with no null check.
    public static final void setAdapter(MainSettingsFragment fragment, DrawerAdapter adapter) {
        fragment.adapter = adapter;
    }

    // Lets the local lambda classes in onViewCreated reach the private getCallback; the result may
    // be null.
    public static final SplashCLoseDrawerInterface callbackOf(MainSettingsFragment mainSettingsFragment) {
        return mainSettingsFragment.getCallback();
    }

    // Static accessor used by dialog listeners and lambdas. It throws
    // UninitializedPropertyAccessException if it is called before onActivityCreated has assigned
    // the model.
    public static final SettingViewModel getSettingViewModel(MainSettingsFragment fragment) {
        SettingViewModel viewModel = fragment.settingViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return viewModel;
    }

    // Bridge from CityClickAction to the private permission-request method.
    public static final void requestPermissionLocationFor(MainSettingsFragment mainSettingsFragment) {
        mainSettingsFragment.requestPermissionLocation();
    }

    // Shows a single-choice dialog over the items of R.array.c, with the stored temperature unit
    // preselected as the checked index. Picking an item saves it and cancels the dialog, and the
    // temperature observer then rewrites the label.
    private final void selectTempUnit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.fr).setTitle(R.string.io);
        SettingViewModel viewModel = this.settingViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        builder.setSingleChoiceItems(R.array.c, viewModel.getTempUnit(), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                // Folds the picked index to two stored values: index 0 stays 0, and any other
                // index becomes 1. For example, which = 2 is stored as 1, and the label observer
                // then shows the non-zero text.
                MainSettingsFragment.getSettingViewModel(MainSettingsFragment.this).setTempUnit(which == 0 ? 0 : 1);
                dialogInterface.cancel();
            }
        }).show();
    }

    // The three items are built in code in the same order the visibility observer maps them: index
    // 0 shows gf, 1 shows gq and 2 shows gn. Keep both in step if the list changes.
    private final void selectVisibilityUnit() {
        CharSequence[] items = new CharSequence[]{getString(R.string.gf), getString(R.string.gq), getString(R.string.gn)};
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.fr).setTitle(R.string.ib);
        SettingViewModel viewModel = this.settingViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        builder.setSingleChoiceItems(items, viewModel.getVisibilityUnit(), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                // Stores the picked index unchanged, so the stored value always lies in 0..2 here.
                MainSettingsFragment.getSettingViewModel(MainSettingsFragment.this).setVisibilityUnit(which);
                dialogInterface.dismiss();
            }
        }).show();
    }

    // Wind options come from R.array.b. The stored index drives the wind label observer, which
    // knows only 0, 1 and 2 by name and shows dx for any other value.
    private final void selectWindUnit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.fr).setTitle(R.string.iq);
        SettingViewModel viewModel = this.settingViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        builder.setSingleChoiceItems(R.array.b, viewModel.getWindUnit(), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                // Saves the raw position of the picked item; the dialog is cancelled rather than
                // dismissed, as in the temperature and pressure pickers.
                MainSettingsFragment.getSettingViewModel(MainSettingsFragment.this).setWindUnit(which);
                dialogInterface.cancel();
            }
        }).show();
    }

    // Public getter for the injected factory. It throws UninitializedPropertyAccessException
    // instead of returning null when nothing has been injected.
    @NotNull
    public final ViewModelProvider.Factory getFactory() {
        ViewModelProvider.Factory factory = this.factory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return factory;
    }

    // Creates the view model and attaches every observer. The observers are bound to
    // getViewLifecycleOwner, so they stop when the view is destroyed and are added again each time
    // this method runs for a new view.
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewModelProvider.Factory factory = this.factory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // ViewModelProviders.of(this, factory) scopes the SettingViewModel to this fragment, so
        // the same instance survives configuration changes while the fragment lives.
        ViewModel viewModel = ViewModelProviders.of(this, factory).get(SettingViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, StringDecoder.decode(""));
        SettingViewModel settingViewModel = (SettingViewModel) viewModel;
        this.settingViewModel = settingViewModel;
        if (settingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // Mirrors the stored notification flag on its switch. A null Boolean fails
        // checkNotNullExpressionValue with a NullPointerException before setChecked runs.
        settingViewModel.getNotificationLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean checked) {
                SwitchCompat switchCompat = (SwitchCompat) MainSettingsFragment.this._$_findCachedViewById(R.id.switch_notification);
                Intrinsics.checkNotNullExpressionValue(switchCompat, StringDecoder.decode(""));
                Intrinsics.checkNotNullExpressionValue(checked, StringDecoder.decode(""));
                switchCompat.setChecked(checked);
            }
        });
        SettingViewModel viewModel2 = this.settingViewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // Same pattern for the daily weather switch: LiveData value straight to setChecked, with
        // null rejected.
        viewModel2.getDailyWeatherLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean checked) {
                SwitchCompat switchCompat = (SwitchCompat) MainSettingsFragment.this._$_findCachedViewById(R.id.switch_daily_weather);
                Intrinsics.checkNotNullExpressionValue(switchCompat, StringDecoder.decode(""));
                Intrinsics.checkNotNullExpressionValue(checked, StringDecoder.decode(""));
                switchCompat.setChecked(checked);
            }
        });
        SettingViewModel viewModel3 = this.settingViewModel;
        if (viewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // Same pattern for the background switch.
        viewModel3.getBackgroundLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean checked) {
                SwitchCompat switchCompat = (SwitchCompat) MainSettingsFragment.this._$_findCachedViewById(R.id.switch_background);
                Intrinsics.checkNotNullExpressionValue(switchCompat, StringDecoder.decode(""));
                Intrinsics.checkNotNullExpressionValue(checked, StringDecoder.decode(""));
                switchCompat.setChecked(checked);
            }
        });
        SettingViewModel viewModel4 = this.settingViewModel;
        if (viewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // Writes the temperature unit label whenever the stored unit changes, including the first
        // delivery of the current value.
        viewModel4.getTempUnitLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public final void onChanged(Integer unit) {
                TextView view = (UnderlineTextView) MainSettingsFragment.this._$_findCachedViewById(R.id.tv_temp_unit);
                Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
                // Only the value 0 shows string ei. Null or any other number shows eq, so stored
                // value 1 gives eq, and so would an unexpected 5.
                view.setText(unit == null || unit.intValue() != 0
                        ? MainSettingsFragment.this.getString(R.string.eq)
                        : MainSettingsFragment.this.getString(R.string.ei));
            }
        });
        SettingViewModel viewModel5 = this.settingViewModel;
        if (viewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // Turns the stored wind unit into its label; this mapping and the order of R.array.b in
        // selectWindUnit must agree.
        viewModel5.getWindUnitLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public final void onChanged(Integer unit) {
                TextView view = (UnderlineTextView) MainSettingsFragment.this._$_findCachedViewById(R.id.tv_wind_unit);
                Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
                String text;
                // Checks 0, 1 and 2 in turn; null or any other value falls through to dx. Example:
                // unit = 2 shows dz, unit = 7 shows dx.
                if (unit != null && unit.intValue() == 0) {
                    text = MainSettingsFragment.this.getString(R.string.dw);
                } else if (unit != null && unit.intValue() == 1) {
                    text = MainSettingsFragment.this.getString(R.string.dy);
                } else if (unit != null && unit.intValue() == 2) {
                    text = MainSettingsFragment.this.getString(R.string.dz);
                } else {
                    text = MainSettingsFragment.this.getString(R.string.dx);
                }
                view.setText(text);
            }
        });
        SettingViewModel viewModel6 = this.settingViewModel;
        if (viewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // The label text is read by index from R.array.a, the same array the pressure dialog
        // offers, so a saved choice always shows its own item.
        viewModel6.getPressureUnitLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public final void onChanged(Integer unit) {
                TextView view = (UnderlineTextView) MainSettingsFragment.this._$_findCachedViewById(R.id.tv_pressure_unit);
                Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
                CharSequence[] textArray = MainSettingsFragment.this.getResources().getTextArray(R.array.a);
                // A null unit throws here. A stored index outside R.array.a's length would throw
                // ArrayIndexOutOfBoundsException on the next line.
                Intrinsics.checkNotNullExpressionValue(unit, StringDecoder.decode(""));
                view.setText(textArray[unit.intValue()]);
            }
        });
        SettingViewModel viewModel7 = this.settingViewModel;
        if (viewModel7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // Writes the precipitation label; the four cases follow the order of the items built in
        // selectPrecipUnit.
        viewModel7.getPrecipUnitLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public final void onChanged(Integer unit) {
                TextView view = (UnderlineTextView) MainSettingsFragment.this._$_findCachedViewById(R.id.tv_precip_unit);
                Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
                String text;
                // Maps 0 to hi, 1 to hk and 2 to hj; null or anything else gives hl, which is also
                // item 3 in the dialog, so picking the last item shows hl.
                if (unit != null && unit.intValue() == 0) {
                    text = MainSettingsFragment.this.getString(R.string.hi);
                } else if (unit != null && unit.intValue() == 1) {
                    text = MainSettingsFragment.this.getString(R.string.hk);
                } else if (unit != null && unit.intValue() == 2) {
                    text = MainSettingsFragment.this.getString(R.string.hj);
                } else {
                    text = MainSettingsFragment.this.getString(R.string.hl);
                }
                view.setText(text);
            }
        });
        SettingViewModel viewModel8 = this.settingViewModel;
        if (viewModel8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // Writes the visibility label using the same three strings as the visibility dialog.
        viewModel8.getVisibilityUnitLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public final void onChanged(Integer unit) {
                TextView view = (UnderlineTextView) MainSettingsFragment.this._$_findCachedViewById(R.id.tv_visibility_unit);
                Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
                String text;
                // 0 gives gf and 1 gives gq; 2, null or any other value give gn.
                if (unit != null && unit.intValue() == 0) {
                    text = MainSettingsFragment.this.getString(R.string.gf);
                } else if (unit != null && unit.intValue() == 1) {
                    text = MainSettingsFragment.this.getString(R.string.gq);
                } else {
                    text = MainSettingsFragment.this.getString(R.string.gn);
                }
                view.setText(text);
            }
        });
        SettingViewModel viewModel9 = this.settingViewModel;
        if (viewModel9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // Pushes every new list of saved locations into the adapter; a null list is passed on
        // unchanged.
        viewModel9.getLocationListLiveData().observe(getViewLifecycleOwner(), new Observer<List<LocationListParcelable>>() {
            @Override
            public final void onChanged(@Nullable List<LocationListParcelable> list) {
                MainSettingsFragment.getAdapter(MainSettingsFragment.this).setData(list);
            }
        });
        SettingViewModel viewModel10 = this.settingViewModel;
        if (viewModel10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        viewModel10.getCurrentLocationLiveData().observe(getViewLifecycleOwner(), new Observer<LocListBean>() {
            @Override
            public final void onChanged(LocListBean bean) {
                // Any Throwable from getting the adapter or updating the name is printed and
                // dropped, so one failed update does not reach the LiveData dispatcher. A null
                // bean sends a null name.
                try {
                    MainSettingsFragment.getAdapter(MainSettingsFragment.this).setCurrentLocationName(bean != null ? bean.getLocationName() : null);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
        SettingViewModel viewModel11 = this.settingViewModel;
        if (viewModel11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // Same switch pattern for the night flag.
        viewModel11.getNightLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean checked) {
                SwitchCompat switchCompat = (SwitchCompat) MainSettingsFragment.this._$_findCachedViewById(R.id.switch_night);
                Intrinsics.checkNotNullExpressionValue(switchCompat, StringDecoder.decode(""));
                Intrinsics.checkNotNullExpressionValue(checked, StringDecoder.decode(""));
                switchCompat.setChecked(checked);
            }
        });
        SettingViewModel viewModel12 = this.settingViewModel;
        if (viewModel12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // Hides the remove-ad row once the flag is true and shows it while false. A null value
        // would throw when unboxed by booleanValue.
        viewModel12.getRemoveAdLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean removed) {
                View view = (RelativeLayout) MainSettingsFragment.this._$_findCachedViewById(R.id.ly_remove_ad);
                Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
                view.setVisibility(!removed.booleanValue() ? View.VISIBLE : View.GONE);
            }
        });
        // Shows the dark overlay only for themes 3, 4, 5 and 8; hides it for 0, 1, 2, 6 and 7.
        AppSettings.INSTANCE.getThemeLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            // Observes the app-wide theme held by AppSettings.INSTANCE rather than the fragment's
            // view model.
            @Override
            public final void onChanged(Integer theme) {
                // A null theme leaves the overlay as it is.
                if (theme == null) {
                    return;
                }
                switch (theme.intValue()) {
                    case 0:
                    case 1:
                    case 2:
                    case 6:
                    case 7: {
                        // _$_findCachedViewById returns null when the fragment has no view, hence
                        // the null check before changing visibility.
                        View view = MainSettingsFragment.this._$_findCachedViewById(R.id.view_theme_dark);
                        if (view != null) {
                            view.setVisibility(View.GONE);
                        }
                        break;
                    }
                    case 3:
                    case 4:
                    case 5:
                    case 8: {
                        View view = MainSettingsFragment.this._$_findCachedViewById(R.id.view_theme_dark);
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    // Theme numbers outside 0..8 leave the overlay's visibility untouched.
                    default:
                        break;
                }
            }
        });
    }

    // Routes every registered click. The clicked view is disabled at once and re-enabled after 200
    // ms, so a second tap inside that window is not delivered.
    @Override
    public void onClick(@Nullable View view) {
        // A null view is ignored entirely, including the disable step.
        if (view != null) {
            view.setEnabled(false);
            // Re-enables the clicked view shortly afterwards to ignore repeated taps.
            UiHandler.postDelayed$default(new EnableViewRunnable(view), 200L, null, 2, null);
            // The nested switches act as one lookup by id: each inner switch runs only when the
            // outer one had no match. An id that matches no case does nothing beyond the brief
            // disable.
            int viewId = view.getId();
            SettingViewModel viewModel;
            SplashCLoseDrawerInterface callback;
            switch (viewId) {
                case R.id.fz:
                    // Asks the host to close the drawer, when the host implements the callback,
                    // before starting the settings screen from the clicked view's context.
                    callback = getCallback();
                    if (callback != null) {
                        callback.onCloseDrawer();
                    }
                    SettingsActivity.Companion settingsCompanion = SettingsActivity.Companion;
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
                    settingsCompanion.start(context);
                    break;
                default:
                    switch (viewId) {
                        case R.id.iw:
                            viewModel = this.settingViewModel;
                            if (viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                            }
                            // Toggles the stored flag only; the switch follows through the
                            // notification LiveData observer, not through this click.
                            viewModel.toggleNotification();
                            break;
                        case R.id.j0:
                            viewModel = this.settingViewModel;
                            if (viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                            }
                            // Toggles the daily weather flag; its switch updates through its
                            // observer.
                            viewModel.toggleDailyWeather();
                            break;
                        case R.id.j7:
                            // Builds a feedback intent addressed to AppLinks.getFeedbackEmail().
                            // One extra carries a fixed prefix followed by
                            // AppInfo.describe(context), another is set to an empty string, and a
                            // type is set before a chooser is started from the view's context.
                            Intent intent = new Intent(StringDecoder.decode(""));
                            intent.putExtra(StringDecoder.decode(""), new String[]{AppLinks.getFeedbackEmail()});
                            String extraName = StringDecoder.decode("");
                            String bodyPrefix = StringDecoder.decode("");
                            AppInfo.Companion appInfo = AppInfo.Companion;
                            Context feedbackContext = requireContext();
                            Intrinsics.checkNotNullExpressionValue(feedbackContext, StringDecoder.decode(""));
                            intent.putExtra(extraName, bodyPrefix + appInfo.describe(feedbackContext));
                            intent.putExtra(StringDecoder.decode(""), "");
                            intent.setType(StringDecoder.decode(""));
                            view.getContext().startActivity(Intent.createChooser(intent, StringDecoder.decode("")));
                            break;
                        default:
                            switch (viewId) {
                                case R.id.jl:
                                    viewModel = this.settingViewModel;
                                    if (viewModel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                                    }
                                    // Toggles the background flag; the switch updates through its
                                    // observer.
                                    viewModel.toggleBackground();
                                    break;
                                case R.id.jn:
                                    viewModel = this.settingViewModel;
                                    if (viewModel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                                    }
                                    // Toggles the night flag; the switch updates through its
                                    // observer.
                                    viewModel.toggleNight();
                                    break;
                                default:
                                    switch (viewId) {
                                        case R.id.jo:
                                            selectPrecipUnit();
                                            break;
                                        case R.id.jp:
                                            selectPressureUnit();
                                            break;
                                        case R.id.jq:
                                            callback = getCallback();
                                            if (callback != null) {
                                                callback.onCloseDrawer();
                                            }
                                            BrowserHelper.Companion browserHelper = BrowserHelper.Companion;
                                            Context policyContext = view.getContext();
                                            Intrinsics.checkNotNullExpressionValue(policyContext, StringDecoder.decode(""));
                                            // Opens the policy URL in a Custom Tab with the two
                                            // toolbar colours when BrowserHelper reports a usable
                                            // browser, and otherwise hands the same URL to
                                            // BrowserHelper.openUrl.
                                            if (browserHelper.isBrowserAvailable(policyContext)) {
                                                new CustomTabsIntent.Builder().setToolbarColor(view.getResources().getColor(R.color.ax)).setSecondaryToolbarColor(view.getResources().getColor(R.color.at)).build().launchUrl(view.getContext(), Uri.parse(AppLinks.getPolicyUrl()));
                                                break;
                                            }
                                            browserHelper = BrowserHelper.Companion;
                                            policyContext = view.getContext();
                                            Intrinsics.checkNotNullExpressionValue(policyContext, StringDecoder.decode(""));
                                            browserHelper.openUrl(policyContext, AppLinks.getPolicyUrl());
                                            break;
                                        case R.id.js:
                                            callback = getCallback();
                                            if (callback != null) {
                                                callback.onCloseDrawer();
                                            }
                                            // Closes the drawer, then shows the rate dialog in the
                                            // child fragment manager from a post delayed by 201
                                            // ms, one millisecond after the 200 ms re-enable post
                                            // made above.
                                            UiHandler.postDelayed$default(new Runnable() {
                                                @Override
                                                public final void run() {
                                                    RateUsDialog.Companion rateUsCompanion = RateUsDialog.Companion;
                                                    FragmentManager childFragmentManager = MainSettingsFragment.this.getChildFragmentManager();
                                                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, StringDecoder.decode(""));
                                                    RateUsDialog.Companion.show$default(rateUsCompanion, childFragmentManager, false, 2, null);
                                                }
                                            }, 201L, null, 2, null);
                                            break;
                                        default:
                                            switch (viewId) {
                                                case R.id.jv:
                                                    // Logs a message, then posts PermissionEvent(0) for
                                                    // other code to handle. requestPermissionLocation
                                                    // posts PermissionEvent(1) instead.
                                                    MessageHelper.log(StringDecoder.decode(""), new Object[]{StringDecoder.decode("")});
                                                    EventBus.INSTANCE.post(new PermissionEvent(0));
                                                    break;
                                                case R.id.jy:
                                                    // Same action as the other settings id: close the
                                                    // drawer if possible, then start SettingsActivity.
                                                    callback = getCallback();
                                                    if (callback != null) {
                                                        callback.onCloseDrawer();
                                                    }
                                                    SettingsActivity.Companion settingsCompanion2 = SettingsActivity.Companion;
                                                    Context context2 = view.getContext();
                                                    Intrinsics.checkNotNullExpressionValue(context2, StringDecoder.decode(""));
                                                    settingsCompanion2.start(context2);
                                                    break;
                                                case R.id.k2:
                                                    selectTempUnit();
                                                    break;
                                                default:
                                                    switch (viewId) {
                                                        case R.id.k6:
                                                            selectVisibilityUnit();
                                                            break;
                                                        case R.id.k7:
                                                            selectWindUnit();
                                                            break;
                                                    }
                                            }
                                    }
                            }
                    }
            }
        }
    }

    // Acts only on results tagged with REQUEST_CODE_LOCATION. It ignores grantResults and asks the
    // application whether location permission is now held; when it is, LOCATION_GRANTED_EVENT is
    // posted, and a denial posts nothing.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(grantResults, StringDecoder.decode(""));
        if (requestCode == this.REQUEST_CODE_LOCATION && CustomApplication.Companion.getInstance().hasLocationPermission()) {
            EventBus.INSTANCE.post(new AppEvent(AppEvent.LOCATION_GRANTED_EVENT));
        }
    }

    // Sets up the city list and click wiring. It must finish before onActivityCreated's observers
    // run, because the location observers read the adapter stored here.
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
        Intrinsics.checkNotNullExpressionValue(recyclerView, StringDecoder.decode(""));
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        recyclerView.setLayoutManager(new FineLinearLayoutManager(context));
        // Inflates the footer with the RecyclerView as parent only to get suitable layout params;
        // false keeps it detached so the adapter can place it.
        View view2 = getLayoutInflater().inflate(R.layout.ay, (RecyclerView) _$_findCachedViewById(R.id.recycler_view), false);
        Intrinsics.checkNotNullExpressionValue(view2, StringDecoder.decode(""));
        this.footerView2 = view2;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        DrawerAdapter drawerAdapter = new DrawerAdapter(view2);
        // Closes the drawer and opens the city manager.
        final class ManageCitiesAction extends Lambda<Unit> implements Function0<Unit> {
            ManageCitiesAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                // The callback may be null when the host activity does not implement the drawer
                // interface; the city manager still starts.
                SplashCLoseDrawerInterface callback = MainSettingsFragment.callbackOf(MainSettingsFragment.this);
                if (callback != null) {
                    callback.onCloseDrawer();
                }
                DrawerCityManagerActivity.Companion companion = DrawerCityManagerActivity.Companion;
                Context startContext = MainSettingsFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(startContext, StringDecoder.decode(""));
                companion.start(startContext);
                return Unit.INSTANCE;
            }
        }
        drawerAdapter.setOnManageCitiesListener(new ManageCitiesAction());
        // Closes the drawer and selects the city, asking for location permission if it has no key yet.
        final class CityClickAction extends Lambda<Unit> implements Function1<WrapCityBean, Unit> {
            CityClickAction() {
                super(1);
            }

            @Override
            public Unit invoke(@NotNull WrapCityBean wrapCityBean) {
                Intrinsics.checkNotNullParameter(wrapCityBean, StringDecoder.decode(""));
                SplashCLoseDrawerInterface callback = MainSettingsFragment.callbackOf(MainSettingsFragment.this);
                if (callback != null) {
                    callback.onCloseDrawer();
                }
                CharSequence locationKey = wrapCityBean.getLocationKey();
                // Asks for location permission only when the city has no key (null or empty) and
                // permission is missing. In every other case the key, possibly empty, goes to
                // selectLocation. Example: empty key with permission already held calls
                // selectLocation("").
                if ((locationKey == null || locationKey.length() == 0) && !CustomApplication.Companion.getInstance().hasLocationPermission()) {
                    MainSettingsFragment.requestPermissionLocationFor(MainSettingsFragment.this);
                } else {
                    MainSettingsFragment.getSettingViewModel(MainSettingsFragment.this).selectLocation(wrapCityBean.getLocationKey());
                }
                return Unit.INSTANCE;
            }
        }
        drawerAdapter.setOnCityClickListener(new CityClickAction());
        Unit unit = Unit.INSTANCE;
        // Stored before setAdapter so getAdapter works from here on.
        this.adapter = drawerAdapter;
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, StringDecoder.decode(""));
        DrawerAdapter adapter2 = this.adapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // Every row below sends its click to onClick, which tells them apart by the id of the
        // clicked view.
        recyclerView2.setAdapter(adapter2);
        ((ImageView) _$_findCachedViewById(R.id.icon_settings)).setOnClickListener(this);
        ((RelativeLayout) _$_findCachedViewById(R.id.ly_notiication_switch)).setOnClickListener(this);
        ((RelativeLayout) _$_findCachedViewById(R.id.ly_daily_weather)).setOnClickListener(this);
        ((RelativeLayout) _$_findCachedViewById(R.id.ly_background)).setOnClickListener(this);
        ((RelativeLayout) _$_findCachedViewById(R.id.ly_night_info)).setOnClickListener(this);
        ((RelativeLayout) _$_findCachedViewById(R.id.ly_temp_unit)).setOnClickListener(this);
        ((RelativeLayout) _$_findCachedViewById(R.id.ly_win_unit)).setOnClickListener(this);
        ((RelativeLayout) _$_findCachedViewById(R.id.ly_pressure_unit)).setOnClickListener(this);
        ((RelativeLayout) _$_findCachedViewById(R.id.ly_precip_unit)).setOnClickListener(this);
        ((RelativeLayout) _$_findCachedViewById(R.id.ly_visibility_unit)).setOnClickListener(this);
        ((RelativeLayout) _$_findCachedViewById(R.id.ly_rate)).setOnClickListener(this);
        ((RelativeLayout) _$_findCachedViewById(R.id.ly_feedback)).setOnClickListener(this);
        ((RelativeLayout) _$_findCachedViewById(R.id.ly_privacy_policy)).setOnClickListener(this);
        ((RelativeLayout) _$_findCachedViewById(R.id.ly_setting)).setOnClickListener(this);
        ((RelativeLayout) _$_findCachedViewById(R.id.ly_remove_ad)).setOnClickListener(this);
    }

    // Rejects null through checkNotNullParameter before replacing the injected factory.
    public final void setFactory(@NotNull ViewModelProvider.Factory factory) {
        Intrinsics.checkNotNullParameter(factory, StringDecoder.decode(""));
        this.factory = factory;
    }

    // Asks for location permissions only when the platform says a rationale should be shown for at
    // least one of the two checked permissions. Otherwise it posts PermissionEvent(1) and returns.
    // The platform returns false both before the first request and after a user has asked not to
    // be asked again.
    private final void requestPermissionLocation() {
        AppCompatActivity appCompatActivity = getAppCompatActivity();
        // checkNotNull throws if the fragment is not hosted by an AppCompatActivity.
        Intrinsics.checkNotNull(appCompatActivity);
        if (!ActivityCompat.shouldShowRequestPermissionRationale(appCompatActivity, StringDecoder.decode(""))) {
            AppCompatActivity appCompatActivity2 = getAppCompatActivity();
            Intrinsics.checkNotNull(appCompatActivity2);
            if (!ActivityCompat.shouldShowRequestPermissionRationale(appCompatActivity2, StringDecoder.decode(""))) {
                EventBus.INSTANCE.post(new PermissionEvent(1));
                return;
            }
        }
        // The set of permissions requested depends on the API level: two at 30 and above, three at
        // 29, and two below 29, all under REQUEST_CODE_LOCATION.
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                requestPermissions(new String[]{StringDecoder.decode(""), StringDecoder.decode("")}, this.REQUEST_CODE_LOCATION);
            } catch (Exception e2) {
            } catch (OutOfMemoryError e3) {
                // Any Exception from requestPermissions is swallowed; an OutOfMemoryError triggers
                // System.gc and the method returns without a request.
                System.gc();
            }
        } else if (Build.VERSION.SDK_INT >= 29) {
            try {
                requestPermissions(new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")}, this.REQUEST_CODE_LOCATION);
            } catch (Exception e4) {
            } catch (OutOfMemoryError e5) {
                System.gc();
            }
        } else {
            try {
                requestPermissions(new String[]{StringDecoder.decode(""), StringDecoder.decode("")}, this.REQUEST_CODE_LOCATION);
            } catch (Exception e6) {
            } catch (OutOfMemoryError e7) {
                System.gc();
            }
        }
    }

    // Builds four items in the order 0 hi, 1 hk, 2 hj, 3 hl, matching the precipitation label
    // observer, and stores the picked index unchanged.
    private final void selectPrecipUnit() {
        CharSequence[] items = new CharSequence[]{getString(R.string.hi), getString(R.string.hk), getString(R.string.hj), getString(R.string.hl)};
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.fr).setTitle(R.string.hf);
        SettingViewModel viewModel = this.settingViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        builder.setSingleChoiceItems(items, viewModel.getPrecipUnit(), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                MainSettingsFragment.getSettingViewModel(MainSettingsFragment.this).setPrecipUnit(which);
                dialogInterface.dismiss();
            }
        }).show();
    }

    // Offers R.array.a with the stored index checked. The pressure label reads the same array, so
    // the label always matches the choice.
    private final void selectPressureUnit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.fr).setTitle(R.string.eg);
        SettingViewModel viewModel = this.settingViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        builder.setSingleChoiceItems(R.array.a, viewModel.getPressureUnit(), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                MainSettingsFragment.getSettingViewModel(MainSettingsFragment.this).setPressureUnit(which);
                dialogInterface.cancel();
            }
        }).show();
    }

    // Static setter that replaces the model directly, with no null check.
    public static final void setSettingViewModel(MainSettingsFragment fragment, SettingViewModel viewModel) {
        fragment.settingViewModel = viewModel;
    }

    // Does nothing when AppSettings already has a location set. Otherwise it shows
    // ForLocationSetDialogFragment in the child fragment manager with the given title, and the
    // dialog's map listener stores key on the view model.
    private final void showSetLocationDialog(String title, final String key) {
        if (!AppSettings.INSTANCE.isLocationSet()) {
            FragmentArgs fragmentArgs = FragmentArgs.INSTANCE;
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, StringDecoder.decode(""));
            ForLocationSetDialogFragment forLocationSetDialogFragment = (ForLocationSetDialogFragment) fragmentArgs.showDialog(ForLocationSetDialogFragment.class, childFragmentManager);
            forLocationSetDialogFragment.setTitle(title);
            // Stores the given location key once the dialog reports back.
            final class UpdateLocationKeyAction extends Lambda<Unit> implements Function0<Unit> {
                UpdateLocationKeyAction() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    // key is captured from the enclosing call, so the dialog stores the value
                    // passed in, whenever its listener fires.
                    MainSettingsFragment.getSettingViewModel(MainSettingsFragment.this).updateLocationKey(key);
                    return Unit.INSTANCE;
                }
            }
            forLocationSetDialogFragment.setMapListener(new UpdateLocationKeyAction());
        }
    }

    // Reading the lazy value triggers CallbackProvider on first use; later calls return the cached
    // result.
    private final SplashCLoseDrawerInterface getCallback() {
        return (SplashCLoseDrawerInterface) this.callback$delegate.getValue();
    }

    // Empties the id cache without dropping the map, so later lookups search the current root
    // again.
    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    // Returns the cached view for id, or searches the current root and caches the result. With no
    // root view it returns null and caches nothing. A lookup that finds nothing stores null, and
    // the next call searches again.
    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view becomes the fragment root that getView returns and that the id cache
        // searches.
        return c.b.b.a.a.a("", inflater, R.layout.b7, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the cache is cleared for the destroyed hierarchy; a recreated view
        // then fills it with its own views.
        _$_clearFindViewByIdCache();
    }
}
