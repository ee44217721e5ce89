/*
 * Wraps WidgetUpdateWork.mapResource as a Kotlin Function1 so it can be passed where a
 * one-argument function is expected.
 */
package repository;

import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork;

import kotlin.jvm.functions.Function1;

public final class WidgetUpdateMapFunction implements Function1 {
    public WidgetUpdateMapFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Resource argument throws ClassCastException; null passes.
        return WidgetUpdateWork.mapResource((Resource) obj);
    }

    public WidgetUpdateMapFunction(int i) {
    }
}
