/*
 * Builds WidgetUpdateWork instances. Two repository providers are stored at construction, and
 * createWork joins the runtime Context and WorkerParameters with a location repository and a
 * weather repository fetched from them. WidgetUpdateWorkFactoryImpl delegates to createWork.
 */
package app.injection;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork;

@DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class WidgetUpdateWorkCreator {
  /**
   * Both providers are queried only inside createWork, so the repositories are resolved at each
   * worker creation, not when this object is built.
   */
  public final dagger.internal.Provider<LocateRepository> locationRepositoryProvider;

  public final dagger.internal.Provider<WeatherApiRepository> weatherRepositoryProvider;

  public WidgetUpdateWorkCreator(dagger.internal.Provider<LocateRepository> locationRepositoryProvider,
      dagger.internal.Provider<WeatherApiRepository> weatherRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  public static WidgetUpdateWorkCreator create(dagger.internal.Provider<LocateRepository> locationRepositoryProvider,
      dagger.internal.Provider<WeatherApiRepository> weatherRepositoryProvider) {
    return new WidgetUpdateWorkCreator(locationRepositoryProvider, weatherRepositoryProvider);
  }

  /**
   * Takes all four dependencies directly and passes them in the same order to the WidgetUpdateWork
   * constructor. Swapping the two repository arguments would not compile, because their types
   * differ.
   */
  public static WidgetUpdateWork newInstance(Context context, WorkerParameters params,
      LocateRepository locationRepository, WeatherApiRepository weatherRepository) {
    return new WidgetUpdateWork(context, params, locationRepository, weatherRepository);
  }

  public WidgetUpdateWork createWork(Context param0, WorkerParameters param1) {
    // The location provider is called before the weather provider, and each worker creation
    // performs both calls.
    return newInstance(param0, param1, locationRepositoryProvider.get(), weatherRepositoryProvider.get());
  }
}
