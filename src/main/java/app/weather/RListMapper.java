/*
 * Kotlin function object that casts its argument to List and returns WeatherDao.firstRList of it;
 * a non-List argument throws ClassCastException.
 */
package app.weather;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RListMapper implements Function1 {
    public RListMapper() {
    }

    @Override
    public final Object invoke(Object list) {
        return WeatherDao.firstRList((List) list);
    }

    public RListMapper(int marker) {
    }
}
