package app.injection;

import java.util.List;

import rb.l_2;

public final class ForecastTotalAltMapper implements l_2 {
    public ForecastTotalAltMapper() {
        super();
    }

    @Override
    public final Object invoke(Object obj) {
        // Only the List type is checked by this cast, not its elements.
        List it = (List) obj;
        return WeatherApiRepository.mapForecastTotalAlt(it);
    }

    public ForecastTotalAltMapper(int i) {
        super();
    }
}
