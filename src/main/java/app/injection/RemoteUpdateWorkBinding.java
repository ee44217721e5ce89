package app.injection;

import androidx.work.ListenableWorker;

import d9.i_2;

import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateWork;

import m8.a_2;

import x7.e_2;

@v7.h_2
@a_2(topLevelClass = RemoteUpdateWork.class)
@e_2(n8.a_2.class)
public interface RemoteUpdateWorkBinding {
  /**
   * This string must match RemoteUpdateWork's fully qualified name; a class move without updating
   * it leaves them out of step.
   */
  @d9.d_2
  @i_2("live.weather.vitality.studio.forecast.widget.service.RemoteUpdateWork")
  @v7.a_2
  t2.e_2<? extends ListenableWorker> createRemoteUpdateWorker(
      RemoteUpdateWorkerFactoryContract factory);
}
