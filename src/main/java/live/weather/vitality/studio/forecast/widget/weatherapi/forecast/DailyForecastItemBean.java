/*
 * Models one forecast day filled by Gson and turns it into what screens show. Epoch seconds become
 * milliseconds, and temperatures become Celsius or Fahrenheit through UnitValueBean. The day and
 * night parts give icons, phrases and one precipitation chance. Pollen and UV entries share one
 * list and are found by name. A missing part yields null for text and 0 for numbers rather than an
 * exception.
 */
package live.weather.vitality.studio.forecast.widget.weatherapi.forecast;

import java.util.List;

import live.weather.vitality.studio.forecast.widget.weatherapi.GsonParcelable;
import live.weather.vitality.studio.forecast.widget.weatherapi.UnitValueBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.WindUnitsBean;

/**
 * One day of a daily forecast. Epoch times are in seconds; airAndPollen holds the pollen
 * categories and the UV index by name.
 */
public class DailyForecastItemBean extends GsonParcelable {
    public static final Creator<DailyForecastItemBean> CREATOR = creator(DailyForecastItemBean.class);

    public long epochDate;
    public UnitValueBean temperatureMinimum;
    public UnitValueBean temperatureMaximum;
    public UnitValueBean realFeelTemperatureMinimum;
    public UnitValueBean realFeelTemperatureMaximum;
    public RiseSetBean sun;
    public RiseSetBean moon;
    public List<AirAndPollenBean> airAndPollen;
    public DayBean day;
    public DayBean night;

    /**
     * Seconds times 1000, so 1700000000 becomes 1700000000000 ms.
     */
    public long getEpochDateMillis() {
        return epochDate * 1000L;
    }

    /**
     * Whole degrees by Math.round, which rounds halves upward: 21.5 gives 22 and -3.5 gives -3.
     * The real-feel getters keep the fraction.
     */
    public int getTempMinC() {
        return Math.round(celsius(temperatureMinimum));
    }

    public int getTempMinF() {
        return Math.round(fahrenheit(temperatureMinimum));
    }

    public int getTempMaxC() {
        return Math.round(celsius(temperatureMaximum));
    }

    public int getTempMaxF() {
        return Math.round(fahrenheit(temperatureMaximum));
    }

    public float getRealFeelTempMinC() {
        return celsius(realFeelTemperatureMinimum);
    }

    public float getRealFeelTempMinF() {
        return fahrenheit(realFeelTemperatureMinimum);
    }

    public float getRealFeelTempMaxC() {
        return celsius(realFeelTemperatureMaximum);
    }

    public float getRealFeelTempMaxF() {
        return fahrenheit(realFeelTemperatureMaximum);
    }

    /**
     * This and the other day and night getters return null, not an empty string, when that part is
     * absent.
     */
    public String getDayIcon() {
        return day == null ? null : day.iconId;
    }

    public String getNightIcon() {
        return night == null ? null : night.iconId;
    }

    public String getDayDesc() {
        return day == null ? null : day.iconPhrase;
    }

    /** The higher chance of precipitation of the day and the night. */
    public int getPrecipitationProbability() {
        // A missing part counts as 0. Day 30 and night 70 give 70, and with both parts missing the
        // result is 0.
        return Math.max(day == null ? 0 : day.precipitationProbability, night == null ? 0 : night.precipitationProbability);
    }

    public RiseSetBean getSun() {
        return sun;
    }

    public DayBean getDay() {
        return day;
    }

    public DayBean getNight() {
        return night;
    }

    /**
     * UV comes from the same name-keyed list as the pollen entries; the result is null if the day
     * has no "UVIndex" entry.
     */
    public AirAndPollenBean getUvIndex() {
        return airAndPollen("UVIndex");
    }

    public AirAndPollenBean getAirAndPollenGrass() {
        return airAndPollen("Grass");
    }

    public AirAndPollenBean getAirAndPollenMold() {
        return airAndPollen("Mold");
    }

    public AirAndPollenBean getAirAndPollenTree() {
        return airAndPollen("Tree");
    }

    public AirAndPollenBean getAirAndPollenRagweed() {
        return airAndPollen("Ragweed");
    }

    /**
     * A linear scan that returns the first entry whose name equals the argument, case-sensitively.
     * A later duplicate is never reached, an entry with a null name never matches, and a null list
     * or no match gives null.
     */
    private AirAndPollenBean airAndPollen(String name) {
        if (airAndPollen != null) {
            for (AirAndPollenBean bean : airAndPollen) {
                if (name.equals(bean.name)) return bean;
            }
        }
        return null;
    }

    /**
     * A missing value reads as 0 degrees, so 0 also stands for no value.
     */
    private static float celsius(UnitValueBean bean) {
        return bean == null ? 0f : bean.celsius();
    }

    private static float fahrenheit(UnitValueBean bean) {
        return bean == null ? 0f : bean.fahrenheit();
    }

    /** The day or the night part of a forecast day. */
    public static class DayBean {
        public String iconId;
        public String iconPhrase;
        public String shortPhrase;
        public String longPhrase;
        /**
         * A percentage; the day item's getPrecipitationProbability takes the larger of the day and
         * night values.
         */
        public int precipitationProbability;
        public int thunderstormProbability;
        /**
         * Forecast winds carry their own unit in WindUnitsBean, unlike the metric/imperial pair of
         * the current conditions.
         */
        public WindUnitsBean wind;
        public WindUnitsBean windGust;
        public UnitValueBean rain;
        public UnitValueBean snow;
        public UnitValueBean ice;

        public String getIconId() {
            return iconId;
        }

        public String getLongPhrase() {
            return longPhrase;
        }

        public int getPrecipitationProbability() {
            return precipitationProbability;
        }

        public int getThunderstormProbability() {
            return thunderstormProbability;
        }

        public WindUnitsBean getWind() {
            return wind;
        }

        public WindUnitsBean getWindGust() {
            return windGust;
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
    }

    /** Rise and set of the sun or the moon, in epoch seconds; moonPhase is the moon's only. */
    public static class RiseSetBean {
        public long epochRise;
        public long epochSet;
        public String moonPhase;

        /**
         * Seconds times 1000; an epochRise left at 0 gives 0 ms.
         */
        public long getEpochRiseMillies() {
            return epochRise * 1000L;
        }

        public long getEpochSetMillies() {
            return epochSet * 1000L;
        }
    }

    /** A pollen, air quality or UV entry: its value and category. */
    public static class AirAndPollenBean {
        public String name;
        public int value;
        public String category;
        public int categoryValue;

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }
    }
}
