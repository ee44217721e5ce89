/*
 * Wraps WidgetUpdateWork.extractResourceData as a Kotlin Function1 so it can be passed where a
 * one-argument function is expected.
 */
package repository;

import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork;

import kotlin.jvm.functions.Function1;

public final class WidgetUpdateExtractFunction implements Function1 {
    public WidgetUpdateExtractFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        // Null passes the cast; a non-Resource argument throws ClassCastException.
        return WidgetUpdateWork.extractResourceData((Resource) obj);
    }

    public WidgetUpdateExtractFunction(int i) {
    }
}
