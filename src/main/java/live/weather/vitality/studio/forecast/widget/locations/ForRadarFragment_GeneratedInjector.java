package live.weather.vitality.studio.forecast.widget.locations;

import j6.InstallTarget;

import l6.SingletonComponent;

import x6.OriginatingElement;

import z6.GeneratedMarker;

@InstallTarget(SingletonComponent.class)
@OriginatingElement(topLevelClass = ForRadarFragment.class)
@GeneratedMarker
public interface ForRadarFragment_GeneratedInjector {
  /**
   * Receives an already created ForRadarFragment to inject into; returns nothing.
   */
  void injectForRadarFragment(ForRadarFragment forRadarFragment);
}
