/*
 * Binds one row of the for_item_view_locations layout, with a MaterialCardView root, to typed
 * references for its ten required child views. inflate creates the row and passes it to bind,
 * which resolves the ids in a fixed order and builds the binding only if all are found. A missing
 * id stops bind with a NullPointerException naming the first one absent, so callers never see null
 * fields. The constructor only stores references, so a caller can also build a binding from views
 * it found by other means.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import live.weather.vitality.studio.forecast.widget.R;

public final class LocationItemBinding implements ViewBinding {
  /**
   * bind casts its argument to MaterialCardView; another root type throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView rootView;

  /**
   * ivBg, ivDefaultCity, ivDrag, ivLocationMk, ivRemove and ivWeatherIcon are all ImageViews,
   * distinguished only by their ids in bind.
   */
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDefaultCity;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ImageView ivLocationMk;

  @NonNull
  public final ImageView ivRemove;

  /**
   * Held as a MaterialButton despite its iv prefix; the layout must declare a MaterialButton under
   * iv_set_as_defalut_location, or the assignment in bind fails.
   */
  @NonNull
  public final MaterialButton ivSetAsDefalutLocation;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvTemp;

  /**
   * A ConstraintLayout Guideline, found by id like the visible views; it must be present for bind
   * to succeed.
   */
  @NonNull
  public final Guideline vGl;

  public LocationItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivDefaultCity, @NonNull ImageView ivDrag,
      @NonNull ImageView ivLocationMk, @NonNull ImageView ivRemove,
      @NonNull MaterialButton ivSetAsDefalutLocation, @NonNull ImageView ivWeatherIcon,
      @NonNull TextView tvLocationName, @NonNull TextView tvTemp, @NonNull Guideline vGl) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivDefaultCity = ivDefaultCity;
    this.ivDrag = ivDrag;
    this.ivLocationMk = ivLocationMk;
    this.ivRemove = ivRemove;
    this.ivSetAsDefalutLocation = ivSetAsDefalutLocation;
    this.ivWeatherIcon = ivWeatherIcon;
    this.tvLocationName = tvLocationName;
    this.tvTemp = tvTemp;
    this.vGl = vGl;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card passed to bind.
    return rootView;
  }

  @NonNull
  public static LocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the card's layout params come from none.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a non-null parent only shapes the root's layout params, and
    // attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.for_item_view_locations, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, on the early exit, it names the view that was
    // missing.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_default_city;
      ImageView ivDefaultCity = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultCity == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.iv_location_mk;
      ImageView ivLocationMk = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationMk == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.iv_set_as_defalut_location;
      // The lookup's result type is inferred from the variable, so this id is read as a
      // MaterialButton.
      MaterialButton ivSetAsDefalutLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivSetAsDefalutLocation == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.v_gl;
      Guideline vGl = ViewBindings.findChildViewById(rootView, id);
      if (vGl == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new LocationItemBinding((MaterialCardView) rootView, ivBg, ivDefaultCity, ivDrag,
          ivLocationMk, ivRemove, ivSetAsDefalutLocation, ivWeatherIcon, tvLocationName, tvTemp,
          vGl);
    }
    // Example: if every view up to iv_weather_icon is found but tv_location_name is not, id holds
    // R.id.tv_location_name and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
