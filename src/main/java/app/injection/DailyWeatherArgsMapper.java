/*
 * Adapts DailyWeatherWork.combineArgs to an RxJava Function4, the shape RxJava operators use to
 * join four sources into one value.
 */
package app.injection;

import java.util.List;

import live.weather.vitality.studio.forecast.widget.service.DailyWeatherWork;
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable;
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean;

import io.reactivex.functions.Function4;

public final class DailyWeatherArgsMapper implements Function4 {
    public DailyWeatherArgsMapper() {
        super();
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        // The casts fix the argument order: today data first, then the forecast list, then the day
        // detail, then the location list. Passing the sources in another order throws
        // ClassCastException.
        TodayParcelable today = (TodayParcelable) obj;
        List forecast = (List) obj2;
        DayDetailBean dayDetail = (DayDetailBean) obj3;
        LocListBean locList = (LocListBean) obj4;
        return DailyWeatherWork.combineArgs(today, forecast, dayDetail, locList);
    }

    public DailyWeatherArgsMapper(int i) {
        super();
    }
}
