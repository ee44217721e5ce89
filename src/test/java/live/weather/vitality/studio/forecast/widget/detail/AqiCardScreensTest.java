/*
 * Checks the AQI card end to end. A class-wide system property switches the card on,
 * CardClicks.card scrolls the page to it, and CardClicks.get reads the same server answer the app
 * loads, so expected values come from the data itself. The test then follows the card's two links
 * in turn. The more button leads to the detail screen, with its index text, pollutant rows, gauge
 * marker and a forecast loaded only on request; the about icon leads to the index bands. Each
 * screen is checked for layout faults.
 */
package live.weather.vitality.studio.forecast.widget.detail;

import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.card;
import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.count;
import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.get;
import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.detail.aqi.AqiMoreActivity;
import live.weather.vitality.studio.forecast.widget.detail.aqi.ForAqiDesActivity;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiDetailBean;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import start.Start;
import start.WithServer;
import viewholder.ForAqiWeatherHolder;

/**
 * The AQI card shows Oslo's index as the stand-in server computes it; its links open the AQI detail (the index and five
 * pollutants, the forecast once its link is tapped) and the index bands.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the gauge is drawn to find its marker
public class AqiCardScreensTest extends WithServer {
    /**
     * Runs once before the test, so the switch is already set when the main page is built.
     */
    @BeforeClass
    public static void aqiSwitchOn() {
        // The AQI card is behind this remote switch.
        System.setProperty("remoteconfig.dd_custom_new_aqi", "true");
    }

    @AfterClass
    public static void aqiSwitchOff() {
        // Clearing the property keeps the switch from reaching test classes that run later in the
        // same process.
        System.clearProperty("remoteconfig.dd_custom_new_aqi");
    }

    @Test
    public void aqiCardOpensDetailAndBands() throws Exception {
        MainActivity activity = Start.mainPage();
        ForAqiWeatherHolder aqi = card(activity, ForAqiWeatherHolder.class);
        String index = String.valueOf(get("airquality/current/1000", AqiDetailBean.class).data.overallPlumeLabsIndex);
        // The test polls until the card's text equals the server's index, rather than reading the
        // text at once.
        assertTrue(Start.waitFor(() -> aqi.getBinding().aqiValueText.getText().toString().equals(index)));

        Activity more = open(activity, aqi.getBinding().btnMore);
        assertEquals(AqiMoreActivity.class, more.getClass());
        assertTrue(Start.waitFor(() -> index.equals(((TextView) more.findViewById(R.id.tv_aqi)).getText().toString())));
        // count waits for five rows but returns whatever count the list holds, so a mismatch
        // reports the real number.
        assertEquals("five pollutants", 5, count(more, R.id.recycler_view_current, 5));
        // The gauge's white marker, set once the index arrives after the layout, sits at the index's place on the bar
        android.graphics.Bitmap bar = Start.frame(more.findViewById(R.id.my_gradient_view));
        int sum = 0, white = 0;
        // Only exactly white pixels on the bar's middle row count. Their mean x is taken as the
        // marker's centre; with none found, the division gives NaN and the next assertion fails.
        for (int x = 0; x < bar.getWidth(); x++) if (bar.getPixel(x, bar.getHeight() / 2) == android.graphics.Color.WHITE) { sum += x; white++; }
        // The expected centre runs from half the bar's height at index 0 to width minus half the
        // height at index 500. For example, a 500 by 20 bar at index 50 gives 480 × 50 / 500 + 10
        // = 58, checked within a tolerance of 10.
        float at = (bar.getWidth() - bar.getHeight()) * Float.parseFloat(index) / 500f + bar.getHeight() / 2f;
        assertEquals("the marker's centre", at, sum / (float) white, bar.getHeight() / 2f);
        assertEquals(List.of(), Start.layoutFaults(more.getWindow().getDecorView()));
        RecyclerView forecast = more.findViewById(R.id.recycler_view);
        assertEquals("no forecast before its link", null, forecast.getAdapter());
        Start.tap(more.findViewById(R.id.tv_show_more));
        assertTrue("the forecast loads", Start.waitFor(() -> forecast.getAdapter() != null && forecast.getAdapter().getItemCount() > 0));

        // open first drains screens started earlier, so the detail screen opened above is not
        // mistaken for the bands screen.
        Activity bands = open(activity, aqi.getBinding().ivAbout);
        assertEquals(ForAqiDesActivity.class, bands.getClass());
        assertEquals(6, Start.find(bands.findViewById(R.id.fl_base_activity), RecyclerView.class).getAdapter().getItemCount());
        assertEquals(List.of(), Start.layoutFaults(bands.getWindow().getDecorView()));
    }
}
