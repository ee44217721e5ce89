/*
 * Shows a tip screen with one OK button and records in the application preferences that the tip
 * has been displayed. onCreate writes the flag as soon as the fragment is created, and
 * Companion.isTipShown reads a boolean back, which is false when nothing is stored. OK dismisses
 * the fragment, and views are found through an id cache that is cleared when the view is
 * destroyed.
 */
package live.weather.vitality.studio.forecast.widget.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import live.weather.vitality.studio.forecast.widget.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.base.CustomApplication;
import app.main.HiltPagerFragment;

public final class ForWidgetTipDialogFragment extends HiltPagerFragment {
    @NotNull
    public static final String tipShownKey = StringDecoder.decode("");
    public static final Companion companion = new Companion(null);
    public HashMap cachedViews;

    public static final class Companion {
        public final boolean isTipShown() {
            // Needs no fragment instance; returns false until a true value has been stored.
            return CustomApplication.getInstance().getPreferences().getBoolean(StringDecoder.decode(""), false);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs on every creation, recreation included, and before any button press, so the tip
        // counts as shown even when it closes without OK.
        super.onCreate(savedInstanceState);
        // Remember that the tip has been shown
        CustomApplication.getInstance().getPreferences().edit().putBoolean(tipShownKey, true).apply();
    }

    @Override
    public void onStart() {
        // onStart and onStop only delegate to the superclass.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.aw, container, false);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView has returned the root, so getView is available for the cached
        // lookup below.
        super.onViewCreated(view, savedInstanceState);
        ((Button)this._$_findCachedViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Dismissing needs no further state because onCreate already stored the shown
                // flag.
                ForWidgetTipDialogFragment.this.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        // A null entry counts as a miss, and a missing root returns null without caching.
        View view = (View)this.cachedViews.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied so views of the destroyed hierarchy are not returned when the view is created
        // again.
        _$_clearFindViewByIdCache();
    }
}
