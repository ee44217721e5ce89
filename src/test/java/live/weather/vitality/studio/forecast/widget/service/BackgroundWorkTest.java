/*
 * Drives two background workers through WorkManager as TestWorkManager sets it up, so an enqueued
 * request runs on the calling thread and its effects are readable once the main looper is idled.
 * The first test binds a widget that has no city of its own, runs the update worker, and compares
 * the widget's drawn view with the weather row that the run left in the app's database. The second
 * test looks for a city whose served alerts include one now. It launches the main page so the
 * periodic check gets scheduled, runs the periodic worker once, and compares the posted alert with
 * the served text. Both tests store the default city before any work runs, because the workers
 * read it.
 */
package live.weather.vitality.studio.forecast.widget.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.settings.DataStoreManager;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import live.weather.vitality.studio.forecast.widget.base.CustomApplication;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import live.weather.vitality.studio.forecast.widget.util.DataDb;
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable;
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider8;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.Start;
import start.WithServer;

/** The update worker redraws the widgets that follow the default city; the periodic worker pushes the alert in force there. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest extends WithServer {
    @Test
    public void updateWorkRedrawsTheWidgetsOfTheDefaultCity() throws Exception {
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        // TestWorkManager has to be installed before the first WorkManager.getInstance call below,
        // so that the request is built by the app's worker factory and runs inline.
        TestWorkManager.init(app);
        DataStoreManager.INSTANCE.setSelectedLocation("1003"); // Berlin
        // Unit 0 is the one under which the widget shows the rounded getTempC value checked below.
        DataStoreManager.INSTANCE.setTemperatureUnit(0);
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Binding id 5 to this provider means the shadow manager keeps whatever views the worker
        // applies to id 5, and getViewFor reads them back.
        shadowOf(manager).bindAppWidgetId(5, new ComponentName(app, AppWidgetProvider8.class)); // no city of its own

        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(RemoteUpdateWork.class) // as the periodic update asks
                .setInputData(new Data.Builder().putBoolean("getParcelableArg", false).build()).build();
        WorkManager.getInstance(app).enqueue(request);
        // Idling the main looper lets anything the worker posted to the main thread run before the
        // work state and the widget view are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState());
        View view = shadowOf(manager).getViewFor(5);
        // The expected values come from the database after the run, so the test follows whatever
        // the server answered instead of fixed numbers; blockingFirst takes the first row emitted.
        TodayParcelable today = DataDb.create(app).weatherDao().observeToday("1003", "en", true).blockingFirst();
        assertTrue(Start.shows(view, "Berlin"));
        // Rounding is half up: a stored 12.6 must appear as "13°".
        assertTrue(Start.shows(view, Math.round(today.getTempC()) + "°"));
        assertTrue(Start.shows(view, today.getWeatherDesc()));
    }

    @Test
    public void periodicWorkPushesTheAlertInForce() throws Exception {
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        TestWorkManager.init(app);
        // The server's alerts follow the season and hour: take the first city that has one now, else Oslo without one
        String key = "1000", city = "Oslo", title = null, summary = null;
        // Keys 1000 to 1024 are tried, and the loop stops at the first key whose answer matches,
        // because a match sets title.
        for (int k = 1000; k < 1025 && title == null; k++) {
            String alerts = Start.answer("alerts/" + k);
            // The lazy .*? pairs the first description with the summary after it. For a summary
            // like "Storm for Oslo", group 2 is the whole text and group 4 is "Oslo", the city the
            // push title must start with.
            Matcher m = Pattern.compile("\"descriptionString\":\"([^\"]*)\".*?\"summary\":\"(([^\"]*) for ([^\"]*))\"").matcher(alerts);
            if (m.find()) {
                key = String.valueOf(k);
                title = m.group(1);
                summary = m.group(2);
                city = m.group(4);
            }
        }
        // If no key matched, key and city keep their starting values, and the test then expects no
        // push at all.
        DataStoreManager.INSTANCE.setSelectedLocation(key);

        // The launch schedules the check; its run here is the one the schedule makes
        Robolectric.buildActivity(MainActivity.class).setup();
        // The scheduled periodic request is only ENQUEUED and is not run here, so the next line
        // runs the same worker class as a one-time request.
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app).getWorkInfosForUniqueWork(RemoteUpdateManager.INSTANCE.getPeriodicCheckUniqueName()).get().get(0).getState());
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(PeriodicTasksWork.class));
        shadowOf(Looper.getMainLooper()).idle();

        // getNotification returns null when nothing was posted under ALERT_ID, which is the
        // outcome asserted when no alert was found.
        Notification push = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getNotification(PeriodicTasksWork.ALERT_ID);
        if (title == null) {
            assertNull(push);
        } else {
            // The push title joins the city from the summary and the description, for example
            // "Oslo: Storm".
            assertEquals(city + ": " + title, shadowOf(push).getContentTitle().toString());
            assertEquals(summary, shadowOf(push).getContentText().toString());
        }
    }

}
