/*
 * Hilt entry point in the activity component; Hilt_ForMinuteActivity casts its generated component
 * to this type to inject a ForMinuteActivity's fields.
 */
package live.weather.vitality.studio.forecast.widget.detail.minute;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ForMinuteActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ForMinuteActivity_GeneratedInjector {
  void injectForMinuteActivity(ForMinuteActivity forMinuteActivity);
}
