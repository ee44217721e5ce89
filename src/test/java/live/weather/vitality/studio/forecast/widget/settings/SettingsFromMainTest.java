package live.weather.vitality.studio.forecast.widget.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.main.WeatherPageFragment;
import app.settings.DataStoreManager;
import com.google.android.material.tabs.TabLayout;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ComponentController;
import org.robolectric.shadows.ShadowDialog;
import start.Start;
import start.WithServer;

/** The units chosen in the settings opened from the drawer are what the main page's cards show; the
 * helpers here take the main activity off screen to another one and back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h12000dp") // every card of the page at once
public class SettingsFromMainTest extends WithServer {
    @Test
    public void unitsChosenInTheSettingsAreWhatTheMainPageShows() throws Exception {
        DataStoreManager.INSTANCE.setTemperatureUnit(0);
        MainActivity main = Start.mainPage();
        JSONObject now = get("currentconditions/1000");
        JSONObject hour = new JSONArray(Start.answer("forecasts/hourly/24/1000")).getJSONObject(0);
        JSONObject temp = now.getJSONObject("temperature");
        String c = String.valueOf(Math.round(temp.getJSONObject("metric").getDouble("value")));
        assertTrue("the page shows " + c + "°C", Start.waitFor(() -> text(main, R.id.tv_temp).equals(c)));

        main.findViewById(R.id.ly_setting).performClick();
        ActivityController<MainActivity> back = controller(main);
        ActivityController<SettingsActivity> settings = open(back, SettingsActivity.class);
        assertEquals(List.of(), Start.layoutFaults(settings.get().getWindow().getDecorView()));
        choose(settings.get(), R.id.ly_temp_unit, 1); // °F
        choose(settings.get(), R.id.ly_wind_unit, 0); // km/h
        choose(settings.get(), R.id.ly_pressure_unit, 3); // inHg
        choose(settings.get(), R.id.ly_precip_unit, 1); // mm
        choose(settings.get(), R.id.ly_visibility_unit, 0); // km
        choose(settings.get(), R.id.ly_time_unit, 1); // 24 h
        choose(settings.get(), R.id.ly_radar_unit, 1); // TERRAIN: stored and shown in its row (nothing else reads it)
        assertEquals("TERRAIN", ((TextView) settings.get().findViewById(R.id.tv_radar_unit)).getText().toString());
        assertEquals(1, DataStoreManager.INSTANCE.getRadarTypeUnit());
        close(settings, back);

        String f = String.valueOf(Math.round(temp.getJSONObject("imperial").getDouble("value")));
        assertTrue("the page shows " + f + "°F", Start.waitFor(() -> text(main, R.id.tv_temp).equals(f)));
        assertEquals(main.getString(R.string.string_f), text(main, R.id.tv_temp_unit));
        String wind = Float.parseFloat(now.getJSONObject("wind").getJSONObject("speed").getJSONObject("metric").getString("value")) + " km/h";
        assertTrue("the wind card shows " + wind, Start.waitFor(() -> text(main, "WindPressureHolder", R.id.tv_wind).equals(wind)));
        String inHg = text(main, "WindPressureHolder", R.id.tv_pressure);
        assertTrue(inHg, inHg.endsWith("inHg"));
        assertEquals(now.getJSONObject("pressure").getJSONObject("imperial").getDouble("value"), Double.parseDouble(inHg.replace("inHg", "")), 0.06);
        JSONObject km = now.getJSONObject("visibility").getJSONObject("metric");
        assertEquals(String.format(Locale.getDefault(), "%.1f %s", km.getDouble("value"), km.getString("unit")), text(main, "DetailWeatherHolder", R.id.visibility_text));
        float snow = Float.parseFloat(hour.getJSONObject("snow").getString("value")); // the app takes the hourly snow in cm, as the API gives it
        String mm = snow > 0 ? new BigDecimal(snow * 10f).setScale(1, RoundingMode.HALF_UP).toString() : hour.getJSONObject("totalLiquid").getString("value");
        assertEquals(mm, text(main, "DetailWeatherHolder", R.id.precip_text));
        RecyclerView hours = Start.find(card(main, "ForHourlyWeatherHolder"), RecyclerView.class);
        assertEquals("the first hour in 24 h", hour.getString("dateTime").substring(11, 16),
                ((TextView) hours.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time)).getText().toString());
    }

    /** Restores the units the test chose: the settings' store outlives the test. */
    @After
    public void defaults() {
        DataStoreManager.INSTANCE.setWeedUnit(1);
        DataStoreManager.INSTANCE.setPressureUnit(0);
        DataStoreManager.INSTANCE.setPrecipUnit(2);
        DataStoreManager.INSTANCE.setVisibilityUnit(1);
        DataStoreManager.INSTANCE.setTimeUnit(0);
        DataStoreManager.INSTANCE.setRadarTypeUnit(0);
    }

    /** Taps a row of the settings screen where it is drawn and picks the item of the dialog it opens. */
    static void choose(Activity settings, int row, int item) throws Exception {
        Start.tap(settings.findViewById(row));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(List.of(), Start.layoutFaults(dialog.getWindow().getDecorView()));
        ListView list = dialog.getListView();
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
        Start.settle();
    }

    /** The shown card of the holder class named, or null. */
    static View card(MainActivity main, String holder) {
        RecyclerView list = Start.pageList(main);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder h = list.getChildViewHolder(list.getChildAt(i));
            if (h.getClass().getSimpleName().equals(holder)) return h.itemView;
        }
        return null;
    }

    static String text(MainActivity main, String holder, int id) {
        View card = card(main, holder);
        TextView view = card == null ? null : card.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    static JSONObject get(String path) throws Exception {
        return new JSONObject(Start.answer(path));
    }

    static String text(Activity activity, int id) {
        RecyclerView list = Start.pageList((MainActivity) activity);
        TextView view = list == null ? null : list.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** The view of the main pager's page that shows Oslo. */
    static View page(MainActivity activity) {
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag("MainFragment");
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (f instanceof WeatherPageFragment && f.getView() != null && Start.shows(f.getView(), "Oslo")) return f.getView();
        }
        throw new AssertionError("no page shows Oslo");
    }

    /** The controller of the running main activity (Start.mainPage keeps its own), to take it off screen and back. */
    @SuppressWarnings("unchecked")
    static ActivityController<MainActivity> controller(MainActivity main) throws Exception {
        java.lang.reflect.Constructor<ActivityController> make = ActivityController.class.getDeclaredConstructor(Activity.class, Intent.class);
        make.setAccessible(true);
        ActivityController<MainActivity> controller = make.newInstance(main, main.getIntent());
        java.lang.reflect.Field attached = ComponentController.class.getDeclaredField("attached");
        attached.setAccessible(true);
        attached.set(controller, true);
        return controller;
    }

    /** Builds the activity the last click started, as the main activity leaves the screen for it. */
    static <T extends Activity> ActivityController<T> open(ActivityController<MainActivity> from, Class<T> type) throws Exception {
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        from.pause();
        ActivityController<T> opened = Robolectric.buildActivity(type, intent).setup();
        from.stop();
        Start.settle();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the click debounce
        return opened;
    }

    /** Leaves the opened screen by its toolbar's up arrow, returning to the main activity. */
    static void close(ActivityController<? extends Activity> opened, ActivityController<MainActivity> back) throws Exception {
        Start.up(opened.get());
        assertTrue("the up arrow closes the screen", opened.get().isFinishing());
        opened.pause();
        back.restart().resume();
        opened.stop().destroy();
        Start.settle();
    }

    /** Taps a tab of the theme screen, checks the screen's layout and returns the tab's fragment. */
    static <F extends Fragment> F tab(FragmentActivity themes, int position, Class<F> type) throws Exception {
        Fragment main = themes.getSupportFragmentManager().findFragmentById(R.id.container);
        Start.tap(((TabLayout) main.requireView().findViewById(R.id.tab_layout)).getTabAt(position).view);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the pager's scroll to the page
        assertEquals(List.of(), Start.layoutFaults(themes.getWindow().getDecorView()));
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** A bound row of a theme list. */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return row.itemView;
    }
}
