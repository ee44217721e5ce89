/*
 * Wraps the allergy layout: inflate builds the view tree under an optional parent and hands it to
 * bind, which collects the daily-forecast list, the allergy-type and more-type labels, the chart
 * view and the divider. Binding throws on the first child it cannot find, so a layout edit that
 * drops or renames any of these ids fails at runtime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.views.AllergyDetailChartView;

/**
 * Binds R.layout.allergy.
 */
public final class AllergyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDailyForecast;

  @NonNull
  public final TextView tvAllergyType;

  @NonNull
  public final TextView tvTypeMore;

  @NonNull
  public final AllergyDetailChartView viewDailyChart;

  @NonNull
  public final View viewDivider;

  public AllergyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDailyForecast,
      @NonNull TextView tvAllergyType, @NonNull TextView tvTypeMore,
      @NonNull AllergyDetailChartView viewDailyChart, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.rvDailyForecast = rvDailyForecast;
    this.tvAllergyType = tvAllergyType;
    this.tvTypeMore = tvTypeMore;
    this.viewDailyChart = viewDailyChart;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllergyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching is explicit below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.allergy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllergyBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in field order; the first lookup that returns null exits the block with
    // id still holding that view's id.
    missingId: {
      id = R.id.rv_daily_forecast;
      RecyclerView rvDailyForecast = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyForecast == null) {
        break missingId;
      }

      id = R.id.tv_allergy_type;
      TextView tvAllergyType = ViewBindings.findChildViewById(rootView, id);
      if (tvAllergyType == null) {
        break missingId;
      }

      id = R.id.tv_type_more;
      TextView tvTypeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeMore == null) {
        break missingId;
      }

      id = R.id.view_daily_chart;
      // The lookup is generic, so a view at view_daily_chart that is not an AllergyDetailChartView
      // fails with ClassCastException at this assignment, not with the missing-id error.
      AllergyDetailChartView viewDailyChart = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyChart == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new AllergyBinding((LinearLayout) rootView, rvDailyForecast, tvAllergyType, tvTypeMore,
          viewDailyChart, viewDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; e.g.
    // a missing tv_type_more reports a name ending in id/tv_type_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
