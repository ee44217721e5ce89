package app.injection;

import java.util.List;

import rb.l_2;

public final class DayListMapper implements l_2 {
    public DayListMapper() {
        super();
    }

    @Override
    public final Object invoke(Object obj) {
        // Raw cast: only the List type is checked, not the elements.
        List it = (List) obj;
        return WeatherApiRepository.mapDayList(it);
    }

    public DayListMapper(int i) {
        super();
    }
}
