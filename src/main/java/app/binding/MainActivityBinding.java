package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.R;

import g.o0_2;
import g.q0_2;
import l5.b_2;
import l5.c_2;

/**
 * Holds the views of for_main_activity. Its root must itself be a DrawerLayout.
 */
public final class MainActivityBinding implements b_2 {
  @o0_2
  public final DrawerLayout rootView;

  @o0_2
  public final FrameLayout container;

  @o0_2
  public final FrameLayout containerDrawer;

  /**
   * This is the same object as rootView, because bind passes the root for both.
   */
  @o0_2
  public final DrawerLayout drawerLayout;

  public MainActivityBinding(@o0_2 DrawerLayout rootView, @o0_2 FrameLayout container,
      @o0_2 FrameLayout containerDrawer, @o0_2 DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.container = container;
    this.containerDrawer = containerDrawer;
    this.drawerLayout = drawerLayout;
  }

  @o0_2
  public DrawerLayout getRootView() {
    return rootView;
  }

  @Override
  @o0_2
  public View getRoot() {
    return rootView;
  }

  @o0_2
  public static MainActivityBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static MainActivityBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The app's R is written out in full because the imported R is the Material library's.
    View root = inflater.inflate(live.weather.vitality.studio.forecast.widget.R.layout.for_main_activity,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static MainActivityBinding bind(@o0_2 View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      // This id comes from the Material library's R, while container_drawer comes from the app's
      // R. Both are looked up against the same rootView.
      id = R.id.container;
      FrameLayout container = c_2.a(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = live.weather.vitality.studio.forecast.widget.R.id.container_drawer;
      FrameLayout containerDrawer = c_2.a(rootView, id);
      if (containerDrawer == null) {
        break missingId;
      }

      // The root view itself is the drawer layout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      return new MainActivityBinding(drawerLayout, container, containerDrawer, drawerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
