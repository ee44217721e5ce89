/*
 * Hilt entry point in the activity component; casting the component to this type gives the call
 * that fills DetailHourlyInformationActivity's injected fields.
 */
package live.weather.vitality.studio.forecast.widget.detail.hour;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DetailHourlyInformationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DetailHourlyComponent {
  void injectDetailHourlyInformationActivity(DetailHourlyInformationActivity detailHourlyInformationActivity);
}
