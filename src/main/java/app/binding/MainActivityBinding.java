/*
 * Gives typed access to the main activity layout, whose root is a DrawerLayout with two
 * FrameLayout children. inflate builds the tree and delegates to bind. bind finds the two frames
 * and reuses the root itself as the drawer field, so rootView and drawerLayout always refer to the
 * same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout containerDrawer;

  @NonNull
  public final DrawerLayout drawerLayout;

  public MainActivityBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout containerDrawer, @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.container = container;
    this.containerDrawer = containerDrawer;
    this.drawerLayout = drawerLayout;
  }

  @NonNull
  public DrawerLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The app's R is written out in full because the imported R in this file is the Material
    // library's class.
    View root = inflater.inflate(live.weather.vitality.studio.forecast.widget.R.layout.for_main_activity,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      // This id comes from the imported Material library R, while the layout and container_drawer
      // use the app's R. bind only succeeds if a child carries this library id.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = live.weather.vitality.studio.forecast.widget.R.id.container_drawer;
      FrameLayout containerDrawer = ViewBindings.findChildViewById(rootView, id);
      if (containerDrawer == null) {
        break missingId;
      }

      // The root view itself is the drawer layout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      // findChildViewById searches only under the root's children and never matches the root
      // itself, which is why the root is cast here instead. A root that is not a DrawerLayout
      // throws ClassCastException.
      return new MainActivityBinding(drawerLayout, container, containerDrawer, drawerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
