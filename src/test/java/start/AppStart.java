package start;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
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
        shot(activity, "1-splash");
        Start.acceptTerms(activity);
        assertTrue("the main page follows the splash",
                Start.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MainFragment") != null));
        boolean shown = Start.waitFor(() -> Start.shows(activity.getWindow().getDecorView(), "Oslo"));
        shot(activity, "2-main");
        if (!shown) Start.dump(activity.getWindow().getDecorView(), "");
        assertTrue("the page of the place where the device is shows its name", shown);
    }

    static void shot(MainActivity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2160);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2160, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
