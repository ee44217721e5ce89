/*
 * Drives the main page's daily and hourly cards through their more buttons, then counts the rows
 * in each opened list before and after the paid flag is turned on. Both opened activities stay
 * open across the flag change, so the same days and hours screens are counted twice. The flag is
 * set through a static call, so it is switched back off in a finally block.
 */
package live.weather.vitality.studio.forecast.widget.detail;

import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.card;
import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.count;
import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.open;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.weather.FeatureFlags;
import java.util.List;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.Start;
import start.WithServer;
import viewholder.DailyWeatherHolder;

/** The more links of the daily and hourly cards: 25 days and 72 hours unpaid, under their own titles, 45 and 120 once the test sets paid. */
@RunWith(RobolectricTestRunner.class)
public class VipLengthsTest extends WithServer {
    @Test
    public void moreLinksShowFreeLengthsAndVipLengthsOncePaid() throws Exception {
        MainActivity activity = Start.mainPage();
        Activity days = open(activity, card(activity, DailyWeatherHolder.class).getBinding().moreButton);
        assertEquals(25, count(days, R.id.header_recycler, 25));
        // The hourly holder's class is looked up by name at run time, and its more button is found
        // by id, while the daily card exposes its button through its binding.
        RecyclerView.ViewHolder hourly = (RecyclerView.ViewHolder) card(activity, Class.forName("viewholder.ForHourlyWeatherHolder"));
        Activity hours = open(activity, hourly.itemView.findViewById(R.id.btn_more));
        assertEquals(72, count(hours, R.id.rv_filter_line_layout, 72));
        // Each screen's toolbar title must equal its own string resource, so a swapped or renamed
        // title fails here.
        assertEquals(days.getString(R.string.more_day_forecast), ((Toolbar) days.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(hours.getString(R.string.string_feature_forecast), ((Toolbar) hours.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(List.of(), Start.layoutFaults(days.getWindow().getDecorView()));
        assertEquals(List.of(), Start.layoutFaults(hours.getWindow().getDecorView()));
        try {
            // The days and hours activities are counted again without being reopened, so their
            // lists must take up the new lengths on their own.
            FeatureFlags.setVipFeature(true);
            assertEquals(45, count(days, R.id.header_recycler, 45));
            assertEquals(120, count(hours, R.id.rv_filter_line_layout, 120));
        } finally {
            // Runs even when an assertion fails, so the static flag does not stay on for later
            // tests in the same process.
            FeatureFlags.setVipFeature(false);
        }
    }
}
