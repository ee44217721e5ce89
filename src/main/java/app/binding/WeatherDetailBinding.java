/*
 * Gives typed access to the views of the weather detail screen. These are a header background,
 * date, temperature and real-feel texts, day and night icons and phrases, day and night
 * RecyclerViews, and the NestedScrollView. inflate builds the layout and passes its FrameLayout
 * root to bind, which resolves all thirteen children by ID in a fixed order. The binding is built
 * only when each lookup returns a view; the first null ends the search and throws a
 * NullPointerException naming that ID. The binding only holds references and sets no adapters or
 * text.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

/**
 * Binds R.layout.weather_detail.
 */
public final class WeatherDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final ImageView ivDayIcon;

  @NonNull
  public final ImageView ivNightIcon;

  /**
   * Day and night rows live in separate RecyclerViews, so each can have its own adapter. A
   * RecyclerView shows nothing until a layout manager and adapter are set on it.
   */
  @NonNull
  public final RecyclerView rvDayDetails;

  @NonNull
  public final RecyclerView rvNightDetails;

  /**
   * Found through findChildViewById, so this is a descendant of the FrameLayout root and not the
   * root itself.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayPhrase;

  @NonNull
  public final TextView tvNightPhrase;

  @NonNull
  public final TextView tvRealFeelMax;

  @NonNull
  public final TextView tvRealFeelMin;

  @NonNull
  public final TextView tvTempMax;

  @NonNull
  public final TextView tvTempMin;

  public WeatherDetailBinding(@NonNull FrameLayout rootView, @NonNull View headerBackground,
      @NonNull ImageView ivDayIcon, @NonNull ImageView ivNightIcon,
      @NonNull RecyclerView rvDayDetails, @NonNull RecyclerView rvNightDetails,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvDate, @NonNull TextView tvDayPhrase,
      @NonNull TextView tvNightPhrase, @NonNull TextView tvRealFeelMax,
      @NonNull TextView tvRealFeelMin, @NonNull TextView tvTempMax, @NonNull TextView tvTempMin) {
    this.rootView = rootView;
    this.headerBackground = headerBackground;
    this.ivDayIcon = ivDayIcon;
    this.ivNightIcon = ivNightIcon;
    this.rvDayDetails = rvDayDetails;
    this.rvNightDetails = rvNightDetails;
    this.scrollView = scrollView;
    this.tvDate = tvDate;
    this.tvDayPhrase = tvDayPhrase;
    this.tvNightPhrase = tvNightPhrase;
    this.tvRealFeelMax = tvRealFeelMax;
    this.tvRealFeelMin = tvRealFeelMin;
    this.tvTempMax = tvTempMax;
    this.tvTempMin = tvTempMin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is built unattached so its own root comes back, and it is added to parent only
    // when asked. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.weather_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first. For example, if tv_real_feel_min is the only absent
    // view, the ten lookups before it succeed, id holds R.id.tv_real_feel_min at the break, and
    // the message names it.
    int id;
    missingId: {
      id = R.id.header_background;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.iv_day_icon;
      ImageView ivDayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDayIcon == null) {
        break missingId;
      }

      id = R.id.iv_night_icon;
      ImageView ivNightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNightIcon == null) {
        break missingId;
      }

      id = R.id.rv_day_details;
      RecyclerView rvDayDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDayDetails == null) {
        break missingId;
      }

      id = R.id.rv_night_details;
      RecyclerView rvNightDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvNightDetails == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // A scroll_view of another class, such as a plain ScrollView, throws ClassCastException at
      // this assignment instead of the missing-view error.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day_phrase;
      TextView tvDayPhrase = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPhrase == null) {
        break missingId;
      }

      id = R.id.tv_night_phrase;
      TextView tvNightPhrase = ViewBindings.findChildViewById(rootView, id);
      if (tvNightPhrase == null) {
        break missingId;
      }

      id = R.id.tv_real_feel_max;
      TextView tvRealFeelMax = ViewBindings.findChildViewById(rootView, id);
      if (tvRealFeelMax == null) {
        break missingId;
      }

      id = R.id.tv_real_feel_min;
      TextView tvRealFeelMin = ViewBindings.findChildViewById(rootView, id);
      if (tvRealFeelMin == null) {
        break missingId;
      }

      id = R.id.tv_temp_max;
      TextView tvTempMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMax == null) {
        break missingId;
      }

      id = R.id.tv_temp_min;
      TextView tvTempMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMin == null) {
        break missingId;
      }

      // The FrameLayout cast of the root runs last, after every child has been found.
      return new WeatherDetailBinding((FrameLayout) rootView, headerBackground, ivDayIcon,
          ivNightIcon, rvDayDetails, rvNightDetails, scrollView, tvDate, tvDayPhrase, tvNightPhrase,
          tvRealFeelMax, tvRealFeelMin, tvTempMax, tvTempMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
