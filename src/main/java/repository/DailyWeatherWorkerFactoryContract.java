package repository;

import live.weather.vitality.studio.forecast.widget.service.DailyWeatherWork;

import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Declares no members of its own; everything comes from WorkerAssistedFactory bound to DailyWeatherWork.
 */
@dagger.assisted.AssistedFactory
public interface DailyWeatherWorkerFactoryContract extends WorkerAssistedFactory<DailyWeatherWork> {
}
