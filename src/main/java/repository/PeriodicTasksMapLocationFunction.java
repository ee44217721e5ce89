/*
 * Wraps PeriodicTasksWork.mapLocationResource as a Kotlin Function1 so the location mapping can be
 * passed as a one-argument function.
 */
package repository;

import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.service.PeriodicTasksWork;

import kotlin.jvm.functions.Function1;

public final class PeriodicTasksMapLocationFunction implements Function1 {
    public PeriodicTasksMapLocationFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Resource argument throws ClassCastException; null passes the cast.
        return PeriodicTasksWork.mapLocationResource((Resource) obj);
    }

    public PeriodicTasksMapLocationFunction(int i) {
    }
}
