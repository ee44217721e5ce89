package app.weather;

import java.util.List;

import rb.l_2;

public final class MListMapper implements l_2 {
    public MListMapper() {
    }

    @Override
    public final Object invoke(Object list) {
        // Non-List arguments throw ClassCastException; null is passed on to WeatherDao.
        return WeatherDao.firstLocation((List) list);
    }

    public MListMapper(int marker) {
    }
}
