/*
 * Stores a saved city as a Room row and passes it as a Parcelable. Room builds rows through the
 * empty constructor, while the @Ignore one turns an API LocListBean into this shape. That
 * constructor moves the location's position into the country object. It leaves version, type and
 * rank at 0 and null.
 */
package live.weather.vitality.studio.forecast.widget.weatherapi.locations;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;

import live.weather.vitality.studio.forecast.widget.weatherapi.GsonParcelable;

/**
 * A saved city, stored in Citys. Its position is kept in country.geoPosition; its time zone
 * columns share the country_ prefix.
 */
@Entity(tableName = "Citys", primaryKeys = "locationKey")
public class LocationListParcelable extends GsonParcelable {
    public static final Creator<LocationListParcelable> CREATOR = creator(LocationListParcelable.class);

    public int version;
    @NonNull
    @ColumnInfo(name = "locationKey")
    public String key = "";
    public String type;
    public int rank;
    public String localizedName;
    @Embedded(prefix = "country_")
    public CountryBean country;
    @Embedded(prefix = "country_")
    public TimeZoneBean timeZone;
    @Embedded(prefix = "admin_")
    public AdminAreaBean administrativeArea;

    public LocationListParcelable() {
    }

    @Ignore
    public LocationListParcelable(LocListBean bean) {
        key = bean.key;
        localizedName = bean.localizedName;
        // A missing country becomes an empty one so the position still has a place. Otherwise the
        // bean's country object is shared, not copied, so the next line also writes the position
        // into bean.country.
        country = bean.country == null ? new CountryBean() : bean.country;
        country.geoPosition = bean.geoPosition;
        timeZone = bean.timeZone;
        administrativeArea = bean.administrativeArea;
    }

    public String getKey() {
        return key;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public TimeZoneBean getTimeZone() {
        return timeZone;
    }

    public String getAdministrativeName() {
        return administrativeArea == null ? null : administrativeArea.localizedName;
    }
}
