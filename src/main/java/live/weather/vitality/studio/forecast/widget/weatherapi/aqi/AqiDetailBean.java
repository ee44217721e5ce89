package live.weather.vitality.studio.forecast.widget.weatherapi.aqi;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/** The current air quality of a location, cached in aqidetail_bean per key and language. */
@Entity(tableName = "aqidetail_bean", primaryKeys = {"locationKey", "language"})
public class AqiDetailBean {
    @NonNull
    public String locationKey = "";
    @NonNull
    public String language = "";
    public DataBean data;

    /** The air quality of one hour: epochDate in seconds, the index and each pollutant. */
    public static class DataBean {
        public long epochDate;
        public double overallPlumeLabsIndex;
        public String hazardStatement;
        public PollutantBean pM10;
        public PollutantBean pM2_5;
        public PollutantBean cO;
        public PollutantBean nO2;
        public PollutantBean sO2;

        public PollutantBean getPM10() {
            return pM10;
        }

        public PollutantBean getPM2_5() {
            return pM2_5;
        }

        public PollutantBean getCO() {
            return cO;
        }

        public PollutantBean getNO2() {
            return nO2;
        }

        public PollutantBean getSO2() {
            return sO2;
        }
    }

    public static class PollutantBean {
        public Concentration concentration;
    }

    public static class Concentration {
        public double value;
    }
}
