/*
 * Hilt entry point installed in the fragment component for ForFeatureTileFragment. Calling its
 * single method on the generated component fills that fragment's injected fields.
 */
package live.weather.vitality.studio.forecast.widget.locations;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ForFeatureTileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ForFeatureTileFragment_GeneratedInjector {
  void injectForFeatureTileFragment(ForFeatureTileFragment forFeatureTileFragment);
}
