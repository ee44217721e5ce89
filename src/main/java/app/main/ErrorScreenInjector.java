/*
 * Entry-point interface installed in the fragment component, with one method,
 * injectMainVPItemFragment, that takes a WeatherPageFragment, the class its annotation names.
 */
package app.main;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
    topLevelClass = WeatherPageFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface ErrorScreenInjector {
  void injectMainVPItemFragment(WeatherPageFragment weatherPageFragment);
}
