/*
 * Holds typed references to a preview image, a selected-flag image and a text view inside the
 * for_item_theme_icon layout, whose root is a MaterialCardView. inflate creates the tree and
 * passes it to bind, which finds the three children in order and throws naming the first one it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.views.RatioImageView;

public final class ThemeIconBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * The lookup result is cast to RatioImageView when bind assigns it, so the view under
   * img_preview must be that class.
   */
  @NonNull
  public final RatioImageView imgPreview;

  @NonNull
  public final ImageView imgSelectedFlag;

  @NonNull
  public final TextView tvBgType;

  public ThemeIconBinding(@NonNull MaterialCardView rootView, @NonNull RatioImageView imgPreview,
      @NonNull ImageView imgSelectedFlag, @NonNull TextView tvBgType) {
    this.rootView = rootView;
    this.imgPreview = imgPreview;
    this.imgSelectedFlag = imgSelectedFlag;
    this.tvBgType = tvBgType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent contributes only layout params; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.for_item_theme_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeIconBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the exception below can name it.
    int id;
    missingId: {
      id = R.id.img_preview;
      RatioImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.img_selected_flag;
      ImageView imgSelectedFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedFlag == null) {
        break missingId;
      }

      id = R.id.tv_bg_type;
      TextView tvBgType = ViewBindings.findChildViewById(rootView, id);
      if (tvBgType == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, otherwise this cast throws ClassCastException.
      return new ThemeIconBinding((MaterialCardView) rootView, imgPreview, imgSelectedFlag,
          tvBgType);
    }
    // Example: if img_selected_flag is absent, id equals R.id.img_selected_flag and its full
    // resource name ends up in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
