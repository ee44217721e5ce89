/*
 * Pairs the HomeLocationViewModel class name, used as a lazy map key string, with a static
 * @KeepFieldType field of that type.
 */
package app.citymanager;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class HomeLocationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "app.citymanager.HomeLocationViewModel";
    @KeepFieldType public static HomeLocationViewModel locateInstance;
}
