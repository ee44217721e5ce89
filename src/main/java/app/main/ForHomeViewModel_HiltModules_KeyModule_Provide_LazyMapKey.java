/*
 * Pairs the ForHomeViewModel class name, used as a lazy map key string, with a static
 * @KeepFieldType field of that type.
 */
package app.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ForHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "app.main.ForHomeViewModel";
    @KeepFieldType public static ForHomeViewModel instance;
}
