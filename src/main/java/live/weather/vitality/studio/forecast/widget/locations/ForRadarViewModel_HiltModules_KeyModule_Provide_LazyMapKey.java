/*
 * Keeps ForRadarViewModel's full class name as a string key, with an unassigned typed field beside
 * it, for Hilt's view model map.
 */
package live.weather.vitality.studio.forecast.widget.locations;

@dagger.internal.DaggerGenerated
@dagger.internal.IdentifierNameString
public final class ForRadarViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    @dagger.internal.KeepFieldType
    public static ForRadarViewModel viewModel;

    public static String lazyClassKeyName = "live.weather.vitality.studio.forecast.widget.locations.ForRadarViewModel";

}
