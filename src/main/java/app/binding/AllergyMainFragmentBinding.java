/*
 * Gives typed access to a layout whose RelativeLayout root holds an AppBarLayout, a TabLayout, a
 * MaterialToolbar, a ViewPager and two plain views. inflate builds the tree and delegates to bind,
 * which resolves all six children in a fixed order and fails on the first one that is absent. bind
 * can also wrap a tree inflated by other code, as long as its root is a RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

public final class AllergyMainFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewThemeDarkMatchParent;

  public AllergyMainFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TabLayout tabLayout,
      @NonNull MaterialToolbar toolbar, @NonNull View toolbarShadow, @NonNull ViewPager viewPager,
      @NonNull View viewThemeDarkMatchParent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
    this.viewPager = viewPager;
    this.viewThemeDarkMatchParent = viewThemeDarkMatchParent;
  }

  @NonNull
  public RelativeLayout getRootView() {
    // Returns the same object as getRoot, typed as RelativeLayout.
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AllergyMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, so layout
    // attributes declared on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllergyMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.for_allergy_main_fragment, parent, false);
    if (attachToParent) {
      // When attaching, parent must be non-null, because addView here would throw otherwise.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllergyMainFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    // The lookup order decides which id is reported when several children are missing. With both
    // tab_layout and view_pager absent, tab_layout is named because it is checked first.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_theme_dark_match_parent;
      View viewThemeDarkMatchParent = ViewBindings.findChildViewById(rootView, id);
      if (viewThemeDarkMatchParent == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, the cast throws ClassCastException, even though all
      // six lookups succeeded.
      return new AllergyMainFragmentBinding((RelativeLayout) rootView, appBarLayout, tabLayout,
          toolbar, toolbarShadow, viewPager, viewThemeDarkMatchParent);
    }
    // getResourceName returns the full package:type/name form, so a missing view_pager is reported
    // as an id entry ending in view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
