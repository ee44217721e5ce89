/*
 * Wraps either a saved city or the device's current location in one value that callers read the
 * same way: a type, display names, a key and a time zone id. Type, names and key are fixed by the
 * chosen constructor. Only the attached location model can change afterwards, and it alone feeds
 * the time zone lookup.
 */
package live.weather.vitality.studio.forecast.widget.model;

import java.util.TimeZone;

import live.weather.vitality.studio.forecast.widget.locations.ForWeatherLocType;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.TimeZoneBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WrapCityBean {

    // 1 for a city built from a location model, 0 for the current location
    private final int type;
    private final String cityName;
    private final String adminName;
    private final String locationKey;
    private LocationListParcelable cityModel;

    /**
     * Names and key are copied from the model once, so a later setCityModel does not refresh them.
     */
    public WrapCityBean(@NotNull LocationListParcelable cityModel) {
        this.type = 1;
        this.cityName = cityModel.getLocalizedName();
        this.adminName = cityModel.getAdministrativeName();
        this.locationKey = cityModel.getKey();
        this.cityModel = cityModel;
    }

    /**
     * autoLocation
     */
    public WrapCityBean(@Nullable LocListBean model) {
        // The current location has no key, so locationKey stays null even when a model is given.
        this.type = 0;
        if (model != null) {
            this.cityName = model.getLocationName();
            this.adminName = model.getAdminName();
            this.locationKey = null;
        } else {
            this.cityName = null;
            this.adminName = null;
            this.locationKey = null;
        }
    }

    /**
     * Every field is null and cityModel stays unset until setCityModel is called.
     */
    public WrapCityBean() {
        this.type = 0;
        this.cityName = null;
        this.adminName = null;
        this.locationKey = null;
    }


    @ForWeatherLocType
    public int getType() {
        return type;
    }

    @Nullable
    public String getCityName() {
        return cityName;
    }

    @Nullable
    public String getAdminName() {
        return adminName;
    }

    @Nullable
    public String getLocationKey() {
        return locationKey;
    }

    @NotNull
    public String getTimeZoneId() {
        // Falls back to the default zone when there is no model or the model has no zone, so the
        // result is never null; both current-location constructors report the default zone until a
        // model is set.
        String timeZoneId = null;
        if (cityModel != null) {
            TimeZoneBean timeZone = cityModel.getTimeZone();
            if (timeZone != null) {
                timeZoneId = timeZone.getName();
            }
        }
        if (timeZoneId == null) {
            timeZoneId = TimeZone.getDefault().getID();
        }
        return timeZoneId;
    }

    @Nullable
    public LocationListParcelable getCityModel() {
        return cityModel;
    }

    public void setCityModel(@Nullable LocationListParcelable cityModel) {
        this.cityModel = cityModel;
    }

    public boolean isCurrentLocaltion() {
        // Both the LocListBean and the no-arg constructors set type 0, so each counts as the
        // current location.
        if (type == 0) {
           return true;
        }
       return false;
    }

}
