/*
 * Function1 adapter that casts its argument to Resource and returns
 * WidgetUpdateWork.mapLocationResource of it; the instance is stateless and other types throw
 * ClassCastException.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork;

import kotlin.jvm.functions.Function1;

public final class WidgetUpdateLocationMapper implements Function1 {
    public WidgetUpdateLocationMapper() {
    }

    @Override
    public final Object invoke(Object resource) {
        return WidgetUpdateWork.mapLocationResource((Resource) resource);
    }

    public WidgetUpdateLocationMapper(int unused) {
    }
}
