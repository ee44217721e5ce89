/*
 * Binds for_item_holder_wind_detail. It pairs a daily and an hourly RecyclerView with a daily and
 * an hourly WindDetailChartView, plus a title, an underlined text, two images and a unit text.
 * Several constructor parameters are named after layout ids while the fields they fill have other
 * names, so the renaming happens in the constructor. bind looks up nine children in a fixed order,
 * takes the background view from the root itself, and throws NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.views.UnderlineTextView;
import live.weather.vitality.studio.forecast.widget.views.WindDetailChartView;

/**
 * Typed references to the views of for_item_holder_wind_detail. rootView and holdBackground refer to
 * same RelativeLayout, so both always point at one view.
 */
public final class WindDetailItemBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDaily;

  @NonNull
  public final RecyclerView recyclerViewHourly;

  @NonNull
  public final RelativeLayout holdBackground;

  @NonNull
  public final ImageView tvStart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final UnderlineTextView precipitationType;

  @NonNull
  public final ImageView styleIcon;

  @NonNull
  public final TextView windUnitDescription;

  @NonNull
  public final WindDetailChartView viewDailyChart;

  @NonNull
  public final WindDetailChartView viewHourlyChart;

  /**
   * The parameters come in the order bind passes the views. Fields receive renamed values; for
   * example, tvTypeStyle goes to styleIcon and tvWindUnitDes goes to windUnitDescription.
   */
  public WindDetailItemBinding2(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewDaily, @NonNull RecyclerView recyclerViewHourly,
      @NonNull RelativeLayout rlHoldBg, @NonNull ImageView tvStart, @NonNull TextView tvTitle,
      @NonNull UnderlineTextView tvTypePrecipitation, @NonNull ImageView tvTypeStyle,
      @NonNull TextView tvWindUnitDes, @NonNull WindDetailChartView viewDailyChart,
      @NonNull WindDetailChartView viewHourlyChart) {
    this.rootView = rootView;
    this.recyclerViewDaily = recyclerViewDaily;
    this.recyclerViewHourly = recyclerViewHourly;
    // rlHoldBg is the root cast by bind, so after construction holdBackground and rootView hold
    // the same object.
    this.holdBackground = rlHoldBg;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
    // The precipitation view keeps its custom UnderlineTextView type in the field.
    this.precipitationType = tvTypePrecipitation;
    this.styleIcon = tvTypeStyle;
    this.windUnitDescription = tvWindUnitDes;
    this.viewDailyChart = viewDailyChart;
    this.viewHourlyChart = viewHourlyChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindDetailItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindDetailItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view here; attaching happens below with addView. This keeps
    // the inflated root as the value passed to bind.
    View root = inflater.inflate(R.layout.for_item_holder_wind_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindDetailItemBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is set before its lookup, so a break leaves id pointing at the child that was not
    // found.
    missingId: {
      id = R.id.recycler_view_daily;
      RecyclerView recyclerViewDaily = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDaily == null) {
        break missingId;
      }

      id = R.id.recycler_view_hourly;
      RecyclerView recyclerViewHourly = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHourly == null) {
        break missingId;
      }

      // This view is taken from the root, not searched, so it never causes a missing-id break. A
      // root of another type throws ClassCastException here, before tv_start is looked up.
      RelativeLayout rlHoldBg = (RelativeLayout) rootView;

      id = R.id.tv_start;
      ImageView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_precipitation;
      // The lookup is generic and returns whatever view has this id. If that view is not an
      // UnderlineTextView, the assignment fails with ClassCastException instead of taking the
      // missing-id path.
      UnderlineTextView tvTypePrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (tvTypePrecipitation == null) {
        break missingId;
      }

      id = R.id.tv_type_style;
      ImageView tvTypeStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeStyle == null) {
        break missingId;
      }

      id = R.id.tv_wind_unit_des;
      TextView tvWindUnitDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWindUnitDes == null) {
        break missingId;
      }

      id = R.id.view_daily_chart;
      WindDetailChartView viewDailyChart = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyChart == null) {
        break missingId;
      }

      id = R.id.view_hourly_chart;
      WindDetailChartView viewHourlyChart = ViewBindings.findChildViewById(rootView, id);
      if (viewHourlyChart == null) {
        break missingId;
      }

      // All nine looked-up children and the root cast have succeeded by this point, so every
      // argument is non-null.
      return new WindDetailItemBinding2((RelativeLayout) rootView, recyclerViewDaily,
          recyclerViewHourly, rlHoldBg, tvStart, tvTitle, tvTypePrecipitation, tvTypeStyle,
          tvWindUnitDes, viewDailyChart, viewHourlyChart);
    }
    // For example, a layout that lacks view_hourly_chart passes the eight earlier lookups and
    // reports the resource name of view_hourly_chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
