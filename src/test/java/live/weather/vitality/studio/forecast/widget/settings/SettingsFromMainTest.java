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
import androidx.viewpager2.widget.ViewPager2;
import app.main.WeatherPageFragment;
import app.settings.DataStoreManager;
import java.net.URL;
import java.util.Scanner;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ComponentController;
import org.robolectric.shadows.ShadowDialog;
import start.Start;
import weatherserver.WeatherServer;

/** The temperature unit chosen in the settings opened from the drawer is what the main page shows; the
 * helpers here take the main activity off screen to another one and back. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFromMainTest {
    @BeforeClass
    public static void server() throws Exception {
        Start.server();
    }

    @AfterClass
    public static void stopServer() {
        WeatherServer.stop();
    }

    @Test
    public void fahrenheitChosenInTheSettingsIsWhatTheMainPageShows() throws Exception {
        DataStoreManager.INSTANCE.setTemperatureUnit(0);
        MainActivity main = Start.mainPage();
        JSONObject now = new JSONObject(new Scanner(new URL(Start.url + "currentconditions/1000").openStream()).useDelimiter("\\A").next());
        JSONObject temp = now.getJSONObject("temperature");
        String c = String.valueOf(Math.round(temp.getJSONObject("metric").getDouble("value")));
        assertTrue("the page shows " + c + "°C", Start.waitFor(() -> text(main, R.id.tv_temp).equals(c)));

        main.findViewById(R.id.ly_setting).performClick();
        ActivityController<MainActivity> back = controller(main);
        ActivityController<SettingsActivity> settings = open(back, SettingsActivity.class);
        settings.get().findViewById(R.id.ly_temp_unit).performClick();
        Start.settle();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        close(settings, back);

        String f = String.valueOf(Math.round(temp.getJSONObject("imperial").getDouble("value")));
        assertTrue("the page shows " + f + "°F", Start.waitFor(() -> text(main, R.id.tv_temp).equals(f)));
        assertEquals(main.getString(R.string.string_f), text(main, R.id.tv_temp_unit));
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

    /** Leaves the opened screen by back, returning to the main activity. */
    static void close(ActivityController<? extends Activity> opened, ActivityController<MainActivity> back) throws Exception {
        opened.get().finish();
        opened.pause();
        back.restart().resume();
        opened.stop().destroy();
        Start.settle();
    }

    /** Selects a tab of the theme screen and returns its fragment. */
    static <F extends Fragment> F tab(FragmentActivity themes, int position, Class<F> type) throws Exception {
        Fragment main = themes.getSupportFragmentManager().findFragmentById(R.id.container);
        ((ViewPager2) main.requireView().findViewById(R.id.view_pager)).setCurrentItem(position, false);
        Start.settle();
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
