/*
 * Binds the map screen layout, exposing the RelativeLayout root, an app bar, an add button, a
 * frame for a search fragment, close and point images, and four text views. The two inflate
 * overloads inflate the layout and pass its root to bind. bind checks each required child by id
 * and throws a NullPointerException that names the first absent one. container needs no lookup, so
 * it can never cause the missing-id error.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import live.weather.vitality.studio.forecast.widget.R;

public final class ZyMapActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout ablLayout;

  @NonNull
  public final MaterialButton btnAddThisPlace;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout flToSearchFragment;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final AppCompatTextView tvMapLocationChangeName;

  @NonNull
  public final AppCompatTextView tvMapLocationName;

  @NonNull
  public final AppCompatTextView tvMapLocationShowName;

  @NonNull
  public final AppCompatTextView tvShowName;

  /**
   * container is a separate argument, and the constructor does not check that it equals rootView;
   * only bind guarantees that.
   */
  public ZyMapActivityBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout ablLayout,
      @NonNull MaterialButton btnAddThisPlace, @NonNull RelativeLayout container,
      @NonNull FrameLayout flToSearchFragment, @NonNull AppCompatImageView ivClose,
      @NonNull ImageView ivPoint, @NonNull AppCompatTextView tvMapLocationChangeName,
      @NonNull AppCompatTextView tvMapLocationName,
      @NonNull AppCompatTextView tvMapLocationShowName, @NonNull AppCompatTextView tvShowName) {
    this.rootView = rootView;
    this.ablLayout = ablLayout;
    this.btnAddThisPlace = btnAddThisPlace;
    this.container = container;
    this.flToSearchFragment = flToSearchFragment;
    this.ivClose = ivClose;
    this.ivPoint = ivPoint;
    this.tvMapLocationChangeName = tvMapLocationChangeName;
    this.tvMapLocationName = tvMapLocationName;
    this.tvMapLocationShowName = tvMapLocationShowName;
    this.tvShowName = tvShowName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZyMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params until the caller adds it somewhere
    // with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZyMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps the returned view the layout root, which
    // bind casts to RelativeLayout. A true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.for_zy_map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZyMapActivityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; setting container does not change it, so a failure always
    // reports a child lookup.
    int id;
    missingId: {
      id = R.id.abl_layout;
      AppBarLayout ablLayout = ViewBindings.findChildViewById(rootView, id);
      if (ablLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_this_place;
      MaterialButton btnAddThisPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnAddThisPlace == null) {
        break missingId;
      }

      // The root view itself serves as the container
      RelativeLayout container = (RelativeLayout) rootView;

      // The cast above runs before these seven lookups, so a root that is not a RelativeLayout
      // fails with ClassCastException even when ids are also missing.
      id = R.id.fl_to_search_fragment;
      FrameLayout flToSearchFragment = ViewBindings.findChildViewById(rootView, id);
      if (flToSearchFragment == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.tv_map_location_change_name;
      AppCompatTextView tvMapLocationChangeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapLocationChangeName == null) {
        break missingId;
      }

      id = R.id.tv_map_location_name;
      AppCompatTextView tvMapLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapLocationName == null) {
        break missingId;
      }

      id = R.id.tv_map_location_show_name;
      AppCompatTextView tvMapLocationShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapLocationShowName == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      AppCompatTextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      // rootView and container receive the same object here, since container was taken from
      // rootView.
      return new ZyMapActivityBinding((RelativeLayout) rootView, ablLayout, btnAddThisPlace,
          container, flToSearchFragment, ivClose, ivPoint, tvMapLocationChangeName, tvMapLocationName,
          tvMapLocationShowName, tvShowName);
    }
    // If only tv_show_name is missing, every earlier lookup passes and the message ends with
    // id/tv_show_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
