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
import org.robolectric.shadows.ShadowPopupMenu;
import start.Start;
import start.WithServer;
import viewholder.AllergyWeatherHolder;

/**
 * The allergy card's title chooses its kind (mold) and its more link opens the allergy screen of the device's place (Sydney,
 * in its summer, seen from a device set to Chicago's time) on that kind: its four kinds over the server's 25 days, a tab for
 * each, each page with its own kind's levels on the place's dates and a chart that shows on the white page; turning them
 * leaves the card as it was.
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
        JSONArray days = new JSONObject(Start.answer("forecasts/daily/25/1025")).getJSONArray("dailyForecasts");
        Start.tap(allergy.getBinding().tvAllergyType);
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.navigation_allergy_mold, 0);
        Start.settle();
        showsMold(allergy, days);
        Activity screen = open(activity, allergy.getBinding().tvTypeMore);
        assertEquals(ForDetailAllergyActivity.class, screen.getClass());
        ViewPager kinds = screen.findViewById(R.id.view_pager);
        assertTrue(Start.waitFor(() -> kinds.getAdapter() != null && kinds.getAdapter().getCount() == 4));
        assertEquals(25, count(screen, R.id.recycler_view_daily, 25));
        assertEquals(List.of(), Start.layoutFaults(screen.getWindow().getDecorView()));

        String[] names = {"Grass", "Mold", "Tree", "Ragweed"};
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("it opens on the card's kind", 1, kinds.getCurrentItem());
        for (int kind = 0; kind < 4; kind++) {
            Start.tap(tabs.getTabAt(kind).view);
            Start.frame(screen.getWindow().getDecorView()); // drawn, the tab strip scrolls the next tab into view
            assertEquals(kind, kinds.getCurrentItem());
            View page = ((Fragment) kinds.getAdapter().instantiateItem(kinds, kind)).requireView();
            RecyclerView columns = page.findViewById(R.id.recycler_view_daily);
            for (int d = 0; d < 4; d++) {
                JSONObject day = days.getJSONObject(d);
                View column = columns.findViewHolderForAdapterPosition(d).itemView;
                assertEquals(names[kind] + " day " + d, category(day, names[kind]), ((TextView) column.findViewById(R.id.level_text)).getText().toString());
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
        Start.up(screen);
        assertTrue(screen.isFinishing());
        assertEquals("navigation_allergy_mold", DataStoreManager.INSTANCE.getAllergyType());
        allergy.bindData(); // as the card is drawn again
        Start.settle();
        showsMold(allergy, days);
    }

    /** The server's category of the kind on the day. */
    static String category(JSONObject day, String kind) throws Exception {
        JSONArray levels = day.getJSONArray("airAndPollen");
        for (int l = 0; l < levels.length(); l++) {
            if (levels.getJSONObject(l).getString("name").equals(kind)) return levels.getJSONObject(l).getString("category");
        }
        return null;
    }

    /** The card's title names mold and its first rows show the server's mold levels. */
    static void showsMold(AllergyWeatherHolder allergy, JSONArray days) throws Exception {
        assertEquals(allergy.itemView.getContext().getString(R.string.str_allergy_mold_pollen), allergy.getBinding().tvAllergyType.getText().toString());
        RecyclerView rows = allergy.getBinding().rvDailyForecast;
        for (int d = 0; d < 4; d++) {
            assertEquals("the card's day " + d, category(days.getJSONObject(d), "Mold"),
                    ((TextView) rows.findViewHolderForAdapterPosition(d).itemView.findViewById(R.id.level_text)).getText().toString());
        }
    }
}
