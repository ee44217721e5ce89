/*
 * Registers the LocationPushWork worker factory in the app-wide singleton component by binding a
 * LocationPushWorkerFactoryContract as a WorkerAssistedFactory.
 */
package app.injection;

import androidx.work.ListenableWorker;

import dagger.multibindings.StringKey;

import live.weather.vitality.studio.forecast.widget.service.LocationPushWork;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

@dagger.Module
@OriginatingElement(topLevelClass = LocationPushWork.class)
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface LocationPushWorkBinding {
  /**
   * IntoMap with this StringKey adds the factory to a map keyed by the worker's fully qualified
   * class name. The key string must match LocationPushWork's real class name, or lookup by name
   * will not find it.
   */
  @dagger.multibindings.IntoMap
  @StringKey("live.weather.vitality.studio.forecast.widget.service.LocationPushWork")
  @dagger.Binds
  androidx.hilt.work.WorkerAssistedFactory<? extends ListenableWorker> createLocationPushWorker(
      LocationPushWorkerFactoryContract factory);
}
