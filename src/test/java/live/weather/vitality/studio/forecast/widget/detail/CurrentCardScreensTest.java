/*
 * Follows the current-conditions card's two links, with the minute forecast switched on by a
 * class-wide system property. Expected values come from the server answers the app also loads. The
 * minute summary's phrase must appear on the card's link, and its long phrase on the minute
 * screen, whose list holds 120 bars. The first alert's description, area detail and place must
 * fill the warning screen. A second warning screen is built from the first one's intent with the
 * alert's colour changed, and must still show the detail text.
 */
package live.weather.vitality.studio.forecast.widget.detail;

import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.card;
import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.get;
import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.detail.minute.ForMinuteActivity;
import live.weather.vitality.studio.forecast.widget.detail.view.MShaderRectLineView;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import live.weather.vitality.studio.forecast.widget.warning.WarningInformationActivity;
import live.weather.vitality.studio.forecast.widget.weatherapi.alerts.AlertBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.minute.MinutesData;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import start.Start;
import start.WithServer;
import viewholder.ForCurrentConditionHolder;

/** The current-conditions card opens the minute forecast and the alert of Oslo as the stand-in server computes them, also when the alert's colour does not parse. */
@RunWith(RobolectricTestRunner.class)
public class CurrentCardScreensTest extends WithServer {
    /**
     * Set before the class runs, so the main page built in the test already sees the switch.
     */
    @BeforeClass
    public static void minuteSwitchOn() {
        // The minute forecast is behind this remote switch.
        System.setProperty("remoteconfig.dd_custom_new_minute", "true");
    }

    @AfterClass
    public static void minuteSwitchOff() {
        // Cleared afterwards so later test classes in the same process run without the switch.
        System.clearProperty("remoteconfig.dd_custom_new_minute");
    }

    @Test
    public void currentCardOpensMinutesAndAlert() throws Exception {
        MainActivity activity = Start.mainPage();
        ForCurrentConditionHolder now = card(activity, ForCurrentConditionHolder.class);

        // The query's coordinates are Oslo's, matching the page the card belongs to.
        MinutesData minutes = get("minutecast?q=59.913,10.739", MinutesData.class);
        // The card asks for the minutes a moment after it is made; its link then shows their phrase.
        assertTrue(Start.waitFor(() -> now.getBinding().underlineMinuteText.getText().toString().equals(minutes.getSummary().getPhrase())));
        Activity minute = open(activity, now.getBinding().underlineMinuteText);
        assertEquals(ForMinuteActivity.class, minute.getClass());
        View screen = minute.getWindow().getDecorView();
        assertTrue(Start.waitFor(() -> Start.shows(screen, minutes.getSummary().getLongPhrase())));
        RecyclerView bars = Start.find(screen, RecyclerView.class);
        assertEquals(120, bars.getAdapter().getItemCount());
        assertTrue("the minutes show", bars.getChildCount() > 0);
        MShaderRectLineView bar = bars.getChildAt(0).findViewById(R.id.progressBar);
        // Clearing the flag first means wasInvalidated below reports only the invalidation caused
        // by the new value. Adding 10 guarantees the value actually differs from the old one.
        shadowOf(bar).clearWasInvalidated();
        bar.setProgressValue(bar.getProgressValue() + 10);
        assertTrue("a bar given another value repaints", shadowOf(bar).wasInvalidated());
        assertEquals(List.of(), Start.layoutFaults(screen));
        Start.up(minute);
        assertTrue("the up arrow closes the minutes", minute.isFinishing());

        // The warning screen is expected to show the first alert of the server's list.
        AlertBean alert = get("alerts/1000", AlertBean[].class)[0];
        // open drains screens started earlier, so the minute screen opened above is not taken for
        // this one.
        Activity warning = open(activity, now.getBinding().alertButton);
        assertEquals(WarningInformationActivity.class, warning.getClass());
        assertEquals(alert.getDescriptionString(), ((Toolbar) warning.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(alert.getAeraBean().getDetail(), ((TextView) warning.findViewById(R.id.tv_alert_desc)).getText().toString());
        assertTrue(((TextView) warning.findViewById(R.id.tv_location)).getText().toString().startsWith("Oslo"));
        assertEquals(List.of(), Start.layoutFaults(warning.getWindow().getDecorView()));

        // An alert coloured by a name that does not parse still shows its text
        AlertBean named = warning.getIntent().getParcelableExtra(WarningInformationActivity.KEY_ALERT);
        named.color = "Orange";
        // The Intent copy constructor keeps the first screen's extras, and putExtra replaces only
        // the alert, so the second screen differs in nothing but the colour.
        Activity orange = Robolectric.buildActivity(WarningInformationActivity.class,
                new Intent(warning.getIntent()).putExtra(WarningInformationActivity.KEY_ALERT, named)).setup().get();
        Start.settle();
        // The detail must still equal the server's text, showing that the colour did not stop the
        // screen from binding it.
        assertEquals(alert.getAeraBean().getDetail(), ((TextView) orange.findViewById(R.id.tv_alert_desc)).getText().toString());
    }
}
