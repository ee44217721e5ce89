/*
 * Binds the R.layout.notification_weather_normal layout, whose root is a FrameLayout, to eight
 * typed child views held in final fields. inflate builds the tree and passes its root to bind.
 * bind looks up the IDs in a fixed order, img_logo first and tv_weather_location last, and stops
 * at the first one absent, throwing NullPointerException with that ID's resource name. Only a
 * complete set reaches the constructor, so no field of a built instance is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

public final class NotificationWeatherNormalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView weatherIcon;

  /**
   * Typed TextView and filled from R.id.img_weather_logo through the constructor parameter
   * imgWeatherLogo.
   */
  @NonNull
  public final TextView weatherLogo;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView maxTempText;

  @NonNull
  public final TextView minTempText;

  @NonNull
  public final TextView weatherDescText;

  @NonNull
  public final TextView locationText;

  /**
   * Parameters are taken by position. tvTempMax and tvTempMin are both TextView, so exchanging
   * those two arguments would compile and silently swap the fields.
   */
  public NotificationWeatherNormalBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgLogo, @NonNull ImageView imgWeatherIcon,
      @NonNull TextView imgWeatherLogo, @NonNull TextView tvTemp, @NonNull TextView tvTempMax,
      @NonNull TextView tvTempMin, @NonNull TextView tvWeatherDesc,
      @NonNull TextView tvWeatherLocation) {
    this.rootView = rootView;
    this.logoImage = imgLogo;
    this.weatherIcon = imgWeatherIcon;
    this.weatherLogo = imgWeatherLogo;
    this.tempText = tvTemp;
    this.maxTempText = tvTempMax;
    this.minTempText = tvTempMin;
    this.weatherDescText = tvWeatherDesc;
    this.locationText = tvWeatherLocation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationWeatherNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationWeatherNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; the parent, when given,
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.notification_weather_normal, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationWeatherNormalBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, once the labeled block is left by a break, it holds the
    // first ID whose view was not found.
    int id;
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_weather_icon;
      ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIcon == null) {
        break missingId;
      }

      id = R.id.img_weather_logo;
      // Declared TextView, so a view of another class at this ID throws ClassCastException at this
      // assignment instead of taking the missing-ID path.
      TextView imgWeatherLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherLogo == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_max;
      TextView tvTempMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMax == null) {
        break missingId;
      }

      id = R.id.tv_temp_min;
      TextView tvTempMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMin == null) {
        break missingId;
      }

      id = R.id.tv_weather_desc;
      TextView tvWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDesc == null) {
        break missingId;
      }

      id = R.id.tv_weather_location;
      TextView tvWeatherLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherLocation == null) {
        break missingId;
      }

      return new NotificationWeatherNormalBinding((FrameLayout) rootView, imgLogo, imgWeatherIcon,
          imgWeatherLogo, tvTemp, tvTempMax, tvTempMin, tvWeatherDesc, tvWeatherLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
