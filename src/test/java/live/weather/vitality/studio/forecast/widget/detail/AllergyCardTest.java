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
import androidx.core.graphics.ColorUtils;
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
 * leaves the card as it was. On the card and each page, every day's chart point stands over that day's column, also with the
 * days scrolled sideways, and the levels read whole in colours of their own.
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
        RecyclerView cardDays = allergy.getBinding().rvDailyForecast;
        pointsOverDays(cardDays, allergy.getBinding().viewDailyChart);
        Start.drag(cardDays, -400, 0);
        pointsOverDays(cardDays, allergy.getBinding().viewDailyChart);
        Start.drag(cardDays, 400, 0);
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
            pointsOverDays(columns, page.findViewById(R.id.view_daily_chart));
            Start.drag(columns, -400, 0);
            pointsOverDays(columns, page.findViewById(R.id.view_daily_chart));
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
        RecyclerView levels = screen.findViewById(R.id.recycler_view_day);
        for (int a = 0; a < levels.getChildCount(); a++) {
            int one = ((TextView) levels.getChildAt(a).findViewById(R.id.tv_value)).getCurrentTextColor();
            assertTrue("level " + a + " reads on the white page", ColorUtils.calculateContrast(one, Color.WHITE) >= 3);
            for (int b = 0; b < a; b++) {
                int other = ((TextView) levels.getChildAt(b).findViewById(R.id.tv_value)).getCurrentTextColor();
                assertTrue("levels " + b + " and " + a + " tell apart", Math.abs(Color.red(one) - Color.red(other)) + Math.abs(Color.green(one) - Color.green(other)) + Math.abs(Color.blue(one) - Color.blue(other)) >= 60);
            }
        }
        Start.up(screen);
        assertTrue(screen.isFinishing());
        assertEquals("navigation_allergy_mold", DataStoreManager.INSTANCE.getAllergyType());
        allergy.bindData(); // as the card is drawn again
        Start.settle();
        showsMold(allergy, days);
    }

    /** Each day of the list that shows whole has the chart's point (a dot wider than the line) at its column's centre, and its level
     * word on one line within the column, readable on the background there. */
    static void pointsOverDays(RecyclerView days, View chart) throws Exception {
        Start.settle();
        Bitmap window = Start.frame(days.getRootView()), drawn = Start.frame(chart);
        int[] at = new int[2];
        chart.getLocationInWindow(at);
        int chartX = at[0], shown = 0;
        for (int i = 0; i < days.getChildCount(); i++) {
            View column = days.getChildAt(i);
            column.getLocationInWindow(at);
            if (at[0] < 0 || at[0] + column.getWidth() > window.getWidth()) continue;
            String day = "day " + days.getChildAdapterPosition(column);
            int x = at[0] + column.getWidth() / 2 - chartX, top = -1, bottom = -1;
            for (int y = 0; y < drawn.getHeight(); y++) {
                if (Color.alpha(drawn.getPixel(x, y)) > 128) { if (top < 0) top = y; bottom = y; }
            }
            assertTrue(day + "'s point stands over its column", bottom - top >= 8 * chart.getResources().getDisplayMetrics().density);
            TextView level = column.findViewById(R.id.level_text);
            assertEquals(day + "'s level on one line", 1, level.getLineCount());
            assertTrue(day + "'s level within its column", level.getPaint().measureText(level.getText().toString()) <= column.getWidth());
            int background = window.getPixel(at[0] + 1, at[1] + 1);
            assertTrue(day + "'s level reads on " + Integer.toHexString(background), ColorUtils.calculateContrast(level.getCurrentTextColor(), background) >= 3);
            shown++;
        }
        assertTrue(shown >= 4);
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
