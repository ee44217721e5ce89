/*
 * Shows a preview dialog for one background theme and lets the user apply it or close it. The
 * companion's show() creates the fragment, puts the theme into its arguments Bundle, stores the
 * callback in a field and then shows it. onCreate reads the theme back, onCreateView clears the
 * window background and inflates the layout, and onViewCreated loads the preview and wires the two
 * buttons. Apply passes the theme to the callback and then dismisses; close only dismisses. Views
 * are looked up through a per-id map that onDestroyView empties.
 */
package live.weather.vitality.studio.forecast.widget.settings.background;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.StringDecoder;
import app.weather.AnalyticsUtils;
import live.weather.vitality.studio.forecast.widget.model.BGTheme;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Llive/weather/vitality/studio/forecast/widget/settings/background/BGAppCompatDialogFragment;",
        "Landroidx/appcompat/app/AppCompatDialogFragment;",
        "()V",
        "callback",
        "Lkotlin/Function1;",
        "Llive/weather/vitality/studio/forecast/widget/model/BGTheme;",
        "",
        "theme",
        "onCreate",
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
        "Companion", "app_release"}, k = 1, mv = {1, 4, 0})
public final class BGAppCompatDialogFragment extends app.background.HiltBaseActivity {
   // Single shared instance that callers use to open the dialog through show().
   public static final Companion companion = new Companion((DefaultConstructorMarker)null);
   // Read from the arguments in onCreate; it stays null when there are no arguments, and then
   // onViewCreated loads no preview and sets no apply listener.
   public BGTheme theme;
   // Set only by show() through the static setter and never written to the Bundle, so it exists
   // only on the instance that show() built.
   public Function1<? super BGTheme, Unit> callback;
   // Created on first lookup and maps a view id to the view found under the current root.
   public HashMap viewCache;

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = this.getArguments();
      BGTheme argumentTheme;
      if(arguments != null) {
         // Uses the same decoded key that show() writes the theme with, so the two calls must stay
         // in step.
         argumentTheme = (BGTheme)arguments.getParcelable(StringDecoder.decode(""));
      } else {
         argumentTheme = null;
      }

      this.theme = argumentTheme;
      // Runs on every creation, including when the system restores the dialog just before it
      // dismisses itself.
      AnalyticsUtils.logEvent(StringDecoder.decode(""));
      // The callback is not kept when the system recreates the dialog, so a restored one, which could not apply, closes.
      if(this.callback == null) {
         this.dismissAllowingStateLoss();
      }
   }

   @Override
   @Nullable
   public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
      Dialog dialog = this.getDialog();
      if(dialog != null) {
         Window window = dialog.getWindow();
         if(window != null) {
            // Transparent window so the layout's own background shows
            window.setBackgroundDrawable(new ColorDrawable(0));
         }
      }

      // Passing false leaves attaching the returned view to the fragment machinery.
      return inflater.inflate(R.layout.av, container, false);
   }

   @Override
   public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
      super.onViewCreated(view, savedInstanceState);
      ((ImageView)this._$_findCachedViewById(R.id.img_preview)).setBackgroundResource(R.color.ax);
      final BGTheme theme = this.theme;
      if(theme != null) {
         // Glide.with(this) ties the request to this fragment's lifecycle, so a pending load is
         // dropped when the fragment goes away.
         Glide.with(this).load(theme.getPreview()).into((ImageView)this._$_findCachedViewById(R.id.img_preview));
         ((MaterialButton)this._$_findCachedViewById(R.id.btn_apply)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               // The callback is read at click time, so a null callback is skipped and the dialog
               // still closes below.
               Function1 currentCallback = BGAppCompatDialogFragment.access$getCallback$p(BGAppCompatDialogFragment.this);
               if(currentCallback != null) {
                  Unit result = (Unit)currentCallback.invoke(theme);
               }

               // dismissAllowingStateLoss does not throw when the state has already been saved,
               // which is possible after the callback has run.
               BGAppCompatDialogFragment.this.dismissAllowingStateLoss();
            }
         });
      }

      ((ImageView)this._$_findCachedViewById(R.id.btn_close)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            BGAppCompatDialogFragment.this.dismissAllowingStateLoss();
         }
      });
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * A null theme returns at once, so no dialog is created and the callback is never called.
       */
      public final void show(@NotNull FragmentManager fragmentManager, @Nullable BGTheme theme, @NotNull Function1<? super BGTheme, Unit> callback) {
         Intrinsics.checkNotNullParameter(fragmentManager, StringDecoder.decode(""));
         Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
         if(theme == null) {
            return;
         }

         // Showing the dialog is best effort; failures are swallowed
         try {
            BGAppCompatDialogFragment fragment = new BGAppCompatDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(StringDecoder.decode(""), theme);
            // Arguments must be set before show() so that onCreate can read the theme.
            fragment.setArguments(bundle);
            BGAppCompatDialogFragment.access$setCallback$p(fragment, callback);
            // The empty tag means the dialog cannot be looked up by a distinct tag in the manager.
            fragment.show(fragmentManager, "");
         } catch (Exception ignored) {
            return;
         } catch (OutOfMemoryError e) {
            // After an OutOfMemoryError, a collection is requested and no dialog is shown.
            System.gc();
         }
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   // Static setter that show() uses to hand the callback to a new instance.
   public static final void access$setCallback$p(BGAppCompatDialogFragment fragment, Function1 callback) {
      fragment.callback = callback;
   }

   public static final Function1 access$getCallback$p(BGAppCompatDialogFragment fragment) {
      return fragment.callback;
   }

   public void _$_clearFindViewByIdCache() {
      if(this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   // Returns the cached view for the id, or else finds it under getView() and caches it. Before
   // the view exists this returns null and caches nothing. A null find result is stored, but
   // because null counts as a miss, the next call searches again.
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
   public void onDestroyView() {
      super.onDestroyView();
      // Emptying the cache here keeps views of the destroyed layout from being returned after a
      // new view is created.
      this._$_clearFindViewByIdCache();
   }
}
