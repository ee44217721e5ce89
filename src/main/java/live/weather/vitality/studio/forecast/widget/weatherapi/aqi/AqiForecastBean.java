package live.weather.vitality.studio.forecast.widget.weatherapi.aqi;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.util.List;

/** The hourly air quality forecast of a location, cached in aqiforecast_bean per key and language. */
@Entity(tableName = "aqiforecast_bean", primaryKeys = {"locationKey", "language"})
public class AqiForecastBean {
    @NonNull
    public String locationKey = "";
    @NonNull
    public String language = "";
    public List<AqiDetailBean.DataBean> data;
}
