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

import l5.b_2;
import l5.c_2;
import live.weather.vitality.studio.forecast.widget.R;

/**
 * Holds a direct reference to every view of the location manager layout. All are resolved once in
 * bind and set only by the constructor, so callers never search the tree again.
 */
public final class LocationManagerBinding implements b_2 {
    @g.o0_2
    public final AppBarLayout appBarLayout;
    @g.o0_2
    public final FloatingActionButton btnAddCity;
    @g.o0_2
    public final ImageView btnEdit;
    @g.o0_2
    public final ConstraintLayout clLocNone;
    /**
     * Not looked up by ID. bind passes the root itself here, so container and rootView are the
     * same RelativeLayout instance.
     */
    @g.o0_2
    public final RelativeLayout container;
    @g.o0_2
    public final ImageView ivBg;
    @g.o0_2
    public final ImageView ivDefaultCity;
    @g.o0_2
    public final ImageView ivDelete;
    @g.o0_2
    public final ImageView ivLocationMk;
    @g.o0_2
    public final MaterialButton ivSetAsDefalutLocation;
    @g.o0_2
    public final ImageView ivWeatherIcon;
    @g.o0_2
    public final ConstraintLayout lyMyLocation;
    @g.o0_2
    public final ProgressBar pbLocateLoading;
    @g.o0_2
    public final RecyclerView recyclerView;
    /**
     * Root of the inflated layout. getRoot and getRootView both return this object.
     */
    @g.o0_2
    public final RelativeLayout rootView;
    @g.o0_2
    public final SwipeRefreshLayout swipeRefreshLayout;
    @g.o0_2
    public final MaterialToolbar toolbar;
    @g.o0_2
    public final View toolbarShadow;
    @g.o0_2
    public final TextView tvLocationName;
    @g.o0_2
    public final TextView tvTemp;
    @g.o0_2
    public final Guideline vGl;
    @g.o0_2
    public final View viewThemeDarkMatchParent;

    /**
     * Stores the arguments as given, with no checks. Going through bind is what guarantees each
     * one is non-null.
     */
    public LocationManagerBinding(@g.o0_2 RelativeLayout rootView, @g.o0_2 AppBarLayout appBarLayout, @g.o0_2 FloatingActionButton btnAddCity, @g.o0_2 ImageView btnEdit, @g.o0_2 ConstraintLayout clLocNone, @g.o0_2 RelativeLayout container, @g.o0_2 ImageView ivBg, @g.o0_2 ImageView ivDefaultCity, @g.o0_2 ImageView ivDelete, @g.o0_2 ImageView ivLocationMk, @g.o0_2 MaterialButton ivSetAsDefalutLocation, @g.o0_2 ImageView ivWeatherIcon, @g.o0_2 ConstraintLayout lyMyLocation, @g.o0_2 ProgressBar pbLocateLoading, @g.o0_2 RecyclerView recyclerView, @g.o0_2 SwipeRefreshLayout swipeRefreshLayout, @g.o0_2 MaterialToolbar toolbar, @g.o0_2 View toolbarShadow, @g.o0_2 TextView tvLocationName, @g.o0_2 TextView tvTemp, @g.o0_2 Guideline vGl, @g.o0_2 View viewThemeDarkMatchParent) {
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
     * Resolves each required child of view in a fixed order and fails on the first one that is
     * absent. view must be the layout's root and must be a RelativeLayout, or the cast below
     * throws ClassCastException.
     */
    @g.o0_2
    public static LocationManagerBinding bind(@g.o0_2 View view) {
        // missingId always holds the ID of the lookup about to run. When a lookup returns null,
        // the exception names exactly that view.
        int missingId = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) c_2.a(view, R.id.app_bar_layout);
        if (appBarLayout != null) {
            missingId = R.id.btn_add_city;
            FloatingActionButton btnAddCity = (FloatingActionButton) c_2.a(view, R.id.btn_add_city);
            if (btnAddCity != null) {
                missingId = R.id.btn_edit;
                ImageView btnEdit = (ImageView) c_2.a(view, R.id.btn_edit);
                if (btnEdit != null) {
                    missingId = R.id.cl_loc_none;
                    ConstraintLayout clLocNone = (ConstraintLayout) c_2.a(view, R.id.cl_loc_none);
                    if (clLocNone != null) {
                        // The cast comes after the first four lookups. A root of the wrong type
                        // therefore surfaces as ClassCastException only if those views were found;
                        // if one of them is missing, the NullPointerException is thrown first.
                        RelativeLayout rootView = (RelativeLayout) view;
                        missingId = R.id.iv_bg;
                        ImageView ivBg = (ImageView) c_2.a(view, R.id.iv_bg);
                        if (ivBg != null) {
                            missingId = R.id.iv_default_city;
                            ImageView ivDefaultCity = (ImageView) c_2.a(view, R.id.iv_default_city);
                            if (ivDefaultCity != null) {
                                missingId = R.id.iv_delete;
                                ImageView ivDelete = (ImageView) c_2.a(view, R.id.iv_delete);
                                if (ivDelete != null) {
                                    missingId = R.id.iv_location_mk;
                                    ImageView ivLocationMk = (ImageView) c_2.a(view, R.id.iv_location_mk);
                                    if (ivLocationMk != null) {
                                        missingId = R.id.iv_set_as_defalut_location;
                                        MaterialButton ivSetAsDefalutLocation = (MaterialButton) c_2.a(view, R.id.iv_set_as_defalut_location);
                                        if (ivSetAsDefalutLocation != null) {
                                            missingId = R.id.iv_weather_icon;
                                            ImageView ivWeatherIcon = (ImageView) c_2.a(view, R.id.iv_weather_icon);
                                            if (ivWeatherIcon != null) {
                                                missingId = R.id.ly_my_location;
                                                ConstraintLayout lyMyLocation = (ConstraintLayout) c_2.a(view, R.id.ly_my_location);
                                                if (lyMyLocation != null) {
                                                    missingId = R.id.pb_locate_loading;
                                                    ProgressBar pbLocateLoading = (ProgressBar) c_2.a(view, R.id.pb_locate_loading);
                                                    if (pbLocateLoading != null) {
                                                        missingId = R.id.recycler_view;
                                                        RecyclerView recyclerView = (RecyclerView) c_2.a(view, R.id.recycler_view);
                                                        if (recyclerView != null) {
                                                            missingId = R.id.swipe_refresh_layout;
                                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) c_2.a(view, R.id.swipe_refresh_layout);
                                                            if (swipeRefreshLayout != null) {
                                                                missingId = R.id.toolbar;
                                                                MaterialToolbar toolbar = (MaterialToolbar) c_2.a(view, R.id.toolbar);
                                                                if (toolbar != null) {
                                                                    missingId = R.id.toolbar_shadow;
                                                                    // Kept as a plain View with no cast, so any view
                                                                    // type with this ID is accepted.
                                                                    View toolbarShadow = c_2.a(view, R.id.toolbar_shadow);
                                                                    if (toolbarShadow != null) {
                                                                        missingId = R.id.tv_location_name;
                                                                        TextView tvLocationName = (TextView) c_2.a(view, R.id.tv_location_name);
                                                                        if (tvLocationName != null) {
                                                                            missingId = R.id.tv_temp;
                                                                            TextView tvTemp = (TextView) c_2.a(view, R.id.tv_temp);
                                                                            if (tvTemp != null) {
                                                                                missingId = R.id.v_gl;
                                                                                Guideline vGl = (Guideline) c_2.a(view, R.id.v_gl);
                                                                                if (vGl != null) {
                                                                                    missingId = R.id.view_theme_dark_match_parent;
                                                                                    View viewThemeDarkMatchParent = c_2.a(view, R.id.view_theme_dark_match_parent);
                                                                                    if (viewThemeDarkMatchParent != null) {
                                                                                        // rootView is passed twice, once as the root and
                                                                                        // once as container.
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
        // Reached only when some lookup returned null. The message carries the resource entry
        // name, so a layout lacking tv_temp reports the full resource name of R.id.tv_temp.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Inflates with no parent. The root's layout_* attributes then have no parent to build
     * LayoutParams from, and the view is returned unattached.
     */
    @g.o0_2
    public static LocationManagerBinding inflate(@g.o0_2 LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false. With true and a null viewGroup,
     * addView throws NullPointerException.
     */
    @g.o0_2
    public static LocationManagerBinding inflateAndAttach(@g.o0_2 LayoutInflater layoutInflater, @g.q0_2 ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so a given parent only supplies LayoutParams. inflate
        // then returns the layout root rather than the parent, which bind requires.
        View inflate = layoutInflater.inflate(R.layout.for_fragment_location_manager, viewGroup, false);
        if (attachToParent) {
            // The view is added before bind runs. If a required view is missing, the layout is
            // already in the parent when bind throws.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Same object as getRoot, typed as RelativeLayout so callers need no cast.
     */
    @g.o0_2
    public RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override
    @g.o0_2
    public View getRoot() {
        return this.rootView;
    }
}
