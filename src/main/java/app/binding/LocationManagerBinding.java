/*
 * Holds typed references to the views of the for_fragment_location_manager layout, whose root is a
 * RelativeLayout. inflate and inflateAndAttach inflate that layout and pass it to bind, which can
 * also wrap a view inflated elsewhere. bind looks up twenty children by id in a fixed order and
 * returns a fully filled instance only if every one is found; otherwise it throws
 * NullPointerException naming the first one missing. The container field is not looked up: bind
 * passes the root for it, so container and rootView are the same RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import live.weather.vitality.studio.forecast.widget.R;

public final class LocationManagerBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final AppBarLayout appBarLayout;
    @androidx.annotation.NonNull
    public final FloatingActionButton btnAddCity;
    @androidx.annotation.NonNull
    public final ImageView btnEdit;
    @androidx.annotation.NonNull
    public final ConstraintLayout clLocNone;
    /**
     * Set by bind to the root view itself, so it is the same object as rootView; a change made
     * through either field is seen through the other.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout container;
    @androidx.annotation.NonNull
    public final ImageView ivBg;
    @androidx.annotation.NonNull
    public final ImageView ivDefaultCity;
    @androidx.annotation.NonNull
    public final ImageView ivDelete;
    @androidx.annotation.NonNull
    public final ImageView ivLocationMk;
    /**
     * bind casts the view with id iv_set_as_defalut_location to MaterialButton, so the layout must
     * put a MaterialButton or a subclass there, or bind throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public final MaterialButton ivSetAsDefalutLocation;
    @androidx.annotation.NonNull
    public final ImageView ivWeatherIcon;
    @androidx.annotation.NonNull
    public final ConstraintLayout lyMyLocation;
    @androidx.annotation.NonNull
    public final ProgressBar pbLocateLoading;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    /**
     * The view bind received, cast to RelativeLayout; both getRootView and getRoot return it.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @androidx.annotation.NonNull
    public final MaterialToolbar toolbar;
    /**
     * Kept as a plain View because bind stores whatever view carries the toolbar_shadow id without
     * a cast, so any view class is accepted there.
     */
    @androidx.annotation.NonNull
    public final View toolbarShadow;
    @androidx.annotation.NonNull
    public final TextView tvLocationName;
    @androidx.annotation.NonNull
    public final TextView tvTemp;
    /**
     * A ConstraintLayout Guideline; bind requires it to be found by id just like the visible
     * children, and fails if it is absent.
     */
    @androidx.annotation.NonNull
    public final Guideline vGl;
    /**
     * Like toolbarShadow, stored as a plain View with no cast, so its class in the layout does not
     * matter to this binding.
     */
    @androidx.annotation.NonNull
    public final View viewThemeDarkMatchParent;

    /**
     * Assigns each argument to the field of the same name with no checks. bind passes rootView
     * twice, once as the root and once as container, so both fields end up on one view.
     */
    public LocationManagerBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull AppBarLayout appBarLayout, @androidx.annotation.NonNull FloatingActionButton btnAddCity, @androidx.annotation.NonNull ImageView btnEdit, @androidx.annotation.NonNull ConstraintLayout clLocNone, @androidx.annotation.NonNull RelativeLayout container, @androidx.annotation.NonNull ImageView ivBg, @androidx.annotation.NonNull ImageView ivDefaultCity, @androidx.annotation.NonNull ImageView ivDelete, @androidx.annotation.NonNull ImageView ivLocationMk, @androidx.annotation.NonNull MaterialButton ivSetAsDefalutLocation, @androidx.annotation.NonNull ImageView ivWeatherIcon, @androidx.annotation.NonNull ConstraintLayout lyMyLocation, @androidx.annotation.NonNull ProgressBar pbLocateLoading, @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull SwipeRefreshLayout swipeRefreshLayout, @androidx.annotation.NonNull MaterialToolbar toolbar, @androidx.annotation.NonNull View toolbarShadow, @androidx.annotation.NonNull TextView tvLocationName, @androidx.annotation.NonNull TextView tvTemp, @androidx.annotation.NonNull Guideline vGl, @androidx.annotation.NonNull View viewThemeDarkMatchParent) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnAddCity = btnAddCity;
        this.btnEdit = btnEdit;
        this.clLocNone = clLocNone;
        this.container = container;
        this.ivBg = ivBg;
        this.ivDefaultCity = ivDefaultCity;
        this.ivDelete = ivDelete;
        this.ivLocationMk = ivLocationMk;
        this.ivSetAsDefalutLocation = ivSetAsDefalutLocation;
        this.ivWeatherIcon = ivWeatherIcon;
        this.lyMyLocation = lyMyLocation;
        this.pbLocateLoading = pbLocateLoading;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.toolbarShadow = toolbarShadow;
        this.tvLocationName = tvLocationName;
        this.tvTemp = tvTemp;
        this.vGl = vGl;
        this.viewThemeDarkMatchParent = viewThemeDarkMatchParent;
    }

    /**
     * Each lookup runs only if the previous one succeeded, so the order below is the order of
     * checks: app_bar_layout first, view_theme_dark_match_parent last. missingId is overwritten
     * just before each lookup, so on failure it names the first absent view. For example, with
     * every view present except iv_delete, the exception names iv_delete and none of the later ids
     * is searched.
     */
    @androidx.annotation.NonNull
    public static LocationManagerBinding bind(@androidx.annotation.NonNull View view) {
        int missingId = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout);
        if (appBarLayout != null) {
            missingId = R.id.btn_add_city;
            FloatingActionButton btnAddCity = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.btn_add_city);
            if (btnAddCity != null) {
                missingId = R.id.btn_edit;
                ImageView btnEdit = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_edit);
                if (btnEdit != null) {
                    missingId = R.id.cl_loc_none;
                    ConstraintLayout clLocNone = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_loc_none);
                    if (clLocNone != null) {
                        // The root is cast only after the first four children are found. If one of
                        // those is missing, the NullPointerException is thrown instead; otherwise
                        // a root that is not a RelativeLayout throws ClassCastException here,
                        // before iv_bg is searched.
                        RelativeLayout rootView = (RelativeLayout) view;
                        missingId = R.id.iv_bg;
                        ImageView ivBg = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_bg);
                        if (ivBg != null) {
                            missingId = R.id.iv_default_city;
                            ImageView ivDefaultCity = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_default_city);
                            if (ivDefaultCity != null) {
                                missingId = R.id.iv_delete;
                                ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_delete);
                                if (ivDelete != null) {
                                    missingId = R.id.iv_location_mk;
                                    ImageView ivLocationMk = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_location_mk);
                                    if (ivLocationMk != null) {
                                        missingId = R.id.iv_set_as_defalut_location;
                                        MaterialButton ivSetAsDefalutLocation = (MaterialButton) ViewBindings.findChildViewById(view, R.id.iv_set_as_defalut_location);
                                        if (ivSetAsDefalutLocation != null) {
                                            missingId = R.id.iv_weather_icon;
                                            ImageView ivWeatherIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_weather_icon);
                                            if (ivWeatherIcon != null) {
                                                missingId = R.id.ly_my_location;
                                                ConstraintLayout lyMyLocation = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ly_my_location);
                                                if (lyMyLocation != null) {
                                                    missingId = R.id.pb_locate_loading;
                                                    ProgressBar pbLocateLoading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb_locate_loading);
                                                    if (pbLocateLoading != null) {
                                                        missingId = R.id.recycler_view;
                                                        // The RecyclerView is only found and stored here; no
                                                        // adapter or layout manager is set by this binding,
                                                        // so the caller must supply them.
                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                                                        if (recyclerView != null) {
                                                            missingId = R.id.swipe_refresh_layout;
                                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh_layout);
                                                            if (swipeRefreshLayout != null) {
                                                                missingId = R.id.toolbar;
                                                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                if (toolbar != null) {
                                                                    missingId = R.id.toolbar_shadow;
                                                                    // No cast on this lookup, so only the presence of
                                                                    // the id is checked, not the view's class.
                                                                    View toolbarShadow = ViewBindings.findChildViewById(view, R.id.toolbar_shadow);
                                                                    if (toolbarShadow != null) {
                                                                        missingId = R.id.tv_location_name;
                                                                        TextView tvLocationName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_location_name);
                                                                        if (tvLocationName != null) {
                                                                            missingId = R.id.tv_temp;
                                                                            TextView tvTemp = (TextView) ViewBindings.findChildViewById(view, R.id.tv_temp);
                                                                            if (tvTemp != null) {
                                                                                missingId = R.id.v_gl;
                                                                                // Cast like the other typed views, so a view of
                                                                                // another class under v_gl throws ClassCastException
                                                                                // rather than reaching the constructor.
                                                                                Guideline vGl = (Guideline) ViewBindings.findChildViewById(view, R.id.v_gl);
                                                                                if (vGl != null) {
                                                                                    missingId = R.id.view_theme_dark_match_parent;
                                                                                    View viewThemeDarkMatchParent = ViewBindings.findChildViewById(view, R.id.view_theme_dark_match_parent);
                                                                                    if (viewThemeDarkMatchParent != null) {
                                                                                        // Reached only when all twenty lookups succeed;
                                                                                        // rootView is passed in both the root and the
                                                                                        // container positions.
                                                                                        return new LocationManagerBinding(rootView, appBarLayout, btnAddCity, btnEdit, clLocNone, rootView, ivBg, ivDefaultCity, ivDelete, ivLocationMk, ivSetAsDefalutLocation, ivWeatherIcon, lyMyLocation, pbLocateLoading, recyclerView, swipeRefreshLayout, toolbar, toolbarShadow, tvLocationName, tvTemp, vGl, viewThemeDarkMatchParent);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check. getResourceName turns the int id in missingId into its
        // full resource name, so when only the toolbar is absent the message ends in id/toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @androidx.annotation.NonNull
    public static LocationManagerBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a parent
        // and must be added by the caller.
        return inflateAndAttach(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LocationManagerBinding inflateAndAttach(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is handed to the inflater only for layout params; attach is always false here
        // and is done separately below.
        View inflate = layoutInflater.inflate(R.layout.for_fragment_location_manager, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null, or addView throws
            // NullPointerException before bind runs.
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so if a child is missing the exception comes after the view
        // has already been added to the parent.
        return bind(inflate);
    }

    @androidx.annotation.NonNull
    public RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        // Satisfies ViewBinding by returning the root, which is also the object held in container.
        return this.rootView;
    }
}
