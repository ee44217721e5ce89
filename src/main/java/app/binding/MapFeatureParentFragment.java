/*
 * Gives typed access to fourteen required child views of the for_map_feature_parent_fragment
 * layout, whose root is a RelativeLayout. bind resolves every child by id in a fixed order and
 * stops at the first that is absent, reporting it in a NullPointerException. Otherwise it passes
 * all of them, with the cast root, to the constructor. The two inflate overloads create the tree
 * and delegate to bind, attaching it to a parent only when asked. Each of the fourteen must exist
 * for binding to succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import live.weather.vitality.studio.forecast.widget.R;

public final class MapFeatureParentFragment implements ViewBinding {
    /**
     * The RelativeLayout passed to bind; getRootLayout exposes it with this type while getRoot
     * returns it as a plain View.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final MaterialToolbar appbarToolbar;

    @NonNull
    public final LinearLayout forUserChooseContainer;

    @NonNull
    public final FrameLayout frameLayoutMapFeatureParent;

    @NonNull
    public final LinearLayout llDewPoint;

    @NonNull
    public final LinearLayout llGust;

    @NonNull
    public final LinearLayout llRadar;

    @NonNull
    public final LinearLayout llTemperature;

    @NonNull
    public final LinearLayout llUvIndex;

    @NonNull
    public final LinearLayout llWindSpeed;

    @NonNull
    public final ImageView switchTypeMenu;

    @NonNull
    public final TextView tvMapFeatureChildOne;

    @NonNull
    public final TextView tvMapFeatureChildTwo;

    /**
     * Assigns each view to the matching field without validation, so callers using it directly
     * must supply non-null views themselves.
     */
    public MapFeatureParentFragment(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull MaterialToolbar appbarToolbar, @NonNull LinearLayout forUserChooseContainer,
            @NonNull FrameLayout frameLayoutMapFeatureParent, @NonNull LinearLayout llDewPoint,
            @NonNull LinearLayout llGust, @NonNull LinearLayout llRadar, @NonNull LinearLayout llTemperature,
            @NonNull LinearLayout llUvIndex, @NonNull LinearLayout llWindSpeed, @NonNull ImageView switchTypeMenu,
            @NonNull TextView tvMapFeatureChildOne, @NonNull TextView tvMapFeatureChildTwo) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.appbarToolbar = appbarToolbar;
        this.forUserChooseContainer = forUserChooseContainer;
        this.frameLayoutMapFeatureParent = frameLayoutMapFeatureParent;
        this.llDewPoint = llDewPoint;
        this.llGust = llGust;
        this.llRadar = llRadar;
        this.llTemperature = llTemperature;
        this.llUvIndex = llUvIndex;
        this.llWindSpeed = llWindSpeed;
        this.switchTypeMenu = switchTypeMenu;
        this.tvMapFeatureChildOne = tvMapFeatureChildOne;
        this.tvMapFeatureChildTwo = tvMapFeatureChildTwo;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MapFeatureParentFragment bind(@NonNull View rootView) {
        // Updated before each lookup; once a lookup fails, this is the only record of which view
        // was missing.
        int id;
        // Each failed lookup breaks out to the throw below, so later lookups are skipped. Example:
        // with all views present except tv_map_feature_child_one, the first eleven lookups succeed
        // and id is R.id.tv_map_feature_child_one at the break. tv_map_feature_child_two is never
        // looked up, and the message names the former.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.appbar_toolbar;
            MaterialToolbar appbarToolbar = ViewBindings.findChildViewById(rootView, id);
            if (appbarToolbar == null) {
                break missingId;
            }

            id = R.id.for_user_choose_container;
            LinearLayout forUserChooseContainer = ViewBindings.findChildViewById(rootView, id);
            if (forUserChooseContainer == null) {
                break missingId;
            }

            id = R.id.frame_layout_map_feature_parent;
            FrameLayout frameLayoutMapFeatureParent = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutMapFeatureParent == null) {
                break missingId;
            }

            // If several of the six ll_ LinearLayouts below are missing, only the earliest in this
            // order is reported, since the first miss ends the block.
            id = R.id.ll_dew_point;
            LinearLayout llDewPoint = ViewBindings.findChildViewById(rootView, id);
            if (llDewPoint == null) {
                break missingId;
            }

            id = R.id.ll_gust;
            LinearLayout llGust = ViewBindings.findChildViewById(rootView, id);
            if (llGust == null) {
                break missingId;
            }

            id = R.id.ll_radar;
            LinearLayout llRadar = ViewBindings.findChildViewById(rootView, id);
            if (llRadar == null) {
                break missingId;
            }

            id = R.id.ll_temperature;
            LinearLayout llTemperature = ViewBindings.findChildViewById(rootView, id);
            if (llTemperature == null) {
                break missingId;
            }

            id = R.id.ll_uv_index;
            LinearLayout llUvIndex = ViewBindings.findChildViewById(rootView, id);
            if (llUvIndex == null) {
                break missingId;
            }

            id = R.id.ll_wind_speed;
            LinearLayout llWindSpeed = ViewBindings.findChildViewById(rootView, id);
            if (llWindSpeed == null) {
                break missingId;
            }

            id = R.id.switch_type_menu;
            ImageView switchTypeMenu = ViewBindings.findChildViewById(rootView, id);
            if (switchTypeMenu == null) {
                break missingId;
            }

            id = R.id.tv_map_feature_child_one;
            TextView tvMapFeatureChildOne = ViewBindings.findChildViewById(rootView, id);
            if (tvMapFeatureChildOne == null) {
                break missingId;
            }

            id = R.id.tv_map_feature_child_two;
            TextView tvMapFeatureChildTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvMapFeatureChildTwo == null) {
                break missingId;
            }

            // Requires the root to be a RelativeLayout; another root type fails this cast after
            // all fourteen lookups succeed.
            return new MapFeatureParentFragment((RelativeLayout) rootView, appBarLayout, appbarToolbar,
                    forUserChooseContainer, frameLayoutMapFeatureParent, llDewPoint, llGust, llRadar,
                    llTemperature, llUvIndex, llWindSpeed, switchTypeMenu, tvMapFeatureChildOne,
                    tvMapFeatureChildTwo);
        }
        // Reached only through a break, so id is always the id of a view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MapFeatureParentFragment inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout params from any container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapFeatureParentFragment inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching is requested, because inflate would
        // otherwise return the parent instead of the layout root; the attach happens below.
        View root = inflater.inflate(R.layout.for_map_feature_parent_fragment, parent, false);
        if (attachToParent) {
            // Adds the inflated root to parent as its last child; parent must be non-null when
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
