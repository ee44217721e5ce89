/*
 * Holds a latitude and longitude that Room embeds as plain latitude and longitude columns wherever
 * no prefix is given.
 */
package live.weather.vitality.studio.forecast.widget.weatherapi.locations;

public class GeoPositionBean {
    public double latitude;
    public double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
