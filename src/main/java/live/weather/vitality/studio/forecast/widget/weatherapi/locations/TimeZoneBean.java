package live.weather.vitality.studio.forecast.widget.weatherapi.locations;

import java.util.TimeZone;

import live.weather.vitality.studio.forecast.widget.weatherapi.GsonParcelable;

/** The time zone of a location; name is its id, e.g. "Europe/Oslo". */
public class TimeZoneBean extends GsonParcelable {
    public static final Creator<TimeZoneBean> CREATOR = creator(TimeZoneBean.class);

    public String code;
    public String name;
    public double gmtOffset;
    public boolean isDaylightSaving;
    public String nextOffsetChange;

    public String getName() {
        return name;
    }

    /** The zone named by name, or null when there is no name. */
    public TimeZone getTimeZone() {
        return name == null ? null : TimeZone.getTimeZone(name);
    }
}
