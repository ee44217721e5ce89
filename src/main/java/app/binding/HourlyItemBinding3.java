/*
 * Binds the inflated hourly item layout to typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up six required children and
 * wraps them, with the root, in a holder of final fields. Callers either inflate fresh views or
 * bind a view they already hold. A layout lacking any required id fails at bind time instead of at
 * first use of the field.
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

public final class HourlyItemBinding3 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView mtvTimeDate;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvRain;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTime;

  public HourlyItemBinding3(@NonNull FrameLayout rootView, @NonNull ImageView imgIcon,
      @NonNull TextView mtvTimeDate, @NonNull TextView tvA, @NonNull TextView tvRain,
      @NonNull TextView tvTemp, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.mtvTimeDate = mtvTimeDate;
    this.tvA = tvA;
    this.tvRain = tvRain;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container. Use the three-argument form
    // when the item will sit inside a list or another ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlyItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here;
    // attaching is done below by hand. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.for_detail_hourly_forest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyItemBinding3 bind(@NonNull View rootView) {
    // Resolve each required child; the first missing one is reported by its resource id.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried. For
    // example, if tv_rain is absent, the first three lookups succeed, the break skips the return,
    // and the message names tv_rain.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.mtv_time_date;
      TextView mtvTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (mtvTimeDate == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_rain;
      TextView tvRain = ViewBindings.findChildViewById(rootView, id);
      if (tvRain == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout throws
      // ClassCastException, but only after all six children were found.
      return new HourlyItemBinding3((FrameLayout) rootView, imgIcon, mtvTimeDate, tvA, tvRain,
          tvTemp, tvTime);
    }
    // getResourceName gives the package:type/entry form, so the exception text carries the
    // readable id name and not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
