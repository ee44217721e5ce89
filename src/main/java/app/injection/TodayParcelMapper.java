/*
 * Wraps WeatherApiRepository.mapTodayParcel as a Kotlin Function1 so the call can be passed as a
 * value. A non-TodayParcelable argument makes invoke throw ClassCastException.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable;

import kotlin.jvm.functions.Function1;

public final class TodayParcelMapper implements Function1 {
    public TodayParcelMapper() {
        super();
    }

    @Override
    public final Object invoke(Object obj) {
        TodayParcelable it = (TodayParcelable) obj;
        return WeatherApiRepository.mapTodayParcel(it);
    }

    public TodayParcelMapper(int i) {
        super();
    }
}
