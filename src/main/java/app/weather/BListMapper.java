package app.weather;

import java.util.List;

import rb.l_2;

public final class BListMapper implements l_2 {
    public BListMapper() {
    }

    @Override
    public final Object invoke(Object list) {
        // Non-List arguments throw ClassCastException; null is passed on to WeatherDao.
        return WeatherDao.firstLocList((List) list);
    }

    public BListMapper(int marker) {
    }
}
