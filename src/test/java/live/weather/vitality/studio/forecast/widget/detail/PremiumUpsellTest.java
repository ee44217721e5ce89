/*
 * Walks from the daily card's more button to a 25-row day list, clicks its first row and builds
 * the day pager that click started. It then taps the pager's upgrade button and presses the
 * premium offer's positive button, finding the offer dialog by polling the pager's fragments
 * through offer(). After the purchase attempt the VIP flag stays off, the offer and the upgrade
 * button still show, and the day list still holds 25 rows.
 */
package live.weather.vitality.studio.forecast.widget.detail;

import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.card;
import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.count;
import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.firstRow;
import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.weather.FeatureFlags;
import dialogs.FeedbackDialogFragment;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.detail.day.DetailDailyActivity;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import start.Start;
import start.WithServer;
import viewholder.DailyWeatherHolder;

/** The day pager's upgrade button offers premium; buying runs into the unpaid billing stand-in, so everything stays free. */
@RunWith(RobolectricTestRunner.class)
public class PremiumUpsellTest extends WithServer {
    @Test
    public void upgradeOfferRunsThePurchaseFlowAndStaysUnpaid() throws Exception {
        MainActivity activity = Start.mainPage();
        Activity days = open(activity, card(activity, DailyWeatherHolder.class).getBinding().moreButton);
        assertEquals(25, count(days, R.id.header_recycler, 25));
        firstRow(days.findViewById(R.id.header_recycler)).performClick();
        // CardClicks.open only watches the main page for started screens, so the intent started by
        // the day list is caught here by hand. The one-slot array lets the polling lambda store
        // it.
        Intent[] next = new Intent[1];
        assertTrue(Start.waitFor(() -> (next[0] = shadowOf(days).getNextStartedActivity()) != null));
        DetailDailyActivity pager = Robolectric.buildActivity(DetailDailyActivity.class, next[0]).setup().get();
        View upgrade = pager.findViewById(R.id.btn_upgrade_to_vip);
        assertTrue("the upgrade button shows", Start.waitFor(upgrade::isShown));

        Start.tap(upgrade);
        assertTrue("the premium offer opens", Start.waitFor(() -> offer(pager) != null));
        AlertDialog offer = (AlertDialog) offer(pager).getDialog();
        assertTrue(Start.shows(offer.getWindow().getDecorView(), pager.getString(R.string.premium_title)));
        Start.settle();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Start.settle();
        // loadVipFeature reads the premium flag; false means the purchase attempt unlocked
        // nothing.
        assertFalse("the purchase never completes", FeatureFlags.loadVipFeature());
        assertTrue("the offer stays open", offer.isShowing());
        assertTrue("the upgrade button still shows", upgrade.isShown());
        assertEquals(25, count(days, R.id.header_recycler, 25));
    }

    /**
     * Returns the first FeedbackDialogFragment whose dialog exists and is showing, or null, so it
     * can serve as a polling condition. Fragments of other types, and offers not yet shown, are
     * passed over.
     */
    static DialogFragment offer(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FeedbackDialogFragment d && d.getDialog() != null && d.getDialog().isShowing()) return d;
        }
        return null;
    }
}
