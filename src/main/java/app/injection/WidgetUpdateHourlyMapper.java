package app.injection;

import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork;

import rb.l_2;

public final class WidgetUpdateHourlyMapper implements l_2 {
    public WidgetUpdateHourlyMapper() {
    }

    @Override
    public final Object invoke(Object resource) {
        // The argument is cast to Resource; any other non-null type throws ClassCastException.
        return WidgetUpdateWork.mapHourlyResource((Resource) resource);
    }

    public WidgetUpdateHourlyMapper(int unused) {
    }
}
