/*
 * Wraps WeatherApiRepository.wrapAqiDetail as a Kotlin Function1 so the wrapping can be passed as
 * a one-argument function.
 */
package repository;

import app.injection.WeatherApiRepository;
import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiDetailBean;

import kotlin.jvm.functions.Function1;

public final class RepositoryWrapAqiDetailFunction implements Function1 {
    public RepositoryWrapAqiDetailFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-AqiDetailBean argument throws ClassCastException; null passes the cast.
        return WeatherApiRepository.wrapAqiDetail((AqiDetailBean) obj);
    }

    public RepositoryWrapAqiDetailFunction(int i) {
    }
}
