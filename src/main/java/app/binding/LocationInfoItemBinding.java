/*
 * Binds the location item layout, exposing a RelativeLayout root and eight required children,
 * including a delete button, several images and the location texts. The inflate overloads inflate
 * the layout and pass its root to bind. bind checks the eight ids in turn and returns a binding
 * only when all of them are present. A missing id stops the scan and throws a NullPointerException
 * that names it, so views after it are never looked up.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

public final class LocationInfoItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView aivResDrawable;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final AppCompatTextView idAppCompatTempratueNum;

  @NonNull
  public final ImageView imgMyLocation;

  @NonNull
  public final ImageView ivLoc;

  @NonNull
  public final RelativeLayout lyLocation;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvLocation;

  /**
   * The constructor stores its arguments unchecked and only bind verifies that each view exists,
   * so code that builds a binding directly must pass non-null views.
   */
  public LocationInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView aivResDrawable, @NonNull ImageView btnDelete,
      @NonNull AppCompatTextView idAppCompatTempratueNum, @NonNull ImageView imgMyLocation,
      @NonNull ImageView ivLoc, @NonNull RelativeLayout lyLocation, @NonNull TextView tvAdmin,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.aivResDrawable = aivResDrawable;
    this.btnDelete = btnDelete;
    this.idAppCompatTempratueNum = idAppCompatTempratueNum;
    this.imgMyLocation = imgMyLocation;
    this.ivLoc = ivLoc;
    this.lyLocation = lyLocation;
    this.tvAdmin = tvAdmin;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attachment, so the root carries no layout params from a parent
    // until whoever adds it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView call and not by inflate, so bind always receives the
    // layout's own root and never the parent.
    View root = inflater.inflate(R.layout.for_location_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aiv_res_drawable;
      AppCompatImageView aivResDrawable = ViewBindings.findChildViewById(rootView, id);
      if (aivResDrawable == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.id_app_compat_tempratue_num;
      AppCompatTextView idAppCompatTempratueNum = ViewBindings.findChildViewById(rootView, id);
      if (idAppCompatTempratueNum == null) {
        break missingId;
      }

      id = R.id.img_my_location;
      ImageView imgMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgMyLocation == null) {
        break missingId;
      }

      id = R.id.iv_loc;
      ImageView ivLoc = ViewBindings.findChildViewById(rootView, id);
      if (ivLoc == null) {
        break missingId;
      }

      // lyLocation is found under the root, and findChildViewById never matches the root itself,
      // so it is a different view from rootView.
      id = R.id.ly_location;
      RelativeLayout lyLocation = ViewBindings.findChildViewById(rootView, id);
      if (lyLocation == null) {
        break missingId;
      }

      id = R.id.tv_admin;
      TextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Reached only when all eight lookups return non-null; the cast of the root to
      // RelativeLayout can still throw if the layout's root is another type.
      return new LocationInfoItemBinding((RelativeLayout) rootView, aivResDrawable, btnDelete,
          idAppCompatTempratueNum, imgMyLocation, ivLoc, lyLocation, tvAdmin, tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
