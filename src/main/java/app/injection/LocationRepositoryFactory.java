/*
 * Supplies LocateRepository instances. The three providers are stored at construction, and each
 * get pulls the API service, the DAO and the database from them and passes them to the repository
 * constructor.
 */
package app.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import live.weather.vitality.studio.forecast.widget.util.DataDb;
import live.weather.vitality.studio.forecast.widget.weatherapi.WeatherApiService;

import app.weather.WeatherDao;

@DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class LocationRepositoryFactory implements dagger.internal.Factory<LocateRepository> {
  public final dagger.internal.Provider<WeatherApiService> apiServiceProvider;

  public final dagger.internal.Provider<WeatherDao> daoProvider;

  public final dagger.internal.Provider<DataDb> dbProvider;

  public LocationRepositoryFactory(dagger.internal.Provider<WeatherApiService> apiServiceProvider,
      dagger.internal.Provider<WeatherDao> daoProvider, dagger.internal.Provider<DataDb> dbProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.daoProvider = daoProvider;
    this.dbProvider = dbProvider;
  }

  public static LocationRepositoryFactory create(dagger.internal.Provider<WeatherApiService> apiServiceProvider,
      dagger.internal.Provider<WeatherDao> daoProvider, dagger.internal.Provider<DataDb> dbProvider) {
    return new LocationRepositoryFactory(apiServiceProvider, daoProvider, dbProvider);
  }

  /**
   * Builds the repository from ready values without touching the providers. The argument order is
   * apiService, dao, db, matching the LocateRepository constructor.
   */
  public static LocateRepository newInstance(WeatherApiService apiService, WeatherDao dao,
      DataDb db) {
    return new LocateRepository(apiService, dao, db);
  }

  @Override
  public LocateRepository get() {
    // Each call constructs a new LocateRepository and calls get on all three providers again, so
    // two calls on this factory return two distinct repositories.
    return newInstance(apiServiceProvider.get(), daoProvider.get(), dbProvider.get());
  }
}
