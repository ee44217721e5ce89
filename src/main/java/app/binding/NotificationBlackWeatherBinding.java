package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import g.o0_2;
import g.q0_2;
import l5.b_2;
import l5.c_2;

import live.weather.vitality.studio.forecast.widget.R;

/**
 * Holds the views of notification_black_weather. Unlike the big variant, it has a RelativeLayout
 * root and no notificationLinear.
 */
public final class NotificationBlackWeatherBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final ImageView imgLogo;

  @o0_2
  public final ImageView imgWeatherIcon;

  @o0_2
  public final TextView tvLocation;

  @o0_2
  public final TextView tvMaxMinTemp;

  @o0_2
  public final TextView tvTemp;

  @o0_2
  public final TextView tvWeatherText;

  public NotificationBlackWeatherBinding(@o0_2 RelativeLayout rootView,
      @o0_2 ImageView imgLogo, @o0_2 ImageView imgWeatherIcon,
      @o0_2 TextView tvLocation, @o0_2 TextView tvMaxMinTemp, @o0_2 TextView tvTemp,
      @o0_2 TextView tvWeatherText) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.imgWeatherIcon = imgWeatherIcon;
    this.tvLocation = tvLocation;
    this.tvMaxMinTemp = tvMaxMinTemp;
    this.tvTemp = tvTemp;
    this.tvWeatherText = tvWeatherText;
  }

  @o0_2
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @o0_2
  public View getRoot() {
    return rootView;
  }

  @o0_2
  public static NotificationBlackWeatherBinding inflate(@o0_2 LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static NotificationBlackWeatherBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below. Passing true with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.notification_black_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static NotificationBlackWeatherBinding bind(@o0_2 View rootView) {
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

      // This requires a RelativeLayout root; any other root type throws ClassCastException.
      return new NotificationBlackWeatherBinding((RelativeLayout) rootView, imgLogo, imgWeatherIcon,
          tvLocation, tvMaxMinTemp, tvTemp, tvWeatherText);
    }
    // id still holds the first id whose lookup gave null, so only that view is named even if
    // several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
