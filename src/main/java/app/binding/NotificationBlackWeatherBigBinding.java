package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import g.o0_2;
import g.q0_2;
import l5.b_2;
import l5.c_2;

import live.weather.vitality.studio.forecast.widget.R;

/**
 * Holds the views of the notification_black_weather_big layout, whose root must be a LinearLayout.
 * Every field refers to a view inside that one tree.
 */
public final class NotificationBlackWeatherBigBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final ImageView imgLogo;

  @o0_2
  public final ImageView imgWeatherIcon;

  @o0_2
  public final LinearLayout notificationLinear;

  @o0_2
  public final TextView tvLocation;

  @o0_2
  public final TextView tvMaxMinTemp;

  @o0_2
  public final TextView tvTemp;

  @o0_2
  public final TextView tvWeatherText;

  public NotificationBlackWeatherBigBinding(@o0_2 LinearLayout rootView,
      @o0_2 ImageView imgLogo, @o0_2 ImageView imgWeatherIcon,
      @o0_2 LinearLayout notificationLinear, @o0_2 TextView tvLocation,
      @o0_2 TextView tvMaxMinTemp, @o0_2 TextView tvTemp, @o0_2 TextView tvWeatherText) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.imgWeatherIcon = imgWeatherIcon;
    this.notificationLinear = notificationLinear;
    this.tvLocation = tvLocation;
    this.tvMaxMinTemp = tvMaxMinTemp;
    this.tvTemp = tvTemp;
    this.tvWeatherText = tvWeatherText;
  }

  @o0_2
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @o0_2
  public View getRoot() {
    // Returns the same object as getRootView, typed only as View.
    return rootView;
  }

  @o0_2
  public static NotificationBlackWeatherBigBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static NotificationBlackWeatherBigBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it supplies layout params without
    // attaching; attaching is done below instead. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.notification_black_weather_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static NotificationBlackWeatherBigBinding bind(@o0_2 View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = c_2.a(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_weather_icon;
      ImageView imgWeatherIcon = c_2.a(rootView, id);
      if (imgWeatherIcon == null) {
        break missingId;
      }

      id = R.id.notification_linear;
      LinearLayout notificationLinear = c_2.a(rootView, id);
      if (notificationLinear == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = c_2.a(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_max_min_temp;
      TextView tvMaxMinTemp = c_2.a(rootView, id);
      if (tvMaxMinTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = c_2.a(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_weather_text;
      TextView tvWeatherText = c_2.a(rootView, id);
      if (tvWeatherText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, even after every
      // child was found.
      return new NotificationBlackWeatherBigBinding((LinearLayout) rootView, imgLogo, imgWeatherIcon,
          notificationLinear, tvLocation, tvMaxMinTemp, tvTemp, tvWeatherText);
    }
    // id still holds the id of the first lookup that returned null, so the message names exactly
    // that view. Views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
