/*
 * Shows one notification theme in a dialog with a preview image, an apply button and a close
 * button. Companion.show is the entry point: it puts the theme into the arguments and sets the
 * callback field directly before showing. onCreate reads the theme back from the arguments and
 * logs an event. onViewCreated loads the preview with Glide and wires apply to run the callback,
 * then dismiss. Because the callback lives only in a field, a dialog the system recreates has
 * none.
 */
package live.weather.vitality.studio.forecast.widget.settings.notification;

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

import java.util.HashMap;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.StringDecoder;
import app.weather.AnalyticsUtils;
import live.weather.vitality.studio.forecast.widget.model.NotificationTheme;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = {""}, d2 = {"Llive/weather/vitality/studio/forecast/widget/settings/notification/NotifyAppCompatDialogFragment;", "Landroidx/appcompat/app/AppCompatDialogFragment;", "()V", "callback", "Lkotlin/Function1;", "Llive/weather/vitality/studio/forecast/widget/model/NotificationTheme;", "", "theme", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "onViewCreated", "view", "Companion", "app_release"}, k = 1, mv = {1, 4, 0})
public final class NotifyAppCompatDialogFragment extends AppCompatDialogFragment {
    // Read from the arguments in onCreate; null when there are no arguments.
    public NotificationTheme theme;
    // Set only by Companion.show before the dialog is shown; it is not written to the arguments or
    // the saved state.
    public Function1<? super NotificationTheme, Unit> callback;
    public static final NotifyAppCompatDialogFragment.Companion Companion = new NotifyAppCompatDialogFragment.Companion(null);
    public HashMap _$_findViewCache;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        // Uses the same decoded key that Companion.show writes the theme under.
        this.theme = arguments != null ? (NotificationTheme) arguments.getParcelable(StringDecoder.decode("")) : null;

        AnalyticsUtils.logEvent(StringDecoder.decode(""));
        // The callback is not kept when the system recreates the dialog, so a restored one, which could not apply, closes.
        if (this.callback == null) {
            this.dismissAllowingStateLoss();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A dialog fragment's dialog already exists here. Painting its window with colour 0, fully
        // transparent, leaves only the inflated layout visible.
        Dialog dialog = this.getDialog();
        if(dialog != null) {
            Window window = dialog.getWindow();
            if(window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        return inflater.inflate(R.layout.dialog_notification_theme, container, false);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ImageView)this._$_findCachedViewById(R.id.img_preview)).setBackgroundResource(R.color.preview_background);
        // Captured as final for the click listener. If there is no theme, the preview keeps its
        // plain background and apply gets no listener.
        final NotificationTheme selectedTheme = this.theme;
        if(selectedTheme != null) {
            // The preview is a resource id, which Glide loads into the image view.
            int preview = selectedTheme.getPreview();
            Glide.with(this).load(Integer.valueOf(preview)).into((ImageView)this._$_findCachedViewById(R.id.img_preview));
            ((MaterialButton)this._$_findCachedViewById(R.id.btn_apply)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The callback is read at click time and skipped if it is null; the dialog
                    // closes either way.
                    Function1 themeCallback = NotifyAppCompatDialogFragment.access$getCallback$p(NotifyAppCompatDialogFragment.this);
                    if(themeCallback != null) {
                        themeCallback.invoke(selectedTheme);
                    }

                    // Allowing state loss avoids an exception when the click lands after the host
                    // has saved its state.
                    NotifyAppCompatDialogFragment.this.dismissAllowingStateLoss();
                }
            });
        }

        ((ImageView)this._$_findCachedViewById(R.id.btn_close)).setOnClickListener(new View.OnClickListener() {
            // Close only dismisses; the callback is never invoked.
            @Override
            public final void onClick(View it) {
                NotifyAppCompatDialogFragment.this.dismissAllowingStateLoss();
            }
        });

    }

    // Static accessors let the click listener and the Companion reach the callback field.
    public static final Function1 access$getCallback$p(NotifyAppCompatDialogFragment $this) {
        return $this.callback;
    }

    public static final void access$setCallback$p(NotifyAppCompatDialogFragment $this, Function1 callback) {
        $this.callback = callback;
    }

    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    // Same cache as in the theme list fragment: one search per id while the view exists, and null
    // with no caching before it does.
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
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache stops views of the old hierarchy from being returned after the view
        // is recreated.
        this._$_clearFindViewByIdCache();
    }

    public static final class Companion {
        /**
         * A null theme returns at once, so no dialog and no callback.
         */
        public final void show(@NotNull FragmentManager manager, @Nullable NotificationTheme theme, @NotNull Function1<? super NotificationTheme, Unit> callback) {
            if(theme == null) {
                return;
            }

            try {
                NotifyAppCompatDialogFragment fragment = new NotifyAppCompatDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable(StringDecoder.decode(""), theme);
                fragment.setArguments(bundle);
                // The callback bypasses the arguments because a function object cannot go into a
                // Bundle.
                NotifyAppCompatDialogFragment.access$setCallback$p(fragment, callback);
                // Any Exception from building or showing the dialog, such as show being called
                // after the manager has saved its state, is swallowed, and nothing appears.
                fragment.show(manager, "");
            } catch (Exception e) {
                // Failures to show the dialog are ignored
            } catch (OutOfMemoryError e) {
                // On OutOfMemoryError it only requests a garbage collection and returns without a
                // dialog.
                System.gc();
            }

        }

        public Companion() {
        }

        /**
         * Constructor taking Kotlin's synthetic marker; it just delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
