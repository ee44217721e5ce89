/*
 * Checks the unit conversion helpers using inputs chosen so that each result is a round or
 * well-known value, such as 25.4 mm to 1 inch, 36 km/h to 10 m/s and -40, where both temperature
 * scales meet.
 */
package live.weather.vitality.studio.forecast.widget.weatherapi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UnitsTest {
    @Test
    public void convertsLengthsSpeedsAndTemperatures() {
        Units units = Units.INSTANCE;
        assertEquals(1f, units.mm2in(25.4f), 1e-6f);
        assertEquals(1.5f, units.mm2cm(15f), 1e-6f);
        assertEquals(2500, units.km2m(2.5f));
        assertEquals(1f, units.km2mi(1.609344f), 1e-6f);
        assertEquals(62.137f, units.km2mph(100f), 1e-3f);
        assertEquals(10f, units.km2ms(36f), 1e-6f);
        assertEquals(1f, units.km2kt(1.852f), 1e-6f);
        assertEquals(100f, units.fahrenheitToCelsius(212f), 1e-4f);
        assertEquals(-40f, units.celsiusToFahrenheit(-40f), 1e-4f);
    }
}
