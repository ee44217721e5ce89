package app.injection;

import android.content.Context;

import androidx.work.WorkerParameters;

import b9.e_2;
import b9.x_2;

import live.weather.vitality.studio.forecast.widget.service.LocationPushWork;

@e_2
@b9.w_2
@x_2
public final class LocationPushWorkCreator {
  public final b9.t_2<WeatherApiRepository> repositoryProvider;

  public LocationPushWorkCreator(b9.t_2<WeatherApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static LocationPushWorkCreator create(b9.t_2<WeatherApiRepository> repositoryProvider) {
    return new LocationPushWorkCreator(repositoryProvider);
  }

  public static LocationPushWork newInstance(Context context, WorkerParameters params,
      WeatherApiRepository repository) {
    return new LocationPushWork(context, params, repository);
  }

  /**
   * get() is read on every call, so each worker receives what the holder returns at that moment.
   */
  public LocationPushWork createWork(Context param0, WorkerParameters param1) {
    return newInstance(param0, param1, repositoryProvider.get());
  }
}
