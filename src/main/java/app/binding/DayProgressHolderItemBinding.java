/*
 * Binds the for_day_progress_holder_item layout, a LinearLayout row with day and night icons and
 * their descriptions, a date and a week label, day and night precipitation values, max and min
 * temperature labels and a CoustomVerticalView. inflate builds the view tree from the layout and
 * hands its root to bind. bind finds each required child by id, then either returns a binding that
 * holds the root plus eleven children or throws, naming the first child it could not find. The
 * binding only holds references; it sets no text or images itself.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.views.CoustomVerticalView;

public final class DayProgressHolderItemBinding implements ViewBinding {
  /**
   * The root of the inflated tree, also returned by getRoot; bind casts the given view to
   * LinearLayout to fill it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDayIcon;

  @NonNull
  public final ImageView ivNightIcon;

  @NonNull
  public final CoustomVerticalView progressBarNew;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final AppCompatTextView tvDayIconDesc;

  @NonNull
  public final AppCompatTextView tvNightIconDesc;

  @NonNull
  public final TextView tvSimplePrecipValue;

  @NonNull
  public final TextView tvSimplePrecipValueNight;

  @NonNull
  public final TextView tvTempMaxProgress;

  @NonNull
  public final TextView tvTempMinProgress;

  @NonNull
  public final TextView tvWeek;

  /**
   * Stores the given views as they are, with no checks; bind is the path that makes sure each one
   * is a non-null view found under rootView.
   */
  public DayProgressHolderItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDayIcon,
      @NonNull ImageView ivNightIcon, @NonNull CoustomVerticalView progressBarNew,
      @NonNull TextView tvDate, @NonNull AppCompatTextView tvDayIconDesc,
      @NonNull AppCompatTextView tvNightIconDesc, @NonNull TextView tvSimplePrecipValue,
      @NonNull TextView tvSimplePrecipValueNight, @NonNull TextView tvTempMaxProgress,
      @NonNull TextView tvTempMinProgress, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivDayIcon = ivDayIcon;
    this.ivNightIcon = ivNightIcon;
    this.progressBarNew = progressBarNew;
    this.tvDate = tvDate;
    this.tvDayIconDesc = tvDayIconDesc;
    this.tvNightIconDesc = tvNightIconDesc;
    this.tvSimplePrecipValue = tvSimplePrecipValue;
    this.tvSimplePrecipValueNight = tvSimplePrecipValueNight;
    this.tvTempMaxProgress = tvTempMaxProgress;
    this.tvTempMinProgress = tvTempMinProgress;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the root is
   * left detached and gets no layout params from a container.
   */
  @NonNull
  public static DayProgressHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayProgressHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root's layout
    // params are generated for it, and attaching is done by addView afterward, so bind receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.for_day_progress_holder_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayProgressHolderItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that was being
    // sought, so the code after the block can name it. A run where every view is found never
    // reaches that code, because it returns from inside the block.
    missingId: {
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

      id = R.id.progressBar_new;
      CoustomVerticalView progressBarNew = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNew == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day_icon_desc;
      AppCompatTextView tvDayIconDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDayIconDesc == null) {
        break missingId;
      }

      id = R.id.tv_night_icon_desc;
      AppCompatTextView tvNightIconDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNightIconDesc == null) {
        break missingId;
      }

      id = R.id.tv_simple_precip_value;
      TextView tvSimplePrecipValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSimplePrecipValue == null) {
        break missingId;
      }

      id = R.id.tv_simple_precip_value_night;
      TextView tvSimplePrecipValueNight = ViewBindings.findChildViewById(rootView, id);
      if (tvSimplePrecipValueNight == null) {
        break missingId;
      }

      id = R.id.tv_temp_max_progress;
      TextView tvTempMaxProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMaxProgress == null) {
        break missingId;
      }

      id = R.id.tv_temp_min_progress;
      TextView tvTempMinProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMinProgress == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new DayProgressHolderItemBinding((LinearLayout) rootView, ivDayIcon, ivNightIcon,
          progressBarNew, tvDate, tvDayIconDesc, tvNightIconDesc, tvSimplePrecipValue,
          tvSimplePrecipValueNight, tvTempMaxProgress, tvTempMinProgress, tvWeek);
    }
    // For example, if tv_date is absent, the first three lookups succeed, id holds R.id.tv_date
    // here, and the message ends with its resource name in package:type/entry form, ending in
    // id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
