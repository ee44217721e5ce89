/*
 * Holds ForRadarViewModel's fully qualified name as a string, next to an unassigned field of that
 * type, for Hilt's class-keyed map.
 */
package live.weather.vitality.studio.forecast.widget.locations;

@dagger.internal.DaggerGenerated
@dagger.internal.IdentifierNameString
public final class ForRadarViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    @dagger.internal.KeepFieldType
    public static ForRadarViewModel viewModel;

    public static String lazyClassKeyName = "live.weather.vitality.studio.forecast.widget.locations.ForRadarViewModel";

}
