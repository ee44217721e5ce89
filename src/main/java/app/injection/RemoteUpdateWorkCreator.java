package app.injection;

import android.content.Context;

import androidx.work.WorkerParameters;

import b9.e_2;
import b9.x_2;

import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateWork;

@e_2
@b9.w_2
@x_2
public final class RemoteUpdateWorkCreator {
  public final b9.t_2<LocateRepository> locationRepositoryProvider;

  public final b9.t_2<WeatherApiRepository> weatherRepositoryProvider;

  public RemoteUpdateWorkCreator(b9.t_2<LocateRepository> locationRepositoryProvider,
      b9.t_2<WeatherApiRepository> weatherRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  public static RemoteUpdateWorkCreator create(b9.t_2<LocateRepository> locationRepositoryProvider,
      b9.t_2<WeatherApiRepository> weatherRepositoryProvider) {
    return new RemoteUpdateWorkCreator(locationRepositoryProvider, weatherRepositoryProvider);
  }

  /**
   * Both repository parameters have distinct types, so swapping them fails to compile.
   */
  public static RemoteUpdateWork newInstance(Context context, WorkerParameters params,
      LocateRepository locationRepository, WeatherApiRepository weatherRepository) {
    return new RemoteUpdateWork(context, params, locationRepository, weatherRepository);
  }

  /**
   * Java evaluates arguments left to right, so the location repository is fetched before the
   * weather repository on each call.
   */
  public RemoteUpdateWork createWork(Context context, WorkerParameters params) {
    return newInstance(context, params, locationRepositoryProvider.get(), weatherRepositoryProvider.get());
  }
}
