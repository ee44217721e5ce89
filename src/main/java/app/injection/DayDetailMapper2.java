/*
 * Wraps WeatherApiRepository.mapDayDetail as a Kotlin Function1 so the call can be passed as a
 * value. A non-DayDetailBean argument makes invoke throw ClassCastException.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean;

import kotlin.jvm.functions.Function1;

public final class DayDetailMapper2 implements Function1 {
    public DayDetailMapper2() {
        super();
    }

    @Override
    public final Object invoke(Object obj) {
        DayDetailBean it = (DayDetailBean) obj;
        return WeatherApiRepository.mapDayDetail(it);
    }

    public DayDetailMapper2(int i) {
        super();
    }
}
