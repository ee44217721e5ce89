/*
 * Function1 adapter that casts its argument to TodayParcelable and returns
 * WeatherApiRepository.mapToday of it; both constructors give a stateless instance.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable;

import kotlin.jvm.functions.Function1;

public final class TodayParcelableMapper implements Function1 {
    public TodayParcelableMapper() {
    }

    @Override
    public final Object invoke(Object today) {
        return WeatherApiRepository.mapToday((TodayParcelable) today);
    }

    public TodayParcelableMapper(int unused) {
    }
}
