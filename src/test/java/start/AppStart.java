package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import java.time.Duration;
import java.util.List;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the stand-in weather server on this machine, then the app's own CustomApplication and
 * its launcher MainActivity in Robolectric (the host), from the splash to the main page of the city
 * where the device is (Oslo). Each screen shown is written as a PNG under target/screens; each reads,
 * and a finger on the splash's continue button and on the place's name reaches what they open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends WithServer {
    @Test
    public void splashThenMainPage() throws Exception {
        MainActivity activity = Start.splash();
        Start.shot(activity.getWindow().getDecorView(), "1-splash");
        assertEquals(List.of(), Start.layoutFaults(activity.getWindow().getDecorView()));
        TextView policy = activity.findViewById(R.id.tv_policy);
        TextPaint paint = new TextPaint();
        for (ClickableSpan link : ((Spanned) policy.getText()).getSpans(0, policy.length(), ClickableSpan.class)) {
            link.updateDrawState(paint);
            assertTrue("the terms and privacy links show", Color.alpha(paint.getColor()) > 0);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Start.tap(activity.findViewById(R.id.btn_continue));
        assertTrue("the main page follows the splash",
                Start.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MainFragment") != null));
        boolean shown = Start.waitFor(() -> Start.shows(activity.getWindow().getDecorView(), "Oslo"));
        Start.shot(activity.getWindow().getDecorView(), "2-main");
        if (!shown) Start.dump(activity.getWindow().getDecorView(), "");
        assertTrue("the page of the place where the device is shows its name", shown);
        assertEquals(List.of(), Start.layoutFaults(activity.findViewById(R.id.app_bar_layout)));

        // the place's name opens the dialog that asks whether it is the user's location
        Fragment page = FragmentManager.findFragment(Start.pageList(activity));
        Start.tap(page.requireView().findViewById(R.id.ly_location_time));
        DialogFragment confirm = (DialogFragment) page.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment).findFirst().get();
        View dialog = confirm.requireDialog().getWindow().getDecorView();
        Start.shot(dialog, "3-location-confirm");
        assertEquals(List.of(), Start.layoutFaults(dialog));
        Start.tap(dialog.findViewById(R.id.ly_btn_ok));
        assertTrue("yes closes it", Start.waitFor(() -> !confirm.isAdded()));
    }
}
