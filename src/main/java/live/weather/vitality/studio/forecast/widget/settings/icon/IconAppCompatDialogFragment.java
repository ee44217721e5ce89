/*
 * Shows a dialog with a transparent window background that previews one IconTheme and hands it to
 * a caller-supplied callback when the apply button is pressed. Companion.show is the entry point:
 * it stores the theme in the fragment's arguments and sets the callback field directly, then shows
 * the dialog. onCreate reads the theme back from the arguments. onViewCreated loads the theme's
 * preview image and wires the apply and close buttons. The apply listener invokes the callback
 * with the theme and then dismisses, while the close listener only dismisses. Views are looked up
 * through a per-fragment id cache that onDestroyView empties.
 */
package live.weather.vitality.studio.forecast.widget.settings.icon;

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

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.StringDecoder;
import app.weather.AnalyticsUtils;
import live.weather.vitality.studio.forecast.widget.model.IconTheme;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Llive/weather/vitality/studio/forecast/widget/settings/icon/IconAppCompatDialogFragment;", "Landroidx/appcompat/app/AppCompatDialogFragment;", "()V", "callback", "Lkotlin/Function1;", "Llive/weather/vitality/studio/forecast/widget/model/IconTheme;", "", "theme", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "onViewCreated", "view", "Companion", "app_release"}, k = 1, mv = {1, 4, 0})
public final class IconAppCompatDialogFragment extends AppCompatDialogFragment {
    // Companion.show is the only code shown that creates this fragment, and it sets both the
    // arguments and the callback.
    public static final Companion COMPANION = new Companion(null);
    // Maps a view id to the View found for it under the current root view; created lazily and
    // emptied in onDestroyView so views from a destroyed hierarchy are not handed out for the next
    // one.
    public HashMap _$_findViewCache;
    // A plain field that is kept in neither the arguments nor the saved state, so it is null on
    // any instance the system recreates; onCreate relies on that.
    public Function1<? super IconTheme, Unit> callback;
    // Theme to preview, read from the arguments in onCreate; when it is null, the preview image
    // and the apply button are left unwired.
    public IconTheme theme;

    // Static accessors let the nested apply listener and Companion reach the callback field.
    public static final Function1 getCallback(IconAppCompatDialogFragment $this) {
        return $this.callback;
    }

    public static final void setCallback(IconAppCompatDialogFragment $this, Function1 callback) {
        $this.callback = callback;
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    // Looks in the cache first, otherwise calls findViewById on the root view and caches the
    // result. It returns null without caching when there is no root view, before onCreateView or
    // after the view is destroyed. A null found view is cached too, but a null entry looks the
    // same as a miss, so such ids are searched again on every call.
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Arguments survive recreation, so this read also works on a restored dialog, even though
        // the callback does not.
        this.theme = arguments != null ? (IconTheme) arguments.getParcelable(StringDecoder.decode("")) : null;
        // Logs one analytics event each time the fragment is created, recreations included.
        AnalyticsUtils.logEvent(StringDecoder.decode(""));
        // The callback is not kept when the system recreates the dialog, so a restored one, which could not apply, closes.
        if (this.callback == null) {
            this.dismissAllowingStateLoss();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        // getDialog or its window can be null, for example when the fragment is not shown as a
        // dialog; the styling step is then skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Transparent dialog background
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // The view is not attached to container here because the fragment framework adds it
        // itself.
        return inflater.inflate(R.layout.av, container, false);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        super.onViewCreated(view, savedInstanceState);
        ((ImageView) _$_findCachedViewById(R.id.img_preview)).setBackgroundResource(R.color.ax);
        IconTheme iconTheme = this.theme;
        if (iconTheme != null) {
            // getPreview is boxed to an Integer, which Glide loads as a resource id.
            // Glide.with(this) ties the request to this fragment's lifecycle.
            Glide.with(this).load(Integer.valueOf(iconTheme.getPreview())).into((ImageView) _$_findCachedViewById(R.id.img_preview));
            ((MaterialButton) _$_findCachedViewById(R.id.btn_apply)).setOnClickListener(new ApplyClickListener(iconTheme, this));
        }
        ((ImageView) _$_findCachedViewById(R.id.btn_close)).setOnClickListener(new CloseClickListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment instance can outlive its view, so cached views must be dropped here or a
        // recreated view would get stale references.
        _$_clearFindViewByIdCache();
    }

    public static final class Companion {
        /**
         * Returns without creating anything when theme is null. Any Exception from building or
         * showing the dialog is caught with no report, and an OutOfMemoryError only triggers a
         * garbage collection request. Either way, the caller cannot tell whether a dialog
         * appeared.
         */
        public final void show(@NotNull FragmentManager fragmentManager, @Nullable IconTheme theme, @NotNull Function1<? super IconTheme, Unit> callback) {
            Intrinsics.checkNotNullParameter(fragmentManager, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
            if (theme == null) {
                return;
            }
            try {
                IconAppCompatDialogFragment fragment = new IconAppCompatDialogFragment();
                Bundle args = new Bundle();
                args.putParcelable(StringDecoder.decode(""), theme);
                fragment.setArguments(args);
                // Must be set before show: the show transaction runs later, and onCreate dismisses
                // any instance whose callback is still null.
                IconAppCompatDialogFragment.setCallback(fragment, callback);
                fragment.show(fragmentManager, "");
            } catch (Exception e) {
            } catch (OutOfMemoryError e2) {
                System.gc();
            }
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Captures the theme present at view creation together with the owning fragment.
    static final class ApplyClickListener implements View.OnClickListener {
        final IconTheme theme;
        final IconAppCompatDialogFragment fragment;

        ApplyClickListener(IconTheme iconTheme, IconAppCompatDialogFragment iconAppCompatDialogFragment) {
            this.theme = iconTheme;
            this.fragment = iconAppCompatDialogFragment;
        }

        @Override
        public final void onClick(View it) {
            // Reads the callback at click time; if it is null, the call is skipped but the dialog
            // still closes.
            Function1 callback = IconAppCompatDialogFragment.getCallback(this.fragment);
            if (callback != null) {
                callback.invoke(this.theme);
            }
            // dismissAllowingStateLoss does not throw if the click arrives after the host state
            // has been saved, which plain dismiss would.
            this.fragment.dismissAllowingStateLoss();
        }
    }

    static final class CloseClickListener implements View.OnClickListener {
        final IconAppCompatDialogFragment fragment;

        CloseClickListener(IconAppCompatDialogFragment iconAppCompatDialogFragment) {
            this.fragment = iconAppCompatDialogFragment;
        }

        @Override
        public final void onClick(View it) {
            this.fragment.dismissAllowingStateLoss();
        }
    }
}
