/*
 * Models the current conditions of one location as a Room row, with each nested unit or wind
 * object flattened into prefixed columns. It is also a Parcelable through CREATOR. Temperature,
 * real-feel and dew-point getters read one side of a UnitBeans pair. Every pressure getter derives
 * from the single millibar value, so the other pressure units are never stored.
 */
package live.weather.vitality.studio.forecast.widget.weatherapi.current;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;

import live.weather.vitality.studio.forecast.widget.weatherapi.GsonParcelable;
import live.weather.vitality.studio.forecast.widget.weatherapi.UnitBeans;
import live.weather.vitality.studio.forecast.widget.weatherapi.WindBean;

/**
 * The current conditions of a location, cached in custom_today per key, details flag and language.
 * Temperatures and pressure are read from the metric (C, mb) and imperial (F) values.
 */
@Entity(tableName = "custom_today", primaryKeys = {"locationKey", "details", "language"})
public class TodayParcelable extends GsonParcelable {
    public static final Creator<TodayParcelable> CREATOR = creator(TodayParcelable.class);

    // With details and language it forms the primary key, so one location can hold a row per
    // detail flag and language. The empty default satisfies @NonNull.
    @NonNull
    public String locationKey = "";
    public boolean details;
    @NonNull
    public String language = "";
    public String localObservationDataTime;
    public long epochTime;
    public String weatherDesc;
    public String iconId;
    public boolean isDayTime;
    public int relativeHumidity;
    public int uvIndex;
    public String uvIndexStr;
    public int cloudCover;
    // Room builds each embedded column name by prepending the prefix, so each prefix must stay
    // distinct. Renaming one changes the stored column names.
    @Embedded(prefix = "temp")
    public UnitBeans temperature;
    @Embedded(prefix = "real_temp")
    public UnitBeans realFeelTemperature;
    @Embedded(prefix = "rts_")
    public UnitBeans realFeelTemperatureShade;
    @Embedded(prefix = "dewpoint_")
    public UnitBeans dewPoint;
    // Room joins nested prefixes, so the wind columns begin with winddir and windspreed and the
    // gust columns with windgust_dir and windgust_spreed.
    @Embedded(prefix = "wind")
    public WindBean wind;
    @Embedded(prefix = "windgust_")
    public WindBean windGust;
    @Embedded(prefix = "visibility_")
    public UnitBeans visibility;
    @Embedded(prefix = "ceil_")
    public UnitBeans ceiling;
    @Embedded(prefix = "pressure_")
    public UnitBeans pressure;
    @Embedded(prefix = "pt_")
    public PressureTendency pressureTendency;
    @Embedded(prefix = "p24htd_")
    public UnitBeans past24HourTemperatureDeparture;
    @Embedded(prefix = "pct_")
    public UnitBeans apparentTemperature;
    @Embedded(prefix = "wbt_")
    public UnitBeans wetBulbTemperature;
    @Embedded(prefix = "precip1hr_")
    public UnitBeans precip1hr;
    @Embedded(prefix = "ps_")
    public PrecipitationSummary precipitationSummary;
    @Embedded(prefix = "ts_p6rmin")
    public UnitBeans past6HourMinimum;
    @Embedded(prefix = "ts_p6rmax")
    public UnitBeans past6HourMaximum;
    @Embedded(prefix = "ts_p12rmin")
    public UnitBeans past12HourMinimum;
    @Embedded(prefix = "ts_p12rmax")
    public UnitBeans past12HourMaximum;
    @Embedded(prefix = "ts_p24rmin")
    public UnitBeans past24HourMinimum;
    @Embedded(prefix = "ts_p24rmax")
    public UnitBeans past24HourMaximum;

    public String getWeatherDesc() {
        return weatherDesc;
    }

    public String getIconId() {
        return iconId;
    }

    public boolean isDayTime() {
        return isDayTime;
    }

    public int getRelativeHumidity() {
        return relativeHumidity;
    }

    public int getUvIndex() {
        return uvIndex;
    }

    public String getUvIndexStr() {
        return uvIndexStr;
    }

    public WindBean getWind() {
        return wind;
    }

    public UnitBeans getVisibility() {
        return visibility;
    }

    public PrecipitationSummary getPrecipitationSummary() {
        return precipitationSummary;
    }

    public float getTempC() {
        return UnitBeans.metric(temperature);
    }

    public float getTempF() {
        return UnitBeans.imperial(temperature);
    }

    public float getRealFeelTempC() {
        return UnitBeans.metric(realFeelTemperature);
    }

    public float getRealFeelTempF() {
        return UnitBeans.imperial(realFeelTemperature);
    }

    public float getDewpointC() {
        return UnitBeans.metric(dewPoint);
    }

    public float getDewpointF() {
        return UnitBeans.imperial(dewPoint);
    }

    public float getPressureMbar() {
        return UnitBeans.metric(pressure);
    }

    // Pressure is kept only in millibars, and 1000 mb is 1 bar, so 1013 mb gives 1.013 bar.
    public float getPressureBar() {
        return getPressureMbar() / 1000f;
    }

    // Inches of mercury per millibar: 1013 mb × 0.02953 ≈ 29.91 inHg.
    public float getPressureInHg() {
        return getPressureMbar() * 0.0295300f;
    }

    // 1013 mb × 0.750062 ≈ 759.8 mmHg.
    public float getPressureMmHg() {
        return getPressureMbar() * 0.750062f;
    }

    // 1013 mb × 0.0145038 ≈ 14.69 psi.
    public float getPressurePsi() {
        return getPressureMbar() * 0.0145038f;
    }

    // Embedded under pt_, so these fields become the columns pt_localizedText and pt_code.
    public static class PressureTendency {
        public String localizedText;
        public String code;
    }

    /** Precipitation of the current hour and of the past 1 to 24 hours. */
    public static class PrecipitationSummary {
        /**
         * The outer ps_ prefix is joined in front, giving columns such as ps_p_… and ps_1_…
         * through ps_24_…. The short hour prefixes keep the windows apart.
         */
        @Embedded(prefix = "p_")
        public UnitBeans precipitation;
        @Embedded(prefix = "1_")
        public UnitBeans pastHour;
        @Embedded(prefix = "3_")
        public UnitBeans past3Hours;
        @Embedded(prefix = "6_")
        public UnitBeans past6Hours;
        @Embedded(prefix = "9_")
        public UnitBeans past9Hours;
        @Embedded(prefix = "12_")
        public UnitBeans past12Hours;
        @Embedded(prefix = "18_")
        public UnitBeans past18Hours;
        @Embedded(prefix = "24_")
        public UnitBeans past24Hours;

        public UnitBeans getPrecipitation() {
            return precipitation;
        }
    }
}
