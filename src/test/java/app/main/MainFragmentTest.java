/*
 * Drives the main screen under Robolectric against the server that WithServer provides, parsing
 * the text that Start.answer returns for each path to build the expected card texts. The one test
 * opens the main page and saves a city through ForHomeViewModel. It waits for the pager to gain
 * the city's page, then checks, in this order and on one page view, the cards, pull-to-refresh,
 * the alert button, the timed reload and the swipe to the search page. cardsShowTheServersWeather
 * scrolls every row into place and matches each holder, by class name, against a "id=text" spec
 * that shows() checks. The small helpers turn the server's JSON into the numbers the cards print.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import app.weather.WeatherIconMapper;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import live.weather.vitality.studio.forecast.widget.warning.WarningInformationActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import start.Start;
import start.WithServer;

/**
 * A city added through the home view model's save path becomes a page of the main pager whose cards show the
 * server's weather (ads hidden, the ad stand-in gives no fill), laid out to read; a finger pulling it down reloads, and
 * so does the timer after its interval; its alert button opens the warning; a finger swipe leads to the last page, the
 * search card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h12000dp") // a screen tall enough for every card at once: the list does not move under the checks
public class MainFragmentTest extends WithServer {
    @Test
    public void savedCityIsAPageAndRefreshes() throws Exception {
        // The returned MainActivity holds the main fragment in its fragment manager under
        // MainFragment.TAG.
        MainActivity activity = Start.mainPage();
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        // The view model is scoped to the main fragment; the result of the save is ignored apart
        // from printing a failure.
        ForHomeViewModel model = new ViewModelProvider(main).get(ForHomeViewModel.class);
        model.fetchLocationBean("51.507", "-0.128", "London").subscribe(b -> { }, Throwable::printStackTrace);
        ViewPager pager = main.requireView().findViewById(R.id.view_pager);
        // The test waits for the page count to reach 3: index 1 is London's page and index 2 is
        // the search page checked at the end.
        boolean added = Start.waitFor(() -> pager.getAdapter().getCount() == 3);
        assertTrue("London becomes a page", added);
        pager.setCurrentItem(1, false);
        // Asks the adapter for the fragment at page 1, whose view holds the card list and the
        // refresh layout.
        Fragment london = (Fragment) ((MainFragment.MainPagerAdapter) pager.getAdapter()).instantiateItem(pager, 1);
        View page = london.requireView();
        // The server's location key for the saved coordinates; every expected answer below is
        // fetched with it.
        String key = get("locations/geoposition?q=51.507,-0.128").getString("key");
        JSONObject now = get("currentconditions/" + key);
        // The card shows °F: a metric value of 15.0 gives round(15 × 9/5 + 32) = 59, turned into
        // text for the search.
        String temp = fahrenheit(now.getJSONObject("temperature").getJSONObject("metric").getString("value")) + "";
        boolean shown = Start.waitFor(() -> Start.shows(page, "London") && Start.shows(page, temp));
        // If the texts never appear, the page's view tree is dumped before the assertion fails.
        if (!shown) Start.dump(page, "");
        assertTrue("the page shows London and " + temp + "°F", shown);
        cardsShowTheServersWeather(page.findViewById(R.id.recycler_view), key, now);

        SwipeRefreshLayout swipe = page.findViewById(R.id.swipe_refresh_layout);
        // Waits for the first load's spinner to stop, so that the pull alone sets it spinning
        // again.
        Start.waitFor(() -> !swipe.isRefreshing());
        // dx 0 and dy 1500 make a long pull straight down.
        Start.drag(swipe, 0, 1500); // a finger pulls the page down
        assertTrue("the pull refreshes", swipe.isRefreshing());
        // The spinner's end starts the reload; Robolectric ends view animations without telling the view, so it is called here
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The spinner must stop when the reload finishes, and the same temperature must still be
        // shown.
        assertTrue("the reload ends", Start.waitFor(() -> !swipe.isRefreshing()));
        assertTrue(Start.shows(page, temp));

        Start.tap(page.findViewById(R.id.tv_alert_button));
        // getNextStartedActivity returns the intent that the tap started, and its target class
        // must be the warning screen.
        assertEquals(WarningInformationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A one-element array lets the lambda count; each emission of today's data adds one.
        int[] loads = {0};
        // observeForever needs no lifecycle owner and keeps counting until the test ends.
        new ViewModelProvider(london).get(WeatherViewModel.class).getToday().observeForever(r -> loads[0]++);
        int before = loads[0];
        // Moves the main looper's clock forward by exactly the refresh interval, which runs any
        // task posted for that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WeatherPageFragment.Companion.getREFRESH_INTERVAL()));
        assertTrue("the timer reloads the page after its interval", Start.waitFor(() -> loads[0] > before));

        // A 300-pixel drag to the left must turn the pager to page 2.
        Start.drag(swipe, -300, 0); // a finger swipes to the next page
        assertEquals(2, pager.getCurrentItem());
        Object last = ((MainFragment.MainPagerAdapter) pager.getAdapter()).instantiateItem(pager, 2);
        // The search page's fragment must exist and its view must be visible.
        assertTrue("the last page is the search card", last instanceof MainSearchCityListVPFragment
                && ((Fragment) last).requireView().getVisibility() == View.VISIBLE);
    }

    /** Scrolls the page's card list through its rows and checks each card against the server's answers. */
    private static void cardsShowTheServersWeather(RecyclerView list, String key, JSONObject now) throws Exception {
        // The first entry of the 15-day forecast is today; its maximum, minimum, day and night
        // values feed several cards.
        JSONObject today = get("forecasts/daily/15/" + key).getJSONArray("dailyForecasts").getJSONObject(0);
        // The first hour of the 24-hour list.
        JSONObject hour = new JSONArray(Start.answer("forecasts/hourly/24/" + key)).getJSONObject(0);
        JSONObject geo = get("locations/" + key).getJSONObject("geoPosition");
        // The AQI card's expected value comes from data.aqi in this answer.
        JSONObject aqi = get("feed/geo:" + (float) geo.getDouble("latitude") + ";" + (float) geo.getDouble("longitude") + "/").getJSONObject("data");
        // Each entry maps a holder's class name to "view_id=text" pairs joined by ";", in the form
        // shows() reads.
        Map<String, String> expected = new HashMap<>();
        expected.put("ForCurrentConditionHolder", "tv_temp=" + fahrenheit(metric(now, "temperature")) + ";tv_humidity=" + now.getInt("relativeHumidity") + "%"
                + ";tv_max_temp=" + fahrenheit(value(today, "temperatureMaximum")) + "°;tv_min_temp=" + fahrenheit(value(today, "temperatureMinimum")) + "°");
        // The hourly temperature is truncated after conversion, not rounded: 20.6 °C gives 69.08,
        // which becomes 69°. The rain text is expected only for a probability above 0.
        expected.put("ForHourlyWeatherHolder", "tv_temp=" + (int) (Float.parseFloat(value(hour, "temperature")) * 9f / 5f + 32f) + "°" + (hour.getInt("precipitationProbability") > 0 ? ";tv_rain=" + hour.getInt("precipitationProbability") + "%" : ""));
        expected.put("DailyWeatherHolder", "tv_simple_temp_max=" + fahrenheit(value(today, "temperatureMaximum")) + "°;tv_simple_desc=" + today.getJSONObject("day").getString("iconPhrase"));
        // shows() tests containment, so precip_text=0 and visibility_text=mi pass for any text
        // that holds a 0 or the mile unit.
        expected.put("DetailWeatherHolder", "humidity_text=" + now.getInt("relativeHumidity") + "%;uv_text=" + now.getInt("uvIndex") + "(" + now.getString("uvIndexStr")
                + ");cloud_cover_text=" + now.getInt("cloudCover") + "%;precip_text=0;visibility_text=mi");
        // Pressure is rounded to the nearest whole number, so 1013.6 gives 1014.
        expected.put("WindPressureHolder", "tv_wind_direction=" + now.getJSONObject("wind").getJSONObject("direction").getString("localized")
                + ";tv_pressure=" + Math.round(Float.parseFloat(metric(now, "pressure"))) + ";tv_wind=mph");
        // The precipitation card expects the larger of the day and night chances: day 20 and night
        // 60 expect 60%.
        int rain = Math.max(today.getJSONObject("day").getInt("precipitationProbability"), today.getJSONObject("night").getInt("precipitationProbability"));
        expected.put("PrecipitationHolder", "percent_text=" + rain + "%");
        expected.put("WindDetailHolder", "tv_percent=" + today.getJSONObject("day").getJSONObject("wind").getJSONObject("direction").getString("localized"));
        // The expected moon text is mapped by WeatherIconMapper with the list's context rather
        // than taken raw from the server.
        expected.put("SunAndMoonHolder", "tv_moon_phase=" + WeatherIconMapper.INSTANCE.moonPhaseDescription(list.getContext(), today.getJSONObject("moon").getString("moonPhase")));
        expected.put("ForAqiPreWeatherHolder", "tv_aqi_value=" + aqi.getInt("aqi"));
        // pollen returns null when no Grass entry exists, and the spec then asks for the text
        // "null".
        expected.put("AllergyWeatherHolder", "level_text=" + pollen(today, "Grass"));
        JSONObject index = new JSONArray(Start.answer("indices/" + key)).getJSONObject(0);
        expected.put("IndicesWeatherHolder", "tv_title_item=" + index.getString("category") + ";tv_value_item=" + index.getString("text"));
        // An empty spec: the radar card only has to be present and visible.
        expected.put("RadarLocationHolder", "");
        Map<String, View> cards = new HashMap<>();
        // Scrolls one row at a time so that each holder gets bound; cards keeps the last view seen
        // for each holder class.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            // A final copy of p, so the lambda can use it.
            int at = p;
            Start.waitFor(() -> {
                RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(at);
                if (h != null) cards.put(h.getClass().getSimpleName(), h.itemView);
                // Rows without a spec pass once they exist; rows with a spec are polled until
                // their text matches or waitFor returns.
                return h != null && (!expected.containsKey(h.getClass().getSimpleName()) || shows(h.itemView, expected.get(h.getClass().getSimpleName())));
            });
        }
        // Checked again after scrolling, so a card that never matched fails here with its spec in
        // the message.
        for (Map.Entry<String, String> card : expected.entrySet()) {
            View v = cards.get(card.getKey());
            if (v != null && !shows(v, card.getValue())) Start.dump(v, "");
            assertTrue(card.getKey() + " shows " + card.getValue(), v != null && shows(v, card.getValue()));
        }
        assertEquals("the ad slots stay hidden", View.GONE, cards.get("NativeAdViewHolder").getVisibility() | cards.get("NativeBannerViewHolder").getVisibility());
        // Every card seen must have no layout faults; the card's class name labels a failure.
        for (Map.Entry<String, View> card : cards.entrySet()) assertEquals(card.getKey(), List.of(), Start.layoutFaults(card.getValue()));
    }

    /** Whether the card is shown and each "view_id=text" (";" between them) of the spec is a shown text view under it holding the text. */
    private static boolean shows(View card, String spec) {
        // A card that is not visible fails at once, even with an empty spec.
        if (card.getVisibility() != View.VISIBLE) return false;
        for (String part : spec.split(";")) {
            if (part.isEmpty()) continue;
            // Splits at the first "=" only, so the expected text may itself hold "=".
            String[] kv = part.split("=", 2);
            // Views are named by their resource id name, resolved in the app's package at run
            // time.
            TextView t = card.findViewById(card.getResources().getIdentifier(kv[0], "id", card.getContext().getPackageName()));
            // Uses contains rather than equals, so "59" passes for "59°F".
            if (t == null || t.getVisibility() != View.VISIBLE || !t.getText().toString().contains(kv[1])) return false;
        }
        return true;
    }

    private static int fahrenheit(String celsius) {
        // Rounds to the nearest degree: 15.3 °C gives 59.54, which becomes 60.
        return Math.round(Float.parseFloat(celsius) * 9f / 5f + 32f);
    }

    private static String metric(JSONObject o, String name) throws Exception {
        return o.getJSONObject(name).getJSONObject("metric").getString("value");
    }

    private static String value(JSONObject o, String name) throws Exception {
        return o.getJSONObject(name).getString("value");
    }

    private static String pollen(JSONObject day, String name) throws Exception {
        // Returns the category of the first entry whose name matches exactly.
        JSONArray all = day.getJSONArray("airAndPollen");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("name").equals(name)) return all.getJSONObject(i).getString("category");
        }
        return null;
    }

    /**
     * Parses the text that Start.answer returns for the path as a JSON object; answers that are
     * arrays are parsed with new JSONArray instead.
     */
    private static JSONObject get(String path) throws Exception {
        return new JSONObject(Start.answer(path));
    }
}
