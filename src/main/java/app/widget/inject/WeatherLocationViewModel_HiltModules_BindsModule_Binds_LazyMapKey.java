/*
 * Holds a Dagger lazy map key: the ViewModel's class name as a string, plus a field typed as that
 * class.
 */
package app.widget.inject;

import dagger.internal.KeepFieldType;
import dagger.internal.IdentifierNameString;

@dagger.internal.DaggerGenerated
@IdentifierNameString
// ViewModel保存类
public final class WeatherLocationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "app.widget.inject.WeatherLocationViewModel";
    @KeepFieldType
    public static WeatherLocationViewModel viewModel;
}
