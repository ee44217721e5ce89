/*
 * Wraps LocationPushWork.mapResource as a Kotlin Function1 so it can be passed to code expecting a
 * one-argument function.
 */
package repository;

import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.service.LocationPushWork;

import kotlin.jvm.functions.Function1;

public final class LocationPushMapFunction implements Function1 {
    public LocationPushMapFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        // Null passes the cast unchanged; any other non-Resource argument throws
        // ClassCastException.
        return LocationPushWork.mapResource((Resource) obj);
    }

    public LocationPushMapFunction(int i) {
    }
}
