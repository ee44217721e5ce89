/*
 * Kotlin function object that casts its argument to List and returns WeatherDao.firstAqiForecast
 * of it; a non-List argument throws ClassCastException.
 */
package app.weather;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IListMapper implements Function1 {
    public IListMapper() {
    }

    @Override
    public final Object invoke(Object list) {
        return WeatherDao.firstAqiForecast((List) list);
    }

    public IListMapper(int marker) {
    }
}
