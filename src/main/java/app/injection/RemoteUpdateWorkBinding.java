/*
 * Registers the RemoteUpdateWork worker factory in the app-wide singleton component by binding a
 * RemoteUpdateWorkerFactoryContract as a WorkerAssistedFactory.
 */
package app.injection;

import androidx.work.ListenableWorker;

import dagger.multibindings.StringKey;

import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateWork;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

@dagger.Module
@OriginatingElement(topLevelClass = RemoteUpdateWork.class)
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface RemoteUpdateWorkBinding {
  /**
   * IntoMap with this StringKey adds the factory to a map keyed by the worker's fully qualified
   * class name. The key string must match RemoteUpdateWork's real class name, or lookup by name
   * will not find it.
   */
  @dagger.multibindings.IntoMap
  @StringKey("live.weather.vitality.studio.forecast.widget.service.RemoteUpdateWork")
  @dagger.Binds
  androidx.hilt.work.WorkerAssistedFactory<? extends ListenableWorker> createRemoteUpdateWorker(
      RemoteUpdateWorkerFactoryContract factory);
}
