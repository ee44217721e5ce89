/*
 * Wraps the aqi_pre_weather layout, holding seven required children: the custom AQI progress view,
 * background and divider views, an about icon, the items list and the level and value labels.
 * inflate creates the tree and passes its root to bind, which looks every child up by id and
 * throws naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.views.CoustomAqiView;

/**
 * Binds R.layout.aqi_pre_weather.
 */
public final class AqiPreWeatherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoustomAqiView aqiProgress;

  /**
   * Declared as plain View, so whatever widget class sits at bg_view is accepted.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final RecyclerView rvAqiItems;

  @NonNull
  public final TextView tvAqiLevel;

  @NonNull
  public final TextView tvAqiValue;

  public AqiPreWeatherBinding(@NonNull LinearLayout rootView, @NonNull CoustomAqiView aqiProgress,
      @NonNull View bgView, @NonNull View divider, @NonNull ImageView ivAbout,
      @NonNull RecyclerView rvAqiItems, @NonNull TextView tvAqiLevel,
      @NonNull TextView tvAqiValue) {
    this.rootView = rootView;
    this.aqiProgress = aqiProgress;
    this.bgView = bgView;
    this.divider = divider;
    this.ivAbout = ivAbout;
    this.rvAqiItems = rvAqiItems;
    this.tvAqiLevel = tvAqiLevel;
    this.tvAqiValue = tvAqiValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AqiPreWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while not attaching lets it generate layout params; the manual addView
    // below requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.aqi_pre_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AqiPreWeatherBinding bind(@NonNull View rootView) {
    int id;
    // If aqi_progress through iv_about resolve but rv_aqi_items does not, id equals
    // R.id.rv_aqi_items when control breaks out here, and tv_aqi_level and tv_aqi_value are never
    // searched.
    missingId: {
      id = R.id.aqi_progress;
      CoustomAqiView aqiProgress = ViewBindings.findChildViewById(rootView, id);
      if (aqiProgress == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_about;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.rv_aqi_items;
      RecyclerView rvAqiItems = ViewBindings.findChildViewById(rootView, id);
      if (rvAqiItems == null) {
        break missingId;
      }

      id = R.id.tv_aqi_level;
      TextView tvAqiLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiLevel == null) {
        break missingId;
      }

      id = R.id.tv_aqi_value;
      TextView tvAqiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiValue == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException here,
      // after all seven lookups succeeded.
      return new AqiPreWeatherBinding((LinearLayout) rootView, aqiProgress, bgView, divider,
          ivAbout, rvAqiItems, tvAqiLevel, tvAqiValue);
    }
    // Reached only through a break; the NullPointerException carries the missing view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
