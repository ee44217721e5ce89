package live.weather.vitality.studio.forecast.widget.detail;

import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.card;
import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.firstRow;
import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.get;
import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.open;
import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.texts;
import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.valueBeside;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import app.settings.DataStoreManager;
import java.util.List;
import androidx.viewpager2.widget.ViewPager2;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.detail.day.DetailDailyActivity;
import live.weather.vitality.studio.forecast.widget.detail.hour.DetailHourlyInformationActivity;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.Start;
import start.WithServer;
import viewholder.DailyWeatherHolder;

/**
 * The first day row of the daily card and the first hour of the hourly card open their pagers on the server's days and hours,
 * laid out readably; the hour page shows the server's dew point; the hour chooser scrolled to its end loads 72 hours.
 */
@RunWith(RobolectricTestRunner.class)
public class ForecastPagersTest extends WithServer {
    @Test
    public void dayRowAndHourOpenTheirPagers() throws Exception {
        MainActivity activity = Start.mainPage();
        DayDetailBean days = get("forecasts/daily/10/1000", DayDetailBean.class);
        Activity daily = open(activity, firstRow(card(activity, DailyWeatherHolder.class).itemView));
        assertEquals(DetailDailyActivity.class, daily.getClass());
        ViewPager2 dayPages = daily.findViewById(R.id.view_pager);
        assertEquals(days.dailyForecasts.size(), dayPages.getAdapter().getItemCount());
        assertEquals(0, dayPages.getCurrentItem());
        // The pages show Celsius for unit 0 and Fahrenheit otherwise (the unit is unset on a first start).
        boolean celsius = DataStoreManager.INSTANCE.getTemperatureUnit() == 0;
        String max = (celsius ? days.dailyForecasts.get(0).getTempMaxC() : days.dailyForecasts.get(0).getTempMaxF()) + "°";
        Start.waitFor(() -> Start.shows(dayPages, max));
        assertTrue("the first day shows " + max + ": " + texts(dayPages), Start.shows(dayPages, max));
        assertEquals(List.of(), Start.layoutFaults(daily.getWindow().getDecorView()));

        HourListBean[] hours = get("forecasts/hourly/24/1000", HourListBean[].class);
        RecyclerView.ViewHolder hourly = (RecyclerView.ViewHolder) card(activity, Class.forName("viewholder.ForHourlyWeatherHolder"));
        Activity hourPager = open(activity, firstRow(hourly.itemView));
        assertEquals(DetailHourlyInformationActivity.class, hourPager.getClass());
        ViewPager2 hourPages = hourPager.findViewById(R.id.view_pager);
        assertEquals(hours.length, hourPages.getAdapter().getItemCount());
        String temp = Math.round(celsius ? hours[0].getTempC() : hours[0].getTempF()) + "°";
        Start.waitFor(() -> Start.shows(hourPages, temp));
        assertTrue("the first hour shows " + temp + ": " + texts(hourPages), Start.shows(hourPages, temp));
        assertEquals(List.of(), Start.layoutFaults(hourPager.getWindow().getDecorView()));
        // The page shows the server's dew point (in the unit the server names) in the shown unit.
        double given = Double.parseDouble(hours[0].getDewPoint().getValue());
        double dewF = hours[0].getDewPoint().getUnit().equals("F") ? given : given * 1.8 + 32;
        String shownDew = valueBeside(hourPages, hourPager.getString(R.string.string_s_dew_point));
        assertEquals(celsius ? (dewF - 32) / 1.8 : dewF, Double.parseDouble(shownDew.replace("°", "")), celsius ? 0.5 : 0.05);

        // The filter icon opens the hour chooser; scrolled to its end, it loads 72 hours into the chooser and the pager.
        Start.tap(hourPager.findViewById(R.id.iv_men_button));
        assertEquals(List.of(), Start.layoutFaults(hourPager.getWindow().getDecorView()));
        RecyclerView chooser = hourPager.findViewById(R.id.rv_filter_line_layout);
        assertTrue("the pager holds 72 hours", Start.waitFor(() -> {
            chooser.scrollBy(3000, 0);
            return hourPages.getAdapter().getItemCount() == 72;
        }));
        assertEquals(72, chooser.getAdapter().getItemCount());
    }
}
