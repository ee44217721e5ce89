package app.main;

import m8.a_2;

import z7.c_2;

@a_2(
    topLevelClass = WeatherPageFragment.class
)
@o8.e_2
@x7.e_2(c_2.class)
public interface ErrorScreenInjector {
  /**
   * The parameter type matches topLevelClass, WeatherPageFragment, in the annotation.
   */
  void inject(WeatherPageFragment weatherPageFragment);
}
