/*
 * Wraps WeatherApiRepository.mapAqiForecast as a Kotlin Function1 so the mapping can be passed as
 * a one-argument function.
 */
package repository;

import app.injection.WeatherApiRepository;
import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiForecastBean;

import kotlin.jvm.functions.Function1;

public final class RepositoryMapAqiForecastFunction implements Function1 {
    public RepositoryMapAqiForecastFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-AqiForecastBean argument throws ClassCastException; null passes the cast.
        return WeatherApiRepository.mapAqiForecast((AqiForecastBean) obj);
    }

    public RepositoryMapAqiForecastFunction(int i) {
    }
}
