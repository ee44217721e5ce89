/*
 * Wraps WeatherApiRepository.mapAqiDetail as a Kotlin Function1 so the mapping can be passed as a
 * one-argument function.
 */
package repository;

import app.injection.WeatherApiRepository;
import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiDetailBean;

import kotlin.jvm.functions.Function1;

public final class RepositoryMapAqiDetailFunction implements Function1 {
    public RepositoryMapAqiDetailFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-AqiDetailBean argument throws ClassCastException; null passes the cast.
        return WeatherApiRepository.mapAqiDetail((AqiDetailBean) obj);
    }

    public RepositoryMapAqiDetailFunction(int i) {
    }
}
