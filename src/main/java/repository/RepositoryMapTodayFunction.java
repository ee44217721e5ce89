/*
 * Wraps WeatherApiRepository.mapTodayParcelable as a Kotlin Function1 so the mapping can be passed
 * as a one-argument function.
 */
package repository;

import app.injection.WeatherApiRepository;
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable;

import kotlin.jvm.functions.Function1;

public final class RepositoryMapTodayFunction implements Function1 {
    public RepositoryMapTodayFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-TodayParcelable argument throws ClassCastException; null passes the cast.
        return WeatherApiRepository.mapTodayParcelable((TodayParcelable) obj);
    }

    public RepositoryMapTodayFunction(int i) {
    }
}
