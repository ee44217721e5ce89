/*
 * Dagger factory that builds a WeatherApiRepository from three providers: the weather API service,
 * the air-quality service and the DAO. get() pulls one value from each provider and hands them to
 * newInstance, the single call site of the repository constructor. The Singleton scope metadata
 * records that the binding is scoped, but this class itself makes a new repository on every get(),
 * so any caching must come from the component around it.
 */
package repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import live.weather.vitality.studio.forecast.widget.weatherapi.WeatherApiService;

import app.injection.WeatherApiRepository;
import app.weather.AqiService;
import app.weather.WeatherDao;

@DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class WeatherApiRepositoryFactory implements dagger.internal.Factory<WeatherApiRepository> {
    /**
     * Each provider is read once per get(); none is stored beyond these fields.
     */
    public final dagger.internal.Provider<WeatherApiService> apiServiceProvider;
    public final dagger.internal.Provider<AqiService> aqiApiProvider;
    public final dagger.internal.Provider<WeatherDao> daoProvider;

    public WeatherApiRepositoryFactory(dagger.internal.Provider<WeatherApiService> apiServiceProvider, dagger.internal.Provider<AqiService> aqiApiProvider, dagger.internal.Provider<WeatherDao> daoProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.aqiApiProvider = aqiApiProvider;
        this.daoProvider = daoProvider;
    }

    public static WeatherApiRepositoryFactory create(dagger.internal.Provider<WeatherApiService> apiServiceProvider, dagger.internal.Provider<AqiService> aqiApiProvider, dagger.internal.Provider<WeatherDao> daoProvider) {
        return new WeatherApiRepositoryFactory(apiServiceProvider, aqiApiProvider, daoProvider);
    }

    /**
     * Lets callers with ready dependencies build a repository without any providers.
     */
    public static WeatherApiRepository newInstance(WeatherApiService weatherApiService, AqiService aqiService, WeatherDao weatherDao) {
        return new WeatherApiRepository(weatherApiService, aqiService, weatherDao);
    }

    @Override // dagger.internal.Provider
    public WeatherApiRepository get() {
        // Providers are read in parameter order; if one throws, construction stops and no
        // repository is made.
        return newInstance(this.apiServiceProvider.get(), this.aqiApiProvider.get(), this.daoProvider.get());
    }
}
