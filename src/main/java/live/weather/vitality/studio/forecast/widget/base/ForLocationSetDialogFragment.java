/*
 * Shows a titled dialog with cancel, ok and map buttons and forwards each tap and each
 * cancellation to Function0 callbacks that callers set through the setters before the view is
 * built. onViewCreated reads the title and visibleMap, wires the buttons, and dismisses at once
 * when no title was set. The dismissed listener can fire from the cancel button, onCancel and
 * onDismiss; the cancel paths clear it first so the following onDismiss does not repeat it.
 * onDestroyView drops every listener and the view cache, so the setters must run again before a
 * later view can call back.
 */
package live.weather.vitality.studio.forecast.widget.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.button.MaterialButton;

import live.weather.vitality.studio.forecast.widget.R;
import app.weather.ViewClickKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ForLocationSetDialogFragment extends ForBaseDialogFragment {
    @Nullable
    public Function0<Unit> dismissedListener;
    @Nullable
    public Function0<Unit> okListener;
    @Nullable
    public Function0<Unit> mapListener;
    @Nullable
    public String title;
    /**
     * Separate from the base class cache; the two overrides below read and clear only this map,
     * which is created on first lookup.
     */
    public HashMap findViewCache;
    /**
     * visibleMap defaults to true, so the map button shows unless a caller turns it off before
     * onViewCreated.
     */
    public boolean visibleMap = true;
    public boolean visibleCheck = true;

    @Nullable
    public final Function0<Unit> getDismissedListener() {
        return this.dismissedListener;
    }

    @Nullable
    public final Function0<Unit> getOkListener() {
        return this.okListener;
    }

    @Nullable
    public final Function0<Unit> getMapListener() {
        return this.mapListener;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final boolean isVisibleCheck() {
        return this.visibleCheck;
    }

    public final boolean isVisibleMap() {
        return this.visibleMap;
    }

    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        super.onCancel(dialog);
        Function0<Unit> dismissedListener = this.dismissedListener;
        Unit result;
        if (dismissedListener != null) {
            result = (Unit) dismissedListener.invoke();
        }
        // onDismiss follows a cancel and must not call the listener again; the cancel button clears it the same way.
        this.dismissedListener = null;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After these are nulled, taps and cancellation reach no caller code until the setters run
        // again; the title and the visibility flags are kept.
        this.dismissedListener = null;
        this.mapListener = null;
        this.okListener = null;
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Still set here only when the dialog closed without the cancel paths, for example after
        // the ok or map button or when no title was given.
        Function0<Unit> dismissedListener = this. dismissedListener;
        Unit result;
        if (dismissedListener != null) {
            result = (Unit)dismissedListener.invoke();
        }

    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A title is required: without one the dialog is dismissed before any view is touched, and
        // that dismissal reaches onDismiss, which runs the dismissed listener if one is set.
        if (this.title == null) {
            // dismissAllowingStateLoss also works after the host has saved its state, where a
            // plain dismiss would throw.
            this.dismissAllowingStateLoss();
        } else {
            // Every id looked up below must exist in the inflated layout; a missing one makes the
            // lookup return null and the next call on it throws.
            TextView tv_title = (TextView)this._$_findCachedViewById(R.id.tv_title);
            tv_title.setText((CharSequence) this.title);
            MaterialButton btn_cancle = (MaterialButton)this._$_findCachedViewById(R.id.btn_cancle);
            // The action classes read the listener field when clicked, not when wired, so a
            // listener set after onViewCreated is still the one called.
            final class CancelClickAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    Function0 listener = ForLocationSetDialogFragment.this.getDismissedListener();
                    Unit result;
                    if (listener != null) {
                        result = (Unit)listener.invoke();
                    }

                    // Cleared before dismissing because dismissal goes on to onDismiss, which
                    // would otherwise call the same listener a second time.
                    ForLocationSetDialogFragment.this.setDismissedListener((Function0) null);
                    ForLocationSetDialogFragment.this.dismissAllowingStateLoss();
                }

                CancelClickAction() {
                    super(0);
                }
            }

            ViewClickKt.setDebouncedClickListenerOn((View)btn_cancle, v -> (Unit) new CancelClickAction().invoke());
            MaterialButton btn_ok = (MaterialButton)this._$_findCachedViewById(R.id.btn_ok);
            final class OkClickAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    Function0 listener = ForLocationSetDialogFragment.this.getMapListener();
                    Unit result;
                    if (listener != null) {
                        result = (Unit)listener.invoke();
                    }

                    // This path leaves the dismissed listener set, so onDismiss runs it after this
                    // button's own callback.
                    ForLocationSetDialogFragment.this.dismissAllowingStateLoss();
                }

                OkClickAction() {
                    super(0);
                }
            }

            ViewClickKt.setDebouncedClickListenerOn((View)btn_ok, v -> (Unit) new OkClickAction().invoke());
            MaterialButton btn_map = (MaterialButton)this._$_findCachedViewById(R.id.btn_map);
            final class MapClickAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    Function0 listener = ForLocationSetDialogFragment.this.getOkListener();
                    Unit result;
                    if (listener != null) {
                        result = (Unit)listener.invoke();
                    }

                    ForLocationSetDialogFragment.this.dismissAllowingStateLoss();
                }

                MapClickAction() {
                    super(0);
                }
            }

            ViewClickKt.setDebouncedClickListenerOn((View)btn_map, v -> (Unit) new MapClickAction().invoke());

            View cb = this._$_findCachedViewById(R.id.check_box);
            cb.setVisibility(View.GONE);

            View mapButton = this._$_findCachedViewById(R.id.btn_map);
            mapButton.setVisibility(this.visibleMap ? View.VISIBLE : View.GONE);

            ((AppCompatCheckBox)this._$_findCachedViewById(R.id.check_box)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)CheckedChangeListener.INSTANCE);
        }
    }

    public final void setDismissedListener(@Nullable Function0<Unit> listener) {
        this.dismissedListener = listener;
    }

    public final void setOkListener(@Nullable Function0<Unit> listener) {
        this.okListener = listener;
    }

    public final void setMapListener(@Nullable Function0<Unit> listener) {
        this.mapListener = listener;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setVisibleMap(boolean visibleMap) {
        this.visibleMap = visibleMap;
    }

    public final void setVisibleCheck(boolean visibleCheck) {
        this.visibleCheck = visibleCheck;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.findViewCache != null) {
            findViewCache.clear();
        }

    }

    // Looks each view up once and keeps it by id until the view is destroyed
    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this.findViewCache == null) {
            findViewCache = new HashMap();
        }

        // Keys are boxed ids; a null result from findViewById is stored but reads back as null, so
        // that id is searched again on the next call.
        View view = (View) findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View rootView = this.getView();
            // Before onCreateView or after the view is destroyed there is no root, so null is
            // returned and nothing is cached.
            if (rootView == null) {
                return (View) null;
            }

            view = rootView.findViewById(viewId);
            findViewCache.put(Integer.valueOf(viewId), view);
        }

        return view;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(live.weather.vitality.studio.forecast.widget.R.layout.at, container, false);
    }

}
