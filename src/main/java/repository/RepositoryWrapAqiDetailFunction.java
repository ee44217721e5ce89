package repository;

import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiDetailBean;

import rb.l_2;

/**
 * Delegates to WeatherApiRepository.wrapAqiDetail. Input that is not an AqiDetailBean throws
 * ClassCastException.
 */
public final class RepositoryWrapAqiDetailFunction implements l_2 {
    public RepositoryWrapAqiDetailFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return WeatherApiRepository.wrapAqiDetail((AqiDetailBean) obj);
    }

    public RepositoryWrapAqiDetailFunction(int i) {
    }
}
