/*
 * Adapts RemoteUpdateWork.combineArgs to an RxJava Function4, the shape RxJava operators use to
 * join four sources into one value.
 */
package app.injection;

import java.util.List;

import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateWork;
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable;
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean;

import io.reactivex.functions.Function4;

public final class RemoteUpdateArgsMapper implements Function4 {
    public RemoteUpdateArgsMapper() {
        super();
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        // The casts fix the order: today data, forecast list, day detail, then location list last.
        // This differs from the Alt and Loc variants, which take the location list first.
        TodayParcelable today = (TodayParcelable) obj;
        List forecast = (List) obj2;
        DayDetailBean dayDetail = (DayDetailBean) obj3;
        LocListBean locList = (LocListBean) obj4;
        return RemoteUpdateWork.combineArgs(today, forecast, dayDetail, locList);
    }

    public RemoteUpdateArgsMapper(int i) {
        super();
    }
}
