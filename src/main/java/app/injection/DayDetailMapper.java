/*
 * Function1 adapter that casts its argument to DayDetailBean and returns
 * WeatherApiRepository.mapDayDetail of it; other types throw ClassCastException.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean;

import kotlin.jvm.functions.Function1;

public final class DayDetailMapper implements Function1 {
    public DayDetailMapper() {
    }

    @Override
    public final Object invoke(Object dayDetail) {
        return WeatherApiRepository.mapDayDetail((DayDetailBean) dayDetail);
    }

    public DayDetailMapper(int unused) {
    }
}
