package live.weather.vitality.studio.forecast.widget.weatherapi;

import androidx.room.Embedded;

/** The current wind: direction and speed in metric (km/h) and imperial units. */
public class WindBean {
    @Embedded(prefix = "dir")
    public DirectionBean direction;
    @Embedded(prefix = "spreed")
    public UnitBeans speed;

    public String getDirectionName() {
        return direction == null ? null : direction.localized;
    }

    public float getSpeedByKmh() {
        return speed == null || speed.metric == null ? 0f : speed.metric.floatValue();
    }

    public float getSpeedByMph() {
        return tenths(Units.INSTANCE.km2mph(getSpeedByKmh()));
    }

    public float getSpeedByMs() {
        return tenths(Units.INSTANCE.km2ms(getSpeedByKmh()));
    }

    public float getSpeedByKt() {
        return tenths(Units.INSTANCE.km2kt(getSpeedByKmh()));
    }

    /** To one decimal, as the API gives its speeds (the cards print these as they are). */
    static float tenths(float speed) {
        return Math.round(speed * 10) / 10f;
    }
}
