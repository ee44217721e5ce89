/*
 * Gives typed access to the main fragment's view tree under a RelativeLayout root: an app bar, a
 * toolbar, tabs, a ViewPager2 and two plain views. The layout is inflated detached and then passed
 * to bind, which finds each required child in a fixed order and builds the holder. The
 * three-argument inflate lets the caller decide whether the root joins a parent. A failed lookup
 * is reported as a NullPointerException naming the first missing id, so the layout and this class
 * must keep the same set of ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import live.weather.vitality.studio.forecast.widget.R;

public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * toolbarShadow and viewThemeDarkMatchParent are typed as plain View, so bind accepts any view
   * class under those ids.
   */
  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewThemeDarkMatchParent;

  public MainFragmentBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar,
      @NonNull View toolbarShadow, @NonNull ViewPager2 viewPager,
      @NonNull View viewThemeDarkMatchParent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
    this.viewPager = viewPager;
    this.viewThemeDarkMatchParent = viewThemeDarkMatchParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without adding it. Adding
    // happens only on request below, and a null parent then makes addView throw.
    View root = inflater.inflate(R.layout.for_style_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing one is reported by its resource id.
    int id;
    // Lookups run in the listed order, which decides which id is reported when several are absent.
    // With both tab_layout and view_pager missing, the block stops at tab_layout.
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
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_theme_dark_match_parent;
      View viewThemeDarkMatchParent = ViewBindings.findChildViewById(rootView, id);
      if (viewThemeDarkMatchParent == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six children resolve. Any other root
      // type ends in ClassCastException instead of the missing-id message.
      return new MainFragmentBinding((RelativeLayout) rootView, appBarLayout, tabLayout, toolbar,
          toolbarShadow, viewPager, viewThemeDarkMatchParent);
    }
    // This line is reached only through a break, so id is the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
