/*
 * Function object that casts its argument to Throwable and returns
 * WeatherPageFragment.handleError's result.
 */
package app.main;

import kotlin.jvm.functions.Function1;

public final class ThrowableDelegate implements Function1 {
    public ThrowableDelegate() {
    }

    @Override
    public final Object invoke(Object value) {
        return WeatherPageFragment.handleError((Throwable) value);
    }

    public ThrowableDelegate(int unused) {
    }
}
