/*
 * Stores beans parsed from JSON in an in-memory Room database and reads each one back through the
 * DAO's observables with blockingFirst. json() turns single quotes into double quotes so the
 * literals stay readable inside Java strings. The single test runs through locations, current
 * conditions, hourly and daily forecasts and AQI details. It checks that stored values, and the
 * values derived from them such as converted temperatures and wind speed, survive the round trip.
 */
package app.weather;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;
import com.google.gson.Gson;
import java.util.Arrays;
import live.weather.vitality.studio.forecast.widget.util.DataDb;
import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiDetailBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable;
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The beans go in as the weather API's JSON and come back through the DAO's observers. */
@RunWith(RobolectricTestRunner.class)
public class WeatherDaoTest {
    private final Gson gson = new Gson();

    private <T> T json(String text, Class<T> type) {
        // Every single quote becomes a double quote, so no value here may hold an apostrophe.
        return gson.fromJson(text.replace('\'', '"'), type);
    }

    @Test
    public void storedBeansComeBackThroughTheObservers() {
        // The test runs on the main thread, where Room refuses queries without
        // allowMainThreadQueries.
        DataDb db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DataDb.class)
                .allowMainThreadQueries().build();
        WeatherDao dao = db.weatherDao();

        LocListBean place = json("{'key':'k1','language':'en','localizedName':'Oslo','timeZone':{'name':'Europe/Oslo'},"
                + "'geoPosition':{'latitude':59.9,'longitude':10.7}}", LocListBean.class);
        dao.replaceLocLists(place);
        assertEquals("Oslo", dao.observeLocList("k1", "en").blockingFirst().getLocationName());
        // The same place wrapped as a saved city; its time zone and coordinates must survive
        // storage.
        dao.replaceLocations(new LocationListParcelable(place));
        LocationListParcelable city = dao.observeLocations().blockingFirst().get(0);
        assertEquals("Europe/Oslo", city.getTimeZone().getName());
        assertEquals(59.9, city.country.geoPosition.latitude, 0);

        dao.replaceTodays(json("{'locationKey':'k1','language':'en','details':true,'temperature':{'metric':{'value':'21.5','unit':'C'},"
                + "'imperial':{'value':'70.7','unit':'F'}},'wind':{'speed':{'metric':{'value':'36','unit':'km/h'}}}}", TodayParcelable.class));
        TodayParcelable today = dao.observeToday("k1", "en", true).blockingFirst();
        // Fahrenheit comes back as the stored imperial value, 70.7.
        assertEquals(70.7f, today.getTempF(), 0f);
        // 36 km/h is 36 / 3.6 = 10 m/s.
        assertEquals(10f, today.getWind().getSpeedByMs(), 1e-4f);

        // The hours are stored out of order and in mixed units.
        dao.replaceHourly(Arrays.asList(
                json("{'locationKey':'k1','language':'en','position':1,'groupNum':24,'temperature':{'value':'50','unit':'F'}}", HourListBean.class),
                json("{'locationKey':'k1','language':'en','position':0,'groupNum':24,'temperature':{'value':'20','unit':'C'}}", HourListBean.class)));
        // Index 1 holds the 50 °F hour, so the list comes back ordered by position: (50 − 32) ×
        // 5/9 = 10 °C.
        assertEquals(10f, dao.observeHourly("k1", 24, "en", false).blockingFirst().get(1).getTempC(), 1e-4f);

        dao.replaceDayDetails(json("{'locationKey':'k1','language':'en','details':true,'num':10,'headline':{'text':'Rain'},"
                + "'dailyForecasts':[{'temperatureMaximum':{'value':'68','unit':'F'}}]}", DayDetailBean.class));
        DayDetailBean days = dao.observeDayDetail("k1", true, 10, "en").blockingFirst();
        assertEquals("Rain", days.headline.text);
        // 68 °F gives (68 − 32) × 5/9 = 20 °C, returned as a whole number.
        assertEquals(20, days.getDailyForecasts().get(0).getTempMaxC());

        dao.replaceAqiDetails(json("{'locationKey':'k1','language':'en','data':{'overallPlumeLabsIndex':42.5}}", AqiDetailBean.class));
        // The AQI index keeps its fraction, 42.5.
        assertEquals(42.5, dao.observeAqiDetail("k1", "en").blockingFirst().data.overallPlumeLabsIndex, 0);
        db.close();
    }
}
