/*
 * Wraps WeatherApiRepository.mapForecastSummary as a Kotlin Function1. The argument must be a
 * List, but the cast to the raw List does not check its element type.
 */
package app.injection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ForecastSummaryMapper implements Function1 {
    public ForecastSummaryMapper() {
        super();
    }

    @Override
    public final Object invoke(Object obj) {
        List it = (List) obj;
        return WeatherApiRepository.mapForecastSummary(it);
    }

    public ForecastSummaryMapper(int i) {
        super();
    }
}
