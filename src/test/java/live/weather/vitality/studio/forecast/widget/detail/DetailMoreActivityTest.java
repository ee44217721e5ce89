package live.weather.vitality.studio.forecast.widget.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.detail.daypreview.DetailDayMoreActivity;
import live.weather.vitality.studio.forecast.widget.detail.hourpreview.DetailHourMoreActivity;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import weatherserver.WeatherServer;

/** The daily and hourly "more" screens, opened as their cards open them, list the free lengths the stand-in server computes. */
@RunWith(RobolectricTestRunner.class)
public class DetailMoreActivityTest {
    static String url;

    @BeforeClass
    public static void server() throws Exception {
        url = "http://127.0.0.1:" + WeatherServer.start(0) + "/";
        for (String key : new String[] {"weather.api.url", "aqi.api.url", "ip.api.url"}) System.setProperty(key, url);
    }

    @AfterClass
    public static void stopServer() {
        WeatherServer.stop();
    }

    /** Oslo as the server describes it: the bean a card holds. */
    static LocListBean oslo() throws Exception {
        try (var in = new URL(url + "locations/1000").openStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), LocListBean.class);
        }
    }

    /** Opens the screen as start() does and waits until the list of id holds items; returns the count. */
    static int listed(Class<? extends Activity> screen, int id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("getParcelableArg", oslo());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        int count = 0;
        for (int i = 0; i < 100 && count == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(id)).getAdapter();
            count = adapter == null ? 0 : adapter.getItemCount();
        }
        return count;
    }

    @Test
    public void dailyShows25Days() throws Exception {
        assertEquals(25, listed(DetailDayMoreActivity.class, R.id.header_recycler));
    }

    @Test
    public void hourlyShows72Hours() throws Exception {
        assertEquals(72, listed(DetailHourMoreActivity.class, R.id.rv_filter_line_layout));
    }
}
