/*
 * Runs each remaining widget provider through one helper. The helper binds an id with provider
 * info, stores a city key for it, runs onUpdate and checks the drawn views against the database
 * row for that key, then taps the given view and expects the main activity to start. Further tests
 * check that onDeleted cancels the city's periodic work and clears the stored location, and that
 * the configuration screens store the slider's alpha, a picked saved city, or find me as -1. Each
 * test calls init first, so the work manager exists and temperatures are in Celsius.
 */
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
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.settings.DataStoreManager;
import com.google.gson.Gson;
import java.time.Duration;
import java.util.List;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.base.CustomApplication;
import live.weather.vitality.studio.forecast.widget.locations.CityManagerSearchActivity;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateManager;
import live.weather.vitality.studio.forecast.widget.service.TestWorkManager;
import live.weather.vitality.studio.forecast.widget.util.DataDb;
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable;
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
    /** Places the widget for the city, runs its update and checks, in a frame of the provider's minimum size (dp), that the
     * city, its temperature and the weather are shown readable, and the tap; returns the views. */
    private static View placed(AppWidgetProvider provider, int id, String key, String city, int tapView, int widthDp, int heightDp) {
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Only the provider field is filled in, and the other info fields keep their defaults.
        AppWidgetProviderInfo info = new AppWidgetProviderInfo(); // as the launcher binds it, with its provider's info
        info.provider = new ComponentName(app, provider.getClass());
        shadowOf(manager).addBoundWidget(id, info);
        DataStoreManager.INSTANCE.setWidgetLocation(id, key); // as the configuration screen stores it

        // The update reads the key stored just above, so setWidgetLocation must come first.
        provider.onUpdate(app, manager, new int[] {id});
        shadowOf(Looper.getMainLooper()).idle();

        View view = shadowOf(manager).getViewFor(id);
        // observeToday for the same key gives the row the update saved; its rounded Celsius
        // temperature and its description are what the widget must show.
        TodayParcelable today = DataDb.create(app).weatherDao().observeToday(key, "en", true).blockingFirst();
        String name = provider.getClass().getSimpleName();
        // The provider's simple name prefixes every message, so a failure in a test that places
        // several widgets names the one that failed.
        assertEquals(name, List.of(), Start.layoutFaults(Start.host(view, widthDp, heightDp)));
        assertTrue(name + " shows " + city, Start.shows(view, city));
        assertTrue(name + " shows the temperature", Start.shows(view, Math.round(today.getTempC()) + "°"));
        assertTrue(name + " shows the weather", Start.shows(view, today.getWeatherDesc()));
        view.findViewById(tapView).performClick();
        // getNextStartedActivity returns null when the tap started nothing; assertNotNull then
        // fails with a named message before getComponent could throw.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(name + " tap starts an activity", started);
        assertEquals(name, MainActivity.class.getName(), started.getComponent().getClassName());
        return view;
    }

    /**
     * Each test calls this first, and the Celsius unit stays in the settings store for every
     * widget the test places.
     */
    private static void init() {
        TestWorkManager.init((CustomApplication) RuntimeEnvironment.getApplication());
        DataStoreManager.INSTANCE.setTemperatureUnit(0); // Celsius
    }

    @Test
    public void classicTransparentFamily() {
        init();
        // Each widget gets its own id and its provider's minimum frame in dp, while city keys may
        // repeat across providers.
        placed(new AppWidgetProvider2(), 31, "1001", "London", R.id.widget_root, 250, 110);
        placed(new AppWidgetProvider3(), 32, "1002", "Paris", R.id.widget_root, 250, 40);
    }

    @Test
    public void backgroundImageFamily() {
        init();
        placed(new AppWidgetProvider7(), 41, "1003", "Berlin", R.id.view_widget_root, 250, 110);
        placed(new AppWidgetProvider8(), 42, "1004", "Madrid", R.id.widget_root, 250, 110);
    }

    @Test
    public void materialFamily() {
        init();
        placed(new AppWidgetProvider10(), 51, "1005", "Rome", R.id.view_root, 180, 110);
        placed(new AppWidgetProvider11(), 52, "1001", "London", R.id.view_root, 270, 110);
        placed(new AppWidgetProvider12(), 53, "1002", "Paris", R.id.view_root, 270, 280);
    }

    @Test
    public void singleLayoutWidgets() {
        init();
        placed(new AppWidgetProvider4(), 61, "1003", "Berlin", R.id.ly_content_touming, 250, 110);
        placed(new AppWidgetProvider6(), 62, "1004", "Madrid", R.id.view_root, 250, 110);
        placed(new ForClockSenseWidget(), 63, "1005", "Rome", R.id.view_widget_root_sense, 250, 110);
    }

    @Test
    public void deletingTheWidgetCancelsItsWork() throws Exception {
        init();
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        // No other widget here uses key 1006, so the periodic work found below belongs to this
        // widget.
        placed(new AppWidgetProvider10(), 71, "1006", "Moscow", R.id.view_root, 180, 110);
        WorkManager work = WorkManager.getInstance(app);
        // The periodic work's unique name is its prefix plus the city key, so it is looked up by
        // 1006, not by widget id 71.
        String periodic = RemoteUpdateManager.INSTANCE.getWidgetPeriodicUniqueName() + "1006";
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork(periodic).get().get(0).getState());

        // onDeleted receives only the id, yet the work keyed by the city 1006 is expected to end
        // up cancelled.
        new AppWidgetProvider10().onDeleted(app, new int[] {71});

        assertEquals(WorkInfo.State.CANCELLED, work.getWorkInfosForUniqueWork(periodic).get().get(0).getState());
        // A removed location reads back as null.
        assertEquals(null, DataStoreManager.INSTANCE.getWidgetLocation(71));
    }

    @Test
    public void configurationScreensStoreBackgroundAndCity() throws Exception {
        init();
        // The background-image family's screens store the alpha of their own widget id
        Object[][] screens = {
            {AppWidgetProvider7ConfigActivity.class, ForAppWidgetConfig.INSTANCE.createDailyConfig()},
            {AppWidgetProvider8ConfigActivity.class, ForAppWidgetConfig.INSTANCE.createNormalConfig()},
            {AppWidgetProvider9ConfigActivity.class, ForAppWidgetConfig.INSTANCE.createChartConfig()},
        };
        // The loop raises the id before using it, so the three screens use ids 81, 82 and 83 and
        // each alpha is checked under its own id.
        int id = 80;
        for (Object[] s : screens) {
            id++;
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) s[0], configure(id)).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce
            assertEquals(List.of(), Start.layoutFaults(screen.getWindow().getDecorView()));
            ((SeekBar) screen.findViewById(R.id.alpha_seekbar)).setProgress(30);
            Start.tap(screen.findViewById(R.id.btn_done));
            // The slider at 30 is read back as 0.3 from the config object paired with that screen
            // in the table.
            assertEquals(0.3f, ((ForAppWidgetConfig.ClassicWidgetConfig) s[1]).getAlpha(id), 0.001f);
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            assertEquals(id, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
            assertTrue(screen.isFinishing());
        }

        // Their location button opens the place list, whose saved city picked is stored for the widget and closes both screens
        saveCity("1002"); // Paris, added before in the city manager
        // Id 89 lies outside the loop's 81 to 83, so the city stored for it cannot be mixed up
        // with an earlier screen's id.
        Activity daily = Robolectric.buildActivity(AppWidgetProvider7ConfigActivity.class, configure(89)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Start.tap(daily.findViewById(R.id.btn_location));
        Intent pick = shadowOf(daily).getNextStartedActivity();
        ForWidgetAddLocationActivity places = Robolectric.buildActivity(ForWidgetAddLocationActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View list = places.getWindow().getDecorView();
        assertEquals(List.of(), Start.layoutFaults(list));
        // Tapping the first row, Paris, stores key 1002 for id 89.
        Start.tap(((RecyclerView) places.findViewById(R.id.recycler_view)).getChildAt(0));
        assertEquals("1002", DataStoreManager.INSTANCE.getWidgetLocation(89));
        // The two activities were built separately, so the place list's result is passed to the
        // daily screen by hand; the daily screen then sets RESULT_OK and finishes.
        shadowOf(daily).receiveResult(pick, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(daily).getResultCode());
        assertTrue(places.isFinishing() && daily.isFinishing());

        // The location screen of AppWidgetProvider6 searches for a city, or stores "find me" (key -1) for its widget id,
        // which then shows the weather of the device's place from the server
        DataStoreManager.INSTANCE.setLastLocation("1000"); // the app located the device in Oslo
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        // Binding 90 to AppWidgetProvider6 lets the views drawn after find me be read through
        // getViewFor.
        shadowOf(manager).bindAppWidgetId(90, new ComponentName(RuntimeEnvironment.getApplication(), AppWidgetProvider6.class));
        AppWidgetProvider6ConfigActivity screen = Robolectric.buildActivity(AppWidgetProvider6ConfigActivity.class, configure(90)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Start.tap(screen.findViewById(R.id.btn_add_city));
        assertEquals(CityManagerSearchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The looper is idled again so that the second tap also passes the click debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Start.tap(screen.findViewById(R.id.ly_find_me));
        assertEquals("-1", DataStoreManager.INSTANCE.getWidgetLocation(90));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        // The widget is drawn after find me even though this test never calls onUpdate.
        View widget = shadowOf(manager).getViewFor(90);
        TodayParcelable oslo = DataDb.create(RuntimeEnvironment.getApplication()).weatherDao().observeToday("1000", "en", true).blockingFirst();
        assertEquals("Oslo", ((TextView) widget.findViewById(R.id.city)).getText().toString());
        assertEquals(Math.round(oslo.getTempC()) + "°", ((TextView) widget.findViewById(R.id.temp)).getText().toString());
    }

    /** Stores the city among the user's places, as the city manager does. */
    private static void saveCity(String key) throws Exception {
        // The location answer is parsed with Gson into the bean that the database wrapper takes.
        LocListBean city = new Gson().fromJson(Start.answer("locations/" + key), LocListBean.class);
        // The write runs on a separate thread, and join waits for it, so the row exists before the
        // place list opens.
        Thread save = new Thread(() -> DataDb.create(RuntimeEnvironment.getApplication()).weatherDao().replaceLocations(new LocationListParcelable(city)));
        save.start();
        save.join();
    }

    private static Intent configure(int id) {
        // Each configuration screen reads the configure action and the widget id extra to learn
        // which id to store its settings under.
        return new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
    }
}
