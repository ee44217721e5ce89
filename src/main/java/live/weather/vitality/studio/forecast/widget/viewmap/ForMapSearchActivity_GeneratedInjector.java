/*
 * Hilt entry point in the activity component through which Hilt_ForMapSearchActivity injects a
 * ForMapSearchActivity's fields, once, when the activity's context becomes available.
 */
package live.weather.vitality.studio.forecast.widget.viewmap;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ForMapSearchActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ForMapSearchActivity_GeneratedInjector {
  void injectForMapSearchActivity(ForMapSearchActivity forMapSearchActivity);
}
