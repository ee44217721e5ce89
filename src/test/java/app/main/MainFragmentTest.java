package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import java.net.URL;
import java.util.Scanner;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.Start;
import weatherserver.WeatherServer;

/** A city added through the home view model's save path becomes a page of the main pager; pulling it down reloads. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    @BeforeClass
    public static void server() throws Exception {
        Start.server();
    }

    @AfterClass
    public static void stopServer() {
        WeatherServer.stop();
    }

    @Test
    public void savedCityIsAPageAndRefreshes() throws Exception {
        MainActivity activity = Start.mainPage();
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        ForHomeViewModel model = new ViewModelProvider(main).get(ForHomeViewModel.class);
        model.fetchLocationBean("51.507", "-0.128", "London").subscribe(b -> { }, Throwable::printStackTrace);
        ViewPager pager = main.requireView().findViewById(R.id.view_pager);
        boolean added = Start.waitFor(() -> pager.getAdapter().getCount() == 3);
        assertTrue("London becomes a page", added);
        pager.setCurrentItem(1, false);
        View page = ((MainFragment.MainPagerAdapter) pager.getAdapter()).instantiateItem(pager, 1) instanceof Fragment f ? f.requireView() : null;
        JSONObject now = new JSONObject(new Scanner(new URL(Start.url + "currentconditions/1001").openStream()).useDelimiter("\\A").next());
        String temp = Math.round(now.getJSONObject("temperature").getJSONObject("metric").getDouble("value")) + "°";
        boolean shown = Start.waitFor(() -> Start.shows(page, "London") && Start.shows(page, temp));
        if (!shown) Start.dump(page, "");
        assertTrue("the page shows London and " + temp, shown);

        SwipeRefreshLayout swipe = page.findViewById(R.id.swipe_refresh_layout);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertTrue("the reload ends", Start.waitFor(() -> !swipe.isRefreshing()));
        assertTrue(Start.shows(page, temp));
    }
}
