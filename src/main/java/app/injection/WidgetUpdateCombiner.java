/*
 * RxJava Function4 that passes a location, today's weather, a list and a day detail to
 * WidgetUpdateWork.combineWidgetData and returns the result. Arguments are cast by position to
 * LocListBean, TodayParcelable, a raw List and DayDetailBean, so a source emitting the wrong type
 * fails with ClassCastException.
 */
package app.injection;

import java.util.List;

import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork;
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable;
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean;

import io.reactivex.functions.Function4;

public final class WidgetUpdateCombiner implements Function4 {
    public WidgetUpdateCombiner() {
    }

    @Override
    public final Object apply(Object location, Object today, Object list, Object dayDetail) {
        return WidgetUpdateWork.combineWidgetData((LocListBean) location, (TodayParcelable) today, (List) list, (DayDetailBean) dayDetail);
    }

    public WidgetUpdateCombiner(int unused) {
    }
}
