/*
 * Runs the hourly push worker once with Paris as the default city and the brief switched on, then
 * reads the notification it posted under PUSH_ID. The expected text is rebuilt from what that run
 * stored in the app's database, namely today's current conditions and the first daily forecast.
 * The test therefore checks how the worker formats the served data, not fixed weather values.
 */
package live.weather.vitality.studio.forecast.widget.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import app.settings.DataStoreManager;
import live.weather.vitality.studio.forecast.widget.base.CustomApplication;
import live.weather.vitality.studio.forecast.widget.util.DataDb;
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable;
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyForecastItemBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.WithServer;

/** The hourly push worker, built by the app's worker factory: with the brief on, it pushes the default city's weather now and today's high and low. */
@RunWith(RobolectricTestRunner.class)
public class LocationPushWorkTest extends WithServer {
    @Test
    public void pushesTheDefaultCityNow() {
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        TestWorkManager.init(app);
        DataStoreManager.INSTANCE.setSelectedLocation("1002"); // Paris
        DataStoreManager.INSTANCE.setTemperatureUnit(0);
        // The push is expected only with the brief on, so the flag is stored before the worker
        // runs.
        DataStoreManager.INSTANCE.setBriefing(true);

        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(LocationPushWork.class));
        // Idling flushes whatever the inline worker posted to the main thread before the
        // notification manager is queried.
        shadowOf(Looper.getMainLooper()).idle();

        Notification push = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getNotification(LocationPushWork.PUSH_ID);
        DataDb db = DataDb.create(app);
        TodayParcelable today = db.weatherDao().observeToday("1002", "en", true).blockingFirst();
        // Entry 0 of the daily forecasts is the day whose high and low the push shows.
        DailyForecastItemBean day = db.weatherDao().observeDayDetail("1002", true, 10, "en").blockingFirst().getDailyForecasts().get(0);
        assertEquals("Paris", shadowOf(push).getContentTitle().toString());
        // The expected text has two spaces before the range: tempC 17.4, "Cloudy", high 20 and low
        // 11 give "17° Cloudy  20°/11°".
        assertEquals(Math.round(today.getTempC()) + "° " + today.getWeatherDesc() + "  " + day.getTempMaxC() + "°/" + day.getTempMinC() + "°",
                shadowOf(push).getContentText().toString());
    }
}
