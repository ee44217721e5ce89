/*
 * Wraps one daily_item row: ten required children, a day half and a night half each with icon,
 * phrase, precipitation and temperature views, plus date and weekday labels. bind resolves all of
 * them from a root, such as the one inflate produces, and throws if any id is absent.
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
 * Binds R.layout.daily_item.
 */
public final class DailyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView dayIcon;

  @NonNull
  public final TextView dayPhrase;

  @NonNull
  public final TextView dayPrecip;

  @NonNull
  public final TextView dayTemp;

  @NonNull
  public final ImageView nightIcon;

  @NonNull
  public final TextView nightPhrase;

  @NonNull
  public final TextView nightPrecip;

  @NonNull
  public final TextView nightTemp;

  @NonNull
  public final TextView weekday;

  /**
   * Stores the references as given without checking them; bind is the path that ensures every one
   * is non-null.
   */
  public DailyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull ImageView dayIcon, @NonNull TextView dayPhrase, @NonNull TextView dayPrecip,
      @NonNull TextView dayTemp, @NonNull ImageView nightIcon, @NonNull TextView nightPhrase,
      @NonNull TextView nightPrecip, @NonNull TextView nightTemp, @NonNull TextView weekday) {
    this.rootView = rootView;
    this.date = date;
    this.dayIcon = dayIcon;
    this.dayPhrase = dayPhrase;
    this.dayPrecip = dayPrecip;
    this.dayTemp = dayTemp;
    this.nightIcon = nightIcon;
    this.nightPhrase = nightPhrase;
    this.nightPrecip = nightPrecip;
    this.nightTemp = nightTemp;
    this.weekday = weekday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets it supply layout params; parent may be null only
    // when attachToParent is false, since the attach step calls addView on it directly.
    View root = inflater.inflate(R.layout.daily_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, date first and weekday last; on the first null the block is left
    // with id naming that view, e.g. a missing night_phrase after day_temp and night_icon resolved
    // gives id = R.id.night_phrase, and night_precip, night_temp and weekday go unchecked.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.day_icon;
      // A view at day_icon of another class throws ClassCastException here, since the generic
      // lookup's result is cast on assignment.
      ImageView dayIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayIcon == null) {
        break missingId;
      }

      id = R.id.day_phrase;
      TextView dayPhrase = ViewBindings.findChildViewById(rootView, id);
      if (dayPhrase == null) {
        break missingId;
      }

      id = R.id.day_precip;
      TextView dayPrecip = ViewBindings.findChildViewById(rootView, id);
      if (dayPrecip == null) {
        break missingId;
      }

      id = R.id.day_temp;
      TextView dayTemp = ViewBindings.findChildViewById(rootView, id);
      if (dayTemp == null) {
        break missingId;
      }

      id = R.id.night_icon;
      ImageView nightIcon = ViewBindings.findChildViewById(rootView, id);
      if (nightIcon == null) {
        break missingId;
      }

      id = R.id.night_phrase;
      TextView nightPhrase = ViewBindings.findChildViewById(rootView, id);
      if (nightPhrase == null) {
        break missingId;
      }

      id = R.id.night_precip;
      TextView nightPrecip = ViewBindings.findChildViewById(rootView, id);
      if (nightPrecip == null) {
        break missingId;
      }

      id = R.id.night_temp;
      TextView nightTemp = ViewBindings.findChildViewById(rootView, id);
      if (nightTemp == null) {
        break missingId;
      }

      id = R.id.weekday;
      TextView weekday = ViewBindings.findChildViewById(rootView, id);
      if (weekday == null) {
        break missingId;
      }

      return new DailyItemBinding((LinearLayout) rootView, date, dayIcon, dayPhrase, dayPrecip,
          dayTemp, nightIcon, nightPhrase, nightPrecip, nightTemp, weekday);
    }
    // Converts the numeric id into its full resource name so the error says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
