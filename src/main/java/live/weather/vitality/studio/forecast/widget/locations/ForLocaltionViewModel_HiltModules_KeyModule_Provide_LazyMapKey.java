/*
 * Keeps ForLocaltionViewModel's full class name as a string key, beside an unassigned field of the
 * same type, for Hilt's view model map.
 */
package live.weather.vitality.studio.forecast.widget.locations;

@dagger.internal.DaggerGenerated
@dagger.internal.IdentifierNameString
public final class ForLocaltionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    @dagger.internal.KeepFieldType
    public static ForLocaltionViewModel viewModel;

    public static String lazyClassKeyName = "live.weather.vitality.studio.forecast.widget.locations.ForLocaltionViewModel";

}
