/*
 * Function1 adapter that casts its argument to AqiDetailBean and returns
 * WeatherApiRepository.mapAqiDetail of it; any other type throws ClassCastException.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiDetailBean;

import kotlin.jvm.functions.Function1;

public final class AqiDetailMapper implements Function1 {
    public AqiDetailMapper() {
    }

    @Override
    public final Object invoke(Object aqiDetail) {
        return WeatherApiRepository.mapAqiDetail((AqiDetailBean) aqiDetail);
    }

    public AqiDetailMapper(int unused) {
    }
}
