/*
 * Key holder for the key-module entry: the AqiViewModel class-name string plus a field of that
 * type.
 */
package aqi;

import pd.AqiViewModel;

@dagger.internal.DaggerGenerated
@dagger.internal.IdentifierNameString
public final class AqiViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    @dagger.internal.KeepFieldType
    public static AqiViewModel viewModel;

    public static String lazyClassKeyName = "pd.AqiViewModel";

}
