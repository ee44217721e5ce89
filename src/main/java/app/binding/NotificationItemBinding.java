/*
 * Binds the notification_black_item layout, a LinearLayout row with one image view and three text
 * views, through the same inflate-then-bind path used by the other bindings.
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

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgWeeklyIcon;

  @NonNull
  public final TextView tvPrecip;

  @NonNull
  public final TextView tvWeekDay;

  @NonNull
  public final TextView tvWeekTemp;

  public NotificationItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgWeeklyIcon,
      @NonNull TextView tvPrecip, @NonNull TextView tvWeekDay, @NonNull TextView tvWeekTemp) {
    this.rootView = rootView;
    this.imgWeeklyIcon = imgWeeklyIcon;
    this.tvPrecip = tvPrecip;
    this.tvWeekDay = tvWeekDay;
    this.tvWeekTemp = tvWeekTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This binding inflates notification_black_item, not a for_-prefixed layout. The parent is
    // passed only for layout params, and a true attachToParent with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.notification_black_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Keeps the last attempted id, which the error path turns into a resource name.
    int id;
    missingId: {
      // Lookups run in the order icon, precip, week day, week temp; when two views are missing,
      // only the earlier one is reported, for example tv_precip before tv_week_temp.
      id = R.id.img_weekly_icon;
      ImageView imgWeeklyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeeklyIcon == null) {
        break missingId;
      }

      id = R.id.tv_precip;
      TextView tvPrecip = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecip == null) {
        break missingId;
      }

      id = R.id.tv_week_day;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      id = R.id.tv_week_temp;
      TextView tvWeekTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTemp == null) {
        break missingId;
      }

      return new NotificationItemBinding((LinearLayout) rootView, imgWeeklyIcon, tvPrecip,
          tvWeekDay, tvWeekTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
