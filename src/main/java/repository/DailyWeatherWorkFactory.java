/*
 * Builds DailyWeatherWork instances by pairing the caller's Context and WorkerParameters with a
 * WeatherApiRepository taken from a stored provider. createWorker fetches the repository at call
 * time and passes all three values to newInstance, the single place the worker constructor is
 * called.
 */
package repository;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.injection.WeatherApiRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import live.weather.vitality.studio.forecast.widget.service.DailyWeatherWork;

@DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class DailyWeatherWorkFactory {
    public final dagger.internal.Provider<WeatherApiRepository> repositoryProvider;

    public DailyWeatherWorkFactory(dagger.internal.Provider<WeatherApiRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static DailyWeatherWorkFactory create(dagger.internal.Provider<WeatherApiRepository> repositoryProvider) {
        return new DailyWeatherWorkFactory(repositoryProvider);
    }

    public static DailyWeatherWork newInstance(Context context, WorkerParameters workerParameters, WeatherApiRepository weatherApiRepository) {
        return new DailyWeatherWork(context, workerParameters, weatherApiRepository);
    }

    /**
     * Calls get() once per worker, so whether workers share a repository depends on how that
     * provider is scoped.
     */
    public DailyWeatherWork createWorker(Context context, WorkerParameters workerParameters) {
        return newInstance(context, workerParameters, this.repositoryProvider.get());
    }
}
