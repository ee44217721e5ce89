/*
 * Exercises the city search screen on its own. An empty query leaves the result list empty, a real
 * query fills it, and clicking a bound result row writes the city into the Room database. Results
 * and saves arrive off the main thread, so the local waitFor alternates idling the main looper
 * with sleeping. The checks then read the adapter's current list and the DAO.
 */
package live.weather.vitality.studio.forecast.widget.locations;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import java.util.function.BooleanSupplier;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.util.DataDb;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.WithServer;

/** Searching a city through the stand-in server lists it; a tap saves it in Room; an empty query lists nothing. */
@RunWith(RobolectricTestRunner.class)
public class CityManagerSearchActivityTest extends WithServer {
    /** Idles the main looper while background threads work, up to 5 s or until done. */
    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // Fifty rounds with a 100 ms sleep give the 5 s limit, and each round idles the main
        // looper first so that work posted from other threads runs before the check.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        // A final check after the loop, so a condition that came true during the last sleep still
        // counts.
        return done.getAsBoolean();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchThenPickSavesTheCity() throws Exception {
        Activity activity = Robolectric.buildActivity(CityManagerSearchActivity.class).setup().get();
        SearchView search = activity.findViewById(R.id.search_view);
        RecyclerView results = activity.findViewById(R.id.result_list);
        ListAdapter<LocListBean, RecyclerView.ViewHolder> adapter = (ListAdapter<LocListBean, RecyclerView.ViewHolder>) results.getAdapter();

        search.setQuery("", true);
        // A condition that never holds makes waitFor run all 50 rounds, about 5 s, so anything the
        // empty query would deliver has arrived before the count is read.
        waitFor(() -> false); // past the 400 ms debounce
        assertEquals(0, adapter.getItemCount());

        search.setQuery("Oslo", true);
        waitFor(() -> adapter.getItemCount() > 0);
        List<LocListBean> found = adapter.getCurrentList();
        assertEquals("Oslo", found.get(0).getLocationName());

        // The holder is created and bound by hand, so the row's click listener is attached without
        // the RecyclerView laying the row out.
        RecyclerView.ViewHolder row = adapter.createViewHolder(results, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        var dao = DataDb.create(RuntimeEnvironment.getApplication()).weatherDao();
        String key = found.get(0).getKey();
        // Polls the first emission of queryLocation for the picked key until it has a row, since
        // the click's save finishes after performClick returns.
        waitFor(() -> !dao.queryLocation(key).blockingFirst().isEmpty());
        List<LocationListParcelable> saved = dao.queryLocation(key).blockingFirst();
        assertEquals("Oslo", saved.get(0).getLocalizedName());
    }
}
