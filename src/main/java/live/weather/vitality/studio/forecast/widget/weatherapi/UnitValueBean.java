package live.weather.vitality.studio.forecast.widget.weatherapi;

/**
 * One value with its unit as the API sends it: the value is text, e.g. "21.5" with unit "C".
 */
public class UnitValueBean {
    public String value;
    public String unit;
    public int unitType;

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    /** The value as a number, 0 when it is missing or not a number. */
    public float floatValue() {
        try {
            return Float.parseFloat(value);
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    public boolean isNoZero() {
        return floatValue() != 0f;
    }

    /** A temperature in Celsius; the value is taken as Fahrenheit when its unit is "F". */
    public float celsius() {
        return "F".equals(unit) ? Units.INSTANCE.fahrenheitToCelsius(floatValue()) : floatValue();
    }

    public float fahrenheit() {
        return "F".equals(unit) ? floatValue() : Units.INSTANCE.celsiusToFahrenheit(floatValue());
    }
}
