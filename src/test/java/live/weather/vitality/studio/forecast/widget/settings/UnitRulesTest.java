/*
 * Checks, under Robolectric, that the time and date formatters follow the time and date units held
 * in the shared settings store, and that the wind bean converts a speed read together with its
 * unit string. Each unit is set just before the call it affects, so every assertion depends on the
 * value stored on the line above it.
 */
package live.weather.vitality.studio.forecast.widget.settings;

import static org.junit.Assert.assertEquals;

import app.settings.DataStoreManager;
import app.weather.TimeFormatter;
import java.util.TimeZone;
import live.weather.vitality.studio.forecast.widget.weatherapi.UnitValueBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.WindUnitsBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the unit settings drive: the clock's 12/24 h, the date's day/month order, and wind speeds
 * from a speed given in km/h or mi/h. */
@RunWith(RobolectricTestRunner.class)
public class UnitRulesTest {
    @Test
    public void clockDateAndWindFollowTheirUnits() {
        // Formatting in UTC fixes the clock at 14:05 on any machine, so the 12 h unit gives 2:05
        // and the 24 h unit gives 14:05.
        TimeZone utc = TimeZone.getTimeZone("UTC");
        long march5at1405 = 1709647500000L; // 2024-03-05 14:05 UTC
        DataStoreManager.INSTANCE.setTimeUnit(0); // 12 h
        assertEquals("2:05", TimeFormatter.INSTANCE.formatSmartTime(march5at1405, utc));
        DataStoreManager.INSTANCE.setTimeUnit(1); // 24 h
        assertEquals("14:05", TimeFormatter.INSTANCE.formatSmartTime(march5at1405, utc));
        DataStoreManager.INSTANCE.setDateUnit(0); // dd/mm
        assertEquals("05/3", TimeFormatter.INSTANCE.formatDate(march5at1405, utc));
        DataStoreManager.INSTANCE.setDateUnit(1); // mm/dd
        assertEquals("3/05", TimeFormatter.INSTANCE.formatDate(march5at1405, utc));

        WindUnitsBean wind = new WindUnitsBean();
        wind.speed = new UnitValueBean();
        wind.speed.value = "36";
        wind.speed.unit = "km/h";
        // 36 km/h divided by 3.6 is 10 m/s, and the tolerance absorbs float rounding.
        assertEquals(10f, wind.getSpeedByMs(), 1e-4f);
        wind.speed.value = "10";
        wind.speed.unit = "mi/h";
        // 10 mi/h times 1.609344 km per mile is 16.09344 km/h, while the same bean asked for mph
        // returns the 10 it holds.
        assertEquals(16.09344f, wind.getSpeedByKmh(), 1e-4f);
        assertEquals(10f, wind.getSpeedByMph(), 1e-4f);
    }
}
