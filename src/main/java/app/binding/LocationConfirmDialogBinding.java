/*
 * Binds the for_location_confirm_dialog layout, whose root is a MaterialCardView, to typed
 * references for its close icon, two clickable LinearLayouts and two text views. inflate creates
 * the tree and bind resolves each view by id in order; the first id with no matching descendant
 * ends bind with a NullPointerException naming it, so a returned binding is complete.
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

import com.google.android.material.card.MaterialCardView;

import live.weather.vitality.studio.forecast.widget.R;

public final class LocationConfirmDialogBinding implements ViewBinding {
  /**
   * bind casts its argument to MaterialCardView; a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * lyBtnOk and lyNo are LinearLayouts, not buttons, so click handling is set on the layouts
   * themselves.
   */
  @NonNull
  public final LinearLayout lyBtnOk;

  @NonNull
  public final LinearLayout lyNo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public LocationConfirmDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout lyBtnOk, @NonNull LinearLayout lyNo,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.lyBtnOk = lyBtnOk;
    this.lyNo = lyNo;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Always returns the root given to bind.
    return rootView;
  }

  @NonNull
  public static LocationConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even when a parent is given; the parent only supplies layout params, and
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.for_location_confirm_dialog, parent, false);
    // If attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup keeps it pointing at the view that failed when the block is
    // left early.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ly_btn_ok;
      LinearLayout lyBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (lyBtnOk == null) {
        break missingId;
      }

      id = R.id.ly_no;
      LinearLayout lyNo = ViewBindings.findChildViewById(rootView, id);
      if (lyNo == null) {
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

      // All five lookups succeeded, so every constructor argument is non-null.
      return new LocationConfirmDialogBinding((MaterialCardView) rootView, btnClose, lyBtnOk, lyNo,
          tvDesc, tvTitle);
    }
    // Example: if btn_close and ly_btn_ok are found but ly_no is not, the message carries
    // R.id.ly_no's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
