/*
 * Gives a forecast wind in several units from one stored speed. getSpeedByKmh brings the value to
 * km/h, and the mph, m/s and knot getters convert that through Units and round to tenths with
 * WindBean.tenths.
 */
package live.weather.vitality.studio.forecast.widget.weatherapi;

import androidx.room.Embedded;

/** A forecast wind: direction and one speed, in km/h unless its unit is "mi/h". */
public class WindUnitsBean {
    @Embedded(prefix = "spreed")
    public UnitValueBean speed;
    @Embedded(prefix = "dir")
    public DirectionBean direction;

    public String getDirectionName() {
        return direction == null ? null : direction.localized;
    }

    public float getSpeedByKmh() {
        if (speed == null) return 0f;
        // Only the exact unit "mi/h" is scaled, so 10 mi/h becomes 16.09344 km/h. Any other unit,
        // null included, is read as km/h already, and a missing speed gives 0.
        return "mi/h".equals(speed.unit) ? speed.floatValue() * 1.609344f : speed.floatValue();
    }

    public float getSpeedByMph() {
        return WindBean.tenths(Units.INSTANCE.km2mph(getSpeedByKmh()));
    }

    public float getSpeedByMs() {
        return WindBean.tenths(Units.INSTANCE.km2ms(getSpeedByKmh()));
    }

    public float getSpeedByKt() {
        return WindBean.tenths(Units.INSTANCE.km2kt(getSpeedByKmh()));
    }
}
