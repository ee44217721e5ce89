/*
 * Function1 adapter that casts its argument to AqiForecastBean and returns
 * WeatherApiRepository.mapAqiForecastSummary of it; a non-matching argument raises
 * ClassCastException.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiForecastBean;

import kotlin.jvm.functions.Function1;

public final class AqiForecastSummaryMapper implements Function1 {
    public AqiForecastSummaryMapper() {
    }

    @Override
    public final Object invoke(Object aqiForecast) {
        return WeatherApiRepository.mapAqiForecastSummary((AqiForecastBean) aqiForecast);
    }

    public AqiForecastSummaryMapper(int unused) {
    }
}
