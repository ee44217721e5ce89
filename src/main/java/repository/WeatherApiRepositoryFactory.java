package repository;

import b9.e_2;
import b9.x_2;

import live.weather.vitality.studio.forecast.widget.weatherapi.WeatherApiService;

import app.weather.AqiService;
import app.weather.WeatherDao;

/**
 * Holds providers rather than instances, so each dependency is fetched only when get() runs.
 */
@e_2
@b9.w_2
@x_2("javax.inject.Singleton")
public final class WeatherApiRepositoryFactory implements b9.h_2<WeatherApiRepository> {
    public final b9.t_2<WeatherApiService> apiServiceProvider;
    public final b9.t_2<AqiService> aqiApiProvider;
    public final b9.t_2<WeatherDao> daoProvider;

    public WeatherApiRepositoryFactory(b9.t_2<WeatherApiService> apiServiceProvider, b9.t_2<AqiService> aqiApiProvider, b9.t_2<WeatherDao> daoProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.aqiApiProvider = aqiApiProvider;
        this.daoProvider = daoProvider;
    }

    public static WeatherApiRepositoryFactory create(b9.t_2<WeatherApiService> apiServiceProvider, b9.t_2<AqiService> aqiApiProvider, b9.t_2<WeatherDao> daoProvider) {
        return new WeatherApiRepositoryFactory(apiServiceProvider, aqiApiProvider, daoProvider);
    }

    public static WeatherApiRepository newInstance(WeatherApiService weatherApiService, AqiService aqiService, WeatherDao weatherDao) {
        return new WeatherApiRepository(weatherApiService, aqiService, weatherDao);
    }

    /**
     * Builds a new repository on every call. Each provider is asked once per call, in constructor
     * order: API service, AQI service, DAO.
     */
    @Override // b9.t_2
    public WeatherApiRepository get() {
        return newInstance(this.apiServiceProvider.get(), this.aqiApiProvider.get(), this.daoProvider.get());
    }
}
