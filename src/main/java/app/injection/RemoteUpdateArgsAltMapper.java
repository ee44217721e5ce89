/*
 * Adapts RemoteUpdateWork.combineArgsAlt to an RxJava Function4, the shape RxJava operators use to
 * join four sources into one value.
 */
package app.injection;

import java.util.List;

import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateWork;
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable;
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean;

import io.reactivex.functions.Function4;

public final class RemoteUpdateArgsAltMapper implements Function4 {
    public RemoteUpdateArgsAltMapper() {
        super();
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        // This variant expects the location list first, then the today data, forecast list and day
        // detail. Sources passed in the order RemoteUpdateArgsMapper uses would throw
        // ClassCastException here.
        LocListBean locList = (LocListBean) obj;
        TodayParcelable today = (TodayParcelable) obj2;
        List forecast = (List) obj3;
        DayDetailBean dayDetail = (DayDetailBean) obj4;
        return RemoteUpdateWork.combineArgsAlt(locList, today, forecast, dayDetail);
    }

    public RemoteUpdateArgsAltMapper(int i) {
        super();
    }
}
