/*
 * Hilt entry point installed in the activity component. Hilt_CityManagerSearchActivity casts its
 * generated component to this interface and calls the one method to fill the activity's injected
 * fields.
 */
package live.weather.vitality.studio.forecast.widget.locations;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CityManagerSearchActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CityManagerSearchActivity_GeneratedInjector {
  void injectCityManagerSearchActivity(CityManagerSearchActivity cityManagerSearchActivity);
}
