/*
 * Wraps PeriodicTasksWork.mapAlertResource as a Kotlin Function1 so the alert mapping can be
 * passed as a one-argument function.
 */
package repository;

import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.service.PeriodicTasksWork;

import kotlin.jvm.functions.Function1;

public final class PeriodicTasksMapAlertFunction implements Function1 {
    public PeriodicTasksMapAlertFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Resource argument throws ClassCastException; null passes the cast.
        return PeriodicTasksWork.mapAlertResource((Resource) obj);
    }

    public PeriodicTasksMapAlertFunction(int i) {
    }
}
