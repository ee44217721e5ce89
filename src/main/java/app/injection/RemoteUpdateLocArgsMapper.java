/*
 * Adapts RemoteUpdateWork.combineLocArgs to an RxJava Function4, the shape RxJava operators use to
 * join four sources into one value.
 */
package app.injection;

import java.util.List;

import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateWork;
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable;
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean;

import io.reactivex.functions.Function4;

public final class RemoteUpdateLocArgsMapper implements Function4 {
    public RemoteUpdateLocArgsMapper() {
        super();
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        // The location list must come first, followed by the today data, forecast list and day
        // detail. This is the same order as RemoteUpdateArgsAltMapper, but the call goes to a
        // different combining method.
        LocListBean locList = (LocListBean) obj;
        TodayParcelable today = (TodayParcelable) obj2;
        List forecast = (List) obj3;
        DayDetailBean dayDetail = (DayDetailBean) obj4;
        return RemoteUpdateWork.combineLocArgs(locList, today, forecast, dayDetail);
    }

    public RemoteUpdateLocArgsMapper(int i) {
        super();
    }
}
