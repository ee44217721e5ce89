/*
 * Entry point in the fragment component: SettingsBaseFragment.inject() casts its component to this
 * type and passes the ForHourlyForecastFragment to its one method.
 */
package app.cysavik;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ForHourlyForecastFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface SettingsInjector {
    void injectForHourlyForecastFragment(ForHourlyForecastFragment fragment);
}
