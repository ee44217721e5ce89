/*
 * Wraps the inflated allergy-detail layout and gives callers typed references to its nine required
 * child views plus the FrameLayout root. Both inflate overloads end in bind, and callers can also
 * call bind directly on an existing view tree. bind looks up each child by resource id in a fixed
 * order and builds the binding only when every lookup succeeds. The first missing id aborts with a
 * NullPointerException that names it. All fields are final, so a binding keeps the view tree it
 * was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.views.AllergyDetailChartView;

public final class AllergyDetailFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout cardViewDay;

  @NonNull
  public final FrameLayout frameChart;

  @NonNull
  public final RecyclerView recyclerViewDaily;

  @NonNull
  public final RecyclerView recyclerViewDay;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final TextView tvAllergyTitle;

  @NonNull
  public final TextView tvAllergyTitleIndex;

  @NonNull
  public final AllergyDetailChartView viewDailyChart;

  public AllergyDetailFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardViewDay, @NonNull FrameLayout frameChart,
      @NonNull RecyclerView recyclerViewDaily, @NonNull RecyclerView recyclerViewDay,
      @NonNull NestedScrollView scrollView, @NonNull View toolbarShadow,
      @NonNull TextView tvAllergyTitle, @NonNull TextView tvAllergyTitleIndex,
      @NonNull AllergyDetailChartView viewDailyChart) {
    this.rootView = rootView;
    this.cardViewDay = cardViewDay;
    this.frameChart = frameChart;
    this.recyclerViewDaily = recyclerViewDaily;
    this.recyclerViewDay = recyclerViewDay;
    this.scrollView = scrollView;
    this.toolbarShadow = toolbarShadow;
    this.tvAllergyTitle = tvAllergyTitle;
    this.tvAllergyTitleIndex = tvAllergyTitleIndex;
    this.viewDailyChart = viewDailyChart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllergyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllergyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // returned view stays the layout's own root for bind. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.for_allergy_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllergyDetailFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path and skips the remaining
    // lookups; success leaves through the return at its end.
    missingId: {
      id = R.id.card_view_day;
      FrameLayout cardViewDay = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDay == null) {
        break missingId;
      }

      id = R.id.frame_chart;
      FrameLayout frameChart = ViewBindings.findChildViewById(rootView, id);
      if (frameChart == null) {
        break missingId;
      }

      id = R.id.recycler_view_daily;
      RecyclerView recyclerViewDaily = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDaily == null) {
        break missingId;
      }

      id = R.id.recycler_view_day;
      RecyclerView recyclerViewDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDay == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.tv_allergy_title;
      TextView tvAllergyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllergyTitle == null) {
        break missingId;
      }

      id = R.id.tv_allergy_title_index;
      TextView tvAllergyTitleIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvAllergyTitleIndex == null) {
        break missingId;
      }

      id = R.id.view_daily_chart;
      AllergyDetailChartView viewDailyChart = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyChart == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all nine lookups succeed, so a root of another
      // type throws ClassCastException here instead of the missing-id error.
      return new AllergyDetailFragmentBinding((FrameLayout) rootView, cardViewDay, frameChart,
          recyclerViewDaily, recyclerViewDay, scrollView, toolbarShadow, tvAllergyTitle,
          tvAllergyTitleIndex, viewDailyChart);
    }
    // getResourceName gives the qualified package:type/entry form, so a missing frame_chart
    // produces a message ending in id/frame_chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
