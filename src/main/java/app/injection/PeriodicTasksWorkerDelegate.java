/*
 * Creates PeriodicTasksWork from the caller's Context and WorkerParameters plus a
 * WeatherApiRepository drawn from its provider. createWork reads the provider on every call, while
 * the static newWork takes a repository the caller already has; both build the worker the same
 * way. The delegate carries no scope and is a plain object made by create.
 */
package app.injection;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import live.weather.vitality.studio.forecast.widget.service.PeriodicTasksWork;

@DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class PeriodicTasksWorkerDelegate {
    public final dagger.internal.Provider<WeatherApiRepository> repositoryProvider;

    public PeriodicTasksWorkerDelegate(dagger.internal.Provider<WeatherApiRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public PeriodicTasksWork createWork(Context context, WorkerParameters workerParams) {
        // The repository is fetched per call, so each new worker gets whatever instance the
        // provider supplies at that moment.
        WeatherApiRepository repository = repositoryProvider.get();
        return new PeriodicTasksWork(context, workerParams, repository);
    }

    public static PeriodicTasksWorkerDelegate create(dagger.internal.Provider<WeatherApiRepository> repositoryProvider) {
        return new PeriodicTasksWorkerDelegate(repositoryProvider);
    }

    public static PeriodicTasksWork newWork(Context context, WorkerParameters workerParams, WeatherApiRepository weatherApiRepository) {
        return new PeriodicTasksWork(context, workerParams, weatherApiRepository);
    }
}
