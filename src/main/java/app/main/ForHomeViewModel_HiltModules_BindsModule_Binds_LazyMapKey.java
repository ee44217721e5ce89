/*
 * Holds the string that Hilt's lazy class key uses for ForHomeViewModel, so it must stay equal to
 * that class's full name.
 */
package app.main;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@dagger.internal.DaggerGenerated
@IdentifierNameString
public final class ForHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  public static ForHomeViewModel viewModel;

  public static String lazyClassKeyName = "app.main.ForHomeViewModel";
}
