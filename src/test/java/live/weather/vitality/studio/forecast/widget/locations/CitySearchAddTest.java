/*
 * Holds the pager and page helpers that other location and main tests reuse, plus one test that
 * follows a searched city end to end. The city goes from the main page's add button to the search
 * screen, back to the main page as a new page with a default-place dialog, and into both city
 * managers. Every helper goes through the fragment tagged MainFragment.TAG, so the main page must
 * already be built with its view created. Moves between activities read the intent the shadow
 * recorded and build the target with Robolectric, and a result is handed back by hand with
 * receiveResult.
 */
package live.weather.vitality.studio.forecast.widget.locations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.lifecycle.LocationSearchDialog;
import app.main.MainFragment;
import app.main.WeatherPageFragment;
import app.settings.DataStoreManager;
import java.util.ArrayList;
import java.util.List;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import start.Start;
import start.WithServer;

/** A city found by search from the main page (a finger on its add button) becomes a page, may be made the default place, and shows in both
 * city managers, each laid out to read. */
@RunWith(RobolectricTestRunner.class)
public class CitySearchAddTest extends WithServer {
    public static ViewPager pager(MainActivity activity) {
        // requireView throws while the main fragment has no view, so callers need the main page
        // set up first.
        return activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG).requireView().findViewById(R.id.view_pager);
    }

    /** The keys of the main pager's pages (empty for the located page and the city-list page). */
    public static List<String> pageKeys(MainActivity activity) {
        List<String> keys = new ArrayList<>();
        // Keys come from the adapter's location list rather than from page views, so pages never
        // instantiated still have their keys listed.
        for (LocationListParcelable l : ((MainFragment.MainPagerAdapter) pager(activity).getAdapter()).getLocations()) keys.add(l.getKey());
        return keys;
    }

    /** The main pager's page at index. */
    public static View page(MainActivity activity, int index) {
        // instantiateItem yields the fragment for that index, and requireView throws if its view
        // has not been created yet.
        return ((Fragment) pager(activity).getAdapter().instantiateItem(pager(activity), index)).requireView();
    }

    /** The dialog the main page opens about a city just found, once it shows. */
    public static LocationSearchDialog placeDialog(MainActivity activity) throws InterruptedException {
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        // Polls until a LocationSearchDialog is among the main fragment's children, then returns
        // the first one; if the wait runs out, the assertion fails the test.
        assertTrue(Start.waitFor(() -> main.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LocationSearchDialog)));
        return (LocationSearchDialog) main.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof LocationSearchDialog).findFirst().get();
    }

    static View weatherPage(MainActivity activity) {
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            // Returns the first child weather page whose view shows Oslo, or null when none does,
            // so callers that tap on the result need that page created.
            if (f instanceof WeatherPageFragment && f.getView() != null && Start.shows(f.getView(), "Oslo")) return f.getView();
        }
        return null;
    }

    /** Builds the activity the main page started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity consumes the recorded intent, so each start can be taken once,
        // and the class check fails fast if the main page started something else.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void searchedCityIsAPageAndInBothManagers() throws Exception {
        MainActivity activity = Start.mainPage();
        // The expected key and name are read from the autocomplete answer for the same query the
        // search screen is given, rather than written into the test.
        JSONObject city = new JSONArray(Start.answer("locations/autocomplete?q=Lond")).getJSONObject(0);
        String key = city.getString("key"), name = city.getString("localizedName");

        Start.tap(weatherPage(activity).findViewById(R.id.btn_add_city));
        // The request is only peeked, so next below can still consume the same intent, and it is
        // kept to match the result handed back later.
        Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        CityManagerSearchActivity search = next(activity, CityManagerSearchActivity.class);
        RecyclerView results = search.findViewById(R.id.result_list);
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("Lond", false);
        assertTrue(Start.waitFor(() -> results.getAdapter().getItemCount() > 0));
        assertEquals(List.of(), Start.layoutFaults(search.getWindow().getDecorView()));
        RecyclerView.ViewHolder row = results.getAdapter().createViewHolder(results, results.getAdapter().getItemViewType(0));
        results.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        // The search screen's result code and intent are passed back to the main page by hand,
        // because nothing in the test delivers them.
        shadowOf(activity).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());

        assertTrue("the city becomes a page", Start.waitFor(() -> pageKeys(activity).contains(key)));
        int index = pageKeys(activity).indexOf(key);
        // The index is read once, after the key appears, and the pager must then move to that
        // page.
        assertTrue("the page is shown", Start.waitFor(() -> pager(activity).getCurrentItem() == index));
        // then a dialog asks, in words, whether the city becomes the default place; its button says so and does it
        View ask = placeDialog(activity).requireDialog().getWindow().getDecorView();
        assertEquals(List.of(), Start.layoutFaults(ask));
        // The description is the string resource formatted with the city name, so it ties the
        // dialog's wording to the name from the autocomplete answer.
        assertEquals(activity.getString(R.string.location_default_or_locate, name), ((TextView) ask.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(activity.getString(R.string.action_set_default), ((TextView) ask.findViewById(R.id.btn_ok)).getText().toString());
        Start.tap(ask.findViewById(R.id.btn_ok));
        // Read straight after the tap without waiting, so making the city the default is expected
        // to take effect synchronously.
        assertEquals(key, DataStoreManager.INSTANCE.getSelectedLocation());

        View shown = page(activity, index);
        Start.tap(shown.findViewById(R.id.btn_add_manager));
        HomeCityManagerActivity home = next(activity, HomeCityManagerActivity.class);
        assertTrue("in the home manager", Start.waitFor(() -> Start.shows(home.findViewById(R.id.recycler_view), name)));
        assertEquals(List.of(), Start.layoutFaults(home.getWindow().getDecorView()));

        Fragment drawer = activity.getSupportFragmentManager().findFragmentById(R.id.container_drawer);
        RecyclerView menu = drawer.requireView().findViewById(R.id.recycler_view);
        // Row 0 of the drawer menu is created, bound and clicked by hand to open the drawer city
        // manager.
        RecyclerView.ViewHolder manage = menu.getAdapter().createViewHolder(menu, menu.getAdapter().getItemViewType(0));
        menu.getAdapter().bindViewHolder(manage, 0);
        manage.itemView.performClick();
        DrawerCityManagerActivity drawerManager = next(activity, DrawerCityManagerActivity.class);
        assertTrue("in the drawer manager", Start.waitFor(() -> Start.shows(drawerManager.findViewById(R.id.recycler_view), name)));
        assertEquals(List.of(), Start.layoutFaults(drawerManager.getWindow().getDecorView()));
    }
}
