/*
 * Inflates or wraps a widget city row and looks up its two text views by id. inflate always
 * inflates the row unattached, adds it to the parent when asked, then hands it to bind. bind
 * returns the binding, or throws an exception naming the first missing id.
 */
package app.widget.inject;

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

/**
 * Binds R.layout.item_widget_location, a row of the widget's city list (not the city manager's
 * app.binding.LocationItemBinding).
 */
public final class LocationItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView administrativeName;

  @NonNull
  public final TextView localizedName;

  public LocationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView administrativeName,
      @NonNull TextView localizedName) {
    this.rootView = rootView;
    this.administrativeName = administrativeName;
    this.localizedName = localizedName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row itself rather than the parent, so bind gets the
    // row; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_widget_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it holds the id that was not found;
    // administrative_name is checked before localized_name.
    missingId: {
      id = R.id.administrative_name;
      TextView administrativeName = ViewBindings.findChildViewById(rootView, id);
      if (administrativeName == null) {
        break missingId;
      }

      id = R.id.localized_name;
      TextView localizedName = ViewBindings.findChildViewById(rootView, id);
      if (localizedName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new LocationItemBinding((LinearLayout) rootView, administrativeName, localizedName);
    }
    // getResourceName gives the full package:type/name form, so the message ends in a name such as
    // id/localized_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
