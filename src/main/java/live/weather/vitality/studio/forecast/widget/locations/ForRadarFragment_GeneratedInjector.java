/*
 * Declares a Hilt entry point in the fragment component that performs member injection on
 * ForRadarFragment instances.
 */
package live.weather.vitality.studio.forecast.widget.locations;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ForRadarFragment.class)
@GeneratedEntryPoint
public interface ForRadarFragment_GeneratedInjector {
  /**
   * Receives an existing fragment and fills its injected members from the fragment component's
   * bindings.
   */
  void injectForRadarFragment(ForRadarFragment forRadarFragment);
}
