package live.weather.vitality.studio.forecast.widget.weatherapi.locations;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;

/** A country; a saved city keeps its position here. */
public class CountryBean {
    public String id;
    @ColumnInfo(name = "_localizedName")
    public String localizedName;
    public String englishName;
    @Embedded
    public GeoPositionBean geoPosition;
}
