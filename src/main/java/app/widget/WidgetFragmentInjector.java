/*
 * Hilt's fragment component implements this interface, and a WidgetThemeFragment casts its
 * component to it and calls the method to get its injected members.
 */
package app.widget;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import live.weather.vitality.studio.forecast.widget.settings.widget.WidgetThemeFragment;

@OriginatingElement(
    topLevelClass = WidgetThemeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WidgetFragmentInjector {
  void injectWidgetThemeFragment(WidgetThemeFragment widgetThemeFragment);
}
