/*
 * Shows one day's forecast in detail. onCreate reads a DailyForecastItemBean and an optional
 * TimeZoneBean from the fragment arguments. onViewCreated then fills in the date, the day and
 * night icons, the temperatures and feel-like values and the phrases, and builds two info lists
 * for RecyclerViews. getDayData and getNightData build rows from the day and night halves of the
 * item, handing amounts to rainValue or snowValue and wind figures to getWindSpeedStr, and each of
 * these reads the unit settings from AppSettings when it is called. Times are shown in the stored
 * time zone using the clock pattern from getTimeFormat, and views are found through a per-fragment
 * cache that onDestroyView empties.
 */
package live.weather.vitality.studio.forecast.widget.detail.day;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import support.build.outline.helper.OutlineHelper;

import g.b0;
import g.g2;
import g.g3.z;
import g.j1;
import g.y;
import g.y2.u.k0;
import g.y2.u.p1;

import live.weather.vitality.studio.forecast.widget.StringDecoder;
import app.core.base.common.shared.main.adapter.detail.WeatherInfoAdapter;
import app.core.base.common.shared.main.settings.AppSettings;
import util.Dimens;
import app.core.base.common.shared.main.utils.TimeUtils;
import app.core.base.common.shared.main.utils.WeatherIconMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.base.BaseFragment;
import live.weather.vitality.studio.forecast.widget.weatherapi.UnitValueBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.Units;
import live.weather.vitality.studio.forecast.widget.weatherapi.WindUnitsBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyForecastItemBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.TimeZoneBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * item and timeZone must be set by onCreate before onViewCreated runs, because every filler below
 * reads them without looking at the arguments again.
 */
public final class ForDailyDetailFragment extends BaseFragment {

    /**
     * The forecast for the displayed day, taken from the arguments in onCreate; both data builders
     * read its day and night halves.
     */
    public DailyForecastItemBean item;
    /**
     * The zone used to format the date, sunrise and sunset. Once onCreate has found arguments it
     * is never null, because it falls back to the device zone.
     */
    public TimeZone timeZone;
    /**
     * Maps view ids to views found under the fragment's root view. It is created on the first
     * lookup and cleared when the view is destroyed.
     */
    public HashMap viewCache;
    /**
     * Supplies the clock pattern that getTimeFormat reads. It is built from
     * TimeFormatInitializer.INSTANCE, whose invoke chooses a pattern by the hour-format setting.
     */
    public final y timeFormatDelegate = b0.a(TimeFormatInitializer.INSTANCE);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments carry the day item and, optionally, the time zone of its location. Without
        // arguments the host activity is finished and neither field is set.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // The item parcel is required and is cast straight to DailyForecastItemBean.
            Parcelable itemParcelable = arguments.getParcelable(StringDecoder.decode(""));
            k0.a(itemParcelable);
            this.item = (DailyForecastItemBean) itemParcelable;
            Parcelable zoneParcelable = arguments.getParcelable(StringDecoder.decode(""));
            // A zone parcel that is absent, or of another type, is treated as no zone.
            TimeZoneBean zoneBean = zoneParcelable instanceof TimeZoneBean ? (TimeZoneBean) zoneParcelable : null;
            TimeZone zone;
            // fall back to the device time zone when none was passed
            if (zoneBean == null || (zone = zoneBean.getTimeZone()) == null) {
                zone = TimeZone.getDefault();
                k0.d(zone, StringDecoder.decode(""));
            }
            this.timeZone = zone;
        } else {
            this.finishActivity();
            g2 unit = g2.a;
        }

    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        k0.e(view, StringDecoder.decode(""));
        super.onViewCreated(view, savedInstanceState);
        TextView dateView = (TextView) this._$_findCachedViewById(R.id.tv_date);
        k0.d(dateView, StringDecoder.decode(""));
        String dateText;
        // The date pattern depends on the date-format setting: any non-zero value selects the
        // first pattern and zero selects the second. Both render the item's epoch millis in
        // timeZone.
        if (AppSettings.INSTANCE.getDateFormat() != 0) {
            dateText = TimeUtils.INSTANCE.parseTimeByFormat(this.item.getEpochDateMillis(), StringDecoder.decode(""), this.timeZone);
        } else {
            dateText = TimeUtils.INSTANCE.parseTimeByFormat(this.item.getEpochDateMillis(), StringDecoder.decode(""), this.timeZone);
        }

        dateView.setText((CharSequence) dateText);
        ((ImageView) this._$_findCachedViewById(R.id.img_day_icon)).setImageResource(WeatherIconMapper.INSTANCE.toImageRes(this.item.getDayIcon(), true));
        ((ImageView) this._$_findCachedViewById(R.id.img_night_icon)).setImageResource(WeatherIconMapper.INSTANCE.toImageRes(this.item.getNightIcon(), false));
        // Units setting 0 reads the Celsius getters and any other value reads the Fahrenheit ones.
        // In both branches the day label shows the maximum and the night label shows the minimum.
        if (AppSettings.INSTANCE.getUnits() == 0) {
            TextView dayTempView = (TextView) this._$_findCachedViewById(R.id.tv_day_temp);
            k0.d(dayTempView, StringDecoder.decode(""));
            p1 stringCompanion = p1.a;
            Locale locale = Locale.getDefault();
            String format = StringDecoder.decode("");
            Object[] args = new Object[1];
            args[0] = this.item.getTempMaxC();
            String dayTempText = String.format(locale, format, Arrays.copyOf(args, 1));
            OutlineHelper.setTextChecked("", dayTempText, dayTempView, dayTempText);
            TextView nightTempView = (TextView) this._$_findCachedViewById(R.id.tv_night_temp);
            k0.d(nightTempView, StringDecoder.decode(""));
            stringCompanion = p1.a;
            locale = Locale.getDefault();
            format = StringDecoder.decode("");
            args = new Object[1];
            args[0] = this.item.getTempMinC();
            String nightTempText = String.format(locale, format, Arrays.copyOf(args, 1));
            OutlineHelper.setTextChecked("", nightTempText, nightTempView, nightTempText);
            TextView dayFeelView = (TextView) this._$_findCachedViewById(R.id.tv_day_feel_temp);
            k0.d(dayFeelView, StringDecoder.decode(""));
            stringCompanion = p1.a;
            locale = Locale.getDefault();
            format = StringDecoder.decode("");
            // The feel-like text takes two format arguments: the hu string resource and the
            // real-feel maximum passed through g.z2.d_2.A. The night label below follows the same
            // pattern with the minimum.
            args = new Object[2];
            args[0] = this.getString(R.string.hu);
            args[1] = g.z2.d_2.A(this.item.getRealFeelTempMaxC());
            String dayFeelText = String.format(locale, format, Arrays.copyOf(args, 2));
            OutlineHelper.setTextChecked("", dayFeelText, dayFeelView, dayFeelText);
            TextView nightFeelView = (TextView) this._$_findCachedViewById(R.id.tv_night_feel_temp);
            k0.d(nightFeelView, StringDecoder.decode(""));
            stringCompanion = p1.a;
            locale = Locale.getDefault();
            format = StringDecoder.decode("");
            args = new Object[2];
            args[0] = this.getString(R.string.hu);
            args[1] = g.z2.d_2.A(this.item.getRealFeelTempMinC());
            String nightFeelText = String.format(locale, format, Arrays.copyOf(args, 2));
            OutlineHelper.setTextChecked("", nightFeelText, nightFeelView, nightFeelText);
        } else {
            // Fills the same four labels as the Celsius branch, in the same order, from the
            // Fahrenheit getters. When changing a format or the order, change both branches
            // together.
            TextView dayTempView = (TextView) this._$_findCachedViewById(R.id.tv_day_temp);
            k0.d(dayTempView, StringDecoder.decode(""));
            p1 stringCompanion = p1.a;
            Locale locale = Locale.getDefault();
            String format = StringDecoder.decode("");
            Object[] args = new Object[1];
            args[0] = this.item.getTempMaxF();
            String dayTempText = String.format(locale, format, Arrays.copyOf(args, 1));
            OutlineHelper.setTextChecked("", dayTempText, dayTempView, dayTempText);
            TextView nightTempView = (TextView) this._$_findCachedViewById(R.id.tv_night_temp);
            k0.d(nightTempView, StringDecoder.decode(""));
            stringCompanion = p1.a;
            locale = Locale.getDefault();
            format = StringDecoder.decode("");
            args = new Object[1];
            args[0] = this.item.getTempMinF();
            String nightTempText = String.format(locale, format, Arrays.copyOf(args, 1));
            OutlineHelper.setTextChecked("", nightTempText, nightTempView, nightTempText);
            TextView dayFeelView = (TextView) this._$_findCachedViewById(R.id.tv_day_feel_temp);
            k0.d(dayFeelView, StringDecoder.decode(""));
            stringCompanion = p1.a;
            locale = Locale.getDefault();
            format = StringDecoder.decode("");
            args = new Object[2];
            args[0] = this.getString(R.string.hu);
            args[1] = g.z2.d_2.A(this.item.getRealFeelTempMaxF());
            String dayFeelText = String.format(locale, format, Arrays.copyOf(args, 2));
            OutlineHelper.setTextChecked("", dayFeelText, dayFeelView, dayFeelText);
            TextView nightFeelView = (TextView) this._$_findCachedViewById(R.id.tv_night_feel_temp);
            k0.d(nightFeelView, StringDecoder.decode(""));
            stringCompanion = p1.a;
            locale = Locale.getDefault();
            format = StringDecoder.decode("");
            args = new Object[2];
            args[0] = this.getString(R.string.hu);
            args[1] = g.z2.d_2.A(this.item.getRealFeelTempMinF());
            String nightFeelText = String.format(locale, format, Arrays.copyOf(args, 2));
            OutlineHelper.setTextChecked("", nightFeelText, nightFeelView, nightFeelText);
        }

        // The long phrases come straight from the day and night halves of the item, without
        // formatting.
        TextView descView = (TextView) this._$_findCachedViewById(R.id.tv_day_weather_desc);
        k0.d(descView, StringDecoder.decode(""));
        descView.setText((CharSequence) this.item.getDay().getLongPhrase());
        descView = (TextView) this._$_findCachedViewById(R.id.tv_night_weather_desc);
        k0.d(descView, StringDecoder.decode(""));
        descView.setText((CharSequence) this.item.getNight().getLongPhrase());
        // The two lists are built from separate data. Their strings are formatted once here, so a
        // later change to a unit setting does not show until the view is created again.
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view_day);
        k0.d(recyclerView, StringDecoder.decode(""));
        recyclerView.setAdapter(new WeatherInfoAdapter(this.getDayData()));
        recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view_day);
        k0.d(recyclerView, StringDecoder.decode(""));
        // Nested scrolling is turned off so that the outer NestedScrollView scrolls the whole
        // page, instead of each list scrolling by itself.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view_night);
        k0.d(recyclerView, StringDecoder.decode(""));
        recyclerView.setAdapter(new WeatherInfoAdapter(this.getNightData()));
        recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view_night);
        k0.d(recyclerView, StringDecoder.decode(""));
        recyclerView.setNestedScrollingEnabled(false);
        ((NestedScrollView) this._$_findCachedViewById(R.id.scroll_view)).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public final void onScrollChange(@NotNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                k0.e(v, StringDecoder.decode(""));
                // fade the toolbar shadow in over the first 48dp of scrolling
                float alpha = (float) scrollY / Dimens.INSTANCE.dp(48f);
                View shadowView = ForDailyDetailFragment.this._$_findCachedViewById(R.id.toolbar_shadow);
                k0.d(shadowView, StringDecoder.decode(""));
                shadowView.setAlpha(alpha);
            }
        });
    }

    /**
     * Builds the daytime rows in display order. Precipitation chance is always added, thunderstorm
     * only above zero, rain whenever present, and snow and ice only when present and non-zero. The
     * item's UV index follows when present, then wind direction, speed, gust and sunrise. Each row
     * pairs a title string, a formatted value and a mipmap icon id.
     */
    private List<j1<String, String, Integer>> getDayData() {
        DailyForecastItemBean currentItem = this.item;
        if (currentItem == null) {
            k0.m(StringDecoder.decode(""));
        }

        DailyForecastItemBean.DayBean forecast = currentItem.getDay();
        List<j1<String, String, Integer>> data = new ArrayList<>();
        // Titles come from string resources, so they follow the app's language, while values are
        // formatted with the device's default locale.
        String title = this.getString(R.string.hg);
        p1 stringCompanion = p1.a;
        String value = String.format(Locale.getDefault(), StringDecoder.decode(""), Arrays.copyOf(new Object[]{forecast.getPrecipitationProbability()}, 1));
        k0.d(value, StringDecoder.decode(""));
        data.add(new j1<>(title, value, R.mipmap.j1));
        // The thunderstorm row is skipped when the probability is zero or below, so the list
        // length varies from day to day.
        if (forecast.getThunderstormProbability() > 0) {
            title = this.getString(R.string.i8);
            stringCompanion = p1.a;
            value = String.format(Locale.getDefault(), StringDecoder.decode(""), Arrays.copyOf(new Object[]{forecast.getThunderstormProbability()}, 1));
            k0.d(value, StringDecoder.decode(""));
            data.add(new j1<>(title, value, R.mipmap.j3));
        }

        // Rain is listed whenever it is non-null, even with a zero amount, whereas snow and ice
        // also need isNoZero.
        if (forecast.getRain() != null) {
            title = this.getString(R.string.ht);
            UnitValueBean rain = forecast.getRain();
            k0.a(rain);
            value = this.rainValue(rain);
            data.add(new j1<>(title, value, R.mipmap.j1));
        }

        UnitValueBean amount = forecast.getSnow();
        if (amount != null && amount.isNoZero()) {
            title = this.getString(R.string.hy);
            amount = forecast.getSnow();
            k0.a(amount);
            // Snow goes through snowValue, which scales the parsed amount before converting it.
            value = this.snowValue(amount);
            data.add(new j1<>(title, value, R.mipmap.j2));
        }

        amount = forecast.getIce();
        if (amount != null && amount.isNoZero()) {
            title = this.getString(R.string.gb);
            amount = forecast.getIce();
            k0.a(amount);
            // Ice is formatted with rainValue, so it is not scaled the way snow is.
            value = this.rainValue(amount);
            data.add(new j1<>(title, value, R.mipmap.j0));
        }

        currentItem = this.item;
        if (currentItem == null) {
            k0.m(StringDecoder.decode(""));
        }

        // The UV index belongs to the whole item rather than to the day half, so only the day list
        // shows it. The value and name are joined with two decoded strings.
        DailyForecastItemBean.AirAndPollenBean uvIndex = currentItem.getUvIndex();
        if (uvIndex != null) {
            title = this.getString(R.string.ic);
            String uvValue = String.valueOf(uvIndex.getValue());
            String separator = StringDecoder.decode("");
            String uvName = uvIndex.getName();
            k0.a(uvName);
            value = uvValue + separator + uvName + StringDecoder.decode("");
            data.add(new j1<>(title, value, R.mipmap.h6));
        }

        title = this.getString(R.string.ii);
        // The wind direction is shown as given. Speed and gust both go through getWindSpeedStr, so
        // they always share the chosen wind unit.
        value = forecast.getWind().getDirectionName();
        data.add(new j1<>(title, value, R.mipmap.ji));
        title = this.getString(R.string.ik);
        value = this.getWindSpeedStr(forecast.getWind());
        data.add(new j1<>(title, value, R.mipmap.ib));
        title = this.getString(R.string.ij);
        value = this.getWindSpeedStr(forecast.getWindGust());
        data.add(new j1<>(title, value, R.mipmap.jj));
        title = this.getString(R.string.i2);
        TimeUtils timeUtils = TimeUtils.INSTANCE;
        DailyForecastItemBean sunItem = this.item;
        if (sunItem == null) {
            k0.m(StringDecoder.decode(""));
        }

        // Sunrise is formatted in timeZone with the hour-format pattern, so it shows the local
        // time of the forecast's location when a zone was passed.
        value = timeUtils.parseTimeByFormat(sunItem.getSun().getEpochRiseMillies(), this.getTimeFormat(), this.timeZone);
        data.add(new j1<>(title, value, R.mipmap.io));
        return data;
    }

    /**
     * Mirrors getDayData for the night half of the item, with the same row rules and icons. The
     * differences are that no UV row is added and the last row is sunset instead of sunrise.
     */
    private List<j1<String, String, Integer>> getNightData() {
        DailyForecastItemBean currentItem = this.item;
        if (currentItem == null) {
            k0.m(StringDecoder.decode(""));
        }

        DailyForecastItemBean.DayBean forecast = currentItem.getNight();
        List<j1<String, String, Integer>> data = new ArrayList<>();
        String title = this.getString(R.string.hg);
        p1 stringCompanion = p1.a;
        // Night probability uses the same format call and locale as the day list, so the two lists
        // line up.
        String value = String.format(Locale.getDefault(), StringDecoder.decode(""), Arrays.copyOf(new Object[]{forecast.getPrecipitationProbability()}, 1));
        k0.d(value, StringDecoder.decode(""));
        data.add(new j1<>(title, value, R.mipmap.j1));
        if (forecast.getThunderstormProbability() > 0) {
            title = this.getString(R.string.i8);
            stringCompanion = p1.a;
            value = String.format(Locale.getDefault(), StringDecoder.decode(""), Arrays.copyOf(new Object[]{forecast.getThunderstormProbability()}, 1));
            k0.d(value, StringDecoder.decode(""));
            data.add(new j1<>(title, value, R.mipmap.j3));
        }

        if (forecast.getRain() != null) {
            title = this.getString(R.string.ht);
            UnitValueBean rain = forecast.getRain();
            k0.a(rain);
            value = this.rainValue(rain);
            data.add(new j1<>(title, value, R.mipmap.j1));
        }

        UnitValueBean amount = forecast.getSnow();
        if (amount != null && amount.isNoZero()) {
            title = this.getString(R.string.hy);
            amount = forecast.getSnow();
            k0.a(amount);
            value = this.snowValue(amount);
            data.add(new j1<>(title, value, R.mipmap.j2));
        }

        amount = forecast.getIce();
        if (amount != null && amount.isNoZero()) {
            title = this.getString(R.string.gb);
            amount = forecast.getIce();
            k0.a(amount);
            value = this.rainValue(amount);
            data.add(new j1<>(title, value, R.mipmap.j0));
        }

        title = this.getString(R.string.ii);
        value = forecast.getWind().getDirectionName();
        data.add(new j1<>(title, value, R.mipmap.ji));
        title = this.getString(R.string.ik);
        value = this.getWindSpeedStr(forecast.getWind());
        data.add(new j1<>(title, value, R.mipmap.ib));
        title = this.getString(R.string.ij);
        value = this.getWindSpeedStr(forecast.getWindGust());
        data.add(new j1<>(title, value, R.mipmap.jj));
        title = this.getString(R.string.i3);
        TimeUtils timeUtils = TimeUtils.INSTANCE;
        currentItem = this.item;
        if (currentItem == null) {
            k0.m(StringDecoder.decode(""));
        }

        // Sunset uses the same pattern and zone as sunrise does in the day list.
        value = timeUtils.parseTimeByFormat(currentItem.getSun().getEpochSetMillies(), this.getTimeFormat(), this.timeZone);
        data.add(new j1<>(title, value, R.mipmap.ik));
        return data;
    }

    /**
     * Parses the snow amount, applies the scale noted below and formats the result by the
     * temperature-unit setting: 0 through Units.mm2cm, 1 unconverted, and any other value through
     * Units.mm2in. Each format call takes the number and a decoded suffix.
     */
    private String snowValue(final UnitValueBean value) {
        Float parsed = z.o(value.getValue());
        float amount;
        // If z.o yields null for the raw value, the amount becomes 0 and the row is still shown.
        if (parsed != null) {
            amount = parsed;
        } else {
            amount = 0.0F;
        }

        // snow amounts are scaled by 10 before unit conversion
        float snowCm = amount * (float) 10;
        String result;
        switch (AppSettings.INSTANCE.getTemperatureUnit()) {
            case 0:
                p1 stringCompanion = p1.a;
                String cmText = String.format(Locale.getDefault(), StringDecoder.decode(""), Arrays.copyOf(new Object[]{Units.INSTANCE.mm2cm(snowCm), StringDecoder.decode("")}, 2));
                k0.d(cmText, StringDecoder.decode(""));
                result = cmText;
                break;
            case 1:
                stringCompanion = p1.a;
                String mmText = String.format(Locale.getDefault(), StringDecoder.decode(""), Arrays.copyOf(new Object[]{snowCm, StringDecoder.decode("")}, 2));
                k0.d(mmText, StringDecoder.decode(""));
                result = mmText;
                break;
            default:
                stringCompanion = p1.a;
                String inText = String.format(Locale.getDefault(), StringDecoder.decode(""), Arrays.copyOf(new Object[]{Units.INSTANCE.mm2in(snowCm), StringDecoder.decode("")}, 2));
                k0.d(inText, StringDecoder.decode(""));
                result = inText;
        }

        return result;
    }

    /**
     * Formats a wind reading by the wind-speed setting: 0 km/h, 1 mph, 2 m/s and 3 knots, each
     * with its own string resource. The first two pass the speed through g.z2.d_2.A and the last
     * two round it with Math.round, so 3.6 m/s shows as 4. Any other setting returns an empty
     * string.
     */
    private String getWindSpeedStr(final WindUnitsBean windBean) {
        String speedText;
        switch (AppSettings.INSTANCE.getWindSpeedUnit()) {
            case 0:
                speedText = this.getString(R.string.gg, g.z2.d_2.A(windBean.getSpeedByKmh()));
                k0.d(speedText, StringDecoder.decode(""));
                return speedText;
            case 1:
                speedText = this.getString(R.string.gw, g.z2.d_2.A(windBean.getSpeedByMph()));
                k0.d(speedText, StringDecoder.decode(""));
                return speedText;
            case 2:
                speedText = this.getString(R.string.gx, Math.round(windBean.getSpeedByMs()));
                k0.d(speedText, StringDecoder.decode(""));
                return speedText;
            case 3:
                speedText = this.getString(R.string.gh, Math.round(windBean.getSpeedByKt()));
                k0.d(speedText, StringDecoder.decode(""));
                return speedText;
            default:
                return "";
        }
    }

    /**
     * Uses the same parsing and unit switch as snowValue but without the scale. A raw 1.5 reaches
     * setting 1 as 1.5 and goes through mm2cm or mm2in otherwise. Used for both rain and ice.
     */
    private String rainValue(UnitValueBean value) {
        Float parsed = z.o(value.getValue());
        float amount;
        if (parsed != null) {
            amount = parsed;
        } else {
            amount = 0.0F;
        }

        String result;
        // The unit follows the temperature-unit setting, the same switch that snowValue uses, so
        // rain, snow and ice always share a unit.
        switch (AppSettings.INSTANCE.getTemperatureUnit()) {
            case 0:
                p1 stringCompanion = p1.a;
                String cmText = String.format(Locale.getDefault(), StringDecoder.decode(""), Arrays.copyOf(new Object[]{Units.INSTANCE.mm2cm(amount), StringDecoder.decode("")}, 2));
                k0.d(cmText, StringDecoder.decode(""));
                result = cmText;
                break;
            case 1:
                stringCompanion = p1.a;
                String mmText = String.format(Locale.getDefault(), StringDecoder.decode(""), Arrays.copyOf(new Object[]{amount, StringDecoder.decode("")}, 2));
                k0.d(mmText, StringDecoder.decode(""));
                result = mmText;
                break;
            default:
                stringCompanion = p1.a;
                String inText = String.format(Locale.getDefault(), StringDecoder.decode(""), Arrays.copyOf(new Object[]{Units.INSTANCE.mm2in(amount), StringDecoder.decode("")}, 2));
                k0.d(inText, StringDecoder.decode(""));
                result = inText;
        }

        return result;
    }

    /**
     * Returns the pattern held by timeFormatDelegate, as produced by TimeFormatInitializer.
     */
    private String getTimeFormat() {
        return (String) this.timeFormatDelegate.getValue();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the detail layout without attaching it, because the fragment manager adds the
        // returned view to the container itself.
        return OutlineHelper.inflateChecked("", inflater, R.layout.b5, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the base class has torn down the view.
        this._$_clearFindViewByIdCache();
    }
}
