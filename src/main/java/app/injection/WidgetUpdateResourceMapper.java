/*
 * Wraps WidgetUpdateWork.mapResource as a Kotlin Function1 so the call can be passed as a value.
 * invoke casts its argument to Resource, so any other type throws ClassCastException, while null
 * is passed on unchanged.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork;

import kotlin.jvm.functions.Function1;

public final class WidgetUpdateResourceMapper implements Function1 {
    public WidgetUpdateResourceMapper() {
        super();
    }

    @Override
    public final Object invoke(Object obj) {
        Resource it = (Resource) obj;
        return WidgetUpdateWork.mapResource(it);
    }

    public WidgetUpdateResourceMapper(int i) {
        super();
    }
}
