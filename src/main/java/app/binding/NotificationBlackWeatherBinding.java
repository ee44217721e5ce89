/*
 * Gives typed access to the notification_black_weather layout: a RelativeLayout root with two
 * ImageViews and four TextViews. inflate creates the tree and delegates to bind. bind resolves the
 * six children in a fixed order and builds this holder, or throws a NullPointerException naming
 * the first missing id. The field names match NotificationBlackWeatherBigBinding apart from its
 * nested LinearLayout, but this bind casts the root to RelativeLayout where that one casts to
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

public final class NotificationBlackWeatherBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgWeatherIcon;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMaxMinTemp;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvWeatherText;

  public NotificationBlackWeatherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgLogo, @NonNull ImageView imgWeatherIcon,
      @NonNull TextView tvLocation, @NonNull TextView tvMaxMinTemp, @NonNull TextView tvTemp,
      @NonNull TextView tvWeatherText) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.imgWeatherIcon = imgWeatherIcon;
    this.tvLocation = tvLocation;
    this.tvMaxMinTemp = tvMaxMinTemp;
    this.tvTemp = tvTemp;
    this.tvWeatherText = tvWeatherText;
  }

  @NonNull
  public RelativeLayout getRootView() {
    // Returns the same object as getRoot, typed as RelativeLayout.
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBlackWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBlackWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root rather than parent. parent may be
    // null only when attachToParent is false, since addView below needs it.
    View root = inflater.inflate(R.layout.notification_black_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBlackWeatherBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    // A break leaves id on the failed lookup. With img_weather_icon missing, only img_logo was
    // found, and the message ends in id/img_weather_icon.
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

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_max_min_temp;
      TextView tvMaxMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMinTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_weather_text;
      TextView tvWeatherText = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after all six
      // children were found.
      return new NotificationBlackWeatherBinding((RelativeLayout) rootView, imgLogo, imgWeatherIcon,
          tvLocation, tvMaxMinTemp, tvTemp, tvWeatherText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
