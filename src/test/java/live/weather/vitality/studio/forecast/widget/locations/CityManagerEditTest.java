/*
 * Adds two cities to the main page through its view model, then uses the home city manager to swap
 * their rows, make one the default and delete the other. After each step it checks that the main
 * pager's page keys follow. Page keys and screens come from CitySearchAddTest's helpers. Each
 * change is confirmed by polling with Start.waitFor, because the pager and the stored default
 * update after the tap rather than during it.
 */
package live.weather.vitality.studio.forecast.widget.locations;

import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.citymanager.HomeCityManagerFragment;
import app.citymanager.LocationItemTouchCallback;
import app.main.ForHomeViewModel;
import app.main.MainFragment;
import app.settings.DataStoreManager;
import java.util.List;
import androidx.lifecycle.ViewModelProvider;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import start.Start;
import start.WithServer;

/** The home city manager, by a finger on its buttons: reordering and deleting change the main pages; a city set as the default. */
@RunWith(RobolectricTestRunner.class)
public class CityManagerEditTest extends WithServer {
    @Test
    public void reorderDeleteAndDefaultInTheManagerChangeThePages() throws Exception {
        MainActivity activity = Start.mainPage();
        ForHomeViewModel model = new ViewModelProvider(activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG)).get(ForHomeViewModel.class);
        // Subscribing starts the fetch, and errors are only printed, so a failed fetch shows up as
        // the page-count wait timing out.
        model.fetchLocationBean("51.507", "-0.128", "London").subscribe(b -> { }, Throwable::printStackTrace);
        // Waiting for three pages before the second fetch keeps the two cities in a known order:
        // three pages after London, four after Paris.
        Start.waitFor(() -> CitySearchAddTest.pageKeys(activity).size() == 3);
        model.fetchLocationBean("48.857", "2.352", "Paris").subscribe(b -> { }, Throwable::printStackTrace);
        assertTrue(Start.waitFor(() -> CitySearchAddTest.pageKeys(activity).size() == 4));
        List<String> before = CitySearchAddTest.pageKeys(activity);
        CitySearchAddTest.pager(activity).setCurrentItem(0, false);
        Start.settle();
        // The two cities are taken at key indexes 1 and 2 before any edit, and the manager lists
        // them as rows 0 and 1.
        String first = before.get(1), second = before.get(2);

        Start.tap(CitySearchAddTest.weatherPage(activity).findViewById(R.id.btn_add_manager));
        HomeCityManagerActivity home = CitySearchAddTest.next(activity, HomeCityManagerActivity.class);
        HomeCityManagerFragment manager = (HomeCityManagerFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        assertTrue(Start.waitFor(() -> list.getChildCount() == 2));
        Start.tap(home.findViewById(R.id.btn_edit));
        Start.settle();
        // The drag is done by calling onMove on a touch callback built on the manager's own
        // adapter, moving the holder at position 0 onto position 1 without a gesture.
        new LocationItemTouchCallback(manager.getAdapter()).onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        Start.tap(home.findViewById(R.id.btn_edit));
        // After the swap the cities trade pages: second must move to index 1 and first to index 2.
        assertTrue("the pages follow the new order", Start.waitFor(() -> CitySearchAddTest.pageKeys(activity).indexOf(second) == 1 && CitySearchAddTest.pageKeys(activity).indexOf(first) == 2));

        // the row of the city now first: set it as the default, then delete the other one
        Start.tap(home.findViewById(R.id.btn_edit));
        Start.settle();
        // Row 0 now holds the city that was second, so making it the default must store second's
        // key.
        Start.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_set_as_defalut_location));
        assertTrue(Start.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // The default is only committed by the dialog's ok button, and the stored value is polled
        // because it is written after the tap.
        Start.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertTrue("the default city", Start.waitFor(() -> second.equals(DataStoreManager.INSTANCE.getSelectedLocation())));
        assertTrue("marked as default", Start.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_default_city).getVisibility() == View.VISIBLE));

        Start.tap(home.findViewById(R.id.btn_edit));
        Start.settle();
        // Row 1 holds first after the swap, so removing it must drop first's page and bring the
        // count from four pages to three.
        Start.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_remove));
        assertTrue("the deleted city's page goes", Start.waitFor(() -> !CitySearchAddTest.pageKeys(activity).contains(first) && CitySearchAddTest.pageKeys(activity).size() == 3));
    }
}
