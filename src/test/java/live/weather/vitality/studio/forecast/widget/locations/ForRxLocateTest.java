/*
 * Grants location permission, starts the main activity from scratch and presses its continue
 * button. It then waits until the window shows the city named in the IP lookup answer. Each
 * polling round also advances the main looper clock by a second, so timed waits in the location
 * steps run out and the lookup's place can appear.
 */
package live.weather.vitality.studio.forecast.widget.locations;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import java.time.Duration;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.Start;
import start.WithServer;

/** With the permission granted but no fix from Android, fused or Baidu, the current place comes from the IP lookup. */
@RunWith(RobolectricTestRunner.class)
public class ForRxLocateTest extends WithServer {
    @Test
    public void noFixFallsBackToTheIpLookup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both fine and coarse are granted, so the place must come from the fallback even though
        // permission is granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        String city = new JSONObject(Start.answer("getip.aspx")).getString("city");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Start.settle();
        // A second of main-looper time passes before the continue button is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.btn_continue).performClick();
        boolean shown = Start.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the Baidu stand-in's wait
            return Start.shows(activity.getWindow().getDecorView(), city);
        });
        // On failure the view tree is dumped first, so the output shows what the window held
        // instead of the city.
        if (!shown) Start.dump(activity.getWindow().getDecorView(), "");
        assertTrue("the main page shows the IP lookup's place " + city, shown);
    }
}
