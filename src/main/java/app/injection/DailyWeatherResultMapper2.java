/*
 * Wraps DailyWeatherWork.mapResult as a Kotlin Function1 so the call can be passed as a value.
 * invoke casts its argument to Resource, so any other type throws ClassCastException, while null
 * is passed on unchanged.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.service.DailyWeatherWork;

import kotlin.jvm.functions.Function1;

public final class DailyWeatherResultMapper2 implements Function1 {
    public DailyWeatherResultMapper2() {
        super();
    }

    @Override
    public final Object invoke(Object obj) {
        Resource it = (Resource) obj;
        return DailyWeatherWork.mapResult(it);
    }

    public DailyWeatherResultMapper2(int i) {
        super();
    }
}
