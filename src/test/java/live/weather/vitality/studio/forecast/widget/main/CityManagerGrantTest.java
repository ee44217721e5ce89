package live.weather.vitality.studio.forecast.widget.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.settings.DataStoreManager;
import java.util.List;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.locations.CitySearchAddTest;
import live.weather.vitality.studio.forecast.widget.locations.HomeCityManagerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import start.Start;
import start.WithServer;

/**
 * A user who refused location at the start (device in Tokyo, Paris picked) allows it in the city manager: its "My location"
 * row, removed, reads "Allow location access"; its own request granted, the main page shows the device's place first.
 */
@RunWith(RobolectricTestRunner.class)
public class CityManagerGrantTest extends WithServer {
    @Test
    public void grantFromTheCityManagerBringsTheLocatedPage() throws Exception {
        MainActivity activity = LocationGrantedLaterTest.refusedThenParis();
        Start.tap(CitySearchAddTest.page(activity, 0).findViewById(R.id.btn_add_manager));
        HomeCityManagerActivity home = Robolectric.buildActivity(HomeCityManagerActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        assertTrue(Start.waitFor(() -> Start.shows(list, "Paris")));
        Start.tap(list.findViewHolderForAdapterPosition(0).itemView); // Paris's row asks what to do with it, in three buttons that read
        assertTrue(Start.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(List.of(), Start.layoutFaults(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        Start.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancle)); // "Show its page"
        assertEquals("1002", DataStoreManager.INSTANCE.getVpPosition());
        Start.tap(home.findViewById(R.id.btn_edit));
        Start.tap(home.findViewById(R.id.iv_delete));
        assertTrue(Start.shows(home.findViewById(R.id.cl_loc_none), "Allow location access"));

        // the system was never asked at the start (the app's own dialogs were refused), so it asks now
        Start.tap(home.findViewById(R.id.cl_loc_none));
        Start.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LocationGrantedLaterTest.LOCATION);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Start.settle();
        Start.up(home);
        assertTrue(home.isFinishing());
        LocationGrantedLaterTest.showsTheLocatedPage(activity);
        assertEquals("Paris follows", "1002", CitySearchAddTest.pageKeys(activity).get(1));
    }
}
