package app.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the class name used as the lazy map key of SettingsViewModel
@DaggerGenerated
@IdentifierNameString
public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Class name that must match SettingsViewModel for the lazy class key.
   */
  public static String lazyClassKeyName = "app.settings.SettingsViewModel";

  @KeepFieldType
  public static SettingsViewModel locateViewModel;
}
