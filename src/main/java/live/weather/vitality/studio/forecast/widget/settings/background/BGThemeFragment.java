/*
 * Lists background themes in a RecyclerView and applies the one the user confirms. onViewCreated
 * builds the adapter and its click listener. onActivityCreated then gets ThemeViewModel from the
 * activity scope and feeds each emitted theme list into that adapter, so the adapter must already
 * exist. Tapping a theme whose id differs from the stored one opens BGAppCompatDialogFragment. Its
 * apply callback sets the settings activity's changed flag, stores the new id, rebinds the list,
 * shows a toast, logs an event and may show an interstitial ad.
 */
package live.weather.vitality.studio.forecast.widget.settings.background;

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
import kotlin.jvm.internal.Intrinsics;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.StringDecoder;
import live.weather.vitality.studio.forecast.widget.ads.interstitial.InterstitialAdHelper;
import app.weather.AnalyticsUtils;
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager;
import app.settings.ThemeViewModel;

import java.util.HashMap;
import java.util.List;

import live.weather.vitality.studio.forecast.widget.base.BaseFragment;
import live.weather.vitality.studio.forecast.widget.model.BGTheme;
import live.weather.vitality.studio.forecast.widget.settings.SettingsWidgetListActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Llive/weather/vitality/studio/forecast/widget/settings/background/BGThemeFragment;",
        "Llive/weather/vitality/studio/forecast/widget/base/BaseFragment;",
        "()V",
        "adapter",
        "Llive/weather/vitality/studio/forecast/widget/settings/background/BGThemeAdapter;",
        "factory",
        "Landroidx/lifecycle/ViewModelProvider$Factory;",
        "getFactory",
        "()Landroidx/lifecycle/ViewModelProvider$Factory;",
        "setFactory",
        "(Landroidx/lifecycle/ViewModelProvider$Factory;)V",
        "viewModel",
        "Llive/weather/vitality/studio/forecast/widget/settings/ForStyleViewModel;",
        "getViewModel",
        "()Llive/weather/vitality/studio/forecast/widget/settings/ForStyleViewModel;",
        "setViewModel",
        "(Llive/weather/vitality/studio/forecast/widget/settings/ForStyleViewModel;)V",
        "onActivityCreated",
        "",
        "savedInstanceState",
        "Landroid/os/Bundle;",
        "onCreateView",
        "Landroid/view/View;",
        "inflater",
        "Landroid/view/LayoutInflater;",
        "container",
        "Landroid/view/ViewGroup;",
        "onViewCreated",
        "view",
        "app_release"}, k = 1, mv = {1, 4, 0})
public final class BGThemeFragment extends app.background.HiltBaseFragment {
   // Injected field; getFactory throws an uninitialized-property exception if it is read before
   // injection has set it.
   @Inject
   @NotNull
   public ViewModelProvider.Factory factory;
   // Set in onActivityCreated; getViewModel throws if it is called earlier.
   @NotNull
   public ThemeViewModel viewModel;
   // Created in onViewCreated; the static accessor throws if the adapter is read before that.
   public BGThemeAdapter adapter;
   // Same id-to-view map as in the dialog, emptied in onDestroyView.
   public HashMap viewCache;

   @NotNull
   public final ViewModelProvider.Factory getFactory() {
      ViewModelProvider.Factory currentFactory = this.factory;
      if(currentFactory == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
      }

      return currentFactory;
   }

   public final void setFactory(@NotNull ViewModelProvider.Factory factory) {
      Intrinsics.checkNotNullParameter(factory, StringDecoder.decode(""));
      this.factory = factory;
   }

   @NotNull
   public final ThemeViewModel getViewModel() {
      ThemeViewModel currentViewModel = this.viewModel;
      if(currentViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
      }

      return currentViewModel;
   }

   public final void setViewModel(@NotNull ThemeViewModel viewModel) {
      Intrinsics.checkNotNullParameter(viewModel, StringDecoder.decode(""));
      this.viewModel = viewModel;
   }

   @Override
   public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // This is the activity's default factory, which ViewModelProvider is given below.
      ViewModelProvider.Factory currentFactory = this.requireActivity().getDefaultViewModelProviderFactory();
      if(currentFactory == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
      }

      // Scoping the provider to the activity gives every fragment of that activity the same
      // ThemeViewModel instance, and the instance is kept across configuration changes.
      ViewModel model = new ViewModelProvider(this.requireActivity(), currentFactory).get(ThemeViewModel.class);
      Intrinsics.checkNotNullExpressionValue(model, StringDecoder.decode(""));
      this.viewModel = (ThemeViewModel)model;
      ThemeViewModel currentViewModel = this.viewModel;
      if(currentViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
      }

      // The view lifecycle owner removes the observer when the view is destroyed. Each emitted
      // list replaces the adapter's data through the accessor, which throws if onViewCreated has
      // not yet set the adapter.
      currentViewModel.getBackgroundThemes().observe(this.getViewLifecycleOwner(), new Observer<List<BGTheme>>() {
         @Override
         public final void onChanged(List<BGTheme> it) {
            BGThemeFragment.access$getAdapter$p(BGThemeFragment.this).setData(it);
         }
      });
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
      super.onViewCreated(view, savedInstanceState);
      BGThemeAdapter themeAdapter = new BGThemeAdapter();
      Function1<BGTheme, Unit> listener = new Function1<BGTheme, Unit>() {
         @Override
         public Unit invoke(@NotNull BGTheme theme) {
            Intrinsics.checkNotNullParameter(theme, StringDecoder.decode(""));
            // Only offer the dialog for a theme other than the one in use
            if(BGThemeFragment.this.getViewModel().getBackgroundTheme() != theme.getId()) {
               BGAppCompatDialogFragment.Companion dialogCompanion = BGAppCompatDialogFragment.companion;
               // Using the child manager ties the dialog to this fragment rather than to the
               // activity.
               FragmentManager fragmentManager = BGThemeFragment.this.getChildFragmentManager();
               Intrinsics.checkNotNullExpressionValue(fragmentManager, StringDecoder.decode(""));
               dialogCompanion.show(fragmentManager, theme, new Function1<BGTheme, Unit>() {
                  @Override
                  public Unit invoke(@NotNull BGTheme it) {
                     Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
                     SettingsWidgetListActivity.Companion.setChanged(true);
                     // The stored id changes here, but the list held by the adapter is not
                     // replaced.
                     BGThemeFragment.this.getViewModel().setBackgroundTheme(it.getId());
                     // Rebinds every row, because only the stored id changed and the list emitted
                     // no new data.
                     BGThemeFragment.access$getAdapter$p(BGThemeFragment.this).notifyDataSetChanged();
                     // A duration of 0 equals Toast.LENGTH_SHORT.
                     Toast.makeText(BGThemeFragment.this.getContext(), BGThemeFragment.this.getText(R.string.i1), 0).show();
                     AnalyticsUtils.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(it.getId()));
                     // The ad is shown only when this preference is true, and it is treated as
                     // false when unset.
                     if(PreferenceManager.getInstance().getBoolean(StringDecoder.decode(""), false)) {
                        InterstitialAdHelper.show();
                     }

                     return Unit.INSTANCE;
                  }
               });
            }

            // Returns Unit whether or not the dialog was offered.
            return Unit.INSTANCE;
         }
      };
      themeAdapter.setListener(listener);
      Unit result = Unit.INSTANCE;
      this.adapter = themeAdapter;
      RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.recycler_view);
      // Throws if the inflated layout has no view with this id.
      Intrinsics.checkNotNullExpressionValue(recyclerView, StringDecoder.decode(""));
      BGThemeAdapter currentAdapter = this.adapter;
      if(currentAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
      }

      recyclerView.setAdapter(currentAdapter);
      ((RecyclerView)this._$_findCachedViewById(R.id.recycler_view)).addItemDecoration(new ItemSpacingDecoration());
   }

   // Static reader used by the observer and the apply callback; it throws while the adapter is
   // still unset.
   public static final BGThemeAdapter access$getAdapter$p(BGThemeFragment fragment) {
      BGThemeAdapter currentAdapter = fragment.adapter;
      if(currentAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
      }

      return currentAdapter;
   }

   public static final void access$setAdapter$p(BGThemeFragment fragment, BGThemeAdapter adapter) {
      fragment.adapter = adapter;
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      if(this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   // Returns the cached view or finds it under getView() and caches it. It returns null with
   // nothing cached before the view exists.
   @Override
   public View _$_findCachedViewById(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cachedView = (View)this.viewCache.get(Integer.valueOf(id));
      View result = cachedView;
      if(cachedView == null) {
         View root = this.getView();
         if(root == null) {
            return null;
         }

         View foundView = root.findViewById(id);
         result = foundView;
         this.viewCache.put(Integer.valueOf(id), foundView);
      }

      return result;
   }

   @Override
   @Nullable
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "");
      // Passing false leaves attaching the returned view to the fragment machinery.
      return inflater.inflate(R.layout.bd, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }
}
