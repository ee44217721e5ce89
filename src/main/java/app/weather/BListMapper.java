/*
 * Kotlin function object that casts its argument to List and returns WeatherDao.firstLocList of
 * it; a non-List argument throws ClassCastException.
 */
package app.weather;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BListMapper implements Function1 {
    public BListMapper() {
    }

    @Override
    public final Object invoke(Object list) {
        return WeatherDao.firstLocList((List) list);
    }

    public BListMapper(int marker) {
    }
}
