/*
 * Function object that casts its argument to AppEvent and returns
 * WeatherPageFragment.handleAppEvent's result for it.
 */
package app.main;

import app.event.AppEvent;

import kotlin.jvm.functions.Function1;

public final class AppEventHandler implements Function1 {
    public AppEventHandler() {
    }

    @Override
    public final Object invoke(Object value) {
        return WeatherPageFragment.handleAppEvent((AppEvent) value);
    }

    public AppEventHandler(int unused) {
    }
}
