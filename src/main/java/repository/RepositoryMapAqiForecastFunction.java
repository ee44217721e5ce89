package repository;

import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiForecastBean;

import rb.l_2;

/**
 * Delegates to WeatherApiRepository.mapAqiForecast. Input that is not an AqiForecastBean throws
 * ClassCastException.
 */
public final class RepositoryMapAqiForecastFunction implements l_2 {
    public RepositoryMapAqiForecastFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return WeatherApiRepository.mapAqiForecast((AqiForecastBean) obj);
    }

    public RepositoryMapAqiForecastFunction(int i) {
    }
}
