/*
 * Holds typed references to the root and eight child views of layout drawer_city_manager. Both
 * inflate forms end in bind, and the one-argument form inflates with no parent. bind looks up each
 * child by id in field order and returns the full binding, or throws a NullPointerException naming
 * the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import live.weather.vitality.studio.forecast.widget.R;

/**
 * Binds R.layout.drawer_city_manager.
 */
public final class DrawerCityManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddCity;

  @NonNull
  public final ImageView ivEditDone;

  @NonNull
  public final LinearLayout lyMyLocation;

  @NonNull
  public final ImageView myLocationCheck;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurrentLocation;

  /**
   * Typed as plain View, so any view class may carry this id.
   */
  @NonNull
  public final View widgetStyleHint;

  public DrawerCityManagerBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabAddCity, @NonNull ImageView ivEditDone,
      @NonNull LinearLayout lyMyLocation, @NonNull ImageView myLocationCheck,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull TextView tvCurrentLocation, @NonNull View widgetStyleHint) {
    this.rootView = rootView;
    this.fabAddCity = fabAddCity;
    this.ivEditDone = ivEditDone;
    this.lyMyLocation = lyMyLocation;
    this.myLocationCheck = myLocationCheck;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvCurrentLocation = tvCurrentLocation;
    this.widgetStyleHint = widgetStyleHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerCityManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent, so the layout_* attributes on
    // the XML root are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerCityManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Adding is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drawer_city_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerCityManagerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. With fab_add_city and toolbar both
    // absent, the error names fab_add_city.
    missingId: {
      id = R.id.fab_add_city;
      // findChildViewById searches only below rootView, and the result is cast to the variable's
      // type, so a view of another class under this id throws ClassCastException.
      FloatingActionButton fabAddCity = ViewBindings.findChildViewById(rootView, id);
      if (fabAddCity == null) {
        break missingId;
      }

      id = R.id.iv_edit_done;
      ImageView ivEditDone = ViewBindings.findChildViewById(rootView, id);
      if (ivEditDone == null) {
        break missingId;
      }

      id = R.id.ly_my_location;
      LinearLayout lyMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (lyMyLocation == null) {
        break missingId;
      }

      id = R.id.my_location_check;
      ImageView myLocationCheck = ViewBindings.findChildViewById(rootView, id);
      if (myLocationCheck == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_current_location;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.widget_style_hint;
      View widgetStyleHint = ViewBindings.findChildViewById(rootView, id);
      if (widgetStyleHint == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root class fails here with
      // ClassCastException.
      return new DrawerCityManagerBinding((LinearLayout) rootView, fabAddCity, ivEditDone,
          lyMyLocation, myLocationCheck, recyclerView, toolbar, tvCurrentLocation, widgetStyleHint);
    }
    // Names the id left in id by the failed lookup, as a full resource name such as one ending in
    // ":id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
