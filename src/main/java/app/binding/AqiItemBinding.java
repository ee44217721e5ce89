/*
 * Binds the AQI item layout: a LinearLayout root holding a title text, a value text and a color
 * bar view, each looked up by id in bind and each required to exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

public final class AqiItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** The root again, under its id root_layout. */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final View colorBar;

  public AqiItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView valueText, @NonNull View colorBar) {
    this.rootView = rootView;
    // Both root fields hold the same object and rootLayout takes no lookup, because
    // findChildViewById searches only below the root and would never match the root's own id.
    this.rootLayout = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.colorBar = colorBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AqiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AqiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent here only supplies layout params and addView does the attaching, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.for_item_aqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AqiItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.color_bar;
      View colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, after all three ids were found.
      return new AqiItemBinding((LinearLayout) rootView, titleText, valueText,
          colorBar);
    }
    // The message names the first id that failed, checked in the order title, value, color bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
