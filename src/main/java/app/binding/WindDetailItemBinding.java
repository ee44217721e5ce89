/*
 * Binds the item_winddetail_holder_item layout: a RelativeLayout with a type icon, a date-time
 * LinearLayout, date and week labels and a percent label. inflate creates the tree and hands its
 * root to bind. bind resolves the five children by id and builds the binding, or throws with the
 * resource name of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

public final class WindDetailItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView typeIcon;

  /**
   * Looked up on its own, apart from tvDate and tvWeek; each of the three is found by its own id.
   */
  @NonNull
  public final LinearLayout llDateTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvWeek;

  public WindDetailItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView typeIcon,
      @NonNull LinearLayout llDateTime, @NonNull TextView tvDate, @NonNull TextView tvPercent,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.typeIcon = typeIcon;
    this.llDateTime = llDateTime;
    this.tvDate = tvDate;
    this.tvPercent = tvPercent;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_winddetail_holder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindDetailItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Each lookup sets id first, so on a break id holds the missing view's id; type_icon is tried
    // first and tv_week last.
    missingId: {
      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.ll_date_time;
      LinearLayout llDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llDateTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a RelativeLayout.
      return new WindDetailItemBinding((RelativeLayout) rootView, typeIcon, llDateTime, tvDate,
          tvPercent, tvWeek);
    }
    // For example, with tv_percent absent, the lookups for type_icon, ll_date_time and tv_date
    // succeed, id ends as R.id.tv_percent, and the message ends in id/tv_percent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
