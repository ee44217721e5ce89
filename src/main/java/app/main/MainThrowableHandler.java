/*
 * Function object that casts its argument to Throwable and returns MainActivity.handleError's
 * result for it.
 */
package app.main;

import kotlin.jvm.functions.Function1;

import live.weather.vitality.studio.forecast.widget.main.MainActivity;

public final class MainThrowableHandler implements Function1 {
    public MainThrowableHandler() {
    }

    @Override
    public final Object invoke(Object value) {
        return MainActivity.handleError((Throwable) value);
    }

    public MainThrowableHandler(int unused) {
    }
}
