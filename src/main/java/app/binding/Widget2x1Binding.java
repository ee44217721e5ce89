/*
 * Wraps the widget_layout_2x1_transparent view tree in an object with a RelativeLayout root, the
 * btnRefresh and imgIcon ImageViews, a FrameLayout and ProgressBar, and three TextViews. Either
 * inflate overload passes the new tree to bind. bind looks up seven ids in order, fills widgetRoot
 * from the root itself, and throws if any lookup fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

/**
 * {@link ViewBinding} class for {@code widget_layout_2x1_transparent.xml} layout.
 */
public final class Widget2x1Binding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final ImageView btnRefresh;

  @NonNull public final ImageView imgIcon;

  @NonNull public final FrameLayout lyProgress;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final TextView tvFeelsLike;

  @NonNull public final TextView tvTemp;

  @NonNull public final TextView tvTempMaxMin;

  /**
   * Holds the same object as rootView, so both fields and both getters reach one view; widgetRoot
   * is never looked up and so can never be the view reported missing.
   */
  @NonNull public final RelativeLayout widgetRoot;

  /**
   * Takes rootView and widgetRoot as separate arguments, so a direct caller could pass two
   * different layouts; bind always passes the root for both.
   */
  public Widget2x1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView btnRefresh,
      @NonNull ImageView imgIcon, @NonNull FrameLayout lyProgress, @NonNull ProgressBar progressBar,
      @NonNull TextView tvFeelsLike, @NonNull TextView tvTemp, @NonNull TextView tvTempMaxMin,
      @NonNull RelativeLayout widgetRoot) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.imgIcon = imgIcon;
    this.lyProgress = lyProgress;
    this.progressBar = progressBar;
    this.tvFeelsLike = tvFeelsLike;
    this.tvTemp = tvTemp;
    this.tvTempMaxMin = tvTempMaxMin;
    this.widgetRoot = widgetRoot;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Widget2x1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widget2x1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below attaches when asked and needs a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.widget_layout_2x1_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget2x1Binding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run from btn_refresh to tv_temp_max_min, and the first that returns null
    // breaks out with id naming it. Example: if only progress_bar is absent, the first three
    // succeed, the fourth breaks out, and tv_feels_like and later ids are never checked.
    missingId: {
      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ly_progress;
      FrameLayout lyProgress = ViewBindings.findChildViewById(rootView, id);
      if (lyProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_feels_like;
      TextView tvFeelsLike = ViewBindings.findChildViewById(rootView, id);
      if (tvFeelsLike == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_max_min;
      TextView tvTempMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMaxMin == null) {
        break missingId;
      }

      // The root view itself is the widget root.
      RelativeLayout widgetRoot = (RelativeLayout) rootView;

      // Both root arguments come from casting rootView to RelativeLayout, a cast first made just
      // above, which throws for any other root class only after all seven children were found.
      return new Widget2x1Binding((RelativeLayout) rootView, btnRefresh, imgIcon, lyProgress,
          progressBar, tvFeelsLike, tvTemp, tvTempMaxMin, widgetRoot);
    }
    // Resolves the numeric id to its resource name for the exception message, which is raised as a
    // NullPointerException rather than a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
