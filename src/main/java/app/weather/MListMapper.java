/*
 * Kotlin function object that casts its argument to List and returns WeatherDao.firstLocation of
 * it; a non-List argument throws ClassCastException.
 */
package app.weather;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MListMapper implements Function1 {
    public MListMapper() {
    }

    @Override
    public final Object invoke(Object list) {
        return WeatherDao.firstLocation((List) list);
    }

    public MListMapper(int marker) {
    }
}
