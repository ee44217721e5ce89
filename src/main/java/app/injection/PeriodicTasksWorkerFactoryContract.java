package app.injection;

import live.weather.vitality.studio.forecast.widget.service.PeriodicTasksWork;

import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Declares no members of its own; everything comes from WorkerAssistedFactory bound to PeriodicTasksWork.
 */
@dagger.assisted.AssistedFactory
public interface PeriodicTasksWorkerFactoryContract extends WorkerAssistedFactory<PeriodicTasksWork> {
}
