/*
 * Wraps WeatherApiRepository.mapAqiDetail as a Kotlin Function1 so the call can be passed as a
 * value. A non-AqiDetailBean argument makes invoke throw ClassCastException.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiDetailBean;

import kotlin.jvm.functions.Function1;

public final class AqiDetailMapper2 implements Function1 {
    public AqiDetailMapper2() {
        super();
    }

    @Override
    public final Object invoke(Object obj) {
        AqiDetailBean it = (AqiDetailBean) obj;
        return WeatherApiRepository.mapAqiDetail(it);
    }

    public AqiDetailMapper2(int i) {
        super();
    }
}
