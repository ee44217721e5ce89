/*
 * Follows the ongoing notification from the settings switch to the foreground notification. A
 * click on the switch records a start of NotificationService, which the test then starts by hand
 * with the captured intent. After the looper is idled, the weather update the switch enqueued has
 * run, and the last foreground notification is read. Its collapsed view is inflated and checked
 * against the database row, and for layout faults at a collapsed size. The stored style is then
 * set to 2 and the service refreshed; that style's expanded view must hold six day rows whose
 * temperature text fits its width.
 */
package live.weather.vitality.studio.forecast.widget.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.settings.DataStoreManager;
import java.time.Duration;
import java.util.List;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.base.CustomApplication;
import live.weather.vitality.studio.forecast.widget.settings.SettingsActivity;
import live.weather.vitality.studio.forecast.widget.util.DataDb;
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import start.Start;
import start.WithServer;

/** The notification switch in the settings starts the ongoing notification, which shows the default city's weather. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest extends WithServer {
    @Test
    public void switchStartsTheServiceWhoseNotificationShowsTheCity() throws Exception {
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        TestWorkManager.init(app);
        DataStoreManager.INSTANCE.setSelectedLocation("1000"); // Oslo
        DataStoreManager.INSTANCE.setTemperatureUnit(0);
        // Starting from off makes the click a turn-on; from on, it would turn the notification off
        // and start no service.
        DataStoreManager.INSTANCE.setNotify(false); // the switch is off, the user turns it on
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Advancing the looper clock by two seconds keeps the click below from falling inside the
        // debounce window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce

        settings.findViewById(R.id.ly_switch_notification).performClick();
        // Robolectric only records the start request; the service runs only once it is built with
        // that intent on the next line.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), start.getComponent().getClassName());
        // startCommand(0, 1) delivers the captured intent with no flags and start id 1.
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle(); // the weather update the switch enqueued runs

        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(NotificationService.NOTIFICATION_ID, shadowOf(service.get()).getLastForegroundNotificationId());
        // Applying the RemoteViews with no parent inflates them into a detached view whose text
        // can be read.
        View content = shown.contentView.apply(app, null);
        TodayParcelable today = DataDb.create(app).weatherDao().observeToday("1000", "en", true).blockingFirst();
        assertEquals("Oslo", ((TextView) content.findViewById(R.id.tv_weather_location)).getText().toString());
        assertEquals(Math.round(today.getTempC()) + "°", ((TextView) content.findViewById(R.id.tv_temp)).getText().toString());
        // Hosting the view at 344 by 64 gives it a collapsed notification's bounds, so the fault
        // check measures it at that size.
        assertEquals(List.of(), Start.layoutFaults(Start.host(content, 344, 64))); // a collapsed notification's size

        // The black style, chosen in the settings, lists the next days in its expanded view, each day apart
        DataStoreManager.INSTANCE.setNotifyChosen(2);
        // Sleeping 1100 ms clears the one-second limit with 100 ms to spare, so the refresh below
        // really rebuilds the notification.
        Thread.sleep(1100); // the service rebuilds the notification at most once a second
        NotificationService.Companion.refresh(app);
        Notification black = shadowOf(service.get()).getLastForegroundNotification();
        View expanded = black.bigContentView.apply(app, null);
        assertEquals(List.of(), Start.layoutFaults(Start.host(expanded, 344, 252)));
        ViewGroup days = expanded.findViewById(R.id.notification_linear);
        // Six rows are expected in this style's expanded view.
        assertEquals(6, days.getChildCount());
        for (int i = 0; i < days.getChildCount(); i++) {
            TextView temps = days.getChildAt(i).findViewById(R.id.tv_week_temp);
            // The row's width must be at least the painted width of its text, so a range like
            // "20°/11°" is not cut off.
            assertTrue(temps.getText() + " whole", temps.getWidth() >= temps.getPaint().measureText(temps.getText().toString()));
        }
        // The collapsed view of the new style must also fit a collapsed notification.
        assertEquals(List.of(), Start.layoutFaults(Start.host(black.contentView.apply(app, null), 344, 64)));
    }
}
