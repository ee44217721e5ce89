/*
 * Function1 adapter that casts its argument to AqiForecastBean and returns
 * WeatherApiRepository.mapAqiForecast of it; both constructors build a stateless instance.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiForecastBean;

import kotlin.jvm.functions.Function1;

public final class AqiForecastMapper implements Function1 {
    public AqiForecastMapper() {
    }

    @Override
    public final Object invoke(Object aqiForecast) {
        return WeatherApiRepository.mapAqiForecast((AqiForecastBean) aqiForecast);
    }

    public AqiForecastMapper(int unused) {
    }
}
