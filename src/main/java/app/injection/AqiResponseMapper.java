/*
 * Wraps WeatherApiRepository.mapAqiResponse as a Kotlin Function1 so the call can be passed as a
 * value. A non-AqiResponse argument makes invoke throw ClassCastException.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.model.AqiResponse;

import kotlin.jvm.functions.Function1;

public final class AqiResponseMapper implements Function1 {
    public AqiResponseMapper() {
        super();
    }

    @Override
    public final Object invoke(Object obj) {
        AqiResponse it = (AqiResponse) obj;
        return WeatherApiRepository.mapAqiResponse(it);
    }

    public AqiResponseMapper(int i) {
        super();
    }
}
