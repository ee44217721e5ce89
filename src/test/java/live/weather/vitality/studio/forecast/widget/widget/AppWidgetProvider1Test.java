/*
 * Tests the 2x1 widget under Robolectric with a widget manager shadow of its own. One test binds a
 * widget id for Oslo and runs the provider's update, then checks the drawn views. It then feeds
 * the refresh button's broadcast back through onReceive and follows it to the unique update work,
 * to the button's return and to a redraw by the launcher. The other test builds the configuration
 * activity from a configure intent, sets the opacity slider and taps Done. Both tests read and
 * write the shared settings store, and the first also reads the app's database, which the update
 * fills.
 */
package live.weather.vitality.studio.forecast.widget.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import java.time.Duration;
import java.util.List;
import app.settings.DataStoreManager;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.base.CustomApplication;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateManager;
import live.weather.vitality.studio.forecast.widget.service.TestWorkManager;
import live.weather.vitality.studio.forecast.widget.util.DataDb;
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import start.Start;
import start.WithServer;

/** The 2x1 widget: placed for Oslo (key 1000), its update draws Oslo's weather from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppWidgetProvider1Test.Host.class)
public class AppWidgetProvider1Test extends WithServer {
    /** The launcher: a partial update changes the views it shows, and it redraws a widget from the last full update. */
    @Implements(AppWidgetManager.class)
    public static class Host extends ShadowAppWidgetManager {
        /**
         * Reapplying each partial update onto the view already drawn for the id makes it show in
         * getViewFor, which the progress and button checks read.
         */
        @Implementation
        protected void partiallyUpdateAppWidget(int id, RemoteViews views) {
            views.reapply(RuntimeEnvironment.getApplication(), getViewFor(id));
        }
    }

    @Test
    public void updateShowsTheCityRefreshesAndTapOpensTheApp() throws Exception {
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        // The work manager must exist before onUpdate, since the update's worker is started
        // through it.
        TestWorkManager.init(app);
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = 21;
        // Binding the id to the provider lets the shadow widget manager keep and return the views
        // drawn for it.
        shadowOf(manager).bindAppWidgetId(id, new ComponentName(app, AppWidgetProvider1.class));
        DataStoreManager.INSTANCE.setWidgetLocation(id, "1000"); // as the configuration screen stores it
        DataStoreManager.INSTANCE.setTemperatureUnit(0); // Celsius

        new AppWidgetProvider1().onUpdate(app, manager, new int[] {id});
        // Idling runs the worker start posted to the main thread; after it, the database holds
        // Oslo's conditions and the views are drawn.
        shadowOf(Looper.getMainLooper()).idle(); // WorkManager starts workers from the main thread

        View view = shadowOf(manager).getViewFor(id);
        // host lays the views out at 110 by 40 dp, so layoutFaults checks them at the smallest
        // size this provider declares.
        View shown = Start.host(view, 110, 40); // the provider's minimum size
        assertEquals(List.of(), Start.layoutFaults(shown));
        // observeToday for key 1000 gives the row the update stored, and blockingFirst waits for
        // its first value.
        TodayParcelable today = DataDb.create(app).weatherDao().observeToday("1000", "en", true).blockingFirst();
        assertEquals(" | Oslo", ((TextView) view.findViewById(R.id.tv_location)).getText().toString());
        // The drawn temperature is the stored Celsius value rounded, so 7.6 would show as 8°.
        assertEquals(Math.round(today.getTempC()) + "°", ((TextView) view.findViewById(R.id.tv_temp)).getText().toString());

        Start.tap(view.findViewById(R.id.btn_refresh));
        // The tap only sends a broadcast, which the shadow app records; below, it is passed to the
        // provider by hand.
        Intent refresh = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(AppWidgetProvider1.ACTION_REFRESH, refresh.getAction());
        assertEquals(id, refresh.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        // The refresh shows progress, asks the server again for the widget's city, and two seconds later shows the button
        new AppWidgetProvider1().onReceive(app, refresh);
        // The progress bar is already visible before any idling, so onReceive switches the views
        // at once through a partial update.
        assertEquals(View.VISIBLE, view.findViewById(R.id.progress_bar).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // The unique work name is the update prefix plus the city key, so the refresh is keyed by
        // 1000, not by widget id 21.
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app)
                .getWorkInfosForUniqueWork(RemoteUpdateManager.INSTANCE.getWidgetUpdateUniqueName() + "1000").get().get(0).getState());
        // Two seconds of looper time let the delayed restore run, which brings the button back and
        // hides the progress bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, view.findViewById(R.id.btn_refresh).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.progress_bar).getVisibility());
        // Redrawn by the launcher, the widget still shows the city and its temperature
        shadowOf(manager).reconstructWidgetViewAsIfPhoneWasRotated(id);
        // The launcher rebuilds from the last full update, so the city and temperature still
        // showing here proves they were not set only by partial updates.
        View redrawn = shadowOf(manager).getViewFor(id);
        assertEquals(" | Oslo", ((TextView) redrawn.findViewById(R.id.tv_location)).getText().toString());
        assertEquals(Math.round(today.getTempC()) + "°", ((TextView) redrawn.findViewById(R.id.tv_temp)).getText().toString());

        // The root's click intent starts the main activity.
        view.findViewById(R.id.widget_root).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void configurationStoresTheBackgroundAndReturnsTheWidget() {
        // No binding or work manager is needed here, because the screen only stores its settings
        // and returns a result.
        int id = 22;
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        AppWidgetProvider1ConfigActivity screen = Robolectric.buildActivity(AppWidgetProvider1ConfigActivity.class, configure).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce

        ((SeekBar) screen.findViewById(R.id.alpha_seekbar)).setProgress(40);
        screen.findViewById(R.id.btn_done).performClick();

        // The slider at 40 of 100 is stored as alpha 0.4 for id 22 in the classic config.
        assertEquals(0.4f, ForAppWidgetConfig.INSTANCE.getClassicConfig21().getAlpha(id), 0.001f);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result carries the same widget id, which the launcher needs to place the widget.
        assertEquals(id, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(screen.isFinishing());
    }
}
