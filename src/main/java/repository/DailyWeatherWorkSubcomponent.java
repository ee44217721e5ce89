/*
 * Hilt module, installed in the singleton component, that adds the DailyWeatherWork assisted
 * factory to a map of worker factories keyed by class name.
 */
package repository;

import androidx.work.ListenableWorker;

import dagger.multibindings.StringKey;

import live.weather.vitality.studio.forecast.widget.service.DailyWeatherWork;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

@dagger.Module
@OriginatingElement(topLevelClass = DailyWeatherWork.class)
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface DailyWeatherWorkSubcomponent {
    /**
     * The key must equal DailyWeatherWork's fully qualified name, or a lookup by the worker's
     * class name will not find this factory.
     */
    @dagger.multibindings.IntoMap
    @StringKey("live.weather.vitality.studio.forecast.widget.service.DailyWeatherWork")
    @dagger.Binds
    androidx.hilt.work.WorkerAssistedFactory<? extends ListenableWorker> bind(DailyWeatherWorkerFactoryContract dailyWeatherWorkBuilder);
}
