package repository;

import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiDetailBean;

import rb.l_2;

/**
 * Delegates to WeatherApiRepository.mapAqiDetail. Input that is not an AqiDetailBean throws
 * ClassCastException.
 */
public final class RepositoryMapAqiDetailFunction implements l_2 {
    public RepositoryMapAqiDetailFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return WeatherApiRepository.mapAqiDetail((AqiDetailBean) obj);
    }

    public RepositoryMapAqiDetailFunction(int i) {
    }
}
