package app.injection;

import androidx.work.ListenableWorker;

import d9.i_2;

import live.weather.vitality.studio.forecast.widget.service.LocationPushWork;

import m8.a_2;

import x7.e_2;

@v7.h_2
@a_2(topLevelClass = LocationPushWork.class)
@e_2(n8.a_2.class)
public interface LocationPushWorkBinding {
  /**
   * Keep this string equal to LocationPushWork's fully qualified name; the compiler does not check
   * that they agree.
   */
  @d9.d_2
  @i_2("live.weather.vitality.studio.forecast.widget.service.LocationPushWork")
  @v7.a_2
  t2.e_2<? extends ListenableWorker> createLocationPushWorker(
      LocationPushWorkerFactoryContract factory);
}
