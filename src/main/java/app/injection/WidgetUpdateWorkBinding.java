/*
 * Registers the WidgetUpdateWork worker factory in the app-wide singleton component by binding
 * WidgetUpdateWorkFactory as a WorkerAssistedFactory.
 */
package app.injection;

import androidx.work.ListenableWorker;

import dagger.multibindings.StringKey;

import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

@dagger.Module
@OriginatingElement(topLevelClass = WidgetUpdateWork.class)
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface WidgetUpdateWorkBinding {
  /**
   * IntoMap with this StringKey adds the factory to a map keyed by the worker's fully qualified
   * class name. The key must match WidgetUpdateWork's real class name for lookup by name to
   * succeed.
   */
  @dagger.multibindings.IntoMap
  @StringKey("live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork")
  @dagger.Binds
  androidx.hilt.work.WorkerAssistedFactory<? extends ListenableWorker> createWidgetUpdateWorker(WidgetUpdateWorkFactory factory);
}
