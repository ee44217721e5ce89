/*
 * Kotlin function object that casts its argument to List and returns WeatherDao.firstDayDetail of
 * it; a non-List argument throws ClassCastException.
 */
package app.weather;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class VListMapper implements Function1 {
    public VListMapper() {
    }

    @Override
    public final Object invoke(Object list) {
        return WeatherDao.firstDayDetail((List) list);
    }

    public VListMapper(int marker) {
    }
}
