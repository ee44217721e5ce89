/*
 * Wraps WeatherApiRepository.wrapAqiForecast as a Kotlin Function1 so the wrapping can be passed
 * as a one-argument function.
 */
package repository;

import app.injection.WeatherApiRepository;
import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiForecastBean;

import kotlin.jvm.functions.Function1;

public final class RepositoryWrapAqiForecastFunction implements Function1 {
    public RepositoryWrapAqiForecastFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-AqiForecastBean argument throws ClassCastException; null passes the cast.
        return WeatherApiRepository.wrapAqiForecast((AqiForecastBean) obj);
    }

    public RepositoryWrapAqiForecastFunction(int i) {
    }
}
