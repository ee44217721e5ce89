/*
 * Caches one daily forecast response as a Room row and passes it as a Parcelable. The headline is
 * flattened into headline_ columns, and the day list is kept as one JSON text column through
 * DailyTypeConverters.
 */
package live.weather.vitality.studio.forecast.widget.weatherapi.forecast;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;

import java.util.List;

import live.weather.vitality.studio.forecast.widget.weatherapi.GsonParcelable;

/**
 * A daily forecast of num days, cached in custom_day per key, details flag, num and language.
 */
@Entity(tableName = "custom_day", primaryKeys = {"locationKey", "details", "num", "language"})
public class DayDetailBean extends GsonParcelable {
    public static final Creator<DayDetailBean> CREATOR = creator(DayDetailBean.class);

    @NonNull
    public String locationKey = "";
    public boolean details;
    // Part of the key, so forecasts of different lengths for one location and language are
    // separate rows.
    public int num;
    @NonNull
    public String language = "";
    @Embedded(prefix = "headline_")
    public Headline headline;
    public List<DailyForecastItemBean> dailyForecasts;

    public List<DailyForecastItemBean> getDailyForecasts() {
        return dailyForecasts;
    }

    public static class Headline {
        public String text;
    }
}
