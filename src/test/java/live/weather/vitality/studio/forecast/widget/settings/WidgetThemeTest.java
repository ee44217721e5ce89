/*
 * Drives the widget theme screen opened from the main page. While pinning is unsupported, tapping
 * a widget row shows the tip dialog; once the shadow widget manager reports pin support, the same
 * tap starts the widget's configure intent. The test then builds the configuration activities from
 * those intents, sends the broadcast the launcher would send back with a new widget id, and checks
 * what is stored and drawn. Every click queues its intent on the theme activity, so the intents
 * are drained or read in the order the clicks produced them.
 */
package live.weather.vitality.studio.forecast.widget.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.settings.DataStoreManager;
import java.time.Duration;
import java.util.List;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.base.CustomApplication;
import live.weather.vitality.studio.forecast.widget.main.ForWidgetTipDialogFragment;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import live.weather.vitality.studio.forecast.widget.model.WidgetItem;
import live.weather.vitality.studio.forecast.widget.service.TestWorkManager;
import live.weather.vitality.studio.forecast.widget.settings.widget.WidgetThemeFragment;
import live.weather.vitality.studio.forecast.widget.util.DataDb;
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable;
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider1;
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider1ConfigActivity;
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider6ConfigActivity;
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetReceiver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import start.Start;
import start.WithServer;

/** A widget chosen in the theme screen shows the tip where pinning is not supported, else opens its configuration, which asks for the pin;
 * the pinned widget's callback reaches the theme screen, and a widget pinned by "Done" draws the default place. */
@RunWith(RobolectricTestRunner.class)
public class WidgetThemeTest extends WithServer {
    @Test
    public void widgetChosenShowsTheTipOrOpensItsConfigurationForThePin() throws Exception {
        // The work manager is set up first, with a single-thread executor, so the widget update
        // started after the pin has somewhere to run.
        TestWorkManager.init((CustomApplication) RuntimeEnvironment.getApplication(), java.util.concurrent.Executors.newSingleThreadExecutor());
        DataStoreManager.INSTANCE.setTemperatureUnit(0); // Celsius
        MainActivity main = Start.mainPage();
        SettingsFromMainTest.page(main).findViewById(R.id.btn_add_theme).performClick();
        // The property holds only while the theme screen is being opened, so receiver
        // registrations made there are checked against their export flags; it is cleared just
        // after.
        System.setProperty("robolectric.validateReceiverExportFlags", "true"); // receivers are registered as Android 14 does
        // controller wraps the main activity that is already running, so open can pause and stop
        // it while the theme screen starts from the intent the button left.
        ActivityController<SettingsWidgetListActivity> themes = SettingsFromMainTest.open(SettingsFromMainTest.controller(main), SettingsWidgetListActivity.class);
        WidgetThemeFragment tab = SettingsFromMainTest.tab(themes.get(), 1, WidgetThemeFragment.class);
        System.clearProperty("robolectric.validateReceiverExportFlags");
        // The view model's list is what the adapter shows, so the two sizes must be equal.
        List<WidgetItem> list = tab.viewModel.widgetItems().getValue();
        RecyclerView rows = (RecyclerView) tab.requireView(); // the tab is its list
        assertEquals(list.size(), rows.getAdapter().getItemCount());

        // row binds a fresh view holder for position 0 outside any layout, so its click runs the
        // adapter's handler without the row being on screen.
        SettingsFromMainTest.row(rows, 0).performClick();
        Start.settle();
        // The tip is looked up among the fragments of the tab's parent manager, and its absence
        // fails with the given message.
        DialogFragment tip = (DialogFragment) tab.getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ForWidgetTipDialogFragment).findFirst().orElseThrow(() -> new AssertionError("no pinning: the tip"));
        assertEquals(List.of(), Start.layoutFaults(tip.requireDialog().getWindow().getDecorView()));
        // Drains every intent the screen has started so far, so the next read returns the
        // configure intent of the second click and not an earlier one.
        while (shadowOf(themes.get()).getNextStartedActivity() != null) { } // the screen's permission request

        // With pin support reported, the same row click opens the configuration activity instead
        // of showing the tip.
        shadowOf(themes.get().getSystemService(AppWidgetManager.class)).setRequestPinAppWidgetSupported(true);
        SettingsFromMainTest.row(rows, 0).performClick();
        Intent configure = shadowOf(themes.get()).getNextStartedActivity();
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE, configure.getAction());
        assertEquals(list.get(0).getProviderClazz().getName(), configure.getComponent().getClassName());
        // The widget class travels as a serializable extra under the fragment's key, which tells
        // the configuration screen which widget it is pinning.
        assertEquals(list.get(0).getClazz(), configure.getSerializableExtra(WidgetThemeFragment.Companion.getWidgetClazzKey()));

        // The place picked there asks the launcher for the pin; the launcher's callback with the new widget reaches the tab,
        // which tells the user
        Activity place = Robolectric.buildActivity(AppWidgetProvider6ConfigActivity.class, configure).setup().get();
        // Two seconds of main looper time move the clock past the click debounce, so the tap on
        // find me is handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce
        Start.tap(place.findViewById(R.id.ly_find_me));
        // 77 is the id the launcher hands back; the callback stores find me as -1 for it, and the
        // tab shows the success toast.
        pinned(place, 77);
        Start.settle();
        assertEquals("-1", DataStoreManager.INSTANCE.getWidgetLocation(77));
        assertEquals(themes.get().getString(R.string.string_s_success_ful), ShadowToast.getTextOfLatestToast());

        // "Simple" pinned through its configuration's Done, without a place of its own, draws the default place (Oslo)
        int simple = list.indexOf(list.stream().filter(w -> w.getClazz() == AppWidgetProvider1.class).findFirst().get());
        SettingsFromMainTest.row(rows, simple).performClick();
        Activity done = Robolectric.buildActivity(AppWidgetProvider1ConfigActivity.class, shadowOf(themes.get()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((SeekBar) done.findViewById(R.id.alpha_seekbar)).setProgress(80);
        Start.tap(done.findViewById(R.id.btn_done));
        AppWidgetManager manager = AppWidgetManager.getInstance(done);
        // Id 78 is bound to the provider before the callback, so the widget manager can hold the
        // views drawn for it.
        shadowOf(manager).bindAppWidgetId(78, new ComponentName(done, AppWidgetProvider1.class));
        pinned(done, 78);
        // The drawing is polled for because it comes after the broadcast rather than inside send.
        assertTrue("the widget draws the default place", Start.waitFor(() -> shadowOf(manager).getViewFor(78) != null && Start.shows(shadowOf(manager).getViewFor(78), "Oslo")));
        View widget = shadowOf(manager).getViewFor(78);
        // The expected temperature comes from the database row for key 1000 that the update
        // stored, rounded the same way the widget rounds it.
        TodayParcelable today = DataDb.create(done).weatherDao().observeToday("1000", "en", true).blockingFirst();
        assertEquals(" | Oslo", ((TextView) widget.findViewById(R.id.tv_location)).getText().toString());
        assertEquals(Math.round(today.getTempC()) + "°", ((TextView) widget.findViewById(R.id.tv_temp)).getText().toString());
    }

    /** The launcher's answer to the pin request: the callback the configuration screen handed it, with the new widget's id. */
    private static void pinned(Activity screen, int id) throws PendingIntent.CanceledException {
        // FLAG_NO_CREATE returns only the pending intent the configuration screen already made
        // with this request code and receiver, or null if there is none; FLAG_MUTABLE lets send
        // add the widget id extra, as the launcher does.
        PendingIntent.getBroadcast(screen, AppWidgetReceiver.REQUEST_CODE, new Intent(screen, AppWidgetReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE).send(screen, 0, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
    }
}
