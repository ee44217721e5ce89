/*
 * Wraps WeatherApiRepository.mapWeatherList as a Kotlin Function1. The argument must be a List,
 * but the cast to the raw List does not check its element type.
 */
package app.injection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WeatherListMapper implements Function1 {
    public WeatherListMapper() {
        super();
    }

    @Override
    public final Object invoke(Object obj) {
        List it = (List) obj;
        return WeatherApiRepository.mapWeatherList(it);
    }

    public WeatherListMapper(int i) {
        super();
    }
}
