package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.weather.FeatureFlags;
import dialogs.ForFeatureRemoveAdDialog;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.Start;
import start.WithServer;

/** The drawer's rows: remove ads (purchase flow answers unpaid), rate, feedback, privacy. */
@RunWith(RobolectricTestRunner.class)
public class MainSettingsFragmentTest extends WithServer {
    @Test
    public void drawerRemoveAdsUnpaidRateFeedbackPrivacy() throws Exception {
        MainActivity activity = Start.mainPage();
        activity.findViewById(R.id.ly_remove_ad).performClick();
        assertTrue(Start.waitFor(() -> dialog(activity) != null));
        AlertDialog offer = (AlertDialog) dialog(activity).getDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Start.settle();
        assertFalse("the purchase never completes", FeatureFlags.loadRemoveAds());
        assertTrue("the offer stays open", offer.isShowing());
        offer.dismiss();

        activity.findViewById(R.id.ly_feedback).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("support@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        activity.findViewById(R.id.ly_privacy_policy).performClick();
        assertEquals("https://example.com/privacy", shadowOf(activity).getNextStartedActivity().getDataString());

        while (shadowOf(activity).getNextStartedActivity() != null) { }
        activity.findViewById(R.id.ly_rate).performClick();
        Start.settle();
        Fragment settings = activity.getSupportFragmentManager().findFragmentById(R.id.container_drawer);
        DialogFragment rate = (DialogFragment) settings.getChildFragmentManager().findFragmentByTag("RateDialogFragment");
        ((AlertDialog) rate.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Start.settle();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }

    static DialogFragment dialog(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ForFeatureRemoveAdDialog d && d.getDialog() != null && d.getDialog().isShowing()) return d;
        }
        return null;
    }
}
