package app.injection;

import live.weather.vitality.studio.forecast.widget.model.AqiResponse;

import rb.l_2;

public final class AqiResponseMapper implements l_2 {
    public AqiResponseMapper() {
        super();
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument other than AqiResponse throws ClassCastException before mapping.
        AqiResponse it = (AqiResponse) obj;
        return WeatherApiRepository.mapAqiResponse(it);
    }

    public AqiResponseMapper(int i) {
        super();
    }
}
