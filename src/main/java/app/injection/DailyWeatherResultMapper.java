/*
 * Function1 adapter that casts its argument to Resource and converts it with
 * DailyWeatherWork.toWorkResult; the instance holds no state, so one can be shared across calls.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.service.DailyWeatherWork;

import kotlin.jvm.functions.Function1;

public final class DailyWeatherResultMapper implements Function1 {
    public DailyWeatherResultMapper() {
    }

    @Override
    public final Object invoke(Object resource) {
        return DailyWeatherWork.toWorkResult((Resource) resource);
    }

    public DailyWeatherResultMapper(int unused) {
    }
}
