/*
 * Shows the first screen: a brief loading splash, or, on a first launch without saved places or
 * location permission, a consent panel that asks for location permission and links the terms and
 * privacy pages. Every way out goes through dismissSplash. It is reached from one-second posts,
 * from a three-second timer started once weather data is ready or has failed, or from the
 * permission dialogs, and isDismissed lets only the first of these reach the host's
 * SplashCallback. Progress is posted as AppEvent values on the shared EventBus, whose subscription
 * from onActivityCreated also starts the timers. permisionStep tracks the dialog stage.
 */
package live.weather.vitality.studio.forecast.widget.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.StringDecoder;
import live.weather.vitality.studio.forecast.widget.base.BaseFragment;
import live.weather.vitality.studio.forecast.widget.base.CustomApplication;
import live.weather.vitality.studio.forecast.widget.common.utils.BrowserUtils;
import app.bus.EventBus;
import rx.RxSchedulers;
import live.weather.vitality.studio.forecast.widget.config.Urls;
import app.event.AppEvent;
import utils.DisposableUtils;
import live.weather.vitality.studio.forecast.widget.ext.RunnableExtKt;
import live.weather.vitality.studio.forecast.widget.locations.CityManagerSearchActivity;
import live.weather.vitality.studio.forecast.widget.reactivex.ReactivexLive;
import live.weather.vitality.studio.forecast.widget.settings.AppSettings;
import live.weather.vitality.studio.forecast.widget.view.ViewClickKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MainSplashFragment extends BaseFragment {
    /**
     * One-shot guard: set by the first DATA_READY or DATA_FAILED event, so later ones do not start
     * another timer.
     */
    public boolean isLoadedWeather;
    /**
     * One-shot guard for SPLASH_DONE, so only the first such event schedules the one-second
     * dismissal.
     */
    public boolean isStartLoading;
    /**
     * Set by dismissSplash once the splash has ended; later dismiss calls return early, so the
     * host callback and the add-location screen run at most once.
     */
    public boolean isDismissed;
    /**
     * Handle for the three-second timer; a non-null value also means a timer was already started,
     * which startLoadingTimer checks.
     */
    public Disposable loadingTimerDisposable;
    /**
     * Permission dialog stage: 0 after the user accepts the first dialog, 1 once the second
     * confirmation is shown, 2 after accepting that one. onRequestPermissionsResult offers the
     * second dialog only when a denial arrives at stage 0.
     */
    public int permisionStep;
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; results with any
     * other code are ignored.
     */
    public final int REQUEST_CODE_LOCATION = 18;
    /**
     * Injected factory; it must be set, by injection or setFactory, before onViewCreated builds
     * the view model with it.
     */
    @Inject
    @NotNull
    public ViewModelProvider.Factory factory;
    public ForHomeViewModel viewModel;
    /**
     * Lazily created map from view id to found view, filled by _$_findCachedViewById and emptied
     * in onDestroyView.
     */
    public HashMap _$_findViewCache;

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_main_splash, container, false);
        return inflate;
    }

    @NotNull
    public final ViewModelProvider.Factory getFactory() {
        ViewModelProvider.Factory factory = this.factory;
        return factory;
    }

    private final void stopLoadingTimer() {
        DisposableUtils.dispose(this.loadingTimerDisposable);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listens for AppEvent values as long as the lifecycle binding allows, with delivery moved
        // to the main thread through ioToMain. DATA_READY or DATA_FAILED starts the three-second
        // timer, and SPLASH_DONE schedules dismissal one second later. Both are guarded by
        // one-shot flags, so for example a DATA_READY followed by a DATA_FAILED starts only one
        // timer.
        EventBus.INSTANCE.toObservable(AppEvent.class).compose(ReactivexLive.Companion.bindLifecycle(this)).compose(RxSchedulers.ioToMain()).subscribe(new Consumer<AppEvent>() {
            @Override
            public final void accept(AppEvent it) {
                int action = it.getType();
                // Event types other than DATA_READY, DATA_FAILED and SPLASH_DONE pass through
                // without effect.
                if (action != AppEvent.TYPE_DATA_READY && action != AppEvent.TYPE_DATA_FAILED) {
                    if (action == AppEvent.TYPE_SPLASH_DONE && !isStartLoading) {
                        isStartLoading = true;
                        // Dismisses 1000 ms after SPLASH_DONE with the default gotoAddLocation of
                        // false.
                        RunnableExtKt.postDelayed$default(new Runnable() {
                            @Override
                            public final void run() {
                                dismissSplash$default(MainSplashFragment.this, false, 1, null);
                            }
                        }, 1000L, null, 2, null);
                    }
                } else if (!isLoadedWeather) {
                    isLoadedWeather = true;
                    startLoadingTimer();
                }

            }
        });
    }

    private final void startLoadingTimer() {
        // While the handle is set, further calls do nothing, so a second data event cannot queue
        // another dismissal.
        if (this.loadingTimerDisposable == null) {
            // Fires once after 3000 ms on the main thread and dismisses with gotoAddLocation
            // false; any error goes to NoOpErrorConsumer and is dropped.
            this.loadingTimerDisposable = Observable.timer(3000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public final void accept(Long it) {
                    dismissSplash$default(MainSplashFragment.this, false, 1, null);
                }
            }, NoOpErrorConsumer.INSTANCE);
        }

    }

    @Override
    public void onDestroy() {
        // Stops the pending three-second timer so its callback cannot run dismissSplash on a
        // destroyed fragment.
        this.stopLoadingTimer();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        ((ImageView) this._$_findCachedViewById(R.id.loading_image)).clearAnimation();
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        // Results delivered while the fragment is detached are dropped.
        if (!this.isDetached()) {
            if (requestCode == this.REQUEST_CODE_LOCATION) {
                // Reads the permission state from the application instance rather than from
                // grantResults.
                if (CustomApplication.Companion.getInstance().hasLocationPermission()) {
                    // Granted: shows the loading animation and posts both events. dismissSplash is
                    // not called here; the end comes later from the event subscription or its
                    // timer.
                    this.showLoadingAnim();
                    EventBus.INSTANCE.post(new AppEvent(AppEvent.TYPE_LOCATION_GRANTED));
                    EventBus.INSTANCE.post(new AppEvent(AppEvent.TYPE_SPLASH_CONTINUE));
                } else if (this.permisionStep == 0) {
                    this.permisionStep = 1;
                    this.showDoubleConfirmDialog();
                } else {
                    EventBus.INSTANCE.post(new AppEvent(AppEvent.TYPE_SPLASH_CONTINUE));
                    this.dismissSplash(true);
                }
            }

        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewModelProvider.Factory factory = this.factory;

        // Scoping to requireActivity() returns the instance held by the activity, shared with any
        // other caller using the same activity and class.
        ViewModel viewModel = ViewModelProviders.of(this.requireActivity(), factory).get(ForHomeViewModel.class);
        this.viewModel = (ForHomeViewModel) viewModel;
        AnimationUtils.loadAnimation(this.getContext(), R.anim.loading_anim);
        // Returning users skip the consent panel: the launch count is not zero and there is either
        // a saved place or location permission. Example: a second launch with permission denied
        // but one saved city takes this branch, while a first launch (count 0) always shows the
        // panel.
        if (AppSettings.Store.INSTANCE.getLaunchCount() != 0 && (CustomApplication.Companion.getInstance().hasSavedLocations() || CustomApplication.Companion.getInstance().hasLocationPermission())) {
            EventBus.INSTANCE.post(new AppEvent(AppEvent.TYPE_SPLASH_CONTINUE));
            showLoadingAnim();
            RunnableExtKt.postDelayed$default(new Runnable() {
                @Override
                public final void run() {
                    dismissSplash$default(MainSplashFragment.this, false, 1, null);
                }
            }, 1000L, null, 2, null);
        } else {
            // setVisibility(0) is View.VISIBLE: the consent panel and loading image are shown,
            // then the continue button and policy links are wired.
            RelativeLayout lyFirstAllow = (RelativeLayout) this._$_findCachedViewById(R.id.ly_first_allow);
            lyFirstAllow.setVisibility(0);
            ImageView loadingImage = (ImageView) this._$_findCachedViewById(R.id.loading_image);
            loadingImage.setVisibility(0);
            this.setupWeatherDes();
        }

    }

    public final void setFactory(@NotNull ViewModelProvider.Factory factory) {
        this.factory = factory;
    }

    /**
     * Static accessors that read or write the fragment's fields or call its methods; the anonymous
     * listeners use access$requestPermissionLocation to reach the private request method.
     */
    public static final int access$getPermisionStep$p(MainSplashFragment fragment) {
        return fragment.permisionStep;
    }

    public static final void access$setStartLoading$p(MainSplashFragment fragment, boolean startLoading) {
        fragment.isStartLoading = startLoading;
    }

    public static final void access$setLoadedWeather$p(MainSplashFragment fragment, boolean loadedWeather) {
        fragment.isLoadedWeather = loadedWeather;
    }

    public static final boolean access$isStartLoading$p(MainSplashFragment fragment) {
        return fragment.isStartLoading;
    }

    public static final boolean access$isLoadedWeather$p(MainSplashFragment fragment) {
        return fragment.isLoadedWeather;
    }

    public static final void access$requestPermissionLocation(MainSplashFragment fragment) {
        fragment.requestPermissionLocation();
    }

    public static final void access$startLoadingTimer(MainSplashFragment fragment) {
        fragment.startLoadingTimer();
    }

    public static final void access$dismissSplash(MainSplashFragment fragment, boolean gotoAddLocation) {
        fragment.dismissSplash(gotoAddLocation);
    }

    /**
     * Returns null when the host activity does not implement SplashCallback; dismissSplash then
     * marks the splash ended without notifying anyone.
     */
    private final SplashCallback getSplashCallback() {
        AppCompatActivity activity = this.getAppCompatActivity();
        return activity instanceof SplashCallback ? (SplashCallback) activity : null;
    }

    public final void showLoadingAnim() {
        try {
            // 8 is View.GONE and 0 is View.VISIBLE: the consent panel leaves the layout and the
            // loading image is shown and animated. If there is no view, the lookups return null
            // and the resulting exception is swallowed; an OutOfMemoryError only triggers a
            // garbage collection request.
            RelativeLayout lyFirstAllow = (RelativeLayout) this._$_findCachedViewById(R.id.ly_first_allow);
            lyFirstAllow.setVisibility(8);
            ImageView loadingImage = (ImageView) this._$_findCachedViewById(R.id.loading_image);
            loadingImage.setVisibility(0);
            ((ImageView) this._$_findCachedViewById(R.id.loading_image)).startAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.loading_anim));
        } catch (Exception e) {
        } catch (OutOfMemoryError memoryError) {
            System.gc();
        }
    }

    public static final void access$setPermisionStep$p(MainSplashFragment fragment, int step) {
        fragment.permisionStep = step;
    }

    /**
     * Builds a non-cancelable dialog, so the user must pick allow or deny. Allow resets
     * permisionStep to 0 and requests permission; deny sets it to 1 and goes straight to the
     * second confirmation dialog without a system request.
     */
    public final void showAllowDialog() {
        (new MaterialAlertDialogBuilder(this.requireContext())).setTitle(R.string.allow_dialog_title).setMessage(this.getResources().getString(R.string.allow_dialog_message) + "\n" + this.getResources().getString(R.string.allow_dialog_hint)).setCancelable(false).setPositiveButton(R.string.action_allow, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int id) {
                // Stage 0 means a denial of this request will offer the confirmation dialog once.
                MainSplashFragment.this.permisionStep = 0;
                MainSplashFragment.access$requestPermissionLocation(MainSplashFragment.this);
                dialog.cancel();
            }
        }).setNegativeButton(R.string.action_deny, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int id) {
                MainSplashFragment.this.permisionStep = 1;
                dialog.cancel();
                MainSplashFragment fragment = MainSplashFragment.this;
                try {
                    fragment.showDoubleConfirmDialog();
                } catch (Exception e) {
                } catch (OutOfMemoryError memoryError) {
                    System.gc();
                }
            }
        }).show();
    }

    /**
     * A second, non-cancelable chance to grant location. Allow sets stage 2 and requests again, so
     * a further denial ends the splash toward the location search; skip continues at once and
     * opens that screen.
     */
    public final void showDoubleConfirmDialog() {
        this.permisionStep = 1;
        (new MaterialAlertDialogBuilder(this.requireContext())).setMessage(R.string.double_confirm_message).setCancelable(false).setPositiveButton(R.string.action_allow, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                MainSplashFragment.this.permisionStep = 2;
                MainSplashFragment.access$requestPermissionLocation(MainSplashFragment.this);
            }
        }).setNegativeButton(R.string.action_skip, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int id) {
                // Posts SPLASH_CONTINUE before dismissing, so listeners learn the flow continues
                // even without location.
                EventBus.INSTANCE.post(new AppEvent(AppEvent.TYPE_SPLASH_CONTINUE));
                dialog.dismiss();
                dismissSplash(true);
            }
        }).show();
    }

    /**
     * Wires the continue button and turns the policy description into text with two clickable
     * links.
     */
    public final void setupWeatherDes() {
        MaterialButton btnContinue = (MaterialButton) this._$_findCachedViewById(R.id.btn_continue);
        ViewClickKt.onSingleClick$default(btnContinue, 0L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // With permission already present, the dialogs are skipped and the same events as
                // a granted request are posted.
                if (CustomApplication.Companion.getInstance().hasLocationPermission()) {
                    MainSplashFragment.this.showLoadingAnim();
                    EventBus.INSTANCE.post(new AppEvent(AppEvent.TYPE_LOCATION_GRANTED));
                    EventBus.INSTANCE.post(new AppEvent(AppEvent.TYPE_SPLASH_CONTINUE));
                } else {
                    MainSplashFragment.this.showAllowDialog();
                }
                return Unit.INSTANCE;
            }
        }, 1, null);
        String title = this.getString(R.string.policy_description);
        final String termTxt = this.getString(R.string.terms_of_use);
        final String getPolicy = this.getString(R.string.privacy_policy);
        String termPlaceholder = StringDecoder.decode("");
        String policyPlaceholder = StringDecoder.decode("");
        // Replaces each placeholder token with the localized link word, so both words appear in
        // the final text for indexOf to find. Replacement and search are case-sensitive
        // (ignoreCase false).
        String des = StringsKt.replace(title, termPlaceholder, termTxt, false);
        des = StringsKt.replace(des, policyPlaceholder, getPolicy, false);
        final SpannableString spannableStr = new SpannableString(des);
        // Both indexes must be found, because a missing word gives -1, which setSpan does not
        // accept as a start. Only the first occurrence of each word is linked.
        int indexTerm = StringsKt.indexOf(des, termTxt, 0, false);
        int indexPolicy = StringsKt.indexOf(des, getPolicy, 0, false);
        ClickableSpan termSpan = (new ClickableSpan() {
            @Override
            public void onClick(@NotNull View widget) {
                MainSplashFragment.this.gotoLink(Urls.getTermsUrl());
            }

            @Override
            public void updateDrawState(@NotNull TextPaint ds) {
                // Needs an attached fragment: checkNotNull throws if the span is drawn without a
                // context. Links are drawn in the link_text colour and underlined.
                Context context = MainSplashFragment.this.getContext();
                Intrinsics.checkNotNull(context);
                ds.setColor(ContextCompat.getColor(context, R.color.link_text));
                ds.setUnderlineText(true);
            }
        });
        ClickableSpan policySpan = (new ClickableSpan() {
            @Override
            public void onClick(@NotNull View widget) {
                MainSplashFragment.this.gotoLink(Urls.getPolicyUrl());
            }

            @Override
            public void updateDrawState(@NotNull TextPaint ds) {
                Context context = MainSplashFragment.this.getContext();
                Intrinsics.checkNotNull(context);
                ds.setColor(ContextCompat.getColor(context, R.color.link_text));
                ds.setUnderlineText(true);
            }
        });
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Example: if the terms word is 12 characters
        // long and starts at index 40, the span covers 40 up to 52, excluding 52.
        spannableStr.setSpan(termSpan, indexTerm, termTxt.length() + indexTerm, 33);
        spannableStr.setSpan(policySpan, indexPolicy, getPolicy.length() + indexPolicy, 33);
        TextView policyView = (TextView) this._$_findCachedViewById(R.id.tv_policy);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the text would only
        // look like links.
        policyView.setMovementMethod(LinkMovementMethod.getInstance());
        TextView policyTextView = (TextView) this._$_findCachedViewById(R.id.tv_policy);
        policyTextView.setText(spannableStr);
    }

    /**
     * Opens the link in a Custom Tab with the app's toolbar colours when the device supports it,
     * otherwise hands it to BrowserUtils.openUrl.
     */
    public final void gotoLink(@NotNull String link) {
        BrowserUtils.Companion companion = BrowserUtils.Companion;
        Context context = this.requireContext();
        if (companion.isCustomTabsSupported(context)) {
            (new CustomTabsIntent.Builder()).setToolbarColor(this.getResources().getColor(R.color.custom_tab_toolbar)).setSecondaryToolbarColor(this.getResources().getColor(R.color.custom_tab_secondary_toolbar)).build().launchUrl(this.requireContext(), Uri.parse(link));
        } else {
            BrowserUtils.Companion browserUtils = BrowserUtils.Companion;
            Context browserContext = this.requireContext();
            browserUtils.openUrl(browserContext, link);
        }

    }

    private final void dismissSplash(boolean gotoAddLocation) {
        try {
            // Marked shown on every call, even when the fragment is detached or already dismissed.
            CustomApplication.Companion.getInstance().markSplashShown();
            if (this.isDetached()) {
                return;
            }

            if (this.isDismissed) {
                return;
            }

            if (gotoAddLocation) {
                Toast.makeText(this.getContext(), R.string.add_location_tip, Toast.LENGTH_SHORT).show();
                CityManagerSearchActivity.Companion companion = CityManagerSearchActivity.Companion;
                AppCompatActivity activity = this.getAppCompatActivity();
                // Needs a host activity; without one checkNotNull throws, the catch below swallows
                // it, and isDismissed stays false.
                Intrinsics.checkNotNull(activity);
                companion.startForResult(activity, 11);
            }

            // Set before onEndSplash is called, so a dismissal triggered again from inside the
            // callback returns early.
            this.isDismissed = true;
            SplashCallback splashCallback = this.getSplashCallback();
            if (splashCallback != null) {
                splashCallback.onEndSplash();
            }
        } catch (Exception e) {
        } catch (OutOfMemoryError memoryError) {
            System.gc();
        }
    }

    // Bit 0 of mask set means gotoAddLocation takes its default, false.
    public static void dismissSplash$default(MainSplashFragment fragment, boolean gotoAddLocation, int mask, Object unused) {
        if ((mask & 1) != 0) {
            gotoAddLocation = false;
        }

        // Every caller in this class passes mask 1, so the delayed and timed dismissals never open
        // the location search; only the permission paths call dismissSplash(true).
        fragment.dismissSplash(gotoAddLocation);
    }

    // The requested permission set depends on the SDK level.
    private final void requestPermissionLocation() {
        // API 30 and up and API 28 and below request two permissions, API 29 requests three, all
        // under REQUEST_CODE_LOCATION. Exceptions from the request are caught and dropped.
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                this.requestPermissions(new String[]{StringDecoder.decode(""), StringDecoder.decode("")}, this.REQUEST_CODE_LOCATION);
            } catch (Exception e) {
            } catch (OutOfMemoryError memoryError) {
                System.gc();
            }
        } else if (Build.VERSION.SDK_INT >= 29) {
            try {
                this.requestPermissions(new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")}, this.REQUEST_CODE_LOCATION);
            } catch (Exception e) {
            } catch (OutOfMemoryError memoryError) {
                System.gc();
            }
        } else {
            try {
                this.requestPermissions(new String[]{StringDecoder.decode(""), StringDecoder.decode("")}, this.REQUEST_CODE_LOCATION);
            } catch (Exception e) {
            } catch (OutOfMemoryError memoryError) {
                System.gc();
            }
        }

    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Does nothing when no lookup has created the map yet.
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Example: the first call for loading_image finds it under getView() and stores it; later
        // calls return the stored view until onDestroyView empties the map.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // Before the view exists or after it is destroyed there is no root, so null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
