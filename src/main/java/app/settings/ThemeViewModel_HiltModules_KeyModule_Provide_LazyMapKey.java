package app.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the class name used as the lazy map key of ThemeViewModel
@DaggerGenerated
@IdentifierNameString
public final class ThemeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Class name that must match ThemeViewModel for the lazy class key.
   */
  public static String lazyClassKeyName = "app.settings.ThemeViewModel";

  @KeepFieldType
  public static ThemeViewModel application;
}
