/*
 * Hilt entry point installed in the fragment component. HiltFragmentBase.inject casts the
 * generated component to this interface and calls its one method to inject a MainThemeFragment.
 */
package app.settings;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import live.weather.vitality.studio.forecast.widget.settings.MainThemeFragment;

@OriginatingElement(topLevelClass = MainThemeFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HiltFragmentInjector {
  void injectMainThemeFragment(MainThemeFragment event);
}
