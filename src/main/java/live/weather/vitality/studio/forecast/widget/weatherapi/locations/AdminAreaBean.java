package live.weather.vitality.studio.forecast.widget.weatherapi.locations;

import androidx.room.ColumnInfo;

/** The administrative area (state, province) a location lies in. */
public class AdminAreaBean {
    public String id;
    @ColumnInfo(name = "_localizedName")
    public String localizedName;
    public String englishName;
    public int level;
    public String localizedType;
    public String englishType;
    public String countryID;
}
