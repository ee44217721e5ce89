/*
 * Wraps LocationPushWork.mapResource as a Kotlin Function1 so the call can be passed as a value.
 * invoke casts its argument to Resource, so any other type throws ClassCastException, while null
 * is passed on unchanged.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.service.LocationPushWork;

import kotlin.jvm.functions.Function1;

public final class LocationPushResourceMapper implements Function1 {
    public LocationPushResourceMapper() {
        super();
    }

    @Override
    public final Object invoke(Object obj) {
        Resource it = (Resource) obj;
        return LocationPushWork.mapResource(it);
    }

    public LocationPushResourceMapper(int i) {
        super();
    }
}
