package app.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the class name used as the lazy map key of SettingsViewModel
@DaggerGenerated
@IdentifierNameString
public final class ForecastViewModelHolder {
  /**
   * Class name that must match SettingsViewModel for the lazy class key.
   */
  public static String TARGET_CLASS_NAME = "oe.b0";

  @KeepFieldType
  public static SettingsViewModel forecastViewModel;
}
