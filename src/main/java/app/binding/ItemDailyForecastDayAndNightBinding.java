/*
 * Binds the item_daily_forecast_day_and_night layout. Under a LinearLayout root sit two ImageViews
 * and ten TextViews, held as final fields. inflate creates the tree and delegates to bind. bind
 * looks up all twelve children in constructor order and builds the binding only if none is
 * missing; otherwise it throws with the resource name of the first absent ID. The binding only
 * holds references, so filling in text or images is left to its callers.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

/**
 * Binds R.layout.item_daily_forecast_day_and_night.
 */
public final class ItemDailyForecastDayAndNightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * imgDayIcon and imgNightIcon are both ImageViews found by different IDs. Their identical types
   * mean a swap of the two IDs in the layout would not be caught.
   */
  @NonNull
  public final ImageView imgDayIcon;

  @NonNull
  public final ImageView imgNightIcon;

  /**
   * The ten TextView fields from here on are each required. The cast on lookup also requires every
   * one of those IDs to be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayDesc;

  @NonNull
  public final TextView tvDayPrecip;

  @NonNull
  public final TextView tvNightDesc;

  @NonNull
  public final TextView tvNightPrecip;

  @NonNull
  public final TextView tvSunrise;

  @NonNull
  public final TextView tvSunset;

  @NonNull
  public final TextView tvTempMax;

  @NonNull
  public final TextView tvTempMin;

  @NonNull
  public final TextView tvWeekday;

  /**
   * Parameter order matches the lookup order in bind and the field order. The constructor assigns
   * without checking anything, so calling it directly skips the missing-view checks.
   */
  public ItemDailyForecastDayAndNightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDayIcon, @NonNull ImageView imgNightIcon, @NonNull TextView tvDate,
      @NonNull TextView tvDayDesc, @NonNull TextView tvDayPrecip, @NonNull TextView tvNightDesc,
      @NonNull TextView tvNightPrecip, @NonNull TextView tvSunrise, @NonNull TextView tvSunset,
      @NonNull TextView tvTempMax, @NonNull TextView tvTempMin, @NonNull TextView tvWeekday) {
    this.rootView = rootView;
    this.imgDayIcon = imgDayIcon;
    this.imgNightIcon = imgNightIcon;
    this.tvDate = tvDate;
    this.tvDayDesc = tvDayDesc;
    this.tvDayPrecip = tvDayPrecip;
    this.tvNightDesc = tvNightDesc;
    this.tvNightPrecip = tvNightPrecip;
    this.tvSunrise = tvSunrise;
    this.tvSunset = tvSunset;
    this.tvTempMax = tvTempMax;
    this.tvTempMin = tvTempMin;
    this.tvWeekday = tvWeekday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyForecastDayAndNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument lets parent supply layout parameters without attaching. attachToParent
    // true adds the view afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_daily_forecast_day_and_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyForecastDayAndNightBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block with one exit: every null lookup breaks here with id still set to the failed
    // ID, so the code after the block reports exactly one missing view.
    missingId: {
      // The first lookup. If both img_day_icon and tv_weekday were absent, only img_day_icon would
      // be reported, since searching stops at the first miss.
      id = R.id.img_day_icon;
      ImageView imgDayIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDayIcon == null) {
        break missingId;
      }

      id = R.id.img_night_icon;
      ImageView imgNightIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNightIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day_desc;
      TextView tvDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDayDesc == null) {
        break missingId;
      }

      id = R.id.tv_day_precip;
      TextView tvDayPrecip = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPrecip == null) {
        break missingId;
      }

      id = R.id.tv_night_desc;
      TextView tvNightDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNightDesc == null) {
        break missingId;
      }

      id = R.id.tv_night_precip;
      TextView tvNightPrecip = ViewBindings.findChildViewById(rootView, id);
      if (tvNightPrecip == null) {
        break missingId;
      }

      id = R.id.tv_sunrise;
      TextView tvSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvSunrise == null) {
        break missingId;
      }

      id = R.id.tv_sunset;
      TextView tvSunset = ViewBindings.findChildViewById(rootView, id);
      if (tvSunset == null) {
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

      id = R.id.tv_weekday;
      TextView tvWeekday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekday == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. rootView is cast to LinearLayout without a
      // check, so a layout whose root is another type throws ClassCastException here.
      return new ItemDailyForecastDayAndNightBinding((LinearLayout) rootView, imgDayIcon,
          imgNightIcon, tvDate, tvDayDesc, tvDayPrecip, tvNightDesc, tvNightPrecip, tvSunrise,
          tvSunset, tvTempMax, tvTempMin, tvWeekday);
    }
    // getResourceName converts the numeric ID left in id into its qualified name, so the thrown
    // NullPointerException names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
