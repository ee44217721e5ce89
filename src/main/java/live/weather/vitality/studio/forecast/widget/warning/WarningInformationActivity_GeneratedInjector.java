/*
 * Hilt entry point in the activity component; Hilt_WarningInformationActivity casts its generated
 * component to this interface to inject WarningInformationActivity's fields once.
 */
package live.weather.vitality.studio.forecast.widget.warning;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = WarningInformationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WarningInformationActivity_GeneratedInjector {
  void injectWarningInformationActivity(WarningInformationActivity warningInformationActivity);
}
