/*
 * Declares a single method, inject, which accepts a MainActivity and returns nothing.
 */
package app.main;

import live.weather.vitality.studio.forecast.widget.main.MainActivity;

import m8.a_2;

@a_2(
    topLevelClass = MainActivity.class
)
@o8.e_2
@x7.e_2(z7.a_2.class)
public interface MainActivityInjector {
  void inject(MainActivity mainActivity);
}
