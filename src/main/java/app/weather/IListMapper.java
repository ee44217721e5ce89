package app.weather;

import java.util.List;

import rb.l_2;

public final class IListMapper implements l_2 {
    public IListMapper() {
    }

    @Override
    public final Object invoke(Object list) {
        // Non-List arguments throw ClassCastException; null is passed on to WeatherDao.
        return WeatherDao.firstAqiForecast((List) list);
    }

    public IListMapper(int marker) {
    }
}
