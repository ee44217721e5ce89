/*
 * Keeps the class-name string used as the key for the key-set entry, with the annotated field
 * holding on to the HourlyForecastViewModel type.
 */
package app.cysavik;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@dagger.internal.DaggerGenerated
@IdentifierNameString
public final class HourlyForecastViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "app.cysavik.HourlyForecastViewModel";

  @KeepFieldType
  public static HourlyForecastViewModel viewModel;
}
