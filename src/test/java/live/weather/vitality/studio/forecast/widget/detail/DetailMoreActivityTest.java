package live.weather.vitality.studio.forecast.widget.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import live.weather.vitality.studio.forecast.widget.detail.allergy.ForDetailAllergyActivity;
import live.weather.vitality.studio.forecast.widget.detail.aqi.AqiMoreActivity;
import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiDetailBean;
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

/** The detail screens, opened with the extras their cards pass, show what the stand-in server computes (free lengths: 25 days, 72 hours). */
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
        return listed(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("getParcelableArg", oslo()), id);
    }

    static int listed(Intent intent, int id) throws Exception {
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        int count = 0;
        for (int i = 0; i < 100 && count == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            Object list = activity.findViewById(id);
            if (list instanceof ViewPager pager) count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            else if (((RecyclerView) list).getAdapter() != null) count = ((RecyclerView) list).getAdapter().getItemCount();
        }
        shot = activity;
        return count;
    }

    static Activity shot;

    @Test
    public void dailyShows25Days() throws Exception {
        assertEquals(25, listed(DetailDayMoreActivity.class, R.id.header_recycler));
    }

    @Test
    public void aqiShowsTheServersIndexAndFivePollutants() throws Exception {
        assertEquals(5, listed(AqiMoreActivity.class, R.id.recycler_view_current));
        try (var in = new URL(url + "airquality/current/1000").openStream()) {
            AqiDetailBean now = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), AqiDetailBean.class);
            assertEquals(String.valueOf(now.data.overallPlumeLabsIndex), ((TextView) shot.findViewById(R.id.tv_aqi)).getText().toString());
        }
    }

    @Test
    public void allergyShowsFourKindsOver25Days() throws Exception {
        LocListBean oslo = oslo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForDetailAllergyActivity.class)
                .putExtra("index", 0).putExtra("timezone", oslo.timeZone).putExtra("locationKey", oslo.key);
        assertEquals(4, listed(intent, R.id.view_pager));
        RecyclerView days = shot.findViewById(R.id.recycler_view_daily);
        for (int i = 0; i < 50 && days.getAdapter().getItemCount() != 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            days = shot.findViewById(R.id.recycler_view_daily);
        }
        assertEquals(25, days.getAdapter().getItemCount());
    }

    @Test
    public void hourlyShows72Hours() throws Exception {
        assertEquals(72, listed(DetailHourMoreActivity.class, R.id.rv_filter_line_layout));
    }
}
