/*
 * Dagger factory for LocateRepository, which AppModule.locateRepository builds from a
 * WeatherApiService, a WeatherDao and the DataDb. Each get() draws a value from each of the three
 * providers and passes them to the static provideWeatherRepository. Generated components may also
 * call that static method with instances they already hold. The Singleton scope is only recorded
 * as metadata here; the factory keeps no instance between calls.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.weather.WeatherDao;

import app.injection.LocateRepository;

import live.weather.vitality.studio.forecast.widget.util.DataDb;
import live.weather.vitality.studio.forecast.widget.weatherapi.WeatherApiService;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ProvideWeatherRepositoryFactory implements Factory<LocateRepository> {
    public final AppModule module;

    public final Provider<WeatherApiService> apiServiceProvider;

    public final Provider<WeatherDao> daoProvider;

    public final Provider<DataDb> dbProvider;

    public ProvideWeatherRepositoryFactory(AppModule module,
                                           Provider<WeatherApiService> apiServiceProvider,
                                           Provider<WeatherDao> daoProvider,
                                           Provider<DataDb> dbProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.daoProvider = daoProvider;
        this.dbProvider = dbProvider;
    }

    @Override
    public LocateRepository get() {
        // Providers are read at call time in the order API service, DAO, database, which is also
        // the order any provider side effects run in.
        return provideWeatherRepository(module, apiServiceProvider.get(), daoProvider.get(), dbProvider.get());
    }

    public static ProvideWeatherRepositoryFactory create(AppModule module,
                                                         Provider<WeatherApiService> apiServiceProvider,
                                                         Provider<WeatherDao> daoProvider,
                                                         Provider<DataDb> dbProvider) {
        return new ProvideWeatherRepositoryFactory(module, apiServiceProvider, daoProvider, dbProvider);
    }

    public static LocateRepository provideWeatherRepository(AppModule instance, WeatherApiService apiService, WeatherDao dao, DataDb db) {
        return instance.locateRepository(apiService, dao, db);
    }
}
