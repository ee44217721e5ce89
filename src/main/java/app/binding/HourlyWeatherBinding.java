/*
 * Binds the hourly_weather layout under a LinearLayout root. Its children are a TextView, a plain
 * View, an ImageView, a FrameLayout, two LinearLayouts, two RecyclerViews and a
 * WeatherHoursChartView. inflate builds the tree and passes the root to bind. bind looks up the
 * nine children in constructor order and throws on the first absent one, so a returned binding
 * always has every field set. The binding holds references only and does not configure any view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.views.WeatherHoursChartView;

/**
 * Binds R.layout.hourly_weather.
 */
public final class HourlyWeatherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnMore;

  /**
   * Typed as plain View, so any widget with the divider ID satisfies the lookup and no cast can
   * fail for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivHourType;

  @NonNull
  public final FrameLayout layoutChart;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutList;

  /**
   * Two RecyclerViews of the same type are bound by separate IDs, rv_hours_chart and
   * rv_hours_list. Their types cannot catch an ID swap in the layout, because both casts would
   * still succeed.
   */
  @NonNull
  public final RecyclerView rvHoursChart;

  @NonNull
  public final RecyclerView rvHoursList;

  /**
   * A custom chart view from the app's views package. The lookup result is cast to this class, so
   * the layout must declare exactly this type, or a subclass, at view_hours_chart.
   */
  @NonNull
  public final WeatherHoursChartView viewHoursChart;

  /**
   * Parameters follow the lookup order in bind. The constructor stores them without checking, so
   * direct callers must supply non-null views themselves.
   */
  public HourlyWeatherBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMore,
      @NonNull View divider, @NonNull ImageView ivHourType, @NonNull FrameLayout layoutChart,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutList,
      @NonNull RecyclerView rvHoursChart, @NonNull RecyclerView rvHoursList,
      @NonNull WeatherHoursChartView viewHoursChart) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.divider = divider;
    this.ivHourType = ivHourType;
    this.layoutChart = layoutChart;
    this.layoutContent = layoutContent;
    this.layoutList = layoutList;
    this.rvHoursChart = rvHoursChart;
    this.rvHoursList = rvHoursList;
    this.viewHoursChart = viewHoursChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent only supplies layout parameters. The view joins parent only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.hourly_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result breaks to the code after the block. If btn_more
    // and divider are both absent, only btn_more is reported.
    missingId: {
      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_hour_type;
      ImageView ivHourType = ViewBindings.findChildViewById(rootView, id);
      if (ivHourType == null) {
        break missingId;
      }

      id = R.id.layout_chart;
      FrameLayout layoutChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_list;
      LinearLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.rv_hours_chart;
      RecyclerView rvHoursChart = ViewBindings.findChildViewById(rootView, id);
      if (rvHoursChart == null) {
        break missingId;
      }

      id = R.id.rv_hours_list;
      RecyclerView rvHoursList = ViewBindings.findChildViewById(rootView, id);
      if (rvHoursList == null) {
        break missingId;
      }

      id = R.id.view_hours_chart;
      WeatherHoursChartView viewHoursChart = ViewBindings.findChildViewById(rootView, id);
      if (viewHoursChart == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast to LinearLayout is unchecked and
      // throws ClassCastException on any other root type.
      return new HourlyWeatherBinding((LinearLayout) rootView, btnMore, divider, ivHourType,
          layoutChart, layoutContent, layoutList, rvHoursChart, rvHoursList, viewHoursChart);
    }
    // Converts the ID of the first missing view into its resource name and throws it inside a
    // NullPointerException, so the failure names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
