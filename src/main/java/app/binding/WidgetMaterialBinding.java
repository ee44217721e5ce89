/*
 * Binds the layout_widget_material_10 layout, whose root is a LinearLayout, to typed fields: a
 * city text, an image, two texts named maxMinMax and maxMinMin, and a temp text. The inflate
 * overloads inflate that resource and pass the root to bind. bind resolves five children by ID in
 * order and reuses the root as viewRoot. If any lookup returns null, the remaining ones are
 * skipped and a NullPointerException names the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

public final class WidgetMaterialBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView city;

  @NonNull public final ImageView ivResDrawable;

  @NonNull public final TextView maxMinMax;

  @NonNull public final TextView maxMinMin;

  @NonNull public final TextView temp;

  /**
   * Same object as rootView, assigned in bind from the cast root.
   */
  @NonNull public final LinearLayout viewRoot;

  public WidgetMaterialBinding(@NonNull LinearLayout rootView, @NonNull TextView city,
      @NonNull ImageView ivResDrawable, @NonNull TextView maxMinMax, @NonNull TextView maxMinMin,
      @NonNull TextView temp, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.city = city;
    this.ivResDrawable = ivResDrawable;
    this.maxMinMax = maxMinMax;
    this.maxMinMin = maxMinMin;
    this.temp = temp;
    this.viewRoot = viewRoot;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself is returned; when attachToParent is true, the parent
    // must be non-null and receives the root through addView.
    View root = inflater.inflate(R.layout.layout_widget_material_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMaterialBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the exception below, bypassing the return.
    missingId:
    {
      id = R.id.city;
      // Returns null when no child of the root carries the ID; a child of a different view type
      // fails at this assignment with ClassCastException.
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.iv_res_drawable;
      ImageView ivResDrawable = ViewBindings.findChildViewById(rootView, id);
      if (ivResDrawable == null) {
        break missingId;
      }

      id = R.id.max_min_max;
      TextView maxMinMax = ViewBindings.findChildViewById(rootView, id);
      if (maxMinMax == null) {
        break missingId;
      }

      id = R.id.max_min_min;
      TextView maxMinMin = ViewBindings.findChildViewById(rootView, id);
      if (maxMinMin == null) {
        break missingId;
      }

      id = R.id.temp;
      TextView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      // Taken by cast, not lookup, because findChildViewById does not examine the root; a root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new WidgetMaterialBinding((LinearLayout) rootView, city, ivResDrawable, maxMinMax,
          maxMinMin, temp, viewRoot);
    }
    // id is the ID of the lookup that returned null, for example R.id.max_min_min if the first
    // three were found, and getResourceName gives its textual name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
