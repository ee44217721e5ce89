/*
 * Hilt entry point in the fragment component, with one method that injects a MainSettingsFragment
 * instance.
 */
package app.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainSettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MainSettingsFragmentInjector {
    void injectMainSettingsFragment(MainSettingsFragment fragment);
}
