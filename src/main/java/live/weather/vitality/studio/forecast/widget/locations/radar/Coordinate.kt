/*
 * Holds a latitude/longitude pair built from two doubles, an Android Location or a "lat,lon"
 * string. toString writes the same comma form back using Locale.ROOT, so the decimal separator is
 * always a dot. equals and hashCode both work on exact double bit patterns, which keeps them
 * consistent.
 */
package live.weather.vitality.studio.forecast.widget.locations.radar

import android.location.Location

import java.util.Locale

class Coordinate {

    var latitude: Double = 0.toDouble()
        private set
    var longitude: Double = 0.toDouble()
        private set

    constructor(latitude: Double, longitude: Double) {
        this.setCoordinate(latitude, longitude)
    }

    constructor(coordinatePair: String) {
        this.setCoordinate(coordinatePair)
    }

    constructor(location: Location) {
        this.latitude = location.getLatitude()
        this.longitude = location.getLongitude()
    }

    fun setCoordinate(latitude: Double, longitude: Double) {
        this.latitude = latitude
        this.longitude = longitude
    }

    fun setCoordinate(coordinatePair: String) {
        val co = coordinatePair.split(",").toTypedArray()

        // For "12.5,-3.25" this gives latitude 12.5 and longitude -3.25. Text after a second comma
        // is ignored, a missing second part throws an index exception, and a non-numeric part
        // throws NumberFormatException.
        this.latitude = java.lang.Double.parseDouble(co[0])
        this.longitude = java.lang.Double.parseDouble(co[1])
    }

    fun isValid(): Boolean {
        // Only the default pair (0.0, 0.0) reports false.
        return latitude != 0.0 || longitude != 0.0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as Coordinate?

        return java.lang.Double.compare(that!!.latitude, latitude) == 0 && java.lang.Double.compare(that.longitude, longitude) == 0
    }

    override fun hashCode(): Int {
        var result: Int
        var temp: Long
        temp = java.lang.Double.doubleToLongBits(latitude)
        // This folds the 64 bits into 32 by XOR-ing the high and low halves; the longitude hash is
        // then mixed in with the usual multiplier of 31.
        result = (temp xor temp.ushr(32)).toInt()
        temp = java.lang.Double.doubleToLongBits(longitude)
        result = 31 * result + (temp xor temp.ushr(32)).toInt()
        return result
    }

    override fun toString(): String {
        return String.format(Locale.ROOT, "%s,%s", latitude.toString(), longitude.toString())
    }
}
