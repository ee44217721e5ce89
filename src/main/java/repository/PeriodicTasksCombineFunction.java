/*
 * Adapts PeriodicTasksWork.combineLocationAndAlerts to RxJava's BiFunction, so a location list and
 * an alert result from two sources merge into one value.
 */
package repository;

import live.weather.vitality.studio.forecast.widget.service.PeriodicTasksWork;
import live.weather.vitality.studio.forecast.widget.weatherapi.alerts.AlertBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean;

public final class PeriodicTasksCombineFunction implements io.reactivex.functions.BiFunction {
    public PeriodicTasksCombineFunction() {
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object obj, Object obj2) {
        // Order is fixed: first a LocListBean, then an AlertBean; swapped arguments fail the
        // casts.
        return PeriodicTasksWork.combineLocationAndAlerts((LocListBean) obj, (AlertBean) obj2);
    }

    public PeriodicTasksCombineFunction(int i) {
    }
}
