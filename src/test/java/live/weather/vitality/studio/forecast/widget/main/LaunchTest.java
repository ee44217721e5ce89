package live.weather.vitality.studio.forecast.widget.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.main.MainFragment;
import live.weather.vitality.studio.forecast.widget.base.CustomApplication;
import live.weather.vitality.studio.forecast.widget.service.NotificationService;
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateManager;
import live.weather.vitality.studio.forecast.widget.service.TestWorkManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.Start;
import start.WithServer;

/**
 * The start of a fresh install: the terms are accepted once, and the ongoing notification and the daily brief,
 * on by default, start without their switches; the next launch goes to the main page without the terms.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends WithServer {
    @Test
    public void firstLaunchStartsNotificationAndBriefAndTheNextSkipsTheTerms() throws Exception {
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        TestWorkManager.init(app);
        Start.mainPage();
        assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        WorkInfo brief = WorkManager.getInstance(app).getWorkInfosForUniqueWork(RemoteUpdateManager.INSTANCE.getBriefUniqueName()).get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, brief.getState());

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue("the main page follows without the terms' tap",
                Start.waitFor(() -> second.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG) != null));
    }
}
