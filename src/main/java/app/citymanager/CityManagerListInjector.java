/*
 * Hilt entry point in the activity component that exposes one method to inject
 * CityManagerListActivity; the activity component is expected to implement it.
 */
package app.citymanager;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import live.weather.vitality.studio.forecast.widget.citymanager.CityManagerListActivity;

@OriginatingElement(
    topLevelClass = CityManagerListActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface CityManagerListInjector {
    // Takes the activity whose members are to be filled from the activity component.
    void injectCityManagerListActivity(CityManagerListActivity activity);
}
