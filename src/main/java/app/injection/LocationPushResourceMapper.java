/*
 * Function1 adapter that casts its argument to Resource and returns LocationPushWork.mapResource
 * of it; the instance keeps no state and a non-Resource argument throws ClassCastException.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.service.LocationPushWork;

import kotlin.jvm.functions.Function1;

public final class LocationPushResourceMapper implements Function1 {
    public LocationPushResourceMapper() {
    }

    @Override
    public final Object invoke(Object resource) {
        return LocationPushWork.mapResource((Resource) resource);
    }

    public LocationPushResourceMapper(int unused) {
    }
}
