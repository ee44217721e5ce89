/*
 * Wraps DailyWeatherWork.mapDataSet as a Kotlin Function1 so the call can be passed as a value.
 * invoke casts its argument to WeatherDataSet, so any other type throws ClassCastException, while
 * null is passed on.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.model.WeatherDataSet;
import live.weather.vitality.studio.forecast.widget.service.DailyWeatherWork;

import kotlin.jvm.functions.Function1;

public final class WeatherDataSetMapper implements Function1 {
    public WeatherDataSetMapper() {
        super();
    }

    @Override
    public final Object invoke(Object obj) {
        WeatherDataSet it = (WeatherDataSet) obj;
        return DailyWeatherWork.mapDataSet(it);
    }

    public WeatherDataSetMapper(int i) {
        super();
    }
}
