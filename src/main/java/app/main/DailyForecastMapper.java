/*
 * Mapping function that casts each value to DailyForecastItemBean and returns
 * WeatherViewModel.mapDailyForecast for it; a value of another type fails the cast.
 */
package app.main;

import kotlin.jvm.functions.Function1;

import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyForecastItemBean;

public final class DailyForecastMapper implements Function1 {
    public DailyForecastMapper() {
    }

    @Override
    public final Object invoke(Object value) {
        return WeatherViewModel.mapDailyForecast((DailyForecastItemBean) value);
    }

    public DailyForecastMapper(int unused) {
    }
}
