package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import g.o0_2;
import g.q0_2;
import l5.b_2;
import l5.c_2;

import live.weather.vitality.studio.forecast.widget.R;

/**
 * Holds the views of for_allergy_main_fragment under a RelativeLayout root: app bar, tabs,
 * toolbar, toolbar shadow, pager and view_theme_dark_match_parent.
 */
public final class AllergyMainFragmentBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final AppBarLayout appBarLayout;

  @o0_2
  public final TabLayout tabLayout;

  @o0_2
  public final MaterialToolbar toolbar;

  @o0_2
  public final View toolbarShadow;

  @o0_2
  public final ViewPager viewPager;

  @o0_2
  public final View viewThemeDarkMatchParent;

  public AllergyMainFragmentBinding(@o0_2 RelativeLayout rootView,
      @o0_2 AppBarLayout appBarLayout, @o0_2 TabLayout tabLayout,
      @o0_2 MaterialToolbar toolbar, @o0_2 View toolbarShadow, @o0_2 ViewPager viewPager,
      @o0_2 View viewThemeDarkMatchParent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
    this.viewPager = viewPager;
    this.viewThemeDarkMatchParent = viewThemeDarkMatchParent;
  }

  @o0_2
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @o0_2
  public View getRoot() {
    // Returns the same object as getRootView, only typed as View.
    return rootView;
  }

  @o0_2
  public static AllergyMainFragmentBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static AllergyMainFragmentBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.for_allergy_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static AllergyMainFragmentBinding bind(@o0_2 View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = c_2.a(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = c_2.a(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = c_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = c_2.a(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = c_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_theme_dark_match_parent;
      View viewThemeDarkMatchParent = c_2.a(rootView, id);
      if (viewThemeDarkMatchParent == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all six children
      // were found.
      return new AllergyMainFragmentBinding((RelativeLayout) rootView, appBarLayout, tabLayout,
          toolbar, toolbarShadow, viewPager, viewThemeDarkMatchParent);
    }
    // Checks stop at the first null lookup, so id names that view. For example, a missing
    // tab_layout is reported without checking toolbar or later ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
