package app.weather;

import java.util.List;

import rb.l_2;

public final class RListMapper implements l_2 {
    public RListMapper() {
    }

    @Override
    public final Object invoke(Object list) {
        // Non-List arguments throw ClassCastException; null is passed on to WeatherDao.
        return WeatherDao.firstRList((List) list);
    }

    public RListMapper(int marker) {
    }
}
