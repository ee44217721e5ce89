/*
 * Binds widget id 9 to the chart provider for London, stores half opacity in the chart config and
 * runs the provider's update. The views the shadow widget manager then holds are checked against
 * the database row the update stored, and a tap on the root is expected to open the app. The
 * location key, the temperature unit and the alpha are all set before onUpdate, which reads them.
 */
package live.weather.vitality.studio.forecast.widget.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.List;
import app.settings.DataStoreManager;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.base.CustomApplication;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import live.weather.vitality.studio.forecast.widget.service.TestWorkManager;
import live.weather.vitality.studio.forecast.widget.util.DataDb;
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.Start;
import start.WithServer;

/** The hourly chart widget: placed for London (key 1001), its update draws the city, the chart and six hours on its background at the configured opacity. */
@RunWith(RobolectricTestRunner.class)
public class AppWidgetProvider9Test extends WithServer {
    @Test
    public void updateDrawsTheCityChartAndHours() {
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        TestWorkManager.init(app);
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = 9;
        shadowOf(manager).bindAppWidgetId(id, new ComponentName(app, AppWidgetProvider9.class));
        DataStoreManager.INSTANCE.setWidgetLocation(id, "1001"); // as the configuration screen stores it
        DataStoreManager.INSTANCE.setTemperatureUnit(0);
        ForAppWidgetConfig.INSTANCE.createChartConfig().putAlpha(id, 0.5f); // the configuration screen's slider at 50

        new AppWidgetProvider9().onUpdate(app, manager, new int[] {id});
        // Idling runs the worker start posted to the main thread, so the views exist before
        // getViewFor is called.
        shadowOf(Looper.getMainLooper()).idle();

        View view = shadowOf(manager).getViewFor(id);
        // host lays the views out at 250 by 110 dp, so layoutFaults checks them at the provider's
        // smallest size.
        assertEquals(List.of(), Start.layoutFaults(Start.host(view, 250, 110))); // the provider's minimum size
        TodayParcelable today = DataDb.create(app).weatherDao().observeToday("1001", "en", true).blockingFirst();
        assertEquals("London", ((TextView) view.findViewById(R.id.tv_location)).getText().toString());
        assertEquals(Math.round(today.getTempC()) + "°", ((TextView) view.findViewById(R.id.tv_temp)).getText().toString());
        // The description must match the stored row word for word, since the same today row feeds
        // both values.
        assertEquals(today.getWeatherDesc(), ((TextView) view.findViewById(R.id.tv_weather_text)).getText().toString());
        // The chart is drawn as an image, so the test checks only that a drawable is set.
        assertNotNull(((ImageView) view.findViewById(R.id.img_chart)).getDrawable());
        // The hour row holds six children, one for each hour shown.
        assertEquals(6, ((ViewGroup) view.findViewById(R.id.notification_linear)).getChildCount());
        // Alpha 0.5 becomes image alpha 127: 0.5 times 255 is 127.5, and the fraction is dropped.
        assertEquals("the background at half opacity", 127, ((ImageView) view.findViewById(R.id.img_bg)).getImageAlpha());

        view.findViewById(R.id.view_root).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
