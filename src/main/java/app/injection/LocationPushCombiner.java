/*
 * RxJava Function3 that joins a location, today's weather and a day detail into the value returned
 * by LocationPushWork.combinePushData. Arguments are cast by position, so they must arrive as
 * LocListBean, TodayParcelable and DayDetailBean in that order, or a ClassCastException follows.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.service.LocationPushWork;
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable;
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean;

public final class LocationPushCombiner implements io.reactivex.functions.Function3 {
    public LocationPushCombiner() {
    }

    @Override
    public final Object apply(Object location, Object today, Object dayDetail) {
        return LocationPushWork.combinePushData((LocListBean) location, (TodayParcelable) today, (DayDetailBean) dayDetail);
    }

    public LocationPushCombiner(int unused) {
    }
}
