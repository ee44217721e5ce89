/*
 * Holds two public static fields: a class-name string naming WeatherLocationViewModel, and a
 * WeatherLocationViewModel slot that stays null until assigned.
 */
package app.widget.inject;

import dagger.internal.KeepFieldType;
import dagger.internal.IdentifierNameString;

@dagger.internal.DaggerGenerated
@IdentifierNameString
// ViewModel保存类
public final class WeatherLocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "app.widget.inject.WeatherLocationViewModel";
    @KeepFieldType
    public static WeatherLocationViewModel viewModel;
}
