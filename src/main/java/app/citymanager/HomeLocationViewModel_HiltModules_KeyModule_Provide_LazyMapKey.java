/*
 * Holds the HomeLocationViewModel class name used as the key-set map key, beside a static
 * @KeepFieldType field of that type.
 */
package app.citymanager;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class HomeLocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "app.citymanager.HomeLocationViewModel";
    @KeepFieldType public static HomeLocationViewModel weatherInstance;
}
