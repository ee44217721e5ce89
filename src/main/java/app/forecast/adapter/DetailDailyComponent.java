/*
 * Lets Hilt's activity component fill the injected members of an existing DetailDailyActivity,
 * which the caller creates and passes in; OriginatingElement ties this entry point to that
 * activity.
 */
package app.forecast.adapter;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import live.weather.vitality.studio.forecast.widget.detail.day.DetailDailyActivity;

@OriginatingElement(
    topLevelClass = DetailDailyActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DetailDailyComponent {
  void injectDetailDailyActivity(DetailDailyActivity detailDailyActivity);
}
