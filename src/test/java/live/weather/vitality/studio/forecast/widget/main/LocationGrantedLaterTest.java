package live.weather.vitality.studio.forecast.widget.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import app.settings.DataStoreManager;
import dialogs.PermissionHelper;
import java.util.List;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.locations.CitySearchAddTest;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.Start;
import start.WithServer;

/**
 * A user who refused location at the start (device in Tokyo, Paris picked) asks for it later from the search dialog's
 * "Use my location": a refusal leaves the pages as they were, a grant brings the device's place as the first page, shown.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationGrantedLaterTest extends WithServer {
    static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** The first launch in Tokyo where location is refused and Paris picked, temperatures in Celsius. */
    static MainActivity refusedThenParis() throws Exception {
        DataStoreManager.INSTANCE.setTemperatureUnit(0);
        return Start.mainPageWithoutLocation(35.68, 139.69, "Par", "Paris");
    }

    /** Waits until the main page's first page is the located one, shown, with the server's temperature for Tokyo. */
    static void showsTheLocatedPage(MainActivity activity) throws Exception {
        ViewPager pager = CitySearchAddTest.pager(activity);
        assertTrue(Start.waitFor(() -> CitySearchAddTest.pageKeys(activity).get(0).isEmpty() && pager.getCurrentItem() == 0));
        View first = CitySearchAddTest.page(activity, 0);
        double celsius = new JSONObject(Start.answer("currentconditions/1023")).getJSONObject("temperature").getJSONObject("metric").getDouble("value");
        assertTrue("the located page shows Tokyo's weather", Start.waitFor(() -> Start.shows(first, "Tokyo")
                && ((TextView) first.findViewById(R.id.tv_temp)).getText().toString().equals(String.valueOf(Math.round(celsius)))));
    }

    @Test
    public void grantFromTheSearchDialogBringsTheLocatedPage() throws Exception {
        MainActivity activity = refusedThenParis();
        Start.tap(CitySearchAddTest.page(activity, 0).findViewById(R.id.btn_add_city));
        Start.pick(activity, "Lond");
        Start.tap(CitySearchAddTest.placeDialog(activity).requireDialog().findViewById(R.id.btn_cancle)); // "Use my location": the system asks
        Start.settle();
        List<String> pages = CitySearchAddTest.pageKeys(activity);
        int shown = CitySearchAddTest.pager(activity).getCurrentItem();

        activity.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE_LOCATION, LOCATION, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Start.settle();
        assertEquals("a refusal leaves the pages", pages, CitySearchAddTest.pageKeys(activity));
        assertEquals(shown, CitySearchAddTest.pager(activity).getCurrentItem());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        activity.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE_LOCATION, LOCATION, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        showsTheLocatedPage(activity);
        assertEquals("the searched places follow", pages, CitySearchAddTest.pageKeys(activity).subList(1, pages.size() + 1));
    }
}
