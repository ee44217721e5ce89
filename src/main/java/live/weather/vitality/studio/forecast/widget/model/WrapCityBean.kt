/*
 * Wraps a city for display, either as a current-location entry (type 0) or as a chosen
 * LocationListParcelable (type 1), exposing name, admin name and key the same way. Only the
 * LocationListParcelable constructor sets a key and keeps the full model, so timeZoneId falls back
 * to the device zone for other wrappers unless cityModel is assigned later.
 */
package live.weather.vitality.studio.forecast.widget.model

import java.util.TimeZone
import live.weather.vitality.studio.forecast.widget.locations.ForWeatherLocType
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable

class WrapCityBean {

    /**
     * 0 marks a current-location wrapper and 1 a chosen LocationListParcelable; isCurrentLocaltion
     * reads this.
     */
    @ForWeatherLocType
    val type: Int 
    val cityName: String?
    val adminName: String?
    val locationKey: String?
    var cityModel: LocationListParcelable? = null

    /**
     * Empty placeholder that counts as current location and carries no names.
     */
    constructor() {
        type = 0
        cityName = null
        adminName = null
        locationKey = null
    }

    constructor(model: LocationListParcelable) {
        type = 1
        this.cityName = model.localizedName
        this.adminName = model.administrativeName
        this.locationKey = model.key
        this.cityModel = model
    }

    /**
     * The key stays null here even when a model is given; a null model yields an all-null
     * current-location wrapper.
     */
    constructor(model: LocListBean?) {
        type = 0
        if (model != null) {
            this.cityName = model.locationName
            this.adminName = model.adminName
            this.locationKey = null
        } else {
            this.cityName = null
            this.adminName = null
            this.locationKey = null
        }
    }

    /**
     * Uses the model's time zone name only when cityModel, its timeZone and that name are all
     * non-null; a current-location wrapper, for example, returns TimeZone.getDefault().id.
     */
    val timeZoneId: String
        get() {
            cityModel?.timeZone?.name?.let { return it }
            return TimeZone.getDefault().id
        }

    val isCurrentLocaltion: Boolean
        get() = type == 0
}
