/*
 * Adapts WidgetUpdateWork.combineWidgetData to RxJava's four-argument Function4, so four separate
 * results merge into one widget data value.
 */
package repository;

import java.util.List;

import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork;
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable;
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean;

import io.reactivex.functions.Function4;

public final class WidgetUpdateCombineFunction implements Function4 {
    public WidgetUpdateCombineFunction() {
    }

    @Override // io.reactivex.functions.Function4
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        // Positions are fixed: location list, current conditions, a List whose element types go
        // unchecked, then day detail; a wrong type at any position throws ClassCastException.
        return WidgetUpdateWork.combineWidgetData((LocListBean) obj, (TodayParcelable) obj2, (List) obj3, (DayDetailBean) obj4);
    }

    public WidgetUpdateCombineFunction(int i) {
    }
}
