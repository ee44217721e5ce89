/*
 * Models one forecast hour as a Room row, with every nested temperature, wind and amount flattened
 * into prefixed columns, and also as a Parcelable through CREATOR. Because groupNum is in the key,
 * a 12-hour and a 24-hour request for the same location and language live side by side. Getters
 * turn epoch seconds into milliseconds and read temperatures through UnitValueBean, giving 0 for a
 * missing value.
 */
package live.weather.vitality.studio.forecast.widget.weatherapi.forecast;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;

import live.weather.vitality.studio.forecast.widget.weatherapi.GsonParcelable;
import live.weather.vitality.studio.forecast.widget.weatherapi.UnitValueBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.WindUnitsBean;

/**
 * One hour of a forecast, cached in custom_hourly: position orders the hours of one request,
 * groupNum is the number of hours asked for. epochDateTime is in seconds.
 */
@Entity(tableName = "custom_hourly", primaryKeys = {"locationKey", "language", "position", "groupNum"})
public class HourListBean extends GsonParcelable {
    public static final Creator<HourListBean> CREATOR = creator(HourListBean.class);

    // A row is identified only by the four key columns. isDetail is not one of them, so a detailed
    // and a plain fetch of the same hour share one key.
    @NonNull
    public String locationKey = "";
    @NonNull
    public String language = "";
    public int position;
    public int groupNum;
    public boolean isDetail;
    public String dateTime;
    public long epochDateTime;
    public String weatherIcon;
    public String iconPhrase;
    public boolean isDaylight;
    public int relativeHumidity;
    public int uvIndex;
    public String uvIndexText;
    // Percentages as sent; the rain, snow and ice chances are separate from the overall one and
    // are not combined here.
    public int precipitationProbability;
    public int rainProbability;
    public int snowProbability;
    public int iceProbability;
    public int cloudCover;
    @Embedded(prefix = "temp_")
    public UnitValueBean temperature;
    @Embedded(prefix = "rtemp_")
    public UnitValueBean realFeelTemperature;
    @Embedded(prefix = "wbt_")
    public UnitValueBean wetBulbTemperature;
    @Embedded(prefix = "dp_")
    public UnitValueBean dewPoint;
    // WindUnitsBean's own prefixes are appended to wind_, giving columns such as wind_spreed… and
    // wind_dir…; the gust uses wg_ the same way.
    @Embedded(prefix = "wind_")
    public WindUnitsBean wind;
    @Embedded(prefix = "wg_")
    public WindUnitsBean windGust;
    @Embedded(prefix = "visibility_")
    public UnitValueBean visibility;
    @Embedded(prefix = "ceiling_")
    public UnitValueBean ceiling;
    @Embedded(prefix = "rain_")
    public UnitValueBean rain;
    @Embedded(prefix = "snow_")
    public UnitValueBean snow;
    @Embedded(prefix = "ice_")
    public UnitValueBean ice;
    @Embedded(prefix = "liquid_")
    public UnitValueBean totalLiquid;

    public boolean isDaylight() {
        return isDaylight;
    }

    public String getWeatherIcon() {
        return weatherIcon;
    }

    public String getIconPhrase() {
        return iconPhrase;
    }

    public int getRelativeHumidity() {
        return relativeHumidity;
    }

    public String getUvIndexText() {
        return uvIndexText;
    }

    public int getPrecipitationProbability() {
        return precipitationProbability;
    }

    public int getCloudCover() {
        return cloudCover;
    }

    public UnitValueBean getDewPoint() {
        return dewPoint;
    }

    public WindUnitsBean getWind() {
        return wind;
    }

    public WindUnitsBean getWindGust() {
        return windGust;
    }

    public UnitValueBean getVisibility() {
        return visibility;
    }

    public UnitValueBean getRain() {
        return rain;
    }

    public UnitValueBean getSnow() {
        return snow;
    }

    public UnitValueBean getIce() {
        return ice;
    }

    // Seconds to milliseconds, so 1700000000 becomes 1700000000000.
    public long getEpochDateMillies() {
        return epochDateTime * 1000L;
    }

    // Keeps the fraction, e.g. 21.6. A null temperature gives 0, so 0 also stands for no value.
    public float getTempC() {
        return temperature == null ? 0f : temperature.celsius();
    }

    public float getTempF() {
        return temperature == null ? 0f : temperature.fahrenheit();
    }

    public float getRealFeelTempC() {
        return realFeelTemperature == null ? 0f : realFeelTemperature.celsius();
    }

    public float getRealFeelTempF() {
        return realFeelTemperature == null ? 0f : realFeelTemperature.fahrenheit();
    }
}
