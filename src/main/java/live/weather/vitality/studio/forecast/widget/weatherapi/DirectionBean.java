package live.weather.vitality.studio.forecast.widget.weatherapi;

/** A wind direction: degrees and its localized and English names. */
public class DirectionBean {
    public int degrees;
    public String localized;
    public String english;
}
