/*
 * Wraps the for_set_unit_dialog view tree in an object exposing its FrameLayout root, a TextView
 * btnOk, and seven rows for date, precip, pressure, temp, time, visibility and wind. Each row
 * contributes a RelativeLayout container, a TextView title and an UnderlineTextView value. Either
 * inflate overload builds the tree and passes it to bind, which finds all twenty-two descendants
 * in a fixed order. bind returns the binding only when none of them is absent. The fields are
 * final and are set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.views.UnderlineTextView;

/**
 * {@link ViewBinding} class for {@code for_set_unit_dialog.xml} layout.
 */
public final class SetUnitDialogBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  /**
   * Declared and looked up as a TextView, not a Button, so any TextView subclass carrying the
   * btn_ok id satisfies bind.
   */
  @NonNull public final TextView btnOk;

  @NonNull public final RelativeLayout lyDateUnit;

  @NonNull public final RelativeLayout lyPrecipUnit;

  @NonNull public final RelativeLayout lyPressureUnit;

  @NonNull public final RelativeLayout lyTempUnit;

  @NonNull public final RelativeLayout lyTimeUnit;

  @NonNull public final RelativeLayout lyVisibilityUnit;

  @NonNull public final RelativeLayout lyWindUnit;

  @NonNull public final UnderlineTextView tvDateUnit;

  @NonNull public final UnderlineTextView tvPrecipUnit;

  @NonNull public final UnderlineTextView tvPressureUnit;

  @NonNull public final UnderlineTextView tvTempUnit;

  @NonNull public final UnderlineTextView tvTimeUnit;

  @NonNull public final TextView tvTitleDateUnit;

  @NonNull public final TextView tvTitlePrecipUnit;

  @NonNull public final TextView tvTitlePressureUnit;

  @NonNull public final TextView tvTitleTempUnit;

  @NonNull public final TextView tvTitleTimeUnit;

  @NonNull public final TextView tvTitleVisibilityUnit;

  @NonNull public final TextView tvTitleWindUnit;

  @NonNull public final UnderlineTextView tvVisibilityUnit;

  @NonNull public final UnderlineTextView tvWindUnit;

  /**
   * Assigns the twenty-three arguments to the fields with no checks. bind is the only path here
   * that verifies each view exists, so calling this constructor directly skips that guarantee.
   */
  public SetUnitDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnOk,
      @NonNull RelativeLayout lyDateUnit, @NonNull RelativeLayout lyPrecipUnit,
      @NonNull RelativeLayout lyPressureUnit, @NonNull RelativeLayout lyTempUnit,
      @NonNull RelativeLayout lyTimeUnit, @NonNull RelativeLayout lyVisibilityUnit,
      @NonNull RelativeLayout lyWindUnit, @NonNull UnderlineTextView tvDateUnit,
      @NonNull UnderlineTextView tvPrecipUnit, @NonNull UnderlineTextView tvPressureUnit,
      @NonNull UnderlineTextView tvTempUnit, @NonNull UnderlineTextView tvTimeUnit,
      @NonNull TextView tvTitleDateUnit, @NonNull TextView tvTitlePrecipUnit,
      @NonNull TextView tvTitlePressureUnit, @NonNull TextView tvTitleTempUnit,
      @NonNull TextView tvTitleTimeUnit, @NonNull TextView tvTitleVisibilityUnit,
      @NonNull TextView tvTitleWindUnit, @NonNull UnderlineTextView tvVisibilityUnit,
      @NonNull UnderlineTextView tvWindUnit) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.lyDateUnit = lyDateUnit;
    this.lyPrecipUnit = lyPrecipUnit;
    this.lyPressureUnit = lyPressureUnit;
    this.lyTempUnit = lyTempUnit;
    this.lyTimeUnit = lyTimeUnit;
    this.lyVisibilityUnit = lyVisibilityUnit;
    this.lyWindUnit = lyWindUnit;
    this.tvDateUnit = tvDateUnit;
    this.tvPrecipUnit = tvPrecipUnit;
    this.tvPressureUnit = tvPressureUnit;
    this.tvTempUnit = tvTempUnit;
    this.tvTimeUnit = tvTimeUnit;
    this.tvTitleDateUnit = tvTitleDateUnit;
    this.tvTitlePrecipUnit = tvTitlePrecipUnit;
    this.tvTitlePressureUnit = tvTitlePressureUnit;
    this.tvTitleTempUnit = tvTitleTempUnit;
    this.tvTitleTimeUnit = tvTitleTimeUnit;
    this.tvTitleVisibilityUnit = tvTitleVisibilityUnit;
    this.tvTitleWindUnit = tvTitleWindUnit;
    this.tvVisibilityUnit = tvVisibilityUnit;
    this.tvWindUnit = tvWindUnit;
  }

  /**
   * Gives the root typed as FrameLayout; getRoot returns the same object typed as View to satisfy
   * ViewBinding.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SetUnitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetUnitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build the root's layout params. Attaching is left to addView below,
    // which runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.for_set_unit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetUnitDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: btn_ok, then all seven containers, then the value views for
    // date, precip, pressure, temp and time, then the seven titles, then the visibility and wind
    // values. The first absent id breaks out of this block with id still holding it, so only that
    // one is reported.
    missingId: {
      id = R.id.btn_ok;
      // findChildViewById returns a type inferred from the variable, so a view with this id but a
      // non-TextView class throws ClassCastException here instead of giving null.
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ly_date_unit;
      RelativeLayout lyDateUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyDateUnit == null) {
        break missingId;
      }

      id = R.id.ly_precip_unit;
      RelativeLayout lyPrecipUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyPrecipUnit == null) {
        break missingId;
      }

      id = R.id.ly_pressure_unit;
      RelativeLayout lyPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyPressureUnit == null) {
        break missingId;
      }

      id = R.id.ly_temp_unit;
      RelativeLayout lyTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyTempUnit == null) {
        break missingId;
      }

      id = R.id.ly_time_unit;
      RelativeLayout lyTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyTimeUnit == null) {
        break missingId;
      }

      id = R.id.ly_visibility_unit;
      RelativeLayout lyVisibilityUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyVisibilityUnit == null) {
        break missingId;
      }

      id = R.id.ly_wind_unit;
      RelativeLayout lyWindUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyWindUnit == null) {
        break missingId;
      }

      // The layout id here is tv_dateunit, with no underscore between date and unit, unlike
      // ly_date_unit and tv_title_date_unit. A layout edit to the more usual spelling makes this
      // lookup return null.
      id = R.id.tv_dateunit;
      UnderlineTextView tvDateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDateUnit == null) {
        break missingId;
      }

      id = R.id.tv_precip_unit;
      UnderlineTextView tvPrecipUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecipUnit == null) {
        break missingId;
      }

      id = R.id.tv_pressure_unit;
      UnderlineTextView tvPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureUnit == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      UnderlineTextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnit == null) {
        break missingId;
      }

      // Spelled like tv_dateunit: the id is tv_timeunit, not tv_time_unit.
      id = R.id.tv_timeunit;
      UnderlineTextView tvTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUnit == null) {
        break missingId;
      }

      id = R.id.tv_title_date_unit;
      TextView tvTitleDateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDateUnit == null) {
        break missingId;
      }

      id = R.id.tv_title_precip_unit;
      TextView tvTitlePrecipUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrecipUnit == null) {
        break missingId;
      }

      id = R.id.tv_title_pressure_unit;
      TextView tvTitlePressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePressureUnit == null) {
        break missingId;
      }

      id = R.id.tv_title_temp_unit;
      TextView tvTitleTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_title_time_unit;
      TextView tvTitleTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTimeUnit == null) {
        break missingId;
      }

      id = R.id.tv_title_visibility_unit;
      TextView tvTitleVisibilityUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVisibilityUnit == null) {
        break missingId;
      }

      id = R.id.tv_title_wind_unit;
      TextView tvTitleWindUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWindUnit == null) {
        break missingId;
      }

      id = R.id.tv_visibility_unit;
      // The visibility and wind values are looked up last, after all the titles, so when several
      // views are absent a missing title is reported ahead of these.
      UnderlineTextView tvVisibilityUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibilityUnit == null) {
        break missingId;
      }

      id = R.id.tv_wind_unit;
      UnderlineTextView tvWindUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWindUnit == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; another root class throws ClassCastException
      // even when all twenty-two children were found.
      return new SetUnitDialogBinding((FrameLayout) rootView, btnOk, lyDateUnit, lyPrecipUnit,
          lyPressureUnit, lyTempUnit, lyTimeUnit, lyVisibilityUnit, lyWindUnit, tvDateUnit,
          tvPrecipUnit, tvPressureUnit, tvTempUnit, tvTimeUnit, tvTitleDateUnit, tvTitlePrecipUnit,
          tvTitlePressureUnit, tvTitleTempUnit, tvTitleTimeUnit, tvTitleVisibilityUnit,
          tvTitleWindUnit, tvVisibilityUnit, tvWindUnit);
    }
    // Example: a tree lacking only ly_wind_unit passes the btn_ok lookup and the first six
    // container lookups, then stops at ly_wind_unit. The message gets that id's full
    // package:type/entry resource name appended by concat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
