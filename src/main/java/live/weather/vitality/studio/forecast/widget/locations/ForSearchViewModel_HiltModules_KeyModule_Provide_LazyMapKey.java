/*
 * Keeps ForSearchViewModel's full class name as a string key, with an unassigned typed field
 * beside it, for Hilt's view model map.
 */
package live.weather.vitality.studio.forecast.widget.locations;

@dagger.internal.DaggerGenerated
@dagger.internal.IdentifierNameString
public final class ForSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    @dagger.internal.KeepFieldType
    public static ForSearchViewModel viewModel;

    public static String lazyClassKeyName = "live.weather.vitality.studio.forecast.widget.locations.ForSearchViewModel";

}
