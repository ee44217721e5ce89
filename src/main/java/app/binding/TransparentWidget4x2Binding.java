/*
 * Binds widget_layout_4x2_transparent: a refresh image and an icon image, a progress frame with a
 * progress bar, three text clocks and three text views, under a RelativeLayout root exposed as
 * both rootView and widgetRoot. bind resolves ten children by id in a fixed order and throws
 * NullPointerException naming the first one missing. Only after all ten are found does it cast the
 * root. The inflate overloads produce the root view and leave every lookup to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

public final class TransparentWidget4x2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView imgIcon;

  /**
   * The progress frame and the progress bar are looked up separately, each from the root.
   */
  @NonNull
  public final FrameLayout lyProgress;

  /**
   * This bar is found by searching from the root, not inside lyProgress, so the lookup does not
   * depend on it being nested there.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextClock tcDate;

  @NonNull
  public final TextClock tcTime;

  @NonNull
  public final TextClock tcTimeAp;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvWeatherDesc;

  /**
   * When built by bind, this is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout widgetRoot;

  public TransparentWidget4x2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnRefresh, @NonNull ImageView imgIcon, @NonNull FrameLayout lyProgress,
      @NonNull ProgressBar progressBar, @NonNull TextClock tcDate, @NonNull TextClock tcTime,
      @NonNull TextClock tcTimeAp, @NonNull TextView tvLocation, @NonNull TextView tvTemp,
      @NonNull TextView tvWeatherDesc, @NonNull RelativeLayout widgetRoot) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.imgIcon = imgIcon;
    this.lyProgress = lyProgress;
    this.progressBar = progressBar;
    this.tcDate = tcDate;
    this.tcTime = tcTime;
    this.tcTimeAp = tcTimeAp;
    this.tvLocation = tvLocation;
    this.tvTemp = tvTemp;
    this.tvWeatherDesc = tvWeatherDesc;
    this.widgetRoot = widgetRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransparentWidget4x2Binding inflate(@NonNull LayoutInflater inflater) {
    // For callers that have no container. The root is left detached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransparentWidget4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_layout_4x2_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransparentWidget4x2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // All ten lookups run before the root is cast. If the root has the wrong type, every child is
    // still checked first, and a missing child is reported before any ClassCastException.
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

      id = R.id.tc_date;
      TextClock tcDate = ViewBindings.findChildViewById(rootView, id);
      if (tcDate == null) {
        break missingId;
      }

      id = R.id.tc_time;
      TextClock tcTime = ViewBindings.findChildViewById(rootView, id);
      if (tcTime == null) {
        break missingId;
      }

      id = R.id.tc_time_ap;
      TextClock tcTimeAp = ViewBindings.findChildViewById(rootView, id);
      if (tcTimeAp == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_weather_desc;
      TextView tvWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDesc == null) {
        break missingId;
      }

      // The cast is the last step before construction. The layout root must be a RelativeLayout,
      // or ClassCastException is thrown.
      RelativeLayout widgetRoot = (RelativeLayout) rootView;

      return new TransparentWidget4x2Binding((RelativeLayout) rootView, btnRefresh, imgIcon,
          lyProgress, progressBar, tcDate, tcTime, tcTimeAp, tvLocation, tvTemp, tvWeatherDesc,
          widgetRoot);
    }
    // For example, if only tc_time_ap is absent, the six earlier lookups succeed and the message
    // carries the resource name of tc_time_ap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
