/*
 * Function1 adapter that casts its argument to MinutesData and returns
 * WeatherApiRepository.mapMinutesData of it; other types throw ClassCastException.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.weatherapi.minute.MinutesData;

import kotlin.jvm.functions.Function1;

public final class MinutesDataMapper implements Function1 {
    public MinutesDataMapper() {
    }

    @Override
    public final Object invoke(Object minutesData) {
        return WeatherApiRepository.mapMinutesData((MinutesData) minutesData);
    }

    public MinutesDataMapper(int unused) {
    }
}
