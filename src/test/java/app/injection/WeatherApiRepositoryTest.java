/*
 * Runs WeatherApiRepository against an in-process WeatherServer, with an in-memory Room database
 * as its cache. setUp starts the server and publishes its URL through the two system properties
 * that service() reads. It then builds both Retrofit services and the repository, and tearDown
 * stops the server and closes the database. The first test loads a city's current, hourly and
 * daily data online, stops the server, and reads the same data back from Room. The second test
 * checks that a 404 from the server becomes an ERROR resource.
 */
package app.injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import app.weather.AqiService;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.model.Status;
import live.weather.vitality.studio.forecast.widget.util.DataDb;
import live.weather.vitality.studio.forecast.widget.weatherapi.WeatherApiService;
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable;
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import weatherserver.WeatherServer;

/**
 * The repository against the stand-in weather server started in-process, its services built as
 * AppModule builds them (base URL from the setting, the API key added to each request).
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherApiRepositoryTest {
    private DataDb db;
    private WeatherApiService api;
    private WeatherApiRepository repository;

    @Before
    public void setUp() throws Exception {
        // The value start returns is used as the port, so the URL points at whichever port the
        // server took.
        String url = "http://127.0.0.1:" + WeatherServer.start(0) + "/";
        // These are set before service() runs, because service() reads its base URL from them;
        // both point at the one server.
        System.setProperty("weather.api.url", url);
        System.setProperty("aqi.api.url", url);
        // Robolectric runs the test on the main thread, and Room refuses queries there without
        // allowMainThreadQueries.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DataDb.class).allowMainThreadQueries().build();
        api = service("weather.api.url", WeatherApiService.class);
        repository = new WeatherApiRepository(api, service("aqi.api.url", AqiService.class), db.weatherDao());
    }

    @After
    public void tearDown() {
        WeatherServer.stop();
        db.close();
    }

    /** AppModule's Retrofit, with an interceptor that adds the key as ApiKeyInterceptor does. */
    private static <T> T service(String urlSetting, Class<T> type) {
        // Adds apikey=test to the query of each outgoing URL.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().newBuilder().addQueryParameter("apikey", "test").build()).build())).build();
        // Calls are subscribed on the io scheduler, so the blocking operators in the tests wait
        // for a network thread.
        return new Retrofit.Builder().baseUrl(System.getProperty(urlSetting)).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build().create(type);
    }

    @Test
    public void loadsACityFromTheServerThenFromRoom() {
        // The search answer gives the location key that every later call uses.
        LocListBean oslo = api.requestSearchByKey("oslo", "en", false).blockingFirst().get(0);
        assertEquals("Oslo", oslo.getLocationName());
        assertEquals("Europe/Oslo", oslo.getTimeZone().getName());
        String key = oslo.getKey();

        // blockingLast skips earlier emissions and takes the resource that ends the stream; with
        // the last flag false, that is the network result.
        Resource<TodayParcelable> today = repository.getCurrentConditions(key, true, false, false).blockingLast();
        assertEquals(Status.SUCCESS, today.status);
        // The Fahrenheit value must agree with the Celsius value: 20 °C gives 20 × 1.8 + 32 = 68
        // °F, with 0.15 allowed for rounding in the stored values.
        assertEquals(today.data.getTempC() * 1.8f + 32, today.data.getTempF(), 0.15f);
        List<HourListBean> hours = repository.getHourlyForecast(key, 24, true, false, false).blockingLast().data;
        assertEquals(24, hours.size());
        // Consecutive hours must be exactly 3,600,000 ms apart.
        assertEquals(3600_000L, hours.get(1).getEpochDateMillies() - hours.get(0).getEpochDateMillies());
        DayDetailBean days = repository.getDailyForecast(key, 10, true, false, false).blockingLast().data;
        assertEquals(10, days.getDailyForecasts().size());
        assertNotNull(days.headline.text);

        // With the server stopped, any successful answer from here on can only come from what Room
        // stored above.
        WeatherServer.stop();
        // With the last flag true, blockingFirst takes the cached value without waiting for the
        // request that must fail.
        Resource<TodayParcelable> cached = repository.getCurrentConditions(key, true, false, true).blockingFirst();
        assertEquals(Status.SUCCESS, cached.status);
        assertEquals(today.data.getTempC(), cached.data.getTempC(), 0f);
        assertEquals(24, repository.getHourlyForecast(key, 24, true, false, true).blockingFirst().data.size());
        assertEquals(10, repository.getDailyForecast(key, 10, true, false, true).blockingFirst().data.getDailyForecasts().size());
        // Without preferCache the cached value comes first, then the failed request.
        List<Resource<TodayParcelable>> both = repository.getCurrentConditions(key, true, false, false).toList().blockingGet();
        // The cached value is tagged LOADING; the refused request then ends the stream as ERROR.
        assertEquals(Status.LOADING, both.get(0).status);
        assertEquals(Status.ERROR, both.get(1).status);
    }

    @Test
    public void anUnknownKeyGivesAnErrorResource() {
        // The server answers 404 for an unknown key, and the repository must turn that into an
        // ERROR resource whose message carries the status code.
        Resource<TodayParcelable> today = repository.getCurrentConditions("no-such-key", true, true, false).blockingLast();
        assertEquals(Status.ERROR, today.status);
        // The message is also the assertion text, so a failure shows what the message said.
        assertTrue(today.message, today.message.contains("404"));
    }
}
