/*
 * Binds the for_vp_item_fragment layout, a RelativeLayout root, to typed final fields for its app
 * bar, toolbar, image views named as buttons, location text and clock, background and blur images,
 * swipe-refresh list and theme overlay views. inflate builds the tree and bind resolves the
 * children one by one; the first missing child stops the lookup and raises an exception naming its
 * id. lyRoot is not looked up: it is the root itself, so lyRoot and rootView refer to the same
 * object. Callers read the fields directly after bind returns, and the binding does no further
 * lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.views.ForceTextView;

public final class ForecastFragmentBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts the inflated view to RelativeLayout to fill
   * it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnAddCity;

  @NonNull
  public final ImageView btnAddManager;

  @NonNull
  public final ImageView btnAddTheme;

  @NonNull
  public final ImageView btnLocationConfirm;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgBlur;

  @NonNull
  public final RelativeLayout lyLocationTime;

  /**
   * Same object as rootView, set by a cast rather than by a child lookup.
   */
  @NonNull
  public final RelativeLayout lyRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextClock tcTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarShadow;

  /**
   * The lookup result is cast to ForceTextView when bind assigns it, so any other view class under
   * tv_location throws ClassCastException.
   */
  @NonNull
  public final ForceTextView tvLocation;

  @NonNull
  public final View viewThemeDark;

  @NonNull
  public final View viewThemeDarkMatchParent;

  /**
   * Takes views that are already resolved; nothing here checks that they come from the same tree.
   */
  public ForecastFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnAddCity,
      @NonNull ImageView btnAddManager, @NonNull ImageView btnAddTheme,
      @NonNull ImageView btnLocationConfirm, @NonNull ImageView btnMenu, @NonNull ImageView imgBg,
      @NonNull ImageView imgBlur, @NonNull RelativeLayout lyLocationTime,
      @NonNull RelativeLayout lyRoot, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextClock tcTime,
      @NonNull Toolbar toolbar, @NonNull View toolbarShadow, @NonNull ForceTextView tvLocation,
      @NonNull View viewThemeDark, @NonNull View viewThemeDarkMatchParent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAddCity = btnAddCity;
    this.btnAddManager = btnAddManager;
    this.btnAddTheme = btnAddTheme;
    this.btnLocationConfirm = btnLocationConfirm;
    this.btnMenu = btnMenu;
    this.imgBg = imgBg;
    this.imgBlur = imgBlur;
    this.lyLocationTime = lyLocationTime;
    this.lyRoot = lyRoot;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tcTime = tcTime;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
    this.tvLocation = tvLocation;
    this.viewThemeDark = viewThemeDark;
    this.viewThemeDarkMatchParent = viewThemeDarkMatchParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent for layout params; the explicit
    // addView then attaches when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.for_vp_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastFragmentBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so a break leaves the failing id in place for the error
    // message.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // The result is cast to the declared type at assignment, so a view of another class under
      // this id throws ClassCastException rather than reaching the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_city;
      ImageView btnAddCity = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCity == null) {
        break missingId;
      }

      id = R.id.btn_add_manager;
      ImageView btnAddManager = ViewBindings.findChildViewById(rootView, id);
      if (btnAddManager == null) {
        break missingId;
      }

      id = R.id.btn_add_theme;
      ImageView btnAddTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTheme == null) {
        break missingId;
      }

      id = R.id.btn_location_confirm;
      ImageView btnLocationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationConfirm == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_blur;
      ImageView imgBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgBlur == null) {
        break missingId;
      }

      // Lookups follow field declaration order, so the first absent id decides the message; with
      // ly_location_time absent, the message names it even if later views are absent too.
      id = R.id.ly_location_time;
      RelativeLayout lyLocationTime = ViewBindings.findChildViewById(rootView, id);
      if (lyLocationTime == null) {
        break missingId;
      }

      // Not found via findChildViewById, which only searches children and never matches the root
      // itself; the cast reuses the root view.
      RelativeLayout lyRoot = (RelativeLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tc_time;
      TextClock tcTime = ViewBindings.findChildViewById(rootView, id);
      if (tcTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.tv_location;
      ForceTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.view_theme_dark;
      View viewThemeDark = ViewBindings.findChildViewById(rootView, id);
      if (viewThemeDark == null) {
        break missingId;
      }

      id = R.id.view_theme_dark_match_parent;
      View viewThemeDarkMatchParent = ViewBindings.findChildViewById(rootView, id);
      if (viewThemeDarkMatchParent == null) {
        break missingId;
      }

      // Reached only when every child lookup above returned non-null.
      return new ForecastFragmentBinding((RelativeLayout) rootView, appBarLayout, btnAddCity,
          btnAddManager, btnAddTheme, btnLocationConfirm, btnMenu, imgBg, imgBlur, lyLocationTime,
          lyRoot, recyclerView, swipeRefreshLayout, tcTime, toolbar, toolbarShadow, tvLocation,
          viewThemeDark, viewThemeDarkMatchParent);
    }
    // getResourceName yields the package:type/entry form, giving a readable id instead of an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
