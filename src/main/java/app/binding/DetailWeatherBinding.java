/*
 * Wraps the detail_weather layout: a LinearLayout root with text views for cloud cover, dew point,
 * humidity, precipitation, UV and visibility, plus a divider and a water-drop icon. bind resolves
 * all eight by id from a root, such as the one inflate produces, and throws naming the first
 * missing id.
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

/**
 * Binds R.layout.detail_weather.
 */
public final class DetailWeatherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cloudCoverText;

  @NonNull
  public final TextView dewpointText;

  /**
   * Typed as plain View, so any class at divider passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView humidityText;

  @NonNull
  public final TextView precipText;

  @NonNull
  public final TextView uvText;

  @NonNull
  public final TextView visibilityText;

  @NonNull
  public final ImageView waterDropIcon;

  /**
   * Assigns the references unchecked; bind is what ensures each is non-null before calling this.
   */
  public DetailWeatherBinding(@NonNull LinearLayout rootView, @NonNull TextView cloudCoverText,
      @NonNull TextView dewpointText, @NonNull View divider, @NonNull TextView humidityText,
      @NonNull TextView precipText, @NonNull TextView uvText, @NonNull TextView visibilityText,
      @NonNull ImageView waterDropIcon) {
    this.rootView = rootView;
    this.cloudCoverText = cloudCoverText;
    this.dewpointText = dewpointText;
    this.divider = divider;
    this.humidityText = humidityText;
    this.precipText = precipText;
    this.uvText = uvText;
    this.visibilityText = visibilityText;
    this.waterDropIcon = waterDropIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below with addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.detail_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWeatherBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it on the absent view; if cloud_cover_text
    // and dewpoint_text resolve but divider does not, id is R.id.divider and the five later
    // lookups are never run.
    missingId: {
      id = R.id.cloud_cover_text;
      TextView cloudCoverText = ViewBindings.findChildViewById(rootView, id);
      if (cloudCoverText == null) {
        break missingId;
      }

      id = R.id.dewpoint_text;
      TextView dewpointText = ViewBindings.findChildViewById(rootView, id);
      if (dewpointText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.humidity_text;
      TextView humidityText = ViewBindings.findChildViewById(rootView, id);
      if (humidityText == null) {
        break missingId;
      }

      id = R.id.precip_text;
      TextView precipText = ViewBindings.findChildViewById(rootView, id);
      if (precipText == null) {
        break missingId;
      }

      id = R.id.uv_text;
      TextView uvText = ViewBindings.findChildViewById(rootView, id);
      if (uvText == null) {
        break missingId;
      }

      id = R.id.visibility_text;
      TextView visibilityText = ViewBindings.findChildViewById(rootView, id);
      if (visibilityText == null) {
        break missingId;
      }

      id = R.id.water_drop_icon;
      // The only image view here; a view of another class at water_drop_icon throws
      // ClassCastException on assignment.
      ImageView waterDropIcon = ViewBindings.findChildViewById(rootView, id);
      if (waterDropIcon == null) {
        break missingId;
      }

      // Casts the root to LinearLayout after all eight lookups succeed; any other root type throws
      // here.
      return new DetailWeatherBinding((LinearLayout) rootView, cloudCoverText, dewpointText,
          divider, humidityText, precipText, uvText, visibilityText, waterDropIcon);
    }
    // Reached only by a break, never after the return; throws NullPointerException with the full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
