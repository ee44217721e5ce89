/*
 * Pairs the WeatherViewModel class name, used as a lazy map key string, with a static
 * @KeepFieldType field of that type.
 */
package app.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class WeatherViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "app.main.WeatherViewModel";
    @KeepFieldType public static WeatherViewModel instance;
}
