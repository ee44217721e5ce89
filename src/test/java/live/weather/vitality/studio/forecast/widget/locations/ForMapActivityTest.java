/*
 * Opens the map screen from the main pager's city-list page and clicks the map at fixed
 * coordinates. It then renames the place in a dialog, adds it, and checks both the result the map
 * returns and the new page on the main screen. The expected key comes from the geoposition answer
 * for the same coordinates, so the page is keyed by that city while carrying the typed name.
 */
package live.weather.vitality.studio.forecast.widget.locations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import app.main.MainFragment;
import com.google.android.gms.maps.model.LatLng;
import java.util.List;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import live.weather.vitality.studio.forecast.widget.viewmap.ForMapActivity;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import start.Start;
import start.WithServer;

/** A place picked on the map (a finger on the map card, rename and add) is saved under the name given and becomes the page shown. */
@RunWith(RobolectricTestRunner.class)
public class ForMapActivityTest extends WithServer {
    @Test
    public void mapPickAddsTheCityUnderTheGivenName() throws Exception {
        MainActivity activity = Start.mainPage();
        ViewPager pager = CitySearchAddTest.pager(activity);
        // The last page is shown and settled before the lookup, so the city-list fragment has a
        // view. If no such fragment has one, list stays null.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        Start.settle();
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        View list = null;
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (f instanceof app.main.MainSearchCityListVPFragment && f.getView() != null) list = f.getView();
        }
        Start.tap(list.findViewById(R.id.card_view_map));
        ForMapActivity map = CitySearchAddTest.next(activity, ForMapActivity.class);
        // Read before the click so the expected key comes from the geoposition answer for
        // 48.86,2.35, the point clicked below.
        String nearKey = new JSONObject(Start.answer("locations/geoposition?q=48.86,2.35")).getString("key");

        // onMapClick is called directly with the coordinates instead of a touch on the map.
        map.onMapClick(new LatLng(48.86, 2.35));
        Start.settle();
        assertEquals(List.of(), Start.layoutFaults(map.getWindow().getDecorView()));
        Start.tap(map.findViewById(R.id.tv_map_location_change_name));
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        Start.find(rename.getWindow().getDecorView(), EditText.class).setText("Atelier");
        // The positive button confirms the typed name, which must then appear as the saved
        // location's localized name.
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Start.settle();
        Start.tap(map.findViewById(R.id.btn_add_this_place));
        assertTrue("the map closes", Start.waitFor(map::isFinishing));
        // The finishing map returns the picked key as a string extra under getParcelableArg.
        assertEquals(nearKey, shadowOf(map).getResultIntent().getStringExtra("getParcelableArg"));

        assertTrue("a page of the nearest city", Start.waitFor(() -> CitySearchAddTest.pageKeys(activity).contains(nearKey)));
        // The saved entry is taken from the adapter's locations at the key's index in pageKeys,
        // which reads the same list, so the two indexes agree.
        LocationListParcelable saved = ((MainFragment.MainPagerAdapter) pager.getAdapter()).getLocations().get(CitySearchAddTest.pageKeys(activity).indexOf(nearKey));
        assertEquals("named as given", "Atelier", saved.getLocalizedName());
        assertTrue("its page is the one shown", Start.waitFor(() -> pager.getCurrentItem() == CitySearchAddTest.pageKeys(activity).indexOf(nearKey)));
    }
}
