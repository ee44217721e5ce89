/*
 * Declares the injection method that Hilt's FragmentComponent implements.
 * Hilt_MapSearchCityFragment calls it once to fill MapSearchCityFragment's injected members.
 */
package app.citysearch;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MapSearchCityFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CitySearchFragmentInjector {
  void injectMapSearchCityFragment(MapSearchCityFragment mapSearchCityFragment);
}
