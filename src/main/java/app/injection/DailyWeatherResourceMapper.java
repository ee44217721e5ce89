package app.injection;

import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.service.DailyWeatherWork;

import rb.l_2;

public final class DailyWeatherResourceMapper implements l_2 {
    public DailyWeatherResourceMapper() {
        super();
    }

    @Override
    public final Object invoke(Object obj) {
        // Non-Resource input fails the cast with ClassCastException; DailyWeatherWork.mapResource
        // is then never called.
        Resource it = (Resource) obj;
        return DailyWeatherWork.mapResource(it);
    }

    public DailyWeatherResourceMapper(int i) {
        super();
    }
}
