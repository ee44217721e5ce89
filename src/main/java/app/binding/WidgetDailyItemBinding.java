/*
 * Binds the widget_item_daily layout, a RelativeLayout row with a weather icon, a temperature
 * label and a weekday label. inflate builds the tree and passes the root to bind. bind finds the
 * three children by id in that order, then returns the binding or throws, naming the first child
 * that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

public final class WidgetDailyItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgWeatherItemIcon;

  @NonNull
  public final TextView tvItemTemp;

  @NonNull
  public final TextView tvWeekDay;

  /**
   * Keeps the given references without checks; bind is what makes sure they belong to one inflated
   * row.
   */
  public WidgetDailyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgWeatherItemIcon, @NonNull TextView tvItemTemp,
      @NonNull TextView tvWeekDay) {
    this.rootView = rootView;
    this.imgWeatherItemIcon = imgWeatherItemIcon;
    this.tvItemTemp = tvItemTemp;
    this.tvWeekDay = tvWeekDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDailyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDailyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent true adds the row to parent afterward, so parent is
    // then required.
    View root = inflater.inflate(R.layout.widget_item_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDailyItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // A break leaves id at the lookup that failed, so the message below names
    // img_weather_item_icon, tv_item_temp or tv_week_day, checked in that order.
    missingId: {
      id = R.id.img_weather_item_icon;
      ImageView imgWeatherItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_temp;
      TextView tvItemTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTemp == null) {
        break missingId;
      }

      id = R.id.tv_week_day;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException.
      return new WidgetDailyItemBinding((RelativeLayout) rootView, imgWeatherItemIcon, tvItemTemp,
          tvWeekDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
