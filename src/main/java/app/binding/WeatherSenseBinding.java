/*
 * Binds the widget_weather_sense layout, whose root is a FrameLayout, to typed fields. These cover
 * a refresh image, a weather icon, a progress overlay and bar, several TextClock views, city and
 * temperature texts, and a RelativeLayout time container. Both inflate overloads inflate that
 * resource unattached and pass the root to bind. bind resolves thirteen children by ID one after
 * another and treats the root itself as viewWidgetRootSense; the first missing ID ends the lookups
 * and is reported in a NullPointerException. The constructor accepts any views, so only bind
 * checks that they come from this layout.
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

public final class WeatherSenseBinding implements ViewBinding {
  /**
   * Returned by both getRoot and getRootLayout; the same object is also stored in
   * viewWidgetRootSense.
   */
  @NonNull public final FrameLayout rootView;

  @NonNull public final ImageView btnRefresh;

  @NonNull public final ImageView imgWeatherIconSense;

  @NonNull public final FrameLayout lyProgress;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final TextClock tcMunite;

  @NonNull public final TextClock tcTimeAp;

  @NonNull public final TextClock tcWeek;

  @NonNull public final TextView tvCitySense;

  /**
   * Declared as a TextClock rather than a plain TextView, so bind requires the view with ID
   * tv_hour to be a TextClock.
   */
  @NonNull public final TextClock tvHour;

  @NonNull public final TextView tvTempMaxMinSense;

  @NonNull public final TextView tvTempValueSense;

  @NonNull public final FrameLayout viewWidgetRootSense;

  @NonNull public final TextView widgetSenseTemValue;

  @NonNull public final RelativeLayout widgetTime;

  public WeatherSenseBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnRefresh,
      @NonNull ImageView imgWeatherIconSense, @NonNull FrameLayout lyProgress,
      @NonNull ProgressBar progressBar,
      @NonNull TextClock tcMunite, @NonNull TextClock tcTimeAp, @NonNull TextClock tcWeek,
      @NonNull TextView tvCitySense, @NonNull TextClock tvHour,
      @NonNull TextView tvTempMaxMinSense, @NonNull TextView tvTempValueSense,
      @NonNull FrameLayout viewWidgetRootSense, @NonNull TextView widgetSenseTemValue,
      @NonNull RelativeLayout widgetTime) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.imgWeatherIconSense = imgWeatherIconSense;
    this.lyProgress = lyProgress;
    this.progressBar = progressBar;
    this.tcMunite = tcMunite;
    this.tcTimeAp = tcTimeAp;
    this.tcWeek = tcWeek;
    this.tvCitySense = tvCitySense;
    this.tvHour = tvHour;
    this.tvTempMaxMinSense = tvTempMaxMinSense;
    this.tvTempValueSense = tvTempValueSense;
    this.viewWidgetRootSense = viewWidgetRootSense;
    this.widgetSenseTemValue = widgetSenseTemValue;
    this.widgetTime = widgetTime;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherSenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherSenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the new root instead of the parent; a given
    // parent only contributes layout parameters, and it must be non-null if attachToParent is true
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.widget_weather_sense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherSenseBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that, after a break, the message names the view that
    // was absent.
    int id;
    missingId:
    {
      id = R.id.btn_refresh;
      // findChildViewById returns null when no child of the root has the ID; the result is cast to
      // the declared type, so a view of another class fails here with ClassCastException instead
      // of breaking out.
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.img_weather_icon_sense;
      ImageView imgWeatherIconSense = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIconSense == null) {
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

      id = R.id.tc_munite;
      TextClock tcMunite = ViewBindings.findChildViewById(rootView, id);
      if (tcMunite == null) {
        break missingId;
      }

      id = R.id.tc_time_ap;
      TextClock tcTimeAp = ViewBindings.findChildViewById(rootView, id);
      if (tcTimeAp == null) {
        break missingId;
      }

      id = R.id.tc_week;
      TextClock tcWeek = ViewBindings.findChildViewById(rootView, id);
      if (tcWeek == null) {
        break missingId;
      }

      id = R.id.tv_city_sense;
      TextView tvCitySense = ViewBindings.findChildViewById(rootView, id);
      if (tvCitySense == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextClock tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_temp_max_min_sense;
      TextView tvTempMaxMinSense = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMaxMinSense == null) {
        break missingId;
      }

      id = R.id.tv_temp_value_sense;
      TextView tvTempValueSense = ViewBindings.findChildViewById(rootView, id);
      if (tvTempValueSense == null) {
        break missingId;
      }

      // viewWidgetRootSense is the root itself, taken by cast rather than lookup because the
      // lookup only searches the root's children; the cast fails if the root is not a FrameLayout.
      FrameLayout viewWidgetRootSense = (FrameLayout) rootView;

      id = R.id.widget_sense_tem_value;
      TextView widgetSenseTemValue = ViewBindings.findChildViewById(rootView, id);
      if (widgetSenseTemValue == null) {
        break missingId;
      }

      id = R.id.widget_time;
      RelativeLayout widgetTime = ViewBindings.findChildViewById(rootView, id);
      if (widgetTime == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new WeatherSenseBinding((FrameLayout) rootView, btnRefresh, imgWeatherIconSense,
          lyProgress, progressBar, tcMunite, tcTimeAp, tcWeek, tvCitySense, tvHour,
          tvTempMaxMinSense, tvTempValueSense, viewWidgetRootSense, widgetSenseTemValue,
          widgetTime);
    }
    // For example, if widget_time is absent, id still holds R.id.widget_time here, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
