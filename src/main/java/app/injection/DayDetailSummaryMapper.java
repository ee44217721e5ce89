package app.injection;

import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean;

import rb.l_2;

public final class DayDetailSummaryMapper implements l_2 {
    public DayDetailSummaryMapper() {
    }

    @Override
    public final Object invoke(Object dayDetail) {
        // The argument must be a DayDetailBean or null; other types throw ClassCastException.
        return WeatherApiRepository.mapDayDetailSummary((DayDetailBean) dayDetail);
    }

    public DayDetailSummaryMapper(int unused) {
    }
}
