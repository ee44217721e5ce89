/*
 * The same pairing for KeyModule's key: the string names CitySearchViewModel and the field keeps
 * that type referenced.
 */
package app.citysearch;

@dagger.internal.DaggerGenerated
@dagger.internal.IdentifierNameString
public final class CitySearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    @dagger.internal.KeepFieldType
    public static CitySearchViewModel viewModel;

    public static String lazyClassKeyName = "app.citysearch.CitySearchViewModel";

}
