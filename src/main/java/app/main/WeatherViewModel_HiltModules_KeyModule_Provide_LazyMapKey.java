/*
 * Holds the WeatherViewModel class name used as the key-set map key, next to a static
 * @KeepFieldType field of that type.
 */
package app.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class WeatherViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "app.main.WeatherViewModel";
    @KeepFieldType public static WeatherViewModel instance;
}
