package repository;

import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiForecastBean;

import rb.l_2;

/**
 * Delegates to WeatherApiRepository.wrapAqiForecast. Input that is not an AqiForecastBean throws
 * ClassCastException.
 */
public final class RepositoryWrapAqiForecastFunction implements l_2 {
    public RepositoryWrapAqiForecastFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return WeatherApiRepository.wrapAqiForecast((AqiForecastBean) obj);
    }

    public RepositoryWrapAqiForecastFunction(int i) {
    }
}
