/*
 * Models a location from the weather API as a Room row. The country, administrative area and time
 * zone are flattened under the country_, admin_ and tz_ prefixes. The name getters step into the
 * nested objects and return null when one is missing.
 */
package live.weather.vitality.studio.forecast.widget.weatherapi.locations;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;

import live.weather.vitality.studio.forecast.widget.weatherapi.GsonParcelable;

/** A location as the weather API describes it, cached in custom_location per key and language. */
@Entity(tableName = "custom_location", primaryKeys = {"locationKey", "language"})
public class LocListBean extends GsonParcelable {
    public static final Creator<LocListBean> CREATOR = creator(LocListBean.class);

    // The field key is stored in the column locationKey, which the primary key names, so renaming
    // the field leaves the table unchanged.
    @NonNull
    @ColumnInfo(name = "locationKey")
    public String key = "";
    @NonNull
    public String language = "";
    public String localizedName;
    @Embedded(prefix = "country_")
    public CountryBean country;
    @Embedded(prefix = "admin_")
    public AdminAreaBean administrativeArea;
    @Embedded(prefix = "tz_")
    public TimeZoneBean timeZone;
    // With no prefix these are plain latitude and longitude columns. They do not clash with the
    // country's position, which gets country_ in front.
    @Embedded
    public GeoPositionBean geoPosition;

    public String getKey() {
        return key;
    }

    public TimeZoneBean getTimeZone() {
        return timeZone;
    }

    public GeoPositionBean getGeoPosition() {
        return geoPosition;
    }

    public String getLocationName() {
        return localizedName;
    }

    public String getAdminName() {
        return administrativeArea == null ? null : administrativeArea.localizedName;
    }

    public String getCountryName() {
        return country == null ? null : country.localizedName;
    }
}
