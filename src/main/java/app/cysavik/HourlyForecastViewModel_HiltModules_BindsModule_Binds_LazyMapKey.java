/*
 * Keeps the view model's class name as a string key for the class-keyed map binding, while the
 * annotated field keeps the HourlyForecastViewModel type referenced.
 */
package app.cysavik;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@dagger.internal.DaggerGenerated
@IdentifierNameString
public final class HourlyForecastViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "app.cysavik.HourlyForecastViewModel";

  @KeepFieldType
  public static HourlyForecastViewModel viewModel;
}
