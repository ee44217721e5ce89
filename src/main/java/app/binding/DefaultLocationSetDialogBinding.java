/*
 * Binds the for_default_location_set_dialog layout, whose root is a MaterialCardView holding a
 * title, a description, a check box and three MaterialButtons with the ids btn_cancle, btn_map and
 * btn_ok. inflate creates the tree and passes its root to bind. bind resolves all six children by
 * id in a fixed order, then either returns the binding or throws for the first child that is
 * absent. Callers get typed references only; clicks and text are left to the code that uses the
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import live.weather.vitality.studio.forecast.widget.R;

public final class DefaultLocationSetDialogBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCancle;

  @NonNull
  public final MaterialButton btnMap;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the views unchecked; only bind verifies that they come from one inflated dialog
   * layout.
   */
  public DefaultLocationSetDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnCancle, @NonNull MaterialButton btnMap,
      @NonNull MaterialButton btnOk, @NonNull AppCompatCheckBox checkBox,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnMap = btnMap;
    this.btnOk = btnOk;
    this.checkBox = checkBox;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultLocationSetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultLocationSetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attaching is asked for, it is done below with
    // addView, so the value passed to bind is always the inflated card, not the parent.
    View root = inflater.inflate(R.layout.for_default_location_set_dialog, parent, false);
    // Attaching calls addView on parent, so a null parent is only allowed when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultLocationSetDialogBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order btn_cancle, btn_map, btn_ok, check_box, tv_desc, tv_title; when
    // several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.btn_cancle;
      MaterialButton btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btn_map;
      MaterialButton btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root is not a MaterialCardView.
      return new DefaultLocationSetDialogBinding((MaterialCardView) rootView, btnCancle, btnMap,
          btnOk, checkBox, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
