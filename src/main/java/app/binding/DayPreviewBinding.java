/*
 * Wraps the day_preview layout, a LinearLayout root holding eleven required children: an ad
 * container, a refresh control, header and daily lists, a filter button with its icon and panel, a
 * SpinKit loading view, the TempMaxChartView and TempMinChartView charts and a toolbar. inflate
 * builds the tree and bind finds every child by id, throwing on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.views.TempMaxChartView;
import live.weather.vitality.studio.forecast.widget.views.TempMinChartView;

/**
 * Binds R.layout.day_preview.
 */
public final class DayPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Plain View, so any widget class at btn_refresh passes the lookup.
   */
  @NonNull
  public final View btnRefresh;

  @NonNull
  public final RecyclerView dailyRecycler;

  @NonNull
  public final LinearLayout filterButton;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final LinearLayout filterPanel;

  @NonNull
  public final RecyclerView headerRecycler;

  @NonNull
  public final SpinKitView loadingView;

  /**
   * The field suffixes M and S follow the ids tmc_day_filter_temp_m and tmc_day_filter_temp_s; the
   * M field is a TempMaxChartView and the S field a TempMinChartView.
   */
  @NonNull
  public final TempMaxChartView tmcDayFilterTempM;

  @NonNull
  public final TempMinChartView tmcDayFilterTempS;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes all twelve views, root first, and stores them unchecked; only bind guarantees they are
   * non-null.
   */
  public DayPreviewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull View btnRefresh, @NonNull RecyclerView dailyRecycler,
      @NonNull LinearLayout filterButton, @NonNull ImageView filterIcon,
      @NonNull LinearLayout filterPanel, @NonNull RecyclerView headerRecycler,
      @NonNull SpinKitView loadingView, @NonNull TempMaxChartView tmcDayFilterTempM,
      @NonNull TempMinChartView tmcDayFilterTempS, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnRefresh = btnRefresh;
    this.dailyRecycler = dailyRecycler;
    this.filterButton = filterButton;
    this.filterIcon = filterIcon;
    this.filterPanel = filterPanel;
    this.headerRecycler = headerRecycler;
    this.loadingView = loadingView;
    this.tmcDayFilterTempM = tmcDayFilterTempM;
    this.tmcDayFilterTempS = tmcDayFilterTempS;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params during inflation; with attachToParent true
    // the explicit addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.day_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id on the first missing child; e.g.
    // with ad_container, btn_refresh and daily_recycler present but filter_button absent, id is
    // R.id.filter_button and the seven later lookups are skipped.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      View btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.daily_recycler;
      RecyclerView dailyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dailyRecycler == null) {
        break missingId;
      }

      id = R.id.filter_button;
      LinearLayout filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filter_panel;
      LinearLayout filterPanel = ViewBindings.findChildViewById(rootView, id);
      if (filterPanel == null) {
        break missingId;
      }

      id = R.id.header_recycler;
      RecyclerView headerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (headerRecycler == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // A view of another class at loading_view throws ClassCastException on this assignment,
      // because the generic lookup result is cast to SpinKitView.
      SpinKitView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tmc_day_filter_temp_m;
      TempMaxChartView tmcDayFilterTempM = ViewBindings.findChildViewById(rootView, id);
      if (tmcDayFilterTempM == null) {
        break missingId;
      }

      id = R.id.tmc_day_filter_temp_s;
      TempMinChartView tmcDayFilterTempS = ViewBindings.findChildViewById(rootView, id);
      if (tmcDayFilterTempS == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven lookups succeed, so a wrong root
      // type shows up here.
      return new DayPreviewBinding((LinearLayout) rootView, adContainer, btnRefresh, dailyRecycler,
          filterButton, filterIcon, filterPanel, headerRecycler, loadingView, tmcDayFilterTempM,
          tmcDayFilterTempS, toolbar);
    }
    // Produces the id's full resource name, for example one ending in id/filter_button for the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
