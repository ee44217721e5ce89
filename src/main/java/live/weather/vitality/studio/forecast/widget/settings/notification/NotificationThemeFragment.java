/*
 * Shows the notification themes in a list and lets the user apply one. onViewCreated builds the
 * adapter with a click listener and attaches it and the spacing decoration to the recycler view.
 * onActivityCreated then feeds each theme list from the activity-scoped ThemeViewModel into that
 * adapter. Clicking a theme that is not already active opens a confirmation dialog. Applying it
 * there stores the id in the view model, redraws the list, shows a toast, logs an analytics event
 * and may show an interstitial. View lookups go through a per-view cache that is emptied in
 * onDestroyView.
 */
package live.weather.vitality.studio.forecast.widget.settings.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.List;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.StringDecoder;
import live.weather.vitality.studio.forecast.widget.ads.interstitial.InterstitialAdHelper;
import app.weather.AnalyticsUtils;
import live.weather.vitality.studio.forecast.widget.base.BaseFragment;
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager;
import live.weather.vitality.studio.forecast.widget.model.NotificationTheme;
import app.settings.ThemeViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = {""}, d2 = {"Llive/weather/vitality/studio/forecast/widget/settings/notification/NotificationThemeFragment;", "Llive/weather/vitality/studio/forecast/widget/base/BaseFragment;", "()V", "adapter", "Llive/weather/vitality/studio/forecast/widget/settings/notification/NotificationThemeAdapter;", "factory", "Landroidx/lifecycle/ViewModelProvider$Factory;", "getFactory", "()Landroidx/lifecycle/ViewModelProvider$Factory;", "setFactory", "(Landroidx/lifecycle/ViewModelProvider$Factory;)V", "viewModel", "Llive/weather/vitality/studio/forecast/widget/settings/ForStyleViewModel;", "getViewModel", "()Llive/weather/vitality/studio/forecast/widget/settings/ForStyleViewModel;", "setViewModel", "(Llive/weather/vitality/studio/forecast/widget/settings/ForStyleViewModel;)V", "onActivityCreated", "", "savedInstanceState", "Landroid/os/Bundle;", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "onViewCreated", "view", "app_release"}, k = 1, mv = {1, 4, 0})
public final class NotificationThemeFragment extends BaseFragment {
    // Created in onViewCreated and read by the list observer and the apply callback, so both
    // depend on the view existing first.
    public NotificationThemeAdapter adapter;
    @Inject
    @NotNull
    public ViewModelProvider.Factory factory;
    // Assigned in onActivityCreated; it stays null until then.
    @NotNull
    public ThemeViewModel viewModel;
    // Maps view ids to found views; created on first lookup.
    public HashMap _$_findViewCache;

    @NotNull
    public final ViewModelProvider.Factory getFactory() {
        return this.factory;
    }

    public final void setFactory(@NotNull ViewModelProvider.Factory factory) {
        this.factory = factory;
    }

    @NotNull
    public final ThemeViewModel getViewModel() {
        return this.viewModel;
    }

    public final void setViewModel(@NotNull ThemeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so every fragment of the same activity that asks for
        // ThemeViewModel gets this same instance.
        ViewModel model = new ViewModelProvider(this.requireActivity()).get(ThemeViewModel.class);
        this.viewModel = (ThemeViewModel) model;

        // onActivityCreated runs after onViewCreated, so the adapter exists when this observer
        // fires. Using the view lifecycle owner stops delivery when the view is destroyed and
        // avoids stacking observers when the view is recreated.
        this.viewModel.getNotificationThemes().observe(this.getViewLifecycleOwner(), new Observer() {
            public final void onChanged(List<NotificationTheme> it) {
                NotificationThemeFragment.access$getAdapter$p(NotificationThemeFragment.this).setData(it);
            }

            // Observer is raw here, so this Object overload is what LiveData calls; it casts to
            // List and forwards to the typed method.
            @Override
            public void onChanged(Object value) {
                this.onChanged((List) value);
            }
        });
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NotificationThemeAdapter themeAdapter = new NotificationThemeAdapter();
        // The listener is set before the adapter is attached, so clicks are handled from the first
        // bind on.
        themeAdapter.setListener(new ThemeClickListener());
        this.adapter = themeAdapter;
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view);
        // Looked up through the cache, so the second lookup of recycler_view below reuses the same
        // view.
        recyclerView.setAdapter(this.adapter);
        ((RecyclerView) this._$_findCachedViewById(R.id.recycler_view)).addItemDecoration(new ItemSpacingDecoration());

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            } else {
                view = root.findViewById(id);
                this._$_findViewCache.put(Integer.valueOf(id), view);
                return view;
            }
        } else {
            return view;
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_notification_theme, container, false);
    }

    // Static accessors let the anonymous observer and callback classes read and write the adapter
    // field.
    public static final NotificationThemeAdapter access$getAdapter$p(NotificationThemeFragment $this) {
        return $this.adapter;
    }

    public static final void access$setAdapter$p(NotificationThemeFragment $this, NotificationThemeAdapter adapter) {
        $this.adapter = adapter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache keeps views of the destroyed hierarchy from being returned after the
        // view is recreated.
        this._$_clearFindViewByIdCache();
    }

    // The click handler the adapter calls with the tapped theme, as a one-argument Kotlin
    // function.
    @Metadata(bv = {1, 0, 3}, d1 = {""}, d2 = {"<anonymous>", "", "theme", "Llive/weather/vitality/studio/forecast/widget/model/NotificationTheme;", "invoke", "live/weather/vitality/studio/forecast/widget/settings/notification/NotificationThemeFragment$onViewCreated$1$1"}, k = 3, mv = {1, 4, 0})
    final class ThemeClickListener extends Lambda implements Function1 {
        ThemeClickListener() {
            super(1);
        }

        // The active theme is compared by id against the value the view model holds.
        public final void invoke(@NotNull final NotificationTheme it) {
            // Selecting the theme that is already active does nothing
            if(NotificationThemeFragment.this.getViewModel().getNotificationTheme() == it.getId()) {
                return;
            }

            NotifyAppCompatDialogFragment.Companion companion = NotifyAppCompatDialogFragment.Companion;
            // The child fragment manager ties the dialog to this fragment; show does nothing if
            // the theme is null.
            FragmentManager manager = NotificationThemeFragment.this.getChildFragmentManager();
            companion.show(manager, it, new Function1() {
                public void invoke(@NotNull NotificationTheme theme) {
                    // Runs only when the dialog's apply button is pressed. Storing the id and then
                    // calling notifyDataSetChanged rebinds every row against the new active id.
                    NotificationThemeFragment.this.getViewModel().setNotificationTheme(theme.getId());
                    NotificationThemeFragment.access$getAdapter$p(NotificationThemeFragment.this).notifyDataSetChanged();
                    Toast.makeText(NotificationThemeFragment.this.getContext(), NotificationThemeFragment.this.getText(R.string.notification_theme_applied), Toast.LENGTH_SHORT).show();
                    // The event's value is the applied theme's id.
                    AnalyticsUtils.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(theme.getId()));
                    // The interstitial shows only when this preference is true; a missing
                    // preference counts as false.
                    if(PreferenceManager.getInstance().getBoolean(StringDecoder.decode(""), false)) {
                        InterstitialAdHelper.show();
                    }

                }

                @Override
                public Object invoke(Object value) {
                    this.invoke((NotificationTheme)value);
                    return Unit.INSTANCE;
                }
            });
        }

        // Function1 is raw here, so this overload receives the call, casts to NotificationTheme
        // and returns Unit as Kotlin expects.
        @Override
        public Object invoke(Object value) {
            this.invoke((NotificationTheme)value);
            return Unit.INSTANCE;
        }
    }
}
