package app.injection;

import b9.e_2;
import b9.x_2;

import live.weather.vitality.studio.forecast.widget.util.DataDb;
import live.weather.vitality.studio.forecast.widget.weatherapi.WeatherApiService;

import app.weather.WeatherDao;

@e_2
@b9.w_2
@x_2("javax.inject.Singleton")
public final class LocationRepositoryFactory implements b9.h_2<LocateRepository> {
  public final b9.t_2<WeatherApiService> apiServiceProvider;

  public final b9.t_2<WeatherDao> daoProvider;

  public final b9.t_2<DataDb> dbProvider;

  public LocationRepositoryFactory(b9.t_2<WeatherApiService> apiServiceProvider,
      b9.t_2<WeatherDao> daoProvider, b9.t_2<DataDb> dbProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.daoProvider = daoProvider;
    this.dbProvider = dbProvider;
  }

  public static LocationRepositoryFactory create(b9.t_2<WeatherApiService> apiServiceProvider,
      b9.t_2<WeatherDao> daoProvider, b9.t_2<DataDb> dbProvider) {
    return new LocationRepositoryFactory(apiServiceProvider, daoProvider, dbProvider);
  }

  /**
   * For callers that already hold the dependencies; the order is api service, dao, database.
   */
  public static LocateRepository newInstance(WeatherApiService apiService, WeatherDao dao,
      DataDb db) {
    return new LocateRepository(apiService, dao, db);
  }

  @Override
  public LocateRepository get() {
    // Dependencies are fetched left to right: api service, then dao, then database.
    return newInstance(apiServiceProvider.get(), daoProvider.get(), dbProvider.get());
  }
}
