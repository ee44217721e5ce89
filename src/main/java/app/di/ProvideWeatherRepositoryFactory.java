package app.di;

import b9.h_2;
import b9.t_2;
import b9.w_2;
import b9.x_2;

import app.weather.WeatherDao;

import injection.LocateRepository;

import live.weather.vitality.studio.forecast.widget.util.DataDb;
import live.weather.vitality.studio.forecast.widget.weatherapi.WeatherApiService;

@b9.e_2
@w_2
@x_2("javax.inject.Singleton")
public final class ProvideWeatherRepositoryFactory implements h_2<LocateRepository> {
    public final AppModule module;

    public final t_2<WeatherApiService> apiServiceProvider;

    public final t_2<WeatherDao> daoProvider;

    public final t_2<DataDb> dbProvider;

    public ProvideWeatherRepositoryFactory(AppModule module,
                                           t_2<WeatherApiService> apiServiceProvider,
                                           t_2<WeatherDao> daoProvider,
                                           t_2<DataDb> dbProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.daoProvider = daoProvider;
        this.dbProvider = dbProvider;
    }

    @Override
    public LocateRepository get() {
        // Every get() reads all three providers in the order API service, DAO, database, then asks
        // the module to build the repository; whether instances repeat is up to the providers.
        return provideWeatherRepository(module, apiServiceProvider.get(), daoProvider.get(), dbProvider.get());
    }

    public static ProvideWeatherRepositoryFactory create(AppModule module,
                                                         t_2<WeatherApiService> apiServiceProvider,
                                                         t_2<WeatherDao> daoProvider,
                                                         t_2<DataDb> dbProvider) {
        return new ProvideWeatherRepositoryFactory(module, apiServiceProvider, daoProvider, dbProvider);
    }

    /**
     * The static form takes already resolved dependencies in the same order.
     */
    public static LocateRepository provideWeatherRepository(AppModule instance, WeatherApiService apiService, WeatherDao dao, DataDb db) {
        return instance.locateRepository(apiService, dao, db);
    }
}
