/*
 * Function1 adapter that casts its argument to Resource and returns
 * WidgetUpdateWork.mapDailyResource of it; the instance is stateless and other types throw
 * ClassCastException.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork;

import kotlin.jvm.functions.Function1;

public final class WidgetUpdateDailyMapper implements Function1 {
    public WidgetUpdateDailyMapper() {
    }

    @Override
    public final Object invoke(Object resource) {
        return WidgetUpdateWork.mapDailyResource((Resource) resource);
    }

    public WidgetUpdateDailyMapper(int unused) {
    }
}
