package start;

import static org.junit.Assert.assertTrue;

import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the stand-in weather server on this machine, then the app's own CustomApplication and
 * its launcher MainActivity in Robolectric (the host), from the splash to the main page of the city
 * where the device is (Oslo). Each screen shown is written as a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends WithServer {
    @Test
    public void splashThenMainPage() throws Exception {
        MainActivity activity = Start.splash();
        Start.shot(activity.getWindow().getDecorView(), "1-splash");
        Start.acceptTerms(activity);
        assertTrue("the main page follows the splash",
                Start.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MainFragment") != null));
        boolean shown = Start.waitFor(() -> Start.shows(activity.getWindow().getDecorView(), "Oslo"));
        Start.shot(activity.getWindow().getDecorView(), "2-main");
        if (!shown) Start.dump(activity.getWindow().getDecorView(), "");
        assertTrue("the page of the place where the device is shows its name", shown);
    }
}
