/*
 * Holds typed references to the root and seven child views of layout app_widget_config. inflate
 * builds the layout without attaching it, optionally adds it to parent, then calls bind. bind
 * looks up each child by id in field order and either returns the full binding or throws a
 * NullPointerException naming the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

/**
 * Binds R.layout.app_widget_config.
 */
public final class AppWidgetConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SeekBar alphaSeekbar;

  @NonNull
  public final TextView alphaText;

  /**
   * Typed as plain View, so this id may sit on any kind of view in the layout.
   */
  @NonNull
  public final View btnDone;

  @NonNull
  public final View btnLocation;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView widgetImage;

  public AppWidgetConfigBinding(@NonNull LinearLayout rootView, @NonNull SeekBar alphaSeekbar,
      @NonNull TextView alphaText, @NonNull View btnDone, @NonNull View btnLocation,
      @NonNull ConstraintLayout contentLayout, @NonNull Toolbar toolbar,
      @NonNull ImageView widgetImage) {
    this.rootView = rootView;
    this.alphaSeekbar = alphaSeekbar;
    this.alphaText = alphaText;
    this.btnDone = btnDone;
    this.btnLocation = btnLocation;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.widgetImage = widgetImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the addView below is the only attach, and it happens only
    // on request. A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.app_widget_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetConfigBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block with id kept at the failing lookup, which
    // skips the constructor.
    missingId: {
      id = R.id.alpha_seekbar;
      SeekBar alphaSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (alphaSeekbar == null) {
        break missingId;
      }

      id = R.id.alpha_text;
      TextView alphaText = ViewBindings.findChildViewById(rootView, id);
      if (alphaText == null) {
        break missingId;
      }

      id = R.id.btn_done;
      View btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_location;
      View btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Each lookup result is cast to its variable's type on assignment, so a view of another
      // class under this id throws ClassCastException instead of the missing-id error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.widget_image;
      ImageView widgetImage = ViewBindings.findChildViewById(rootView, id);
      if (widgetImage == null) {
        break missingId;
      }

      return new AppWidgetConfigBinding((LinearLayout) rootView, alphaSeekbar, alphaText, btnDone,
          btnLocation, contentLayout, toolbar, widgetImage);
    }
    // The package-qualified name of the id that failed, ending in ":id/widget_image" when only the
    // image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
