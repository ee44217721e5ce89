/*
 * Hilt entry point installed in the fragment component. HiltDialogFragmentBase casts the generated
 * component to this interface and calls its one method to inject a SettingsFragment.
 */
package app.settings;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SettingsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HiltDialogInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
