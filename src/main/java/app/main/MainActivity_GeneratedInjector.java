/*
 * Lets Hilt's activity component inject a MainActivity: the component implements this interface,
 * and the method fills the activity's injected members.
 */
package app.main;

import live.weather.vitality.studio.forecast.widget.main.MainActivity;

import dagger.hilt.codegen.OriginatingElement;

/**
 * topLevelClass ties this entry point to the activity it serves.
 */
@OriginatingElement(
    topLevelClass = MainActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface MainActivity_GeneratedInjector {
  /**
   * The parameter type must stay MainActivity, the annotation's topLevelClass.
   */
  void injectMainActivity(MainActivity mainActivity);
}
