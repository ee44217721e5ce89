/*
 * Binds the for_theme_apply_dialog layout: an apply button, a close image and a preview image
 * under a RelativeLayout root, which is exposed twice, as rootView and as lyRoot. The inflate
 * overloads hand the root to bind. bind checks the three child ids in order and throws on the
 * first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import live.weather.vitality.studio.forecast.widget.R;

public final class ThemeApplyDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgPreview;

  /**
   * When created by bind, this is the same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout lyRoot;

  public ThemeApplyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull ImageView btnClose,
      @NonNull ImageView imgPreview, @NonNull RelativeLayout lyRoot) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.imgPreview = imgPreview;
    this.lyRoot = lyRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeApplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeApplyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.for_theme_apply_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeApplyDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only the three children are required. lyRoot needs no lookup because it is the root itself.
    missingId: {
      id = R.id.btn_apply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      // The root is cast only after the child lookups, so a missing child is reported before a
      // wrong root type could fail the cast.
      RelativeLayout lyRoot = (RelativeLayout) rootView;

      return new ThemeApplyDialogBinding((RelativeLayout) rootView, btnApply, btnClose,
          imgPreview, lyRoot);
    }
    // This is reached only through a break, with id holding the first missing child. For example,
    // if both buttons exist but the preview image is absent, it reports R.id.img_preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
