package app.injection;

import android.content.Context;

import androidx.work.WorkerParameters;

import b9.e_2;
import b9.x_2;

import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork;

@e_2
@b9.w_2
@x_2
public final class WidgetUpdateWorkCreator {
  public final b9.t_2<LocateRepository> locationRepositoryProvider;

  public final b9.t_2<WeatherApiRepository> weatherRepositoryProvider;

  public WidgetUpdateWorkCreator(b9.t_2<LocateRepository> locationRepositoryProvider,
      b9.t_2<WeatherApiRepository> weatherRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  public static WidgetUpdateWorkCreator create(b9.t_2<LocateRepository> locationRepositoryProvider,
      b9.t_2<WeatherApiRepository> weatherRepositoryProvider) {
    return new WidgetUpdateWorkCreator(locationRepositoryProvider, weatherRepositoryProvider);
  }

  /**
   * Static path for callers with both repositories in hand; parameter types prevent swapping them.
   */
  public static WidgetUpdateWork newInstance(Context context, WorkerParameters params,
      LocateRepository locationRepository, WeatherApiRepository weatherRepository) {
    return new WidgetUpdateWork(context, params, locationRepository, weatherRepository);
  }

  /**
   * Each call reads both holders again, location first, then weather, by Java's left-to-right
   * argument order.
   */
  public WidgetUpdateWork createWork(Context param0, WorkerParameters param1) {
    return newInstance(param0, param1, locationRepositoryProvider.get(), weatherRepositoryProvider.get());
  }
}
