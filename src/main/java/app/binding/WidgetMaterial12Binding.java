/*
 * Binds the layout_widget_material_12 layout, a LinearLayout root, to typed fields: city and des
 * text views, the ivResDrawable image, and four parallel sets of icon, maximum temperature,
 * minimum temperature and tvDayWeek views, suffixed with nothing, 2, 3 and 4. inflate builds the
 * tree and bind resolves every child by id, stopping at the first missing one with an exception
 * that names it. viewRoot is not looked up but taken from the root, so viewRoot and rootView are
 * the same object. Callers fill the fields directly; the binding keeps no other state.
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

public final class WidgetMaterial12Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the inflated view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView ivDayIcon;

  @NonNull
  public final ImageView ivDayIcon2;

  @NonNull
  public final ImageView ivDayIcon3;

  @NonNull
  public final ImageView ivDayIcon4;

  @NonNull
  public final ImageView ivResDrawable;

  /**
   * The unsuffixed field belongs to the first set; the fields ending in 2, 3 and 4 follow the same
   * pattern with ids ending _2, _3 and _4.
   */
  @NonNull
  public final TextView tvDayTempMax;

  @NonNull
  public final TextView tvDayTempMax2;

  @NonNull
  public final TextView tvDayTempMax3;

  @NonNull
  public final TextView tvDayTempMax4;

  @NonNull
  public final TextView tvDayTempMin;

  @NonNull
  public final TextView tvDayTempMin2;

  @NonNull
  public final TextView tvDayTempMin3;

  @NonNull
  public final TextView tvDayTempMin4;

  @NonNull
  public final TextView tvDayWeek;

  @NonNull
  public final TextView tvDayWeek2;

  @NonNull
  public final TextView tvDayWeek3;

  @NonNull
  public final TextView tvDayWeek4;

  /**
   * Same object as rootView, assigned by a cast in bind.
   */
  @NonNull
  public final LinearLayout viewRoot;

  /**
   * Parameters follow field order; swapping two views of the same type, such as two TextViews,
   * would compile but bind them to the wrong fields.
   */
  public WidgetMaterial12Binding(@NonNull LinearLayout rootView, @NonNull TextView city,
      @NonNull TextView des, @NonNull ImageView ivDayIcon, @NonNull ImageView ivDayIcon2,
      @NonNull ImageView ivDayIcon3, @NonNull ImageView ivDayIcon4,
      @NonNull ImageView ivResDrawable, @NonNull TextView tvDayTempMax,
      @NonNull TextView tvDayTempMax2, @NonNull TextView tvDayTempMax3,
      @NonNull TextView tvDayTempMax4, @NonNull TextView tvDayTempMin,
      @NonNull TextView tvDayTempMin2, @NonNull TextView tvDayTempMin3,
      @NonNull TextView tvDayTempMin4, @NonNull TextView tvDayWeek, @NonNull TextView tvDayWeek2,
      @NonNull TextView tvDayWeek3, @NonNull TextView tvDayWeek4,
      @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.city = city;
    this.des = des;
    this.ivDayIcon = ivDayIcon;
    this.ivDayIcon2 = ivDayIcon2;
    this.ivDayIcon3 = ivDayIcon3;
    this.ivDayIcon4 = ivDayIcon4;
    this.ivResDrawable = ivResDrawable;
    this.tvDayTempMax = tvDayTempMax;
    this.tvDayTempMax2 = tvDayTempMax2;
    this.tvDayTempMax3 = tvDayTempMax3;
    this.tvDayTempMax4 = tvDayTempMax4;
    this.tvDayTempMin = tvDayTempMin;
    this.tvDayTempMin2 = tvDayTempMin2;
    this.tvDayTempMin3 = tvDayTempMin3;
    this.tvDayTempMin4 = tvDayTempMin4;
    this.tvDayWeek = tvDayWeek;
    this.tvDayWeek2 = tvDayWeek2;
    this.tvDayWeek3 = tvDayWeek3;
    this.tvDayWeek4 = tvDayWeek4;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMaterial12Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMaterial12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout params only; the attach happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_widget_material_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMaterial12Binding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves the id of the missing view here.
    int id;
    missingId: {
      id = R.id.city;
      // findChildViewById searches the root's descendants, excluding the root, and returns null
      // when absent; the assignment casts the result to TextView, so a different view class under
      // this id throws ClassCastException.
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.iv_day_icon;
      ImageView ivDayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDayIcon == null) {
        break missingId;
      }

      // Numbered ids are checked one by one in ascending suffix order within each group, so the
      // error names the first missing view in this sequence.
      id = R.id.iv_day_icon_2;
      ImageView ivDayIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDayIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_day_icon_3;
      ImageView ivDayIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDayIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_day_icon_4;
      ImageView ivDayIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDayIcon4 == null) {
        break missingId;
      }

      id = R.id.iv_res_drawable;
      ImageView ivResDrawable = ViewBindings.findChildViewById(rootView, id);
      if (ivResDrawable == null) {
        break missingId;
      }

      id = R.id.tv_day_temp_max;
      TextView tvDayTempMax = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTempMax == null) {
        break missingId;
      }

      id = R.id.tv_day_temp_max_2;
      TextView tvDayTempMax2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTempMax2 == null) {
        break missingId;
      }

      id = R.id.tv_day_temp_max_3;
      TextView tvDayTempMax3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTempMax3 == null) {
        break missingId;
      }

      id = R.id.tv_day_temp_max_4;
      TextView tvDayTempMax4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTempMax4 == null) {
        break missingId;
      }

      id = R.id.tv_day_temp_min;
      TextView tvDayTempMin = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTempMin == null) {
        break missingId;
      }

      id = R.id.tv_day_temp_min_2;
      TextView tvDayTempMin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTempMin2 == null) {
        break missingId;
      }

      id = R.id.tv_day_temp_min_3;
      TextView tvDayTempMin3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTempMin3 == null) {
        break missingId;
      }

      id = R.id.tv_day_temp_min_4;
      TextView tvDayTempMin4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTempMin4 == null) {
        break missingId;
      }

      // Example: if tv_day_week and tv_day_week_3 are both absent, the sequence breaks at
      // tv_day_week, so only that name appears in the message.
      id = R.id.tv_day_week;
      TextView tvDayWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDayWeek == null) {
        break missingId;
      }

      id = R.id.tv_day_week_2;
      TextView tvDayWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayWeek2 == null) {
        break missingId;
      }

      id = R.id.tv_day_week_3;
      TextView tvDayWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayWeek3 == null) {
        break missingId;
      }

      id = R.id.tv_day_week_4;
      TextView tvDayWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayWeek4 == null) {
        break missingId;
      }

      // Taken from the root because a child search can never return the root itself.
      LinearLayout viewRoot = (LinearLayout) rootView;

      // Reached only after all nineteen child lookups succeeded.
      return new WidgetMaterial12Binding((LinearLayout) rootView, city, des, ivDayIcon, ivDayIcon2,
          ivDayIcon3, ivDayIcon4, ivResDrawable, tvDayTempMax, tvDayTempMax2, tvDayTempMax3,
          tvDayTempMax4, tvDayTempMin, tvDayTempMin2, tvDayTempMin3, tvDayTempMin4, tvDayWeek,
          tvDayWeek2, tvDayWeek3, tvDayWeek4, viewRoot);
    }
    // getResourceName turns the int id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
