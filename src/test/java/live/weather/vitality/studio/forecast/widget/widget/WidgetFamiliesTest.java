package live.weather.vitality.studio.forecast.widget.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.settings.DataStoreManager;
import java.time.Duration;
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
import start.Start;
import start.WithServer;

/** The widget families besides the 2x1 and the chart: each placed for a city draws that city's weather from the
 * stand-in server and opens the app on a tap; their configuration screens store the widget's settings. */
@RunWith(RobolectricTestRunner.class)
public class WidgetFamiliesTest extends WithServer {
    /** Places the widget for the city, runs its update and checks the city, its temperature and the tap; returns the views. */
    private static View placed(AppWidgetProvider provider, int id, String key, String city, int tapView) {
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo(); // as the launcher binds it, with its provider's info
        info.provider = new ComponentName(app, provider.getClass());
        shadowOf(manager).addBoundWidget(id, info);
        DataStoreManager.INSTANCE.setWidgetLocation(id, key); // as the configuration screen stores it

        provider.onUpdate(app, manager, new int[] {id});
        shadowOf(Looper.getMainLooper()).idle();

        View view = shadowOf(manager).getViewFor(id);
        TodayParcelable today = DataDb.create(app).weatherDao().observeToday(key, "en", true).blockingFirst();
        String name = provider.getClass().getSimpleName();
        assertTrue(name + " shows " + city, Start.shows(view, city));
        assertTrue(name + " shows the temperature", Start.shows(view, Math.round(today.getTempC()) + "°"));
        assertTrue(name + " shows the weather", Start.shows(view, today.getWeatherDesc()));
        view.findViewById(tapView).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(name + " tap starts an activity", started);
        assertEquals(name, MainActivity.class.getName(), started.getComponent().getClassName());
        return view;
    }

    private static void init() {
        TestWorkManager.init((CustomApplication) RuntimeEnvironment.getApplication());
        DataStoreManager.INSTANCE.setTemperatureUnit(0); // Celsius
    }

    @Test
    public void classicTransparentFamily() {
        init();
        placed(new AppWidgetProvider2(), 31, "1001", "London", R.id.widget_root);
        placed(new AppWidgetProvider3(), 32, "1002", "Paris", R.id.widget_root);
    }

    @Test
    public void backgroundImageFamily() {
        init();
        placed(new AppWidgetProvider7(), 41, "1003", "Berlin", R.id.view_widget_root);
        placed(new AppWidgetProvider8(), 42, "1004", "Madrid", R.id.widget_root);
    }

    @Test
    public void materialFamily() {
        init();
        placed(new AppWidgetProvider10(), 51, "1005", "Rome", R.id.view_root);
        placed(new AppWidgetProvider11(), 52, "1001", "London", R.id.view_root);
        placed(new AppWidgetProvider12(), 53, "1002", "Paris", R.id.view_root);
    }

    @Test
    public void singleLayoutWidgets() {
        init();
        placed(new AppWidgetProvider4(), 61, "1003", "Berlin", R.id.ly_content_touming);
        placed(new AppWidgetProvider6(), 62, "1004", "Madrid", R.id.view_root);
        placed(new ForClockSenseWidget(), 63, "1005", "Rome", R.id.view_widget_root_sense);
    }

    @Test
    public void deletingTheWidgetCancelsItsWork() throws Exception {
        init();
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        placed(new AppWidgetProvider10(), 71, "1006", "Moscow", R.id.view_root);
        WorkManager work = WorkManager.getInstance(app);
        String periodic = RemoteUpdateManager.INSTANCE.getWidgetPeriodicUniqueName() + "1006";
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork(periodic).get().get(0).getState());

        new AppWidgetProvider10().onDeleted(app, new int[] {71});

        assertEquals(WorkInfo.State.CANCELLED, work.getWorkInfosForUniqueWork(periodic).get().get(0).getState());
        assertEquals(null, DataStoreManager.INSTANCE.getWidgetLocation(71));
    }

    @Test
    public void configurationScreensStoreBackgroundAndCity() {
        init();
        // The background-image family's screens store the alpha of their own widget id
        Object[][] screens = {
            {AppWidgetProvider7ConfigActivity.class, ForAppWidgetConfig.INSTANCE.createDailyConfig()},
            {AppWidgetProvider8ConfigActivity.class, ForAppWidgetConfig.INSTANCE.createNormalConfig()},
            {AppWidgetProvider9ConfigActivity.class, ForAppWidgetConfig.INSTANCE.createChartConfig()},
        };
        int id = 80;
        for (Object[] s : screens) {
            id++;
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) s[0], configure(id)).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce
            ((SeekBar) screen.findViewById(R.id.alpha_seekbar)).setProgress(30);
            screen.findViewById(R.id.btn_done).performClick();
            assertEquals(0.3f, ((ForAppWidgetConfig.ClassicWidgetConfig) s[1]).getAlpha(id), 0.001f);
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            assertEquals(id, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
            assertTrue(screen.isFinishing());
        }

        // Their location button opens the place list, whose pick is stored for the widget and closes both screens
        Activity daily = Robolectric.buildActivity(AppWidgetProvider7ConfigActivity.class, configure(89)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        daily.findViewById(R.id.btn_location).performClick();
        Intent pick = shadowOf(daily).getNextStartedActivity();
        ForWidgetAddLocationActivity places = Robolectric.buildActivity(ForWidgetAddLocationActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        places.findViewById(R.id.ly_find_me).performClick();
        assertEquals("-1", DataStoreManager.INSTANCE.getWidgetLocation(89));
        shadowOf(daily).receiveResult(pick, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(daily).getResultCode());
        assertTrue(places.isFinishing() && daily.isFinishing());

        // The location screen of AppWidgetProvider6 stores "follow my place" (key -1) for its widget id
        AppWidgetProvider6ConfigActivity screen = Robolectric.buildActivity(AppWidgetProvider6ConfigActivity.class, configure(90)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.findViewById(R.id.ly_find_me).performClick();
        assertEquals("-1", DataStoreManager.INSTANCE.getWidgetLocation(90));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    private static Intent configure(int id) {
        return new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
    }
}
