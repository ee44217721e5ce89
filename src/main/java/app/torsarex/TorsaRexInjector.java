/*
 * Hilt's fragment component implements this interface; Hilt_DayPreviewFragment.inject casts its
 * component to it and calls the method once per fragment.
 */
package app.torsarex;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DayPreviewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TorsaRexInjector {
  void injectForDailyForecastFragment(DayPreviewFragment dayPreviewFragment);
}
