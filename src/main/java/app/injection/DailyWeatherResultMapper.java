package app.injection;

import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.service.DailyWeatherWork;

import rb.l_2;

public final class DailyWeatherResultMapper implements l_2 {
    public DailyWeatherResultMapper() {
    }

    @Override
    public final Object invoke(Object resource) {
        // The argument is cast to Resource; any other non-null type throws ClassCastException.
        return DailyWeatherWork.toWorkResult((Resource) resource);
    }

    public DailyWeatherResultMapper(int unused) {
    }
}
