/*
 * Wraps WeatherApiRepository.readTodayParcel as a Kotlin Function1 so the call can be passed as a
 * value. A non-TodayParcelable argument makes invoke throw ClassCastException before the
 * repository is called.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable;

import kotlin.jvm.functions.Function1;

public final class TodayParcelReaderMapper implements Function1 {
    public TodayParcelReaderMapper() {
        super();
    }

    @Override
    public final Object invoke(Object obj) {
        TodayParcelable it = (TodayParcelable) obj;
        return WeatherApiRepository.readTodayParcel(it);
    }

    public TodayParcelReaderMapper(int i) {
        super();
    }
}
