/*
 * Opens the settings from the main page's drawer, clicks the daily-brief switch row and checks
 * three results: the stored flag, the switch's checked state, and an enqueued unique work under
 * the brief's name. TestWorkManager is installed right after the main page is built, so the brief
 * work that the click schedules lands in the in-memory work database that the last query reads.
 */
package live.weather.vitality.studio.forecast.widget.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.settings.DataStoreManager;
import java.util.List;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.base.CustomApplication;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateManager;
import live.weather.vitality.studio.forecast.widget.service.TestWorkManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import start.Start;
import start.WithServer;

/** The daily-brief switch of the settings opened from the drawer is stored and schedules the brief work. */
@RunWith(RobolectricTestRunner.class)
public class DailyBriefSwitchTest extends WithServer {
    @Test
    public void dailyBriefSwitchIsStoredAndSchedulesTheBrief() throws Exception {
        MainActivity main = Start.mainPage();
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        TestWorkManager.init(app);
        // Starting from off makes the single click a turn-on.
        DataStoreManager.INSTANCE.setBriefing(false);
        main.findViewById(R.id.ly_setting).performClick();
        ActivityController<SettingsActivity> settings = SettingsFromMainTest.open(SettingsFromMainTest.controller(main), SettingsActivity.class);
        // The click goes to the row around the switch, not to the switch itself.
        settings.get().findViewById(R.id.ly_switch_weather_daily).performClick();
        Start.settle();
        assertTrue(DataStoreManager.INSTANCE.getBriefing());
        assertTrue(((android.widget.CompoundButton) settings.get().findViewById(R.id.switch_weather_daily)).isChecked());
        // The unique name comes from RemoteUpdateManager, so the test follows the name the app
        // schedules under; entry 0 is the scheduled request, still ENQUEUED and not run.
        List<WorkInfo> brief = WorkManager.getInstance(app).getWorkInfosForUniqueWork(RemoteUpdateManager.INSTANCE.getBriefUniqueName()).get();
        assertEquals(WorkInfo.State.ENQUEUED, brief.get(0).getState());
    }
}

