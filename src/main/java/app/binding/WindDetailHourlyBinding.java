/*
 * Binds the hourly wind-detail row: a RelativeLayout root holding an image, a nested
 * RelativeLayout and three text views. bind looks up the five children by id and either returns a
 * fully populated binding or throws, naming the first absent id.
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

public final class WindDetailHourlyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final RelativeLayout llDateTime;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments are stored unchecked; the non-null guarantee holds only for bindings made by bind.
   */
  public WindDetailHourlyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView typeIcon,
      @NonNull RelativeLayout llDateTime, @NonNull TextView tvA, @NonNull TextView tvPercent,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.typeIcon = typeIcon;
    this.llDateTime = llDateTime;
    this.tvA = tvA;
    this.tvPercent = tvPercent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindDetailHourlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindDetailHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are split so the returned view is always the layout's own root,
    // which bind expects, and never the parent.
    View root = inflater.inflate(R.layout.for_winddetail_holder_hourly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindDetailHourlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // llDateTime is found under the root, and findChildViewById never matches the root itself,
      // so this lookup can only succeed on a child view.
      id = R.id.ll_date_time;
      RelativeLayout llDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llDateTime == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only now, after all five lookups succeeded.
      return new WindDetailHourlyBinding((RelativeLayout) rootView, typeIcon, llDateTime, tvA,
          tvPercent, tvTime);
    }
    // Resolves the numeric id to its resource name so the message is readable, then throws
    // NullPointerException, which callers of bind should expect when the layout is incomplete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
