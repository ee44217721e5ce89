/*
 * Runs a first launch through Start.mainPage with WorkManager backed by a single-thread executor.
 * It then checks the started notification service and the enqueued brief work, and finally builds
 * a second MainActivity. The notification service is built from the intent the application
 * recorded, and its foreground notification's remote views are applied to read the place and
 * temperature. The expected temperature is the rounded value from the today row stored in Room,
 * with Celsius set before launch.
 */
package live.weather.vitality.studio.forecast.widget.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.main.MainFragment;
import app.settings.DataStoreManager;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.base.CustomApplication;
import live.weather.vitality.studio.forecast.widget.service.NotificationService;
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateManager;
import live.weather.vitality.studio.forecast.widget.service.TestWorkManager;
import live.weather.vitality.studio.forecast.widget.util.DataDb;
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.Start;
import start.WithServer;

/**
 * The start of a fresh install: the terms are accepted once, and the ongoing notification (filled with the located
 * place's weather) and the daily brief, on by default, start without their switches; the next launch goes to the main page without the terms.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends WithServer {
    @Test
    public void firstLaunchStartsNotificationAndBriefAndTheNextSkipsTheTerms() throws Exception {
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        // Initialised before the launch, so the work the start enqueues goes to this manager.
        TestWorkManager.init(app, java.util.concurrent.Executors.newSingleThreadExecutor());
        // Celsius is set so that the notification's degrees can be compared with getTempC below.
        DataStoreManager.INSTANCE.setTemperatureUnit(0); // Celsius
        Start.mainPage();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
        // The weather update the start enqueued fills the notification with the located place's weather
        NotificationService service = Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1).get();
        View[] content = new View[1];
        assertTrue("the notification shows the place", Start.waitFor(() -> Start.shows(
                content[0] = shadowOf(service).getLastForegroundNotification().contentView.apply(app, null), "Oslo")));
        // Read after the notification shows the place, so the row is stored; Math.round turns 3.6
        // into 4, giving the expected text 4°.
        TodayParcelable today = DataDb.create(app).weatherDao().observeToday("1000", "en", true).blockingFirst();
        assertEquals("Oslo", ((TextView) content[0].findViewById(R.id.tv_weather_location)).getText().toString());
        assertEquals(Math.round(today.getTempC()) + "°", ((TextView) content[0].findViewById(R.id.tv_temp)).getText().toString());
        // get() blocks on the future, and the first work info for the brief's unique name must be
        // ENQUEUED: scheduled but not yet run.
        WorkInfo brief = WorkManager.getInstance(app).getWorkInfosForUniqueWork(RemoteUpdateManager.INSTANCE.getBriefUniqueName()).get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, brief.getState());

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second activity reaching MainFragment with no tap shows that the terms' acceptance
        // was kept from the first launch.
        assertTrue("the main page follows without the terms' tap",
                Start.waitFor(() -> second.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG) != null));
    }
}
