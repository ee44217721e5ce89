/*
 * Hilt's activity component implements this interface, and a DetailDayMoreActivity casts its
 * component to it and calls the method to have its injected members filled.
 */
package app.torsarex;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import live.weather.vitality.studio.forecast.widget.detail.daypreview.DetailDayMoreActivity;

@OriginatingElement(
    topLevelClass = DetailDayMoreActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DetailDayMoreComponent {
  void injectDetailDayMoreActivity(DetailDayMoreActivity detailDayMoreActivity);
}
