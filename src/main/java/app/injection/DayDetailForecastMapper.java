/*
 * Wraps WeatherApiRepository.mapDayDetailForecast as a Kotlin Function1 so the call can be passed
 * as a value. A non-DayDetailBean argument makes invoke throw ClassCastException.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean;

import kotlin.jvm.functions.Function1;

public final class DayDetailForecastMapper implements Function1 {
    public DayDetailForecastMapper() {
        super();
    }

    @Override
    public final Object invoke(Object obj) {
        DayDetailBean it = (DayDetailBean) obj;
        return WeatherApiRepository.mapDayDetailForecast(it);
    }

    public DayDetailForecastMapper(int i) {
        super();
    }
}
