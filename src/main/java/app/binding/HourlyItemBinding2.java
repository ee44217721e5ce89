/*
 * Binds the five required child views of the notification_black_hourly_item layout, with a
 * LinearLayout root, so callers fill one hourly row through typed fields. inflate builds the row
 * and passes it to bind, which looks each view up in order and throws on the first missing one, so
 * a returned binding never holds a null view.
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

public final class HourlyItemBinding2 implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the row's top view must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgHourlyIcon;

  /**
   * Four TextViews share one type; nothing but the id used in bind tells them apart.
   */
  @NonNull
  public final TextView tvHourlyAm;

  @NonNull
  public final TextView tvHourlyTemp;

  @NonNull
  public final TextView tvHourlyTime;

  @NonNull
  public final TextView tvPrecip;

  public HourlyItemBinding2(@NonNull LinearLayout rootView, @NonNull ImageView imgHourlyIcon,
      @NonNull TextView tvHourlyAm, @NonNull TextView tvHourlyTemp, @NonNull TextView tvHourlyTime,
      @NonNull TextView tvPrecip) {
    this.rootView = rootView;
    this.imgHourlyIcon = imgHourlyIcon;
    this.tvHourlyAm = tvHourlyAm;
    this.tvHourlyTemp = tvHourlyTemp;
    this.tvHourlyTime = tvHourlyTime;
    this.tvPrecip = tvPrecip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlyItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching, if asked for, happens through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.notification_black_hourly_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyItemBinding2 bind(@NonNull View rootView) {
    int id;
    // Because id is set just before each lookup, the error path after the block always names the
    // first view that was not found.
    missingId: {
      id = R.id.img_hourly_icon;
      ImageView imgHourlyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgHourlyIcon == null) {
        break missingId;
      }

      id = R.id.tv_hourly_am;
      TextView tvHourlyAm = ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyAm == null) {
        break missingId;
      }

      id = R.id.tv_hourly_temp;
      TextView tvHourlyTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyTemp == null) {
        break missingId;
      }

      id = R.id.tv_hourly_time;
      TextView tvHourlyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyTime == null) {
        break missingId;
      }

      id = R.id.tv_precip;
      TextView tvPrecip = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecip == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded.
      return new HourlyItemBinding2((LinearLayout) rootView, imgHourlyIcon, tvHourlyAm,
          tvHourlyTemp, tvHourlyTime, tvPrecip);
    }
    // Example: with img_hourly_icon and tv_hourly_am present but tv_hourly_temp absent, the
    // message names R.id.tv_hourly_temp's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
