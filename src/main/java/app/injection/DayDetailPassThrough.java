/*
 * Runs WeatherApiRepository.prepareDayDetail on a DayDetailBean as a Kotlin Function1.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean;

import kotlin.jvm.functions.Function1;

public final class DayDetailPassThrough implements Function1 {
    public DayDetailPassThrough() {
        super();
    }

    @Override
    public final Object invoke(Object obj) {
        DayDetailBean it = (DayDetailBean) obj;
        WeatherApiRepository.prepareDayDetail(it);
        // The same bean object that came in is returned, not a new one, so a stream keeps its
        // element after the call.
        return it;
    }

    public DayDetailPassThrough(int i) {
        super();
    }
}
