/*
 * Binds the wind item layout to typed fields. bind reuses the RelativeLayout root as rlHoldBg,
 * then looks up five text views and three plain views in order, and builds the holder when all are
 * found. inflate creates the layout without attaching it and forwards the root to bind. rootView
 * and rlHoldBg end up as the same object. A missing child surfaces as a NullPointerException
 * naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

public final class WindHolderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlHoldBg;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final TextView tvWindDirection;

  @NonNull
  public final TextView tvWindLevel;

  /**
   * The three views from here on are typed as plain View, so bind accepts any view class under
   * these ids.
   */
  @NonNull
  public final View viewWindPath1;

  @NonNull
  public final View viewWindPath2;

  @NonNull
  public final View windPillar1;

  public WindHolderBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlHoldBg,
      @NonNull TextView tvPressure, @NonNull TextView tvTitle, @NonNull TextView tvWind,
      @NonNull TextView tvWindDirection, @NonNull TextView tvWindLevel,
      @NonNull View viewWindPath1, @NonNull View viewWindPath2, @NonNull View windPillar1) {
    this.rootView = rootView;
    this.rlHoldBg = rlHoldBg;
    this.tvPressure = tvPressure;
    this.tvTitle = tvTitle;
    this.tvWind = tvWind;
    this.tvWindDirection = tvWindDirection;
    this.tvWindLevel = tvWindLevel;
    this.viewWindPath1 = viewWindPath1;
    this.viewWindPath2 = viewWindPath2;
    this.windPillar1 = windPillar1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, and the parent is added to only on request. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.for_item_holder_wind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindHolderBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing one is reported by its resource id.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a RelativeLayout throws ClassCastException
      // before any child lookup. id is still unassigned at this point. Every break below follows
      // an assignment, though, so id is set by the time the message is built.
      RelativeLayout rlHoldBg = (RelativeLayout) rootView;

      id = R.id.tv_pressure;
      TextView tvPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id.tv_wind_direction;
      TextView tvWindDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvWindDirection == null) {
        break missingId;
      }

      id = R.id.tv_wind_level;
      TextView tvWindLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvWindLevel == null) {
        break missingId;
      }

      // If view_wind_path1 is missing, the five text views are found first and id holds
      // view_wind_path1 at the break. view_wind_path2 and wind_pillar1 are then never looked up.
      id = R.id.view_wind_path1;
      View viewWindPath1 = ViewBindings.findChildViewById(rootView, id);
      if (viewWindPath1 == null) {
        break missingId;
      }

      id = R.id.view_wind_path2;
      View viewWindPath2 = ViewBindings.findChildViewById(rootView, id);
      if (viewWindPath2 == null) {
        break missingId;
      }

      id = R.id.wind_pillar1;
      View windPillar1 = ViewBindings.findChildViewById(rootView, id);
      if (windPillar1 == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rlHoldBg, so both fields point to one view.
      return new WindHolderBinding((RelativeLayout) rootView, rlHoldBg, tvPressure, tvTitle, tvWind,
          tvWindDirection, tvWindLevel, viewWindPath1, viewWindPath2, windPillar1);
    }
    // This line is only reached from a break, so the name belongs to the first child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
