/*
 * Maps the 4x2 widget layout to typed fields. These are three ImageViews, a progress frame and
 * bar, three TextClocks and four text views, plus the root FrameLayout, which is stored as both
 * rootView and widgetRoot. inflate builds the layout detached and hands the root to bind. bind
 * checks twelve children one after another and constructs the binding only when all are present.
 * The first absent id produces a NullPointerException naming it, so any change to the layout's ids
 * must be matched here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

public final class Widget4x2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final FrameLayout lyProgress;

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
  public final TextView tvTempMaxMin;

  @NonNull
  public final TextView tvWeatherDesc;

  /**
   * When built through bind, this is the same object as rootView.
   */
  @NonNull
  public final FrameLayout widgetRoot;

  public Widget4x2Binding(@NonNull FrameLayout rootView, @NonNull ImageView btnRefresh,
      @NonNull ImageView imgBg, @NonNull ImageView imgIcon, @NonNull FrameLayout lyProgress,
      @NonNull ProgressBar progressBar, @NonNull TextClock tcDate, @NonNull TextClock tcTime,
      @NonNull TextClock tcTimeAp, @NonNull TextView tvLocation, @NonNull TextView tvTemp,
      @NonNull TextView tvTempMaxMin, @NonNull TextView tvWeatherDesc,
      @NonNull FrameLayout widgetRoot) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.imgBg = imgBg;
    this.imgIcon = imgIcon;
    this.lyProgress = lyProgress;
    this.progressBar = progressBar;
    this.tcDate = tcDate;
    this.tcTime = tcTime;
    this.tcTimeAp = tcTimeAp;
    this.tvLocation = tvLocation;
    this.tvTemp = tvTemp;
    this.tvTempMaxMin = tvTempMaxMin;
    this.tvWeatherDesc = tvWeatherDesc;
    this.widgetRoot = widgetRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Widget4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widget4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if given, only shapes the root's layout params.
    // Requesting attachment with a null parent throws at addView.
    View root = inflater.inflate(R.layout.widget_layout_4x2_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget4x2Binding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing one is reported by its resource id.
    int id;
    // Twelve lookups run in a fixed order, and the first null leaves the block with id naming it.
    // For example, a layout without tc_time_ap passes the first seven checks and breaks on the
    // eighth. The exception reports tc_time_ap, and the four text views are never searched.
    missingId: {
      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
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

      id = R.id.tv_temp_max_min;
      TextView tvTempMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMaxMin == null) {
        break missingId;
      }

      id = R.id.tv_weather_desc;
      TextView tvWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDesc == null) {
        break missingId;
      }

      // widgetRoot is the root itself and not a child lookup, so it can never be the reported
      // missing id. A root that is not a FrameLayout throws ClassCastException here, after all
      // twelve lookups.
      FrameLayout widgetRoot = (FrameLayout) rootView;

      return new Widget4x2Binding((FrameLayout) rootView, btnRefresh, imgBg, imgIcon, lyProgress,
          progressBar, tcDate, tcTime, tcTimeAp, tvLocation, tvTemp, tvTempMaxMin, tvWeatherDesc,
          widgetRoot);
    }
    // The resource name, not the integer id, goes into the message, which keeps the failure
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
