package app.injection;

import android.content.Context;

import androidx.work.WorkerParameters;

import b9.e_2;
import b9.x_2;

import live.weather.vitality.studio.forecast.widget.service.PeriodicTasksWork;

@e_2
@b9.w_2
@x_2
public final class PeriodicTasksWorkerDelegate {
    public final b9.t_2<WeatherApiRepository> repositoryProvider;

    public PeriodicTasksWorkerDelegate(b9.t_2<WeatherApiRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public PeriodicTasksWork createWork(Context context, WorkerParameters workerParams) {
        // The repository is fetched from the provider for every new work, not once at
        // construction.
        WeatherApiRepository repository = repositoryProvider.get();
        return new PeriodicTasksWork(context, workerParams, repository);
    }

    public static PeriodicTasksWorkerDelegate create(b9.t_2<WeatherApiRepository> repositoryProvider) {
        return new PeriodicTasksWorkerDelegate(repositoryProvider);
    }

    /**
     * The static form takes an already resolved repository instead of the provider.
     */
    public static PeriodicTasksWork newWork(Context context, WorkerParameters workerParams, WeatherApiRepository weatherApiRepository) {
        return new PeriodicTasksWork(context, workerParams, weatherApiRepository);
    }
}
