/*
 * Hilt entry point installed in the activity component; Hilt_ForMapActivity casts the generated
 * component to this interface and calls it to inject ForMapActivity's fields.
 */
package live.weather.vitality.studio.forecast.widget.viewmap;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ForMapActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ForMapActivity_GeneratedInjector {
  void injectForMapActivity(ForMapActivity forMapActivity);
}
