package app.injection;

import java.util.List;

import rb.l_2;

public final class WeatherListMapper implements l_2 {
    public WeatherListMapper() {
        super();
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast accepts any List; element types are not verified here.
        List it = (List) obj;
        return WeatherApiRepository.mapWeatherList(it);
    }

    public WeatherListMapper(int i) {
        super();
    }
}
