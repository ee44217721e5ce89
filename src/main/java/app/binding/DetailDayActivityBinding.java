/*
 * Wraps the for_detail_day_activity view tree in an object exposing its RelativeLayout root and
 * sixteen required descendants, among them the toolbar, two TabLayouts, the ViewPager2, a
 * RecyclerView and the TempMaxChartView and TempMinChartView charts. Both inflate overloads pass
 * the freshly built tree to bind. bind looks up each id in a fixed order and either returns a
 * complete binding or throws on the first absent view. Every field is final, so a holder of the
 * binding keeps the same view references for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.views.TempMaxChartView;
import live.weather.vitality.studio.forecast.widget.views.TempMinChartView;

/**
 * {@link ViewBinding} class for {@code for_detail_day_activity.xml} layout.
 */
public final class DetailDayActivityBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to RelativeLayout; both root getters return it.
   */
  @NonNull public final RelativeLayout rootView;

  @NonNull public final MaterialButton btnUpgradeToVip;

  @NonNull public final FrameLayout flTablayout;

  @NonNull public final RelativeLayout forUserChooseContainer;

  @NonNull public final FrameLayout frameFilterLayoutParent;

  @NonNull public final AppBarLayout idAppbarLayout;

  @NonNull public final TabLayout idTablayout;

  /**
   * Distinct from idTablayout: it is found under its own id_tablayout1 id, so the layout must hold
   * two separate TabLayouts.
   */
  @NonNull public final TabLayout idTablayout1;

  @NonNull public final ImageView imgBg;

  @NonNull public final ImageView ivMenButton;

  @NonNull public final RelativeLayout rlDayFilterLineLayout;

  @NonNull public final RecyclerView rvDayFilterRecyclerView;

  @NonNull public final TempMaxChartView tmcDayFilterTempM;

  @NonNull public final TempMinChartView tmcDayFilterTempS;

  @NonNull public final MaterialToolbar toolbar;

  @NonNull public final ViewPager2 viewPager;

  @NonNull public final View viewThemeDark;

  /**
   * Stores the given views without any lookup or null check, so only bind enforces that all
   * sixteen are present; a caller using this constructor directly carries that duty.
   */
  public DetailDayActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnUpgradeToVip, @NonNull FrameLayout flTablayout,
      @NonNull RelativeLayout forUserChooseContainer, @NonNull FrameLayout frameFilterLayoutParent,
      @NonNull AppBarLayout idAppbarLayout, @NonNull TabLayout idTablayout,
      @NonNull TabLayout idTablayout1, @NonNull ImageView imgBg, @NonNull ImageView ivMenButton,
      @NonNull RelativeLayout rlDayFilterLineLayout, @NonNull RecyclerView rvDayFilterRecyclerView,
      @NonNull TempMaxChartView tmcDayFilterTempM, @NonNull TempMinChartView tmcDayFilterTempS,
      @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewPager,
      @NonNull View viewThemeDark) {
    this.rootView = rootView;
    this.btnUpgradeToVip = btnUpgradeToVip;
    this.flTablayout = flTablayout;
    this.forUserChooseContainer = forUserChooseContainer;
    this.frameFilterLayoutParent = frameFilterLayoutParent;
    this.idAppbarLayout = idAppbarLayout;
    this.idTablayout = idTablayout;
    this.idTablayout1 = idTablayout1;
    this.imgBg = imgBg;
    this.ivMenButton = ivMenButton;
    this.rlDayFilterLineLayout = rlDayFilterLineLayout;
    this.rvDayFilterRecyclerView = rvDayFilterRecyclerView;
    this.tmcDayFilterTempM = tmcDayFilterTempM;
    this.tmcDayFilterTempS = tmcDayFilterTempS;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.viewThemeDark = viewThemeDark;
  }

  /**
   * Returns the root typed as RelativeLayout, sparing callers the cast that getRoot's View return
   * type would need.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailDayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailDayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent.
    // When parent is null, as in the one-argument overload, none are derived. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.for_detail_day_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailDayActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the missing
    // view. Example: if the tree has btn_upgrade_to_vip but lacks fl_tablayout, id ends as
    // R.id.fl_tablayout and no later ids are looked up, so with several absent views only the
    // first in this order is reported.
    missingId: {
      id = R.id.btn_upgrade_to_vip;
      // findChildViewById returns a type inferred from the variable, so a view with this id but
      // another class fails here with ClassCastException rather than giving null.
      MaterialButton btnUpgradeToVip = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeToVip == null) {
        break missingId;
      }

      id = R.id.fl_tablayout;
      FrameLayout flTablayout = ViewBindings.findChildViewById(rootView, id);
      if (flTablayout == null) {
        break missingId;
      }

      id = R.id.for_user_choose_container;
      RelativeLayout forUserChooseContainer = ViewBindings.findChildViewById(rootView, id);
      if (forUserChooseContainer == null) {
        break missingId;
      }

      id = R.id.frame_filter_layout_parent;
      FrameLayout frameFilterLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (frameFilterLayoutParent == null) {
        break missingId;
      }

      id = R.id.id_appbar_layout;
      AppBarLayout idAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarLayout == null) {
        break missingId;
      }

      id = R.id.id_tablayout;
      TabLayout idTablayout = ViewBindings.findChildViewById(rootView, id);
      if (idTablayout == null) {
        break missingId;
      }

      id = R.id.id_tablayout1;
      TabLayout idTablayout1 = ViewBindings.findChildViewById(rootView, id);
      if (idTablayout1 == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.iv_men_button;
      ImageView ivMenButton = ViewBindings.findChildViewById(rootView, id);
      if (ivMenButton == null) {
        break missingId;
      }

      id = R.id.rl_day_filter_line_layout;
      RelativeLayout rlDayFilterLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlDayFilterLineLayout == null) {
        break missingId;
      }

      id = R.id.rv_day_filter_recycler_view;
      RecyclerView rvDayFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvDayFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.tmc_day_filter_temp_m;
      // The two chart fields take different view classes, TempMaxChartView here and
      // TempMinChartView next, so swapping their ids in the layout would fail that type check.
      TempMaxChartView tmcDayFilterTempM = ViewBindings.findChildViewById(rootView, id);
      if (tmcDayFilterTempM == null) {
        break missingId;
      }

      id = R.id.tmc_day_filter_temp_s;
      TempMinChartView tmcDayFilterTempS = ViewBindings.findChildViewById(rootView, id);
      if (tmcDayFilterTempS == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_theme_dark;
      // Typed as plain View, so any view class with this id passes; only its presence is checked.
      View viewThemeDark = ViewBindings.findChildViewById(rootView, id);
      if (viewThemeDark == null) {
        break missingId;
      }

      // The cast assumes the root of the tree is a RelativeLayout; a root of another class throws
      // ClassCastException here even after every child was found.
      return new DetailDayActivityBinding((RelativeLayout) rootView, btnUpgradeToVip, flTablayout,
          forUserChooseContainer, frameFilterLayoutParent, idAppbarLayout, idTablayout, idTablayout1,
          imgBg, ivMenButton, rlDayFilterLineLayout, rvDayFilterRecyclerView, tmcDayFilterTempM,
          tmcDayFilterTempS, toolbar, viewPager, viewThemeDark);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // block label and this local can both be called missingId because Java keeps labels in their
    // own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
