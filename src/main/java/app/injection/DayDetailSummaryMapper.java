/*
 * Function1 adapter that casts its argument to DayDetailBean and returns
 * WeatherApiRepository.mapDayDetailSummary of it; both constructors give a stateless instance.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean;

import kotlin.jvm.functions.Function1;

public final class DayDetailSummaryMapper implements Function1 {
    public DayDetailSummaryMapper() {
    }

    @Override
    public final Object invoke(Object dayDetail) {
        return WeatherApiRepository.mapDayDetailSummary((DayDetailBean) dayDetail);
    }

    public DayDetailSummaryMapper(int unused) {
    }
}
