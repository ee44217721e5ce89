/*
 * Gives Room a text column for the types it cannot store directly: the daily forecast list and the
 * air quality data and its list. Each value is written as JSON with one shared Gson and read back
 * with it.
 */
package live.weather.vitality.studio.forecast.widget.weatherapi.forecast;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiDetailBean;

/** Stores the list and nested fields of the cached beans as Gson JSON text. */
public class DailyTypeConverters {
    /**
     * Gson instances are thread-safe, so one static instance serves every conversion.
     */
    public static final Gson gson = new Gson();

    @TypeConverter
    public static String fromDailyForecasts(List<DailyForecastItemBean> value) {
        return gson.toJson(value);
    }

    @TypeConverter
    public static List<DailyForecastItemBean> toDailyForecasts(String value) {
        // The TypeToken keeps the element type; without it Gson would build a list of maps, not
        // beans. A null value is written as the text null and read back as null.
        return gson.fromJson(value, new TypeToken<List<DailyForecastItemBean>>() {}.getType());
    }

    @TypeConverter
    public static String fromAqiData(AqiDetailBean.DataBean value) {
        return gson.toJson(value);
    }

    @TypeConverter
    public static AqiDetailBean.DataBean toAqiData(String value) {
        return gson.fromJson(value, AqiDetailBean.DataBean.class);
    }

    @TypeConverter
    public static String fromAqiDataList(List<AqiDetailBean.DataBean> value) {
        return gson.toJson(value);
    }

    @TypeConverter
    public static List<AqiDetailBean.DataBean> toAqiDataList(String value) {
        return gson.fromJson(value, new TypeToken<List<AqiDetailBean.DataBean>>() {}.getType());
    }
}
