/*
 * Builds LocationPushWork instances. The instance holds a repository provider, and createWork
 * combines the runtime Context and WorkerParameters with a repository taken from that provider.
 */
package app.injection;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import live.weather.vitality.studio.forecast.widget.service.LocationPushWork;

@DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class LocationPushWorkCreator {
  /**
   * The provider is only queried inside createWork, so the repository is resolved at each worker
   * creation rather than when this object is built.
   */
  public final dagger.internal.Provider<WeatherApiRepository> repositoryProvider;

  public LocationPushWorkCreator(dagger.internal.Provider<WeatherApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static LocationPushWorkCreator create(dagger.internal.Provider<WeatherApiRepository> repositoryProvider) {
    return new LocationPushWorkCreator(repositoryProvider);
  }

  /**
   * Takes every dependency directly, for callers that already hold a repository. createWork routes
   * through this method.
   */
  public static LocationPushWork newInstance(Context context, WorkerParameters params,
      WeatherApiRepository repository) {
    return new LocationPushWork(context, params, repository);
  }

  public LocationPushWork createWork(Context param0, WorkerParameters param1) {
    return newInstance(param0, param1, repositoryProvider.get());
  }
}
