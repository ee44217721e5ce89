/*
 * Walks the main page's settings drawer by taps, one row at a time, in a fixed order that later
 * steps rely on. Each outgoing screen is read back through
 * shadowOf(activity).getNextStartedActivity. Dialogs are found through the fragment managers: the
 * remove-ads offer among the activity's fragments, and the rating dialog by its tag under the
 * settings fragment. tapRow scrolls a row into view before tapping it, and dialog returns the
 * first remove-ads dialog that is showing.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.weather.FeatureFlags;
import dialogs.ForFeatureRemoveAdDialog;
import java.util.List;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import start.Start;
import start.WithServer;

/** The menu button opens the drawer, laid out to read; a finger on its rows: remove ads (purchase flow answers unpaid), feedback, privacy; rate. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // Start.frame draws the drawer sliding open
public class MainSettingsFragmentTest extends WithServer {
    @Test
    public void drawerRemoveAdsUnpaidRateFeedbackPrivacy() throws Exception {
        MainActivity activity = Start.mainPage();
        Start.tap(activity.findViewById(R.id.btn_menu));
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.container).getParent();
        // waitFor repeats the lambda, and each pass draws one frame of the window before asking
        // the drawer.
        assertTrue("the menu opens the drawer", Start.waitFor(() -> {
            Start.frame(drawer.getRootView());
            return drawer.isDrawerOpen(GravityCompat.START);
        }));
        // An empty list means layoutFaults found nothing wrong in the drawer's content.
        assertEquals(List.of(), Start.layoutFaults(activity.findViewById(R.id.container_drawer)));
        tapRow(activity, R.id.ly_remove_ad);
        assertTrue(Start.waitFor(() -> dialog(activity) != null));
        AlertDialog offer = (AlertDialog) dialog(activity).getDialog();
        // The positive button starts the purchase; after the flow settles, the flag must stay
        // false and the dialog must stay open.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Start.settle();
        assertFalse("the purchase never completes", FeatureFlags.loadRemoveAds());
        assertTrue("the offer stays open", offer.isShowing());
        // Dismissed so the offer does not cover the rows tapped next.
        offer.dismiss();

        tapRow(activity, R.id.ly_feedback);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Feedback opens a chooser, and the email intent sits inside it as EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("support@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        tapRow(activity, R.id.ly_privacy_policy);
        assertEquals("https://example.com/privacy", shadowOf(activity).getNextStartedActivity().getDataString());

        // Drains any intents already started, so the next read is the one that follows the rating
        // dialog.
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        activity.findViewById(R.id.ly_rate).performClick();
        Fragment settings = activity.getSupportFragmentManager().findFragmentById(R.id.container_drawer);
        // The rating dialog is added to the settings fragment's child manager, where it is looked
        // up by tag.
        Start.waitFor(() -> settings.getChildFragmentManager().findFragmentByTag("RateDialogFragment") != null);
        DialogFragment rate = (DialogFragment) settings.getChildFragmentManager().findFragmentByTag("RateDialogFragment");
        ((AlertDialog) rate.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Start.settle();
        // Accepting the rating must open a store details link for the app.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }

    /** A finger on a row of the open drawer, scrolled to first where it is below the screen. */
    static void tapRow(MainActivity activity, int id) throws InterruptedException {
        View row = activity.findViewById(id);
        // Asks the parents to bring the whole row on screen, immediately rather than animated.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        // Lets the scroll land before the tap hits the row.
        Start.settle();
        Start.tap(row);
    }

    static DialogFragment dialog(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A dialog fragment whose dialog is not yet created or no longer showing is passed
            // over.
            if (f instanceof ForFeatureRemoveAdDialog d && d.getDialog() != null && d.getDialog().isShowing()) return d;
        }
        return null;
    }
}
