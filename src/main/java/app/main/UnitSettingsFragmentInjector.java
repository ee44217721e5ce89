/*
 * Hilt entry point in the fragment component, whose one method injects a UnitSettingsFragment
 * instance.
 */
package app.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UnitSettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface UnitSettingsFragmentInjector {
    void injectForUnitSetDialogFragment(UnitSettingsFragment fragment);
}
