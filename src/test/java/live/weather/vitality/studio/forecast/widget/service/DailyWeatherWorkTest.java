package live.weather.vitality.studio.forecast.widget.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.settings.DataStoreManager;
import java.time.Duration;
import java.util.List;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.base.CustomApplication;
import live.weather.vitality.studio.forecast.widget.main.ForBriefActivity;
import live.weather.vitality.studio.forecast.widget.settings.SettingsActivity;
import live.weather.vitality.studio.forecast.widget.util.DataDb;
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import start.Start;
import start.WithServer;

/** The daily brief worker, built by the app's worker factory: it pushes the default city's weather,
 * and a tap on the push opens the brief screen with it, whose settings icon opens the settings; a later brief replaces it. */
@RunWith(RobolectricTestRunner.class)
public class DailyWeatherWorkTest extends WithServer {
    @Test
    public void pushesTheBriefOfTheDefaultCity() throws Exception {
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        TestWorkManager.init(app);
        DataStoreManager.INSTANCE.setSelectedLocation("1000"); // Oslo
        DataStoreManager.INSTANCE.setTemperatureUnit(0);

        OneTimeWorkRequest request = OneTimeWorkRequest.from(DailyWeatherWork.class);
        WorkManager.getInstance(app).enqueue(request);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState());
        Notification brief = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class))
                .getNotification(DailyWeatherWork.BRIEF_ID);
        assertEquals("Oslo", shadowOf(brief).getContentTitle().toString());
        TodayParcelable today = DataDb.create(app).weatherDao().observeToday("1000", "en", true).blockingFirst();
        assertTrue(shadowOf(brief).getContentText().toString().startsWith(Math.round(today.getTempC()) + "° " + today.getWeatherDesc()));
        Intent open = shadowOf(brief.contentIntent).getSavedIntent();
        assertEquals(ForBriefActivity.class.getName(), open.getComponent().getClassName());

        // A tap on the push opens the brief with that day's data
        ActivityController<ForBriefActivity> shown = Robolectric.buildActivity(ForBriefActivity.class, open).setup();
        ForBriefActivity screen = shown.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Oslo", ((TextView) screen.findViewById(R.id.tv_location)).getText().toString());
        assertEquals(today.getWeatherDesc(), ((TextView) screen.findViewById(R.id.tv_desc)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // laid out, and past the click debounce
        // Nothing on the brief is unreadable or untappable
        View root = screen.getWindow().getDecorView();
        assertEquals(List.of(), Start.layoutFaults(root));

        // A tap on its settings icon opens the settings
        Start.tap(screen.findViewById(R.id.img_setting));
        assertEquals(SettingsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The next brief, of another city, is tapped while this one is on top: it shows the new one
        DataStoreManager.INSTANCE.setSelectedLocation("1001"); // London
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(DailyWeatherWork.class));
        shadowOf(Looper.getMainLooper()).idle();
        shown.newIntent(shadowOf(shadowOf((NotificationManager) app.getSystemService(NotificationManager.class))
                .getNotification(DailyWeatherWork.BRIEF_ID).contentIntent).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("London", ((TextView) screen.findViewById(R.id.tv_location)).getText().toString());
    }
}
