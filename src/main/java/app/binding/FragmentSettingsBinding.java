/*
 * Gathers the views of the settings layout under a LinearLayout root. There are thirty required
 * children: fifteen LinearLayouts, ten TextViews, four SwitchMaterial controls and a Toolbar, two
 * of the LinearLayout slots being typed only as View. inflate produces the tree and delegates to
 * bind. bind checks the children one after another and calls the constructor only when all are
 * present. Every field is final and assigned once, so callers read views straight from the binding
 * and never search the tree again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import live.weather.vitality.studio.forecast.widget.R;

/**
 * Binds R.layout.fragment_settings.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Outer LinearLayout returned by getRoot. It is the view handed to bind itself, not a child
   * found by ID.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so whatever widget carries bg_type_indicator passes the lookup.
   * locationAdvanceDivider is handled the same way.
   */
  @NonNull
  public final View bgTypeIndicator;

  @NonNull
  public final LinearLayout llLocationAdvanceBackground;

  @NonNull
  public final View locationAdvanceDivider;

  /**
   * Each ly field is a LinearLayout. The lookup result is cast to that type on assignment, so if
   * the layout changes one of these to another ViewGroup, bind throws ClassCastException instead
   * of finding it missing.
   */
  @NonNull
  public final LinearLayout lyDateUnit;

  @NonNull
  public final LinearLayout lyLocation;

  @NonNull
  public final LinearLayout lyPrecipUnit;

  @NonNull
  public final LinearLayout lyPressureUnit;

  @NonNull
  public final LinearLayout lyRadarUnit;

  @NonNull
  public final LinearLayout lyRefreshHide;

  @NonNull
  public final LinearLayout lySwitchNotification;

  @NonNull
  public final LinearLayout lySwitchWeatherDaily;

  @NonNull
  public final LinearLayout lyTempUnit;

  @NonNull
  public final LinearLayout lyTimeUnit;

  @NonNull
  public final LinearLayout lyVisibilityUnit;

  @NonNull
  public final LinearLayout lyWindUnit;

  /**
   * The four switches are Material Components SwitchMaterial widgets. The binding only holds them
   * and sets no listener or checked state.
   */
  @NonNull
  public final SwitchMaterial switchBackgroundLocation;

  @NonNull
  public final SwitchMaterial switchNotification;

  @NonNull
  public final SwitchMaterial switchRefreshHide;

  @NonNull
  public final SwitchMaterial switchWeatherDaily;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The layout must use the
   * appcompat class for the cast in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Ten TextView fields start here, tvVersion among them. Like every field, each is non-null once
   * bind returns, because bind never builds a binding with a view missing.
   */
  @NonNull
  public final TextView tvDateUnit;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPrecipUnit;

  @NonNull
  public final TextView tvPressureUnit;

  @NonNull
  public final TextView tvRadarUnit;

  @NonNull
  public final TextView tvTempUnit;

  @NonNull
  public final TextView tvTimeUnit;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVisibilityUnit;

  @NonNull
  public final TextView tvWindUnit;

  /**
   * Takes the root plus the thirty children in the order bind finds them. The constructor checks
   * nothing itself, so calling it directly skips the presence checks that bind performs.
   */
  public FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull View bgTypeIndicator,
      @NonNull LinearLayout llLocationAdvanceBackground, @NonNull View locationAdvanceDivider,
      @NonNull LinearLayout lyDateUnit, @NonNull LinearLayout lyLocation,
      @NonNull LinearLayout lyPrecipUnit, @NonNull LinearLayout lyPressureUnit,
      @NonNull LinearLayout lyRadarUnit, @NonNull LinearLayout lyRefreshHide,
      @NonNull LinearLayout lySwitchNotification, @NonNull LinearLayout lySwitchWeatherDaily,
      @NonNull LinearLayout lyTempUnit, @NonNull LinearLayout lyTimeUnit,
      @NonNull LinearLayout lyVisibilityUnit, @NonNull LinearLayout lyWindUnit,
      @NonNull SwitchMaterial switchBackgroundLocation, @NonNull SwitchMaterial switchNotification,
      @NonNull SwitchMaterial switchRefreshHide, @NonNull SwitchMaterial switchWeatherDaily,
      @NonNull Toolbar toolbar, @NonNull TextView tvDateUnit, @NonNull TextView tvLocation,
      @NonNull TextView tvPrecipUnit, @NonNull TextView tvPressureUnit,
      @NonNull TextView tvRadarUnit, @NonNull TextView tvTempUnit, @NonNull TextView tvTimeUnit,
      @NonNull TextView tvVersion, @NonNull TextView tvVisibilityUnit,
      @NonNull TextView tvWindUnit) {
    this.rootView = rootView;
    this.bgTypeIndicator = bgTypeIndicator;
    this.llLocationAdvanceBackground = llLocationAdvanceBackground;
    this.locationAdvanceDivider = locationAdvanceDivider;
    this.lyDateUnit = lyDateUnit;
    this.lyLocation = lyLocation;
    this.lyPrecipUnit = lyPrecipUnit;
    this.lyPressureUnit = lyPressureUnit;
    this.lyRadarUnit = lyRadarUnit;
    this.lyRefreshHide = lyRefreshHide;
    this.lySwitchNotification = lySwitchNotification;
    this.lySwitchWeatherDaily = lySwitchWeatherDaily;
    this.lyTempUnit = lyTempUnit;
    this.lyTimeUnit = lyTimeUnit;
    this.lyVisibilityUnit = lyVisibilityUnit;
    this.lyWindUnit = lyWindUnit;
    this.switchBackgroundLocation = switchBackgroundLocation;
    this.switchNotification = switchNotification;
    this.switchRefreshHide = switchRefreshHide;
    this.switchWeatherDaily = switchWeatherDaily;
    this.toolbar = toolbar;
    this.tvDateUnit = tvDateUnit;
    this.tvLocation = tvLocation;
    this.tvPrecipUnit = tvPrecipUnit;
    this.tvPressureUnit = tvPressureUnit;
    this.tvRadarUnit = tvRadarUnit;
    this.tvTempUnit = tvTempUnit;
    this.tvTimeUnit = tvTimeUnit;
    this.tvVersion = tvVersion;
    this.tvVisibilityUnit = tvVisibilityUnit;
    this.tvWindUnit = tvWindUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching while still letting parent supply
    // layout parameters. The view is added only when attachToParent is true, and that case
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it stays readable after a break. At that point
    // it holds the ID of the lookup that just failed.
    int id;
    // The labeled block gives a single exit. Any missing view jumps past the return to the error
    // code below, with no nesting across the thirty checks.
    missingId: {
      // Lookups run in field order. If both bg_type_indicator and toolbar were absent, the message
      // would name only bg_type_indicator, because the first miss breaks out at once.
      id = R.id.bg_type_indicator;
      View bgTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bgTypeIndicator == null) {
        break missingId;
      }

      // Each result goes into a typed local. This assignment is where a mismatch between the
      // declared type and the layout's widget surfaces.
      id = R.id.ll_location_advance_background;
      LinearLayout llLocationAdvanceBackground = ViewBindings.findChildViewById(rootView, id);
      if (llLocationAdvanceBackground == null) {
        break missingId;
      }

      id = R.id.location_advance_divider;
      View locationAdvanceDivider = ViewBindings.findChildViewById(rootView, id);
      if (locationAdvanceDivider == null) {
        break missingId;
      }

      id = R.id.ly_date_unit;
      LinearLayout lyDateUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyDateUnit == null) {
        break missingId;
      }

      id = R.id.ly_location;
      LinearLayout lyLocation = ViewBindings.findChildViewById(rootView, id);
      if (lyLocation == null) {
        break missingId;
      }

      id = R.id.ly_precip_unit;
      LinearLayout lyPrecipUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyPrecipUnit == null) {
        break missingId;
      }

      id = R.id.ly_pressure_unit;
      LinearLayout lyPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyPressureUnit == null) {
        break missingId;
      }

      id = R.id.ly_radar_unit;
      LinearLayout lyRadarUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyRadarUnit == null) {
        break missingId;
      }

      id = R.id.ly_refresh_hide;
      LinearLayout lyRefreshHide = ViewBindings.findChildViewById(rootView, id);
      if (lyRefreshHide == null) {
        break missingId;
      }

      id = R.id.ly_switch_notification;
      LinearLayout lySwitchNotification = ViewBindings.findChildViewById(rootView, id);
      if (lySwitchNotification == null) {
        break missingId;
      }

      id = R.id.ly_switch_weather_daily;
      LinearLayout lySwitchWeatherDaily = ViewBindings.findChildViewById(rootView, id);
      if (lySwitchWeatherDaily == null) {
        break missingId;
      }

      id = R.id.ly_temp_unit;
      LinearLayout lyTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyTempUnit == null) {
        break missingId;
      }

      id = R.id.ly_time_unit;
      LinearLayout lyTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyTimeUnit == null) {
        break missingId;
      }

      id = R.id.ly_visibility_unit;
      LinearLayout lyVisibilityUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyVisibilityUnit == null) {
        break missingId;
      }

      id = R.id.ly_wind_unit;
      LinearLayout lyWindUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyWindUnit == null) {
        break missingId;
      }

      // A missing switch stops binding exactly like a missing row. No view in this layout is
      // optional.
      id = R.id.switch_background_location;
      SwitchMaterial switchBackgroundLocation = ViewBindings.findChildViewById(rootView, id);
      if (switchBackgroundLocation == null) {
        break missingId;
      }

      id = R.id.switch_notification;
      SwitchMaterial switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.switch_refresh_hide;
      SwitchMaterial switchRefreshHide = ViewBindings.findChildViewById(rootView, id);
      if (switchRefreshHide == null) {
        break missingId;
      }

      id = R.id.switch_weather_daily;
      SwitchMaterial switchWeatherDaily = ViewBindings.findChildViewById(rootView, id);
      if (switchWeatherDaily == null) {
        break missingId;
      }

      // Only the subtree under rootView is searched, so other layouts that use the same toolbar ID
      // do not affect this lookup.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_date_unit;
      TextView tvDateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDateUnit == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_precip_unit;
      TextView tvPrecipUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecipUnit == null) {
        break missingId;
      }

      id = R.id.tv_pressure_unit;
      TextView tvPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureUnit == null) {
        break missingId;
      }

      id = R.id.tv_radar_unit;
      TextView tvRadarUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRadarUnit == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      TextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_time_unit;
      TextView tvTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUnit == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_visibility_unit;
      TextView tvVisibilityUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibilityUnit == null) {
        break missingId;
      }

      id = R.id.tv_wind_unit;
      TextView tvWindUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWindUnit == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed. The unchecked cast of rootView throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, bgTypeIndicator,
          llLocationAdvanceBackground, locationAdvanceDivider, lyDateUnit, lyLocation, lyPrecipUnit,
          lyPressureUnit, lyRadarUnit, lyRefreshHide, lySwitchNotification, lySwitchWeatherDaily,
          lyTempUnit, lyTimeUnit, lyVisibilityUnit, lyWindUnit, switchBackgroundLocation,
          switchNotification, switchRefreshHide, switchWeatherDaily, toolbar, tvDateUnit,
          tvLocation, tvPrecipUnit, tvPressureUnit, tvRadarUnit, tvTempUnit, tvTimeUnit, tvVersion,
          tvVisibilityUnit, tvWindUnit);
    }
    // getResourceName turns the numeric ID into its qualified name, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException. inflate passes it straight up, so a
    // layout that lacks a view fails when it is bound rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
