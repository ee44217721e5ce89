package repository;

import android.content.Context;

import androidx.work.WorkerParameters;

import b9.e_2;
import b9.x_2;

import live.weather.vitality.studio.forecast.widget.service.DailyWeatherWork;

@e_2
@b9.w_2
@x_2
public final class DailyWeatherWorkFactory {
    public final b9.t_2<WeatherApiRepository> repositoryProvider;

    public DailyWeatherWorkFactory(b9.t_2<WeatherApiRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static DailyWeatherWorkFactory create(b9.t_2<WeatherApiRepository> repositoryProvider) {
        return new DailyWeatherWorkFactory(repositoryProvider);
    }

    /**
     * Static, so a caller that already has a repository can build a worker without this factory.
     */
    public static DailyWeatherWork newInstance(Context context, WorkerParameters workerParameters, WeatherApiRepository weatherApiRepository) {
        return new DailyWeatherWork(context, workerParameters, weatherApiRepository);
    }

    /**
     * The repository is fetched from the provider once for every worker. Context and parameters
     * come from the caller.
     */
    public DailyWeatherWork createWorker(Context context, WorkerParameters workerParameters) {
        return newInstance(context, workerParameters, this.repositoryProvider.get());
    }
}
