/*
 * Fills a one-screen weather briefing from a WeatherDataSet passed in through the fragment
 * arguments: location name, current temperature and conditions, today's range, wind, visibility,
 * an hourly strip and, at night only, a tomorrow card. onCreate reads the data set, onViewCreated
 * wires the settings and checkout clicks and a briefing-flag observer, and onActivityCreated then
 * calls initViews, which runs after the view exists and fans out to showWind, showVisibility,
 * showHourlyList and showTomorrom. All view lookups go through a per-fragment id-to-view cache
 * that onDestroyView empties. Units for temperature, wind and visibility are read from
 * DataStoreManager each time a value is drawn.
 */
package live.weather.vitality.studio.forecast.widget.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.outline.view.helper.ViewHelpers;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.StringDecoder;
import viewholder.HourlyItemAdapter;
import app.settings.DataStoreManager;
import app.weather.FragmentArgs;
import app.weather.ViewClickKt;
import app.weather.WeatherIconMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

import live.weather.vitality.studio.forecast.widget.base.BaseFragment;
import live.weather.vitality.studio.forecast.widget.model.WeatherDataSet;
import live.weather.vitality.studio.forecast.widget.settings.SettingsActivity;
import live.weather.vitality.studio.forecast.widget.weatherapi.UnitBeans;
import live.weather.vitality.studio.forecast.widget.weatherapi.Units;
import live.weather.vitality.studio.forecast.widget.weatherapi.WindBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.WindUnitsBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable;
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyForecastItemBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.TimeZoneBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/* The decompiler's Kotlin metadata, kept as a comment: a Java class carrying @kotlin.Metadata is invisible to the Kotlin compiler.
@Metadata(bv = {1, 0, 3}, d1 = {""}, d2 = {"Llive/weather/vitality/studio/forecast/widget/main/ForBriefFragment;",
        "Llive/weather/vitality/studio/forecast/widget/base/BaseFragment;",
        "()V",
        "dailyForecastBean",
        "Llive/weather/vitality/studio/forecast/widget/weatherapi/forecast/DailyForecastItemBean;",
        "data",
        "Llive/weather/vitality/studio/forecast/widget/model/WeatherDataSet;",
        "tomorrowForecastBean",
        "initViews",
        "",
        "onActivityCreated",
        "savedInstanceState",
        "Landroid/os/Bundle;",
        "onCreate",
        "onCreateView",
        "Landroid/view/View;",
        "inflater",
        "Landroid/view/LayoutInflater;",
        "container",
        "Landroid/view/ViewGroup;",
        "onViewCreated",
        "view",
        "showHourlyList",
        "locationBean",
        "Llive/weather/vitality/studio/forecast/widget/weatherapi/locations/LocListBean;",
        "hourModels",
        "",
        "Llive/weather/vitality/studio/forecast/widget/weatherapi/forecast/HourListBean;",
        "showTomorrom",
        "showVisibility",
        "currentConditionModel",
        "Llive/weather/vitality/studio/forecast/widget/weatherapi/current/TodayParcelable;",
        "showWind",
        "app_release"}, k = 1, mv = {1, 4, 0})
*/
public final class ForBriefFragment extends app.main.HiltMainFragment {
    /**
     * Set once in onCreate from the fragment arguments; initViews throws if it is still null when
     * reached.
     */
    public WeatherDataSet data;
    /**
     * First entry of the daily forecast list, assigned in initViews before any temperature or
     * precipitation text reads it.
     */
    public DailyForecastItemBean dailyForecastBean;
    /**
     * Second entry of the daily forecast list, assigned in initViews; only showTomorrom reads it,
     * and only when the current reading is not daytime.
     */
    public DailyForecastItemBean tomorrowForecastBean;
    /**
     * Maps view ids to views already found, so repeated lookups of the same id skip findViewById;
     * created lazily on first lookup.
     */
    public HashMap _$_findViewCache;

    /**
     * Static bridge that lets the local click classes and the observer below close the host
     * activity through finishActivity.
     */
    public static final void access$finishHost(final ForBriefFragment forBriefFragment) {
        forBriefFragment.finishActivity();
    }

    /**
     * Called from onDestroyView so cached views from a destroyed hierarchy are not handed out when
     * the fragment later gets a new view.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        // Nothing to clear if no lookup has happened yet, since the map is created lazily.
        if (_$_findViewCache != null) _$_findViewCache.clear();
    }

    /**
     * Returns the view for an id, looking it up in the cached map first and falling back to the
     * fragment's root view on a miss.
     */
    @Override
    public View _$_findCachedViewById(final int id) {
        if (_$_findViewCache == null)
            _$_findViewCache = new HashMap();
        // The int id is boxed to an Integer key, so put and get must both use the same boxed form
        // for hits to match.
        View v = (View) _$_findViewCache.get(id);
        if (v == null) {
            // Before onCreateView or after onDestroyView there is no root view, and the method
            // returns null without caching anything.
            View view = getView();
            if (view == null) return null;
            v = view.findViewById(id);
            // A null result from findViewById is stored too, so such an id is looked up again on
            // every call because the null entry reads as a miss.
            _$_findViewCache.put(id, v);
        }
        return v;
    }

    /**
     * initViews runs here rather than in onViewCreated, and by this point onCreate has set data
     * and the view hierarchy already exists, so every cached lookup can find its view.
     */
    @Override
    public void onActivityCreated(@Nullable final Bundle bundle) {
        super.onActivityCreated(bundle);
        initViews();
    }

    /**
     * The arguments must carry a parcelable WeatherDataSet; the checkNotNull call throws when it
     * is missing, so this fragment cannot be shown without one.
     */
    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        Parcelable parcelable = FragmentArgs.INSTANCE.getParcelable(this);
        Intrinsics.checkNotNull(parcelable);
        // The cast throws ClassCastException if the argument is some other Parcelable type.
        this.data = (WeatherDataSet) parcelable;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle) {
        // Inflates layout b4 without attaching it to the container, leaving attachment to the
        // fragment manager.
        return ViewHelpers.checkAndInflate("", layoutInflater, live.weather.vitality.studio.forecast.widget.R.layout.b4, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache after the superclass call drops references to views of the torn-down
        // hierarchy.
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(@NotNull final View view, @Nullable final Bundle bundle) {
        // Kotlin-style null check on the parameter; it throws if the framework passes a null view.
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        super.onViewCreated(view, bundle);
        // The settings icon must exist in layout b4, otherwise the check on the next line throws.
        final ImageView img_setting = (ImageView) this._$_findCachedViewById(R.id.img_setting);
        Intrinsics.checkNotNullExpressionValue(img_setting, StringDecoder.decode(""));
        // Opens the settings screen
        final class SettingsClick extends Lambda implements Function0 {
            /**
             * Function0 contract: do the work, then return Unit so the Kotlin caller gets a value.
             */
            @Override
            public Object invoke() {
                handleClick();
                return Unit.INSTANCE;
            }

            /**
             * requireContext throws if the fragment is not attached, which cannot happen for a
             * click delivered to its own visible view.
             */
            public final void handleClick() {
                SettingsActivity.Companion companion = SettingsActivity.Companion;
                Context context = ForBriefFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
                companion.start(context);
            }

            /**
             * Arity 0 matches Function0, which takes no arguments.
             */
            public SettingsClick() {
                super(0);
            }
        }
        // The helper wraps the click in a debounce, so rapid taps do not open several settings
        // screens; each accepted tap builds a fresh SettingsClick.
        ViewClickKt.setDebouncedClickListenerOn((View)img_setting, v -> (Unit) new SettingsClick().invoke());
        // The checkout row leads from the briefing to the main screen.
        final LinearLayout ly_checkout = (LinearLayout) this._$_findCachedViewById(R.id.ly_checkout);
        Intrinsics.checkNotNullExpressionValue(ly_checkout, StringDecoder.decode(""));
        // Switches to the main screen and closes this one
        final class CheckoutClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                handleClick();
                return Unit.INSTANCE;
            }

            /**
             * Builds a MainActivity intent, adds one boolean extra set to false, starts it, then
             * closes this host.
             */
            public final void handleClick() {
                MainActivity.Companion companion = MainActivity.Companion;
                Context context = ForBriefFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
                Intent intent = companion.createIntent(context, StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), false);
                // The new activity is started before the host finishes, so there is no moment with
                // neither screen on the back stack.
                ForBriefFragment.this.startActivity(intent);
                ForBriefFragment.access$finishHost(ForBriefFragment.this);
            }

            public CheckoutClick() {
                super(0);
            }
        }
        // Same debounced wiring as the settings icon, so a double tap cannot start MainActivity
        // twice.
        ViewClickKt.setDebouncedClickListenerOn((View)ly_checkout, v -> (Unit) new CheckoutClick().invoke());
        // Observing with the view lifecycle owner ties the subscription to this view, so it stops
        // when the view is destroyed and is not duplicated when a new view is made.
        DataStoreManager.INSTANCE.getBriefingLive().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(final Boolean b) {
                // A false briefing flag closes the host at once; true leaves the screen as it is.
                if (!b) {
                    ForBriefFragment.access$finishHost(ForBriefFragment.this);
                }
            }
        });
    }

    /**
     * Needs data to be set and to hold a location, a current reading, a daily block and an hourly
     * list; each checkNotNull throws if its part is null.
     */
    private final void initViews() {
        // The same null check is repeated before each of the four reads of data below.
        WeatherDataSet weatherDataSet = this.data;
        if (weatherDataSet == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        LocListBean locationBean = weatherDataSet.getLocationBean();
        Intrinsics.checkNotNull(locationBean);
        WeatherDataSet weatherDataSet2 = this.data;
        if (weatherDataSet2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        TodayParcelable current = weatherDataSet2.getCurrent();
        Intrinsics.checkNotNull(current);
        WeatherDataSet weatherDataSet3 = this.data;
        if (weatherDataSet3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        DayDetailBean daily = weatherDataSet3.getDaily();
        Intrinsics.checkNotNull(daily);
        WeatherDataSet weatherDataSet4 = this.data;
        if (weatherDataSet4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // Only the list reference has to be non-null here; an empty list is still accepted and
        // showHourlyList then hides the strip.
        List<HourListBean> hourly = weatherDataSet4.getHourly();
        Intrinsics.checkNotNull(hourly);
        ((RelativeLayout) this._$_findCachedViewById(R.id.ly_root)).setBackgroundResource(WeatherIconMapper.INSTANCE.getBackground(current.getIconId(), current.isDayTime()));
        // The background set just above depends on the current icon id and whether it is daytime,
        // chosen through WeatherIconMapper.
        TextView tv_location = (TextView) this._$_findCachedViewById(R.id.tv_location);
        Intrinsics.checkNotNullExpressionValue(tv_location, StringDecoder.decode(""));
        tv_location.setText(locationBean.getLocationName());
        // first throws NoSuchElementException if there are no daily forecasts.
        this.dailyForecastBean = CollectionsKt.first(daily.getDailyForecasts());
        // get(1) needs at least two daily forecasts and throws IndexOutOfBoundsException
        // otherwise, even though tomorrow is only drawn at night.
        this.tomorrowForecastBean = daily.getDailyForecasts().get(1);
        ((ImageView) this._$_findCachedViewById(R.id.img_icon)).setImageResource(WeatherIconMapper.INSTANCE.getIcon(current.getIconId(), current.isDayTime()));
        // All four values are in the same unit, picked by the stored temperature unit setting.
        int tmpMax;
        int tmpMin;
        int tmp;
        int realTmp;
        // Unit 0 selects the Celsius getters and any other value selects Fahrenheit.
        if (DataStoreManager.INSTANCE.getTemperatureUnit() == 0) {
            // Math.round on a float rounds half up to an int, e.g. 21.5 becomes 22 and -0.5
            // becomes 0; the daily min and max are already whole numbers.
            tmp = Math.round(current.getTempC());
            realTmp = Math.round(current.getRealFeelTempC());
            DailyForecastItemBean dailyForecastBean = this.dailyForecastBean;
            if (dailyForecastBean == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            tmpMin = dailyForecastBean.getTempMinC();
            DailyForecastItemBean dailyForecastBean2 = this.dailyForecastBean;
            if (dailyForecastBean2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            tmpMax = dailyForecastBean2.getTempMaxC();
        } else {
            tmp = Math.round(current.getTempF());
            realTmp = Math.round(current.getRealFeelTempF());
            DailyForecastItemBean dailyForecastBean3 = this.dailyForecastBean;
            if (dailyForecastBean3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            tmpMin = dailyForecastBean3.getTempMinF();
            DailyForecastItemBean dailyForecastBean4 = this.dailyForecastBean;
            if (dailyForecastBean4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            tmpMax = dailyForecastBean4.getTempMaxF();
        }
        TextView tv_temp = (TextView) this._$_findCachedViewById(R.id.tv_temp);
        Intrinsics.checkNotNullExpressionValue(tv_temp, StringDecoder.decode(""));
        // Shows the bare number; the unit sign, if any, comes from the layout.
        tv_temp.setText(String.valueOf(tmp));
        TextView tv_real_temp = (TextView) this._$_findCachedViewById(R.id.tv_real_temp);
        Intrinsics.checkNotNullExpressionValue(tv_real_temp, StringDecoder.decode(""));
        // Kotlin's String.format with a receiver maps to this static call; the companion object
        // itself is not used further.
        final StringCompanionObject instance1 = StringCompanionObject.INSTANCE;
        final Locale default1 = Locale.getDefault();
        final String pattern = StringDecoder.decode("");
        final Object[] args = new Object[2];
        args[0] = this.getString(live.weather.vitality.studio.forecast.widget.R.string.hu);
        args[1] = realTmp;
        // Formats with the device's default locale, so digits and separators follow the user's
        // locale; the label string hu fills the first slot and the rounded feel-like temperature
        // the second.
        final String format = String.format(default1, pattern, Arrays.copyOf(args, args.length));
        // The helper receives the formatted text both as the value and as the text to show on
        // tv_real_temp.
        ViewHelpers.checkAndSetText("", format, tv_real_temp, format);
        TextView tv_min_temp = (TextView) this._$_findCachedViewById(R.id.tv_min_temp);
        Intrinsics.checkNotNullExpressionValue(tv_min_temp, StringDecoder.decode(""));
        tv_min_temp.setText(String.valueOf(tmpMin));
        TextView tv_max_temp = (TextView) this._$_findCachedViewById(R.id.tv_max_temp);
        Intrinsics.checkNotNullExpressionValue(tv_max_temp, StringDecoder.decode(""));
        tv_max_temp.setText(String.valueOf(tmpMax));
        TextView tv_desc = (TextView) this._$_findCachedViewById(R.id.tv_desc);
        Intrinsics.checkNotNullExpressionValue(tv_desc, StringDecoder.decode(""));
        // Description text is taken as delivered, with no unit handling.
        tv_desc.setText(current.getWeatherDesc());
        TextView tv_precip = (TextView) this._$_findCachedViewById(R.id.tv_precip);
        Intrinsics.checkNotNullExpressionValue(tv_precip, StringDecoder.decode(""));
        final StringCompanionObject instance2 = StringCompanionObject.INSTANCE;
        final Locale default2 = Locale.getDefault();
        final String pattern2 = StringDecoder.decode("");
        final Object[] array = new Object[2];
        array[0] = this.getString(live.weather.vitality.studio.forecast.widget.R.string.hh);
        final DailyForecastItemBean dailyForecastBean5 = this.dailyForecastBean;
        if (dailyForecastBean5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // Precipitation comes from today's daily forecast rather than from the current reading.
        array[1] = dailyForecastBean5.getPrecipitationProbability();
        final String format2 = String.format(default2, pattern2, Arrays.copyOf(array, array.length));
        ViewHelpers.checkAndSetText("", format2, tv_precip, format2);
        TextView tv_humidity = (TextView) this._$_findCachedViewById(R.id.tv_humidity);
        Intrinsics.checkNotNullExpressionValue(tv_humidity, StringDecoder.decode(""));
        final StringCompanionObject instance3 = StringCompanionObject.INSTANCE;
        final Locale default3 = Locale.getDefault();
        final String pattern3 = StringDecoder.decode("");
        final Object[] array2 = new Object[2];
        array2[0] = this.getString(live.weather.vitality.studio.forecast.widget.R.string.g0);
        // Humidity is taken from the current reading and combined with label g0.
        array2[1] = current.getRelativeHumidity();
        final String format3 = String.format(default3, pattern3, Arrays.copyOf(array2, array2.length));
        ViewHelpers.checkAndSetText("", format3, tv_humidity, format3);
        TextView tv_visibility = (TextView) this._$_findCachedViewById(R.id.tv_visibility);
        Intrinsics.checkNotNullExpressionValue(tv_visibility, StringDecoder.decode(""));
        final StringCompanionObject instance4 = StringCompanionObject.INSTANCE;
        // Fills tv_visibility from the current reading's UV index value and its text form.
        final String format4 = String.format(Locale.getDefault(), StringDecoder.decode(""), Arrays.copyOf(new Object[]{current.getUvIndex(), current.getUvIndexStr()}, 2));
        ViewHelpers.checkAndSetText("", format4, tv_visibility, format4);
        // Wind text depends only on the current reading and the stored wind unit.
        this.showWind(current);
        // Runs after tv_visibility has been filled above, so whenever the current reading carries
        // visibility data, this call's text is what remains on screen.
        this.showVisibility(current);
        this.showHourlyList(locationBean, hourly);
        // The tomorrow card is filled and made visible only when the current reading is not
        // daytime; during the day it keeps the layout's own visibility.
        if (!current.isDayTime()) {
            this.showTomorrom();
        }
    }

    /**
     * A null or empty list hides the strip; otherwise an adapter is built and attached with the
     * location's time zone.
     */
    private final void showHourlyList(final LocListBean locListBean, final List<HourListBean> list) {
        if (list != null && !list.isEmpty()) {
            final List dataList = new ArrayList();
            for (int size = list.size(), i = 0; i < size; ++i) {
                if (i % 3 == 0) {
                    dataList.add(list.get(i));
                }
            }
            // A new adapter is made on each call and replaces any adapter the RecyclerView already
            // had.
            final HourlyItemAdapter adapter = new HourlyItemAdapter();
            // The adapter is handed the full list passed in.
            adapter.setData(list);
            java.util.TimeZone timeZone = null;
            // A location with no time zone block passes null to the adapter.
            final TimeZoneBean timeZone2 = locListBean.getTimeZone();
            if (timeZone2 != null) {
                timeZone = timeZone2.getTimeZone();
            }
            adapter.setTimeZone(timeZone);
            final RecyclerView recycler_view = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view);
            Intrinsics.checkNotNullExpressionValue(recycler_view, StringDecoder.decode(""));
            recycler_view.setAdapter(adapter);
        }
        else {
            final RecyclerView recycler_view2 = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view);
            Intrinsics.checkNotNullExpressionValue(recycler_view2, StringDecoder.decode(""));
            // 8 is View.GONE, so the strip takes no layout space when there are no hours to show.
            recycler_view2.setVisibility(8);
        }
    }

    /**
     * Requires tomorrowForecastBean to have been set by initViews; fills the tomorrow card with
     * icon, description, range, precipitation, UV and wind.
     */
    private final void showTomorrom() {
        final LinearLayout ly_tomorrow = (LinearLayout) this._$_findCachedViewById(R.id.ly_tomorrow);
        Intrinsics.checkNotNullExpressionValue(ly_tomorrow, StringDecoder.decode(""));
        // 0 is View.VISIBLE, making the card shown before its fields are filled.
        ly_tomorrow.setVisibility(0);
        final ImageView img_tomorrom_icon = (ImageView) this._$_findCachedViewById(R.id.img_tomorrom_icon);
        final WeatherIconMapper instance = WeatherIconMapper.INSTANCE;
        final DailyForecastItemBean tomorrowForecastBean = this.tomorrowForecastBean;
        if (tomorrowForecastBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // The daytime icon variant is always used for tomorrow, picked from the day part's icon
        // id.
        img_tomorrom_icon.setImageResource(instance.getIcon(tomorrowForecastBean.getDay().getIconId(), true));
        final TextView tv_tomorrom_desc = (TextView) this._$_findCachedViewById(R.id.tv_tomorrom_desc);
        Intrinsics.checkNotNullExpressionValue(tv_tomorrom_desc, StringDecoder.decode(""));
        final DailyForecastItemBean tomorrowForecastBean2 = this.tomorrowForecastBean;
        if (tomorrowForecastBean2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        tv_tomorrom_desc.setText(tomorrowForecastBean2.getDayDesc());
        // Same unit rule as today's range: 0 means Celsius getters, anything else Fahrenheit; the
        // value is turned into a string before formatting.
        if (DataStoreManager.INSTANCE.getTemperatureUnit() == 0) {
            final TextView tv_tomorrom_max_temp = (TextView) this._$_findCachedViewById(R.id.tv_tomorrom_max_temp);
            Intrinsics.checkNotNullExpressionValue(tv_tomorrom_max_temp, StringDecoder.decode(""));
            final StringCompanionObject instance2 = StringCompanionObject.INSTANCE;
            final Locale default1 = Locale.getDefault();
            final String pattern = StringDecoder.decode("");
            final Object[] array = new Object[1];
            final DailyForecastItemBean tomorrowForecastBean3 = this.tomorrowForecastBean;
            if (tomorrowForecastBean3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            array[0] = String.valueOf(tomorrowForecastBean3.getTempMaxC());
            final String format = String.format(default1, pattern, Arrays.copyOf(array, array.length));
            ViewHelpers.checkAndSetText("", format, tv_tomorrom_max_temp, format);
            final TextView tv_tomorrom_min_temp = (TextView) this._$_findCachedViewById(R.id.tv_tomorrom_min_temp);
            Intrinsics.checkNotNullExpressionValue(tv_tomorrom_min_temp, StringDecoder.decode(""));
            final StringCompanionObject instance3 = StringCompanionObject.INSTANCE;
            final Locale default2 = Locale.getDefault();
            final String pattern2 = StringDecoder.decode("");
            final Object[] array2 = new Object[1];
            final DailyForecastItemBean tomorrowForecastBean4 = this.tomorrowForecastBean;
            if (tomorrowForecastBean4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            array2[0] = String.valueOf(tomorrowForecastBean4.getTempMinC());
            final String format2 = String.format(default2, pattern2, Arrays.copyOf(array2, array2.length));
            ViewHelpers.checkAndSetText("", format2, tv_tomorrom_min_temp, format2);
        }
        else {
            final TextView tv_tomorrom_max_temp2 = (TextView) this._$_findCachedViewById(R.id.tv_tomorrom_max_temp);
            Intrinsics.checkNotNullExpressionValue(tv_tomorrom_max_temp2, StringDecoder.decode(""));
            final StringCompanionObject instance4 = StringCompanionObject.INSTANCE;
            final Locale default3 = Locale.getDefault();
            final String pattern3 = StringDecoder.decode("");
            final Object[] array3 = new Object[1];
            final DailyForecastItemBean tomorrowForecastBean5 = this.tomorrowForecastBean;
            if (tomorrowForecastBean5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            array3[0] = String.valueOf(tomorrowForecastBean5.getTempMaxF());
            final String format3 = String.format(default3, pattern3, Arrays.copyOf(array3, array3.length));
            ViewHelpers.checkAndSetText("", format3, tv_tomorrom_max_temp2, format3);
            final TextView tv_tomorrom_min_temp2 = (TextView) this._$_findCachedViewById(R.id.tv_tomorrom_min_temp);
            Intrinsics.checkNotNullExpressionValue(tv_tomorrom_min_temp2, StringDecoder.decode(""));
            final StringCompanionObject instance5 = StringCompanionObject.INSTANCE;
            final Locale default4 = Locale.getDefault();
            final String pattern4 = StringDecoder.decode("");
            final Object[] array4 = new Object[1];
            final DailyForecastItemBean tomorrowForecastBean6 = this.tomorrowForecastBean;
            if (tomorrowForecastBean6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            array4[0] = String.valueOf(tomorrowForecastBean6.getTempMinF());
            final String format4 = String.format(default4, pattern4, Arrays.copyOf(array4, array4.length));
            ViewHelpers.checkAndSetText("", format4, tv_tomorrom_min_temp2, format4);
        }
        // Tomorrow's precipitation reuses label hh, the same label used for today's line.
        final TextView tv_tomorrom_precip = (TextView) this._$_findCachedViewById(R.id.tv_tomorrom_precip);
        Intrinsics.checkNotNullExpressionValue(tv_tomorrom_precip, StringDecoder.decode(""));
        final StringCompanionObject instance6 = StringCompanionObject.INSTANCE;
        final Locale default5 = Locale.getDefault();
        final String pattern5 = StringDecoder.decode("");
        final Object[] array5 = new Object[2];
        array5[0] = this.getString(live.weather.vitality.studio.forecast.widget.R.string.hh);
        final DailyForecastItemBean tomorrowForecastBean7 = this.tomorrowForecastBean;
        if (tomorrowForecastBean7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // Taken from tomorrow's daily forecast, so it is independent of the time of day.
        array5[1] = tomorrowForecastBean7.getPrecipitationProbability();
        final String format5 = String.format(default5, pattern5, Arrays.copyOf(array5, array5.length));
        ViewHelpers.checkAndSetText("", format5, tv_tomorrom_precip, format5);
        final TextView tv_tomorrom_uv = (TextView) this._$_findCachedViewById(R.id.tv_tomorrom_uv);
        Intrinsics.checkNotNullExpressionValue(tv_tomorrom_uv, StringDecoder.decode(""));
        final StringCompanionObject instance7 = StringCompanionObject.INSTANCE;
        final Locale default6 = Locale.getDefault();
        final String pattern6 = StringDecoder.decode("");
        final Object[] array6 = new Object[1];
        final DailyForecastItemBean tomorrowForecastBean8 = this.tomorrowForecastBean;
        if (tomorrowForecastBean8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // UV may be missing from tomorrow's forecast.
        final DailyForecastItemBean.AirAndPollenBean uvIndex = tomorrowForecastBean8.getUvIndex();
        // A missing UV block shows 0 instead of throwing.
        array6[0] = ((uvIndex != null) ? uvIndex.getValue() : 0);
        final String format6 = String.format(default6, pattern6, Arrays.copyOf(array6, array6.length));
        ViewHelpers.checkAndSetText("", format6, tv_tomorrom_uv, format6);
        final DailyForecastItemBean tomorrowForecastBean9 = this.tomorrowForecastBean;
        if (tomorrowForecastBean9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // Wind for tomorrow comes from the day part, so the wind text below describes daytime
        // conditions.
        final WindUnitsBean wind = tomorrowForecastBean9.getDay().getWind();

        // Wind unit setting: 0 selects the km/h getter with label dw, 1 mph with dy, 2 m/s with
        // dz, 3 knots with dx; any other value leaves the wind text as the layout had it.
        final int windUnit = DataStoreManager.INSTANCE.getWeedUnit();
        if (windUnit != 0) {
            if (windUnit != 1) {
                if (windUnit != 2) {
                    if (windUnit == 3) {
                        final TextView tv_tomorrom_wind = (TextView) this._$_findCachedViewById(R.id.tv_tomorrom_wind);
                        Intrinsics.checkNotNullExpressionValue(tv_tomorrom_wind, StringDecoder.decode(""));
                        final StringCompanionObject instance8 = StringCompanionObject.INSTANCE;
                        final String format7 = String.format(Locale.getDefault(), StringDecoder.decode(""), Arrays.copyOf(new Object[] { this.getString(live.weather.vitality.studio.forecast.widget.R.string.ih), wind.getSpeedByKt(), this.getString(live.weather.vitality.studio.forecast.widget.R.string.dx) }, 3));
                        ViewHelpers.checkAndSetText("", format7, tv_tomorrom_wind, format7);
                    }
                }
                else {
                    final TextView tv_tomorrom_wind2 = (TextView) this._$_findCachedViewById(R.id.tv_tomorrom_wind);
                    Intrinsics.checkNotNullExpressionValue(tv_tomorrom_wind2, StringDecoder.decode(""));
                    final StringCompanionObject instance9 = StringCompanionObject.INSTANCE;
                    final String format8 = String.format(Locale.getDefault(), StringDecoder.decode(""), Arrays.copyOf(new Object[] { this.getString(live.weather.vitality.studio.forecast.widget.R.string.ih), wind.getSpeedByMs(), this.getString(live.weather.vitality.studio.forecast.widget.R.string.dz) }, 3));
                    ViewHelpers.checkAndSetText("", format8, tv_tomorrom_wind2, format8);
                }
            }
            else {
                final TextView tv_tomorrom_wind3 = (TextView) this._$_findCachedViewById(R.id.tv_tomorrom_wind);
                Intrinsics.checkNotNullExpressionValue(tv_tomorrom_wind3, StringDecoder.decode(""));
                final StringCompanionObject instance10 = StringCompanionObject.INSTANCE;
                final String format9 = String.format(Locale.getDefault(), StringDecoder.decode(""), Arrays.copyOf(new Object[] { this.getString(live.weather.vitality.studio.forecast.widget.R.string.ih), wind.getSpeedByMph(), this.getString(live.weather.vitality.studio.forecast.widget.R.string.dy) }, 3));
                ViewHelpers.checkAndSetText("", format9, tv_tomorrom_wind3, format9);
            }
        }
        else {
            final TextView tv_tomorrom_wind4 = (TextView) this._$_findCachedViewById(R.id.tv_tomorrom_wind);
            Intrinsics.checkNotNullExpressionValue(tv_tomorrom_wind4, StringDecoder.decode(""));
            final StringCompanionObject instance11 = StringCompanionObject.INSTANCE;
            final String format10 = String.format(Locale.getDefault(), StringDecoder.decode(""), Arrays.copyOf(new Object[] { this.getString(live.weather.vitality.studio.forecast.widget.R.string.ih), wind.getSpeedByKmh(), this.getString(live.weather.vitality.studio.forecast.widget.R.string.dw) }, 3));
            ViewHelpers.checkAndSetText("", format10, tv_tomorrom_wind4, format10);
        }
        // Direction is shown whatever the speed unit is, with label ii in front.
        final TextView tv_tomorrom_wind_from = (TextView) this._$_findCachedViewById(R.id.tv_tomorrom_wind_from);
        Intrinsics.checkNotNullExpressionValue(tv_tomorrom_wind_from, StringDecoder.decode(""));
        final StringCompanionObject instance12 = StringCompanionObject.INSTANCE;
        final String format11 = String.format(Locale.getDefault(), StringDecoder.decode(""), Arrays.copyOf(new Object[] { this.getString(live.weather.vitality.studio.forecast.widget.R.string.ii), wind.getDirectionName() }, 2));
        ViewHelpers.checkAndSetText("", format11, tv_tomorrom_wind_from, format11);
    }

    /**
     * Does nothing when the current reading has no visibility block, leaving the text set earlier
     * in initViews.
     */
    private final void showVisibility(final TodayParcelable todayParcelable) {
        final UnitBeans visibility = todayParcelable.getVisibility();
        if (visibility != null) {
            // Stays 0 if parsing fails, so a bad metric value is shown as 0 rather than stopping
            // the screen.
            float f = 0.0F;
            try {
                // The metric value is parsed as the base figure, and the other units are converted
                // from it rather than read from the imperial value.
                Float parsed = Float.valueOf(visibility.getMetric().getValue());
                Intrinsics.checkNotNullExpressionValue(parsed, StringDecoder.decode(""));
                f = parsed;
            }
            catch (NumberFormatException ex) {
                // The parse error is only printed; drawing carries on with 0.
                ex.printStackTrace();
            }

            // Visibility unit setting: 0 shows the parsed figure with the metric unit, 1 converts
            // with km2mph and uses the imperial unit text, 2 converts with km2ms; any other value
            // writes nothing.
            final int visibilityUnit = DataStoreManager.INSTANCE.getVisibilityUnit();
            if (visibilityUnit != 0) {
                if (visibilityUnit != 1) {
                    if (visibilityUnit == 2) {
                        final TextView tv_visibility = (TextView) this._$_findCachedViewById(R.id.tv_visibility);
                        Intrinsics.checkNotNullExpressionValue(tv_visibility, StringDecoder.decode(""));
                        final StringCompanionObject instance = StringCompanionObject.INSTANCE;
                        // The unit label for this branch is a fixed decoded string rather than one
                        // taken from the data.
                        final String format = String.format(Locale.getDefault(), StringDecoder.decode(""), Arrays.copyOf(new Object[] { this.getString(live.weather.vitality.studio.forecast.widget.R.string.id), Units.INSTANCE.km2ms(f), StringDecoder.decode("") }, 3));
                        ViewHelpers.checkAndSetText("", format, tv_visibility, format);
                    }
                }
                else {
                    final TextView tv_visibility2 = (TextView) this._$_findCachedViewById(R.id.tv_visibility);
                    Intrinsics.checkNotNullExpressionValue(tv_visibility2, StringDecoder.decode(""));
                    final StringCompanionObject instance2 = StringCompanionObject.INSTANCE;
                    // Only the imperial unit label is read from the data here; the number is still
                    // converted from the metric value.
                    final String format2 = String.format(Locale.getDefault(), StringDecoder.decode(""), Arrays.copyOf(new Object[] { this.getString(live.weather.vitality.studio.forecast.widget.R.string.id), Units.INSTANCE.km2mph(f), visibility.getImperial().getUnit() }, 3));
                    ViewHelpers.checkAndSetText("", format2, tv_visibility2, format2);
                }
            }
            else {
                final TextView tv_visibility3 = (TextView) this._$_findCachedViewById(R.id.tv_visibility);
                Intrinsics.checkNotNullExpressionValue(tv_visibility3, StringDecoder.decode(""));
                final StringCompanionObject instance3 = StringCompanionObject.INSTANCE;
                // Unit 0 shows the parsed metric figure without any conversion.
                final String format3 = String.format(Locale.getDefault(), StringDecoder.decode(""), Arrays.copyOf(new Object[] { this.getString(live.weather.vitality.studio.forecast.widget.R.string.id), f, visibility.getMetric().getUnit() }, 3));
                ViewHelpers.checkAndSetText("", format3, tv_visibility3, format3);
            }
        }
    }

    /**
     * Writes the current wind speed in the stored unit, then the direction, using the same unit
     * mapping as tomorrow's wind.
     */
    private final void showWind(final TodayParcelable todayParcelable) {
        // The wind block is used without a null check, so a reading with no wind data throws here.
        final WindBean wind = todayParcelable.getWind();
        // 0 selects km/h with label dw, 1 mph with dy, 2 m/s with dz and 3 knots with dx; other
        // values leave tv_wind_speed unchanged.
        final int windUnit = DataStoreManager.INSTANCE.getWeedUnit();
        if (windUnit != 0) {
            if (windUnit != 1) {
                if (windUnit != 2) {
                    if (windUnit == 3) {
                        final TextView tv_wind_speed = (TextView) this._$_findCachedViewById(R.id.tv_wind_speed);
                        Intrinsics.checkNotNullExpressionValue(tv_wind_speed, StringDecoder.decode(""));
                        final StringCompanionObject instance = StringCompanionObject.INSTANCE;
                        final Locale default1 = Locale.getDefault();
                        final String pattern = StringDecoder.decode("");
                        final Object[] args = new Object[3];
                        args[0] = this.getString(live.weather.vitality.studio.forecast.widget.R.string.ih);
                        args[1] = wind.getSpeedByKt();
                        args[2] = this.getString(live.weather.vitality.studio.forecast.widget.R.string.dx);
                        final String format = String.format(default1, pattern, Arrays.copyOf(args, args.length));
                        ViewHelpers.checkAndSetText("", format, tv_wind_speed, format);
                    }
                }
                else {
                    final TextView tv_wind_speed2 = (TextView) this._$_findCachedViewById(R.id.tv_wind_speed);
                    Intrinsics.checkNotNullExpressionValue(tv_wind_speed2, StringDecoder.decode(""));
                    final StringCompanionObject instance2 = StringCompanionObject.INSTANCE;
                    final Locale default2 = Locale.getDefault();
                    final String pattern2 = StringDecoder.decode("");
                    final Object[] args2 = new Object[3];
                    args2[0] = this.getString(live.weather.vitality.studio.forecast.widget.R.string.ih);
                    args2[1] = wind.getSpeedByMs();
                    args2[2] = this.getString(live.weather.vitality.studio.forecast.widget.R.string.dz);
                    final String format2 = String.format(default2, pattern2, Arrays.copyOf(args2, args2.length));
                    ViewHelpers.checkAndSetText("", format2, tv_wind_speed2, format2);
                }
            }
            else {
                final TextView tv_wind_speed3 = (TextView) this._$_findCachedViewById(R.id.tv_wind_speed);
                Intrinsics.checkNotNullExpressionValue(tv_wind_speed3, StringDecoder.decode(""));
                final StringCompanionObject instance3 = StringCompanionObject.INSTANCE;
                final Locale default3 = Locale.getDefault();
                final String pattern3 = StringDecoder.decode("");
                final Object[] args3 = new Object[3];
                args3[0] = this.getString(live.weather.vitality.studio.forecast.widget.R.string.ih);
                args3[1] = wind.getSpeedByMph();
                args3[2] = this.getString(live.weather.vitality.studio.forecast.widget.R.string.dy);
                final String format3 = String.format(default3, pattern3, Arrays.copyOf(args3, args3.length));
                ViewHelpers.checkAndSetText("", format3, tv_wind_speed3, format3);
            }
        }
        else {
            final TextView tv_wind_speed4 = (TextView) this._$_findCachedViewById(R.id.tv_wind_speed);
            Intrinsics.checkNotNullExpressionValue(tv_wind_speed4, StringDecoder.decode(""));
            final StringCompanionObject instance4 = StringCompanionObject.INSTANCE;
            final Locale default4 = Locale.getDefault();
            final String pattern4 = StringDecoder.decode("");
            final Object[] args4 = new Object[3];
            args4[0] = this.getString(live.weather.vitality.studio.forecast.widget.R.string.ih);
            args4[1] = wind.getSpeedByKmh();
            args4[2] = this.getString(live.weather.vitality.studio.forecast.widget.R.string.dw);
            final String format4 = String.format(default4, pattern4, Arrays.copyOf(args4, args4.length));
            ViewHelpers.checkAndSetText("", format4, tv_wind_speed4, format4);
        }
        // The direction line is written for every unit value, including ones that skipped the
        // speed text.
        final TextView tv_wind_from = (TextView) this._$_findCachedViewById(R.id.tv_wind_from);
        Intrinsics.checkNotNullExpressionValue(tv_wind_from, StringDecoder.decode(""));
        final StringCompanionObject instance5 = StringCompanionObject.INSTANCE;
        final Locale default5 = Locale.getDefault();
        final String pattern5 = StringDecoder.decode("");
        final Object[] args5 = new Object[2];
        args5[0] = this.getString(live.weather.vitality.studio.forecast.widget.R.string.ii);
        // Direction name is shown as delivered, after label ii.
        args5[1] = wind.getDirectionName();
        final String format5 = String.format(default5, pattern5, Arrays.copyOf(args5, args5.length));
        ViewHelpers.checkAndSetText("", format5, tv_wind_from, format5);
    }
}
