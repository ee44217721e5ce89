package repository;

import java.util.List;

import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork;
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable;
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean;

import n9.i_2;

public final class WidgetUpdateCombineFunction implements i_2 {
    public WidgetUpdateCombineFunction() {
    }

    @Override // n9.i_2
    public final Object a(Object obj, Object obj2, Object obj3, Object obj4) {
        return WidgetUpdateWork.combineWidgetData((LocListBean) obj, (TodayParcelable) obj2, (List) obj3, (DayDetailBean) obj4);
    }

    public WidgetUpdateCombineFunction(int i) {
    }
}
