package live.weather.vitality.studio.forecast.widget.detail;

import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.card;
import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.count;
import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.firstRow;
import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.settings.DataStoreManager;
import com.google.android.material.tabs.TabLayout;
import java.time.Instant;
import java.time.ZoneId;
import java.util.List;
import java.util.TimeZone;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.detail.allergy.ForDetailAllergyActivity;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import start.Start;
import start.WithServer;
import viewholder.AllergyWeatherHolder;

/**
 * The allergy card's more link opens the allergy screen of the device's place (Sydney, in its summer, seen from a device
 * set to Chicago's time): its four kinds over the server's 25 days, a tab for each, each page with its own kind's levels
 * on the place's dates and a chart that shows on the white page; the kind turned to is stored.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the charts are drawn to see their line
public class AllergyCardTest extends WithServer {
    @Test
    public void allergyCardOpensFourKindsOver25Days() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"));
        MainActivity activity = Start.mainPage("Sydney", -33.869, 151.209);
        AllergyWeatherHolder allergy = card(activity, AllergyWeatherHolder.class);
        firstRow(allergy.itemView); // the link waits for the forecast days
        Activity screen = open(activity, allergy.getBinding().tvTypeMore);
        assertEquals(ForDetailAllergyActivity.class, screen.getClass());
        ViewPager kinds = screen.findViewById(R.id.view_pager);
        assertTrue(Start.waitFor(() -> kinds.getAdapter() != null && kinds.getAdapter().getCount() == 4));
        assertEquals(25, count(screen, R.id.recycler_view_daily, 25));
        assertEquals(List.of(), Start.layoutFaults(screen.getWindow().getDecorView()));

        JSONArray days = new JSONObject(Start.answer("forecasts/daily/25/1025")).getJSONArray("dailyForecasts");
        String[] names = {"Grass", "Mold", "Tree", "Ragweed"};
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        for (int kind = 0; kind < 4; kind++) { // it opens on the stored kind, grass
            Start.tap(tabs.getTabAt(kind).view);
            Start.frame(screen.getWindow().getDecorView()); // drawn, the tab strip scrolls the next tab into view
            assertEquals(kind, kinds.getCurrentItem());
            assertEquals("the kind turned to is stored", "navigation_allergy_" + names[kind].toLowerCase(), DataStoreManager.INSTANCE.getAllergyType());
            View page = ((Fragment) kinds.getAdapter().instantiateItem(kinds, kind)).requireView();
            RecyclerView columns = page.findViewById(R.id.recycler_view_daily);
            for (int d = 0; d < 4; d++) {
                JSONObject day = days.getJSONObject(d);
                JSONArray levels = day.getJSONArray("airAndPollen");
                String category = null;
                for (int l = 0; l < levels.length(); l++) {
                    if (levels.getJSONObject(l).getString("name").equals(names[kind])) category = levels.getJSONObject(l).getString("category");
                }
                View column = columns.findViewHolderForAdapterPosition(d).itemView;
                assertEquals(names[kind] + " day " + d, category, ((TextView) column.findViewById(R.id.level_text)).getText().toString());
                String shown = ((TextView) column.findViewById(R.id.date_text)).getText().toString();
                assertEquals("Sydney's date", Instant.ofEpochSecond(day.getLong("epochDate")).atZone(ZoneId.of("Australia/Sydney")).getDayOfMonth(),
                        Integer.parseInt(shown.substring(shown.indexOf('/') + 1)));
            }
            Bitmap chart = Start.frame(page.findViewById(R.id.view_daily_chart));
            boolean dark = false;
            for (int x = 0; x < chart.getWidth() && !dark; x += 2) {
                for (int y = 0; y < chart.getHeight() && !dark; y++) {
                    int c = chart.getPixel(x, y);
                    dark = Color.alpha(c) > 200 && Color.red(c) < 100 && Color.green(c) < 100 && Color.blue(c) < 100;
                }
            }
            assertTrue(names[kind] + "'s chart shows on the white page", dark);
        }
    }
}
