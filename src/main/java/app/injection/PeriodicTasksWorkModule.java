/*
 * Hilt module, installed in the singleton component, that binds the PeriodicTasksWork assisted
 * factory into a string-keyed map of worker factories. The key is that worker's fully qualified
 * class name, so lookups by class name find this entry.
 */
package app.injection;

import androidx.work.ListenableWorker;

import dagger.multibindings.StringKey;

import live.weather.vitality.studio.forecast.widget.service.PeriodicTasksWork;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

@dagger.Module
@InstallIn(
        dagger.hilt.components.SingletonComponent.class
)
@OriginatingElement(
        topLevelClass = PeriodicTasksWork.class
)
public interface PeriodicTasksWorkModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @StringKey("live.weather.vitality.studio.forecast.widget.service.PeriodicTasksWork")
    androidx.hilt.work.WorkerAssistedFactory<? extends ListenableWorker> create(PeriodicTasksWorkerFactoryContract appFactory);
}
