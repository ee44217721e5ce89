/*
 * Hilt entry point installed in the fragment component; casting that component to this interface
 * lets the call inject a WarningInformationFragment's fields.
 */
package live.weather.vitality.studio.forecast.widget.warning;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = WarningInformationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WarningInformationFragment_GeneratedInjector {
  void injectWarningInformationFragment(WarningInformationFragment warningInformationFragment);
}
