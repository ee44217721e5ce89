/*
 * Lists the available icon themes and lets the user pick one through a confirmation dialog.
 * onViewCreated builds an IconThemeAdapter and attaches it to the RecyclerView along with the
 * spacing decoration. onActivityCreated then fetches the activity-scoped ThemeViewModel and
 * observes its icon theme list, passing each new list to the adapter. Tapping a theme whose id
 * differs from the view model's current icon theme opens IconAppCompatDialogFragment. Its apply
 * callback stores the new id, flags the change on SettingsWidgetListActivity, refreshes the list
 * and may show an interstitial ad. The adapter must exist before the observer, registered later,
 * delivers data.
 */
package live.weather.vitality.studio.forecast.widget.settings.icon;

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

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.StringDecoder;
import live.weather.vitality.studio.forecast.widget.ads.interstitial.InterstitialAdHelper;
import app.weather.AnalyticsUtils;
import live.weather.vitality.studio.forecast.widget.base.BaseFragment;
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager;
import live.weather.vitality.studio.forecast.widget.model.IconTheme;
import app.settings.ThemeViewModel;
import live.weather.vitality.studio.forecast.widget.settings.SettingsWidgetListActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Llive/weather/vitality/studio/forecast/widget/settings/icon/IconThemeFragment;", "Llive/weather/vitality/studio/forecast/widget/base/BaseFragment;", "()V", "adapter", "Llive/weather/vitality/studio/forecast/widget/settings/icon/IconThemeAdapter;", "factory", "Landroidx/lifecycle/ViewModelProvider$Factory;", "getFactory", "()Landroidx/lifecycle/ViewModelProvider$Factory;", "setFactory", "(Landroidx/lifecycle/ViewModelProvider$Factory;)V", "viewModel", "Llive/weather/vitality/studio/forecast/widget/settings/ForStyleViewModel;", "getViewModel", "()Llive/weather/vitality/studio/forecast/widget/settings/ForStyleViewModel;", "setViewModel", "(Llive/weather/vitality/studio/forecast/widget/settings/ForStyleViewModel;)V", "onActivityCreated", "", "savedInstanceState", "Landroid/os/Bundle;", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "onViewCreated", "view", "app_release"}, k = 1, mv = {1, 4, 0})
public final class IconThemeFragment extends BaseFragment {
    // Read through getFactory, which throws an uninitialized-property exception while injection
    // has not set it.
    @Inject
    @NotNull
    public ViewModelProvider.Factory viewModelFactory;
    // Created anew in each onViewCreated; getAdapter throws an uninitialized-property exception if
    // it is read before then.
    public IconThemeAdapter adapter;
    // Assigned in onActivityCreated; getViewModel throws until then.
    @NotNull
    public ThemeViewModel viewModel;
    // Same id-to-View cache as in the dialog, also emptied in onDestroyView.
    public HashMap _$_findViewCache;

    // Static accessors used by the nested observer and the listeners.
    public static final IconThemeAdapter getAdapter(IconThemeFragment $this) {
        IconThemeAdapter iconThemeAdapter = $this.adapter;
        if (iconThemeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return iconThemeAdapter;
    }

    public static final void setAdapter(IconThemeFragment $this, IconThemeAdapter iconThemeAdapter) {
        $this.adapter = iconThemeAdapter;
    }

    @NotNull
    public final ViewModelProvider.Factory getFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return factory;
    }

    @NotNull
    public final ThemeViewModel getViewModel() {
        ThemeViewModel forStyleViewModel = this.viewModel;
        if (forStyleViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return forStyleViewModel;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View findViewById = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (findViewById != null) {
            return findViewById;
        }
        View view = getView();
        if (view == null) {
            return null;
        }
        View findViewById2 = view.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById2);
        return findViewById2;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "");
        // Not attached to viewGroup, because the fragment framework adds the view itself.
        return layoutInflater.inflate(R.layout.bd, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view can be recreated while the fragment lives on, so cached views from the old
        // hierarchy are dropped here.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Builds the view model from the activity's default factory.
        ViewModelProvider.Factory factory = requireActivity().getDefaultViewModelProviderFactory();
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // Using requireActivity() as the owner makes every fragment of this activity that asks for
        // ThemeViewModel get the same instance, so the chosen theme outlives this fragment's
        // views.
        ViewModel androidViewModel = new ViewModelProvider(requireActivity(), factory).get(ThemeViewModel.class);
        Intrinsics.checkNotNullExpressionValue(androidViewModel, StringDecoder.decode(""));
        this.viewModel = (ThemeViewModel) androidViewModel;
        ThemeViewModel forStyleViewModel = this.viewModel;
        if (forStyleViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // The view lifecycle owner makes LiveData drop this observer when the view is destroyed,
        // so a recreated view registers one fresh observer instead of stacking them. If the list
        // already holds a value, it is delivered at once and the adapter fills immediately.
        forStyleViewModel.getIconThemes().observe(getViewLifecycleOwner(), new IconThemesObserver(this));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        super.onViewCreated(view, savedInstanceState);
        // Each new view gets its own adapter, whose listener receives the tapped theme.
        this.adapter = new IconThemeAdapter();
        IconThemeAdapter iconThemeAdapter = this.adapter;
        iconThemeAdapter.setListener(new ThemeSelectListener());
        Unit unit = Unit.INSTANCE;
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
        Intrinsics.checkNotNullExpressionValue(recyclerView, StringDecoder.decode(""));
        IconThemeAdapter iconThemeAdapter2 = this.adapter;
        if (iconThemeAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        recyclerView.setAdapter(iconThemeAdapter2);
        ((RecyclerView) _$_findCachedViewById(R.id.recycler_view)).addItemDecoration(new SpacingItemDecoration());
    }

    public final void setFactory(@NotNull ViewModelProvider.Factory factory) {
        Intrinsics.checkNotNullParameter(factory, StringDecoder.decode(""));
        this.viewModelFactory = factory;
    }

    public final void setViewModel(@NotNull ThemeViewModel forStyleViewModel) {
        Intrinsics.checkNotNullParameter(forStyleViewModel, StringDecoder.decode(""));
        this.viewModel = forStyleViewModel;
    }

    // Passes every list the view model emits to the adapter's setData.
    static final class IconThemesObserver implements Observer<List<IconTheme>> {
        final IconThemeFragment fragment;

        IconThemesObserver(IconThemeFragment iconThemeFragment) {
            this.fragment = iconThemeFragment;
        }

        @Override
        public final void onChanged(List<IconTheme> it) {
            IconThemeFragment.getAdapter(this.fragment).setData(it);
        }
    }

    @Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"<anonymous>", "", "theme", "Llive/weather/vitality/studio/forecast/widget/model/IconTheme;", "invoke", "live/weather/vitality/studio/forecast/widget/settings/icon/IconThemeFragment$onViewCreated$1$1"}, k = 3, mv = {1, 4, 0})
    final class ThemeSelectListener extends Lambda implements Function1 {
        ThemeSelectListener() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((IconTheme) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull IconTheme theme) {
            Intrinsics.checkNotNullParameter(theme, StringDecoder.decode(""));
            // Compares ids, so tapping the theme already in use opens nothing. For example, with
            // current id 3, a tap on id 3 is ignored, while a tap on id 5 shows the dialog.
            if (IconThemeFragment.this.getViewModel().getIconTheme() != theme.getId()) {
                IconAppCompatDialogFragment.Companion companion = IconAppCompatDialogFragment.COMPANION;
                // The child fragment manager places the dialog under this fragment, so the dialog
                // goes away with it.
                FragmentManager childFragmentManager = IconThemeFragment.this.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, StringDecoder.decode(""));
                // A fresh apply listener is passed on each tap; only the dialog's callback field
                // holds it.
                companion.show(childFragmentManager, theme, new ThemeApplyListener());
            }
        }

        final class ThemeApplyListener extends Lambda implements Function1 {
            ThemeApplyListener() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((IconTheme) obj);
                return Unit.INSTANCE;
            }

            /**
             * Runs only from the dialog's apply button. The order matters: the id is stored before
             * the adapter refresh, so rows rebind against the new current theme.
             */
            public final void invoke(@NotNull IconTheme theme) {
                Intrinsics.checkNotNullParameter(theme, StringDecoder.decode(""));
                // Sets the theme-changed flag on SettingsWidgetListActivity's companion.
                SettingsWidgetListActivity.Companion.setThemeChanged(true);
                IconThemeFragment.this.getViewModel().setIconTheme(theme.getId());
                // Rebinds every row; the list data itself is unchanged, only the view model's
                // current id.
                IconThemeFragment.getAdapter(IconThemeFragment.this).notifyDataSetChanged();
                // A duration of 0 equals Toast.LENGTH_SHORT.
                Toast.makeText(IconThemeFragment.this.getContext(), IconThemeFragment.this.getText(R.string.i1), 0).show();
                // Logs the applied theme's id together with the event.
                AnalyticsUtils.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(theme.getId()));
                // The ad is shown only when this stored flag is true; false is used when the key
                // is missing.
                if (PreferenceManager.getInstance().getBoolean(StringDecoder.decode(""), false)) {
                    InterstitialAdHelper.showAd();
                }
            }
        }
    }
}
