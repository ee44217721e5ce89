/*
 * Shows one hour of forecast detail: a header with weather icon, temperature, feels-like
 * temperature and description, and a RecyclerView list of twelve labelled metrics. onCreate reads
 * the HourListBean and optional TimeZoneBean from the fragment arguments, then onActivityCreated
 * builds the rows through getData and fills the header views. getData relies on the value and unit
 * helpers below, each of which switches on the unit code stored in AppSettings, so a row's number
 * and its unit label are always chosen from the same setting. Views are looked up through a
 * per-fragment id cache that onDestroyView empties.
 */
package live.weather.vitality.studio.forecast.widget.detail.hourpreview;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.StringDecoder;
import live.weather.vitality.studio.forecast.widget.base.BaseFragment;
import live.weather.vitality.studio.forecast.widget.settings.AppSettings;
import live.weather.vitality.studio.forecast.widget.utils.DateFormatter;
import live.weather.vitality.studio.forecast.widget.utils.WeatherIconMapper;
import live.weather.vitality.studio.forecast.widget.weatherapi.UnitValueBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.Units;
import live.weather.vitality.studio.forecast.widget.weatherapi.WindUnitsBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.TimeZoneBean;

/**
 * 小时数据预览
 */
public final class ForCysaVikFragment extends BaseFragment {
    /**
     * Adapter for the metric list; created fresh in each onActivityCreated call and given the rows
     * from getData.
     */
    public ForHourlyAdapter adapter;
    /**
     * Hour being shown; set in onCreate from the arguments and read by getData and
     * onActivityCreated, so those must run after onCreate has stored it.
     */
    public HourListBean model;
    /**
     * Optional zone used to format the hour's time; may be null, in which case the device default
     * zone is used.
     */
    public TimeZoneBean timeZoneBean;
    /**
     * Lazily created map from view id to the View found for it; see _$_findCachedViewById.
     */
    public HashMap viewCache;

    /**
     * Builds the twelve rows in display order: precipitation probability, rain, snow, ice, wind
     * direction, wind speed, wind gust, visibility, dew point, humidity, UV index and cloud cover.
     * Each unit setting is read once, so all rows sharing a setting use the same code.
     */
    private final List<ForCysaVikItem> getData() {
        int rainType = AppSettings.INSTANCE.getPrecipitationUnit();
        int visibilityType = AppSettings.INSTANCE.getVisibilityUnit();
        int windType = AppSettings.INSTANCE.getWindUnit();
        List<ForCysaVikItem> items = new ArrayList<>();

        String precipitation = this.getString(R.string.hh);
        String precipitationValue = String.valueOf(this.model.getPrecipitationProbability());
        String precipitationUnit = this.getString(R.string.hl);
        // Precipitation probability and cloud cover both use the R.string.hl unit label.
        items.add(new ForCysaVikItem(R.mipmap.j1, precipitation, precipitationValue, precipitationUnit));
        String rainTitle = this.getString(R.string.ht);
        // Rain, snow and ice all take the precipitation unit code, and their unit labels all come
        // from getRainTypeString with that same code.
        String rainTypeString = this.getRainValue(rainType, this.model.getRain());
        String rainUnit = this.getRainTypeString(rainType);
        items.add(new ForCysaVikItem(R.mipmap.j1, rainTitle, rainTypeString, rainUnit));
        String snowTitle = this.getString(R.string.hy);
        String snowValue = this.getSnowValue(rainType, this.model.getSnow());
        String snowUnit = this.getRainTypeString(rainType);
        items.add(new ForCysaVikItem(R.mipmap.j2, snowTitle, snowValue, snowUnit));
        String intTitle = this.getString(R.string.gb);
        String iceValue = this.getIceValue(rainType, this.model.getIce());
        String iceUnit = this.getRainTypeString(rainType);
        items.add(new ForCysaVikItem(R.mipmap.j0, intTitle, iceValue, iceUnit));
        String windTitle = this.getString(R.string.ii);
        String windDir = this.model.getWind().getDirectionName();
        // Wind direction is a name rather than a measure, so this row passes a null unit.
        items.add(new ForCysaVikItem(R.mipmap.ji, windTitle, windDir, (String) null));
        String windSpeed = this.getString(R.string.ik);
        String windValue = this.getWindValue(windType, this.model.getWind());
        String windUnit = this.getWindTypeString(windType);
        items.add(new ForCysaVikItem(R.mipmap.ib, windSpeed, windValue, windUnit));
        String windGust = this.getString(R.string.ij);
        // Gust uses the same wind unit code and formatter as the steady wind speed row, so the two
        // rows always show matching units.
        String windGustValue = this.getWindValue(windType, this.model.getWindGust());
        String windGustUnit = this.getWindTypeString(windType);
        items.add(new ForCysaVikItem(R.mipmap.jj, windGust, windGustValue, windGustUnit));
        String visibilityTitle = this.getString(R.string.id);
        String visibilityValue = this.getVisibileValue(visibilityType, this.model.getVisibility());
        String visibilityUnit = this.getVisibilityTypeString(visibilityType);
        items.add(new ForCysaVikItem(R.mipmap.jh, visibilityTitle, visibilityValue, visibilityUnit));
        String derpointTitle = this.getString(R.string.fz);
        String derpointValue = this.getDerPointValue(this.model.getDewPoint());
        // Dew point has no unit column here; getDerPointValue appends its own suffix.
        items.add(new ForCysaVikItem(R.mipmap.h4, derpointTitle, derpointValue, (String) null));
        String humidityTitle = this.getString(R.string.g0);
        String humidity = String.valueOf(this.model.getRelativeHumidity());
        String humidityUnit = StringDecoder.decode("");
        items.add(new ForCysaVikItem(R.mipmap.h5, humidityTitle, humidity, humidityUnit));
        String uvIndicatorTitle = this.getString(R.string.ic);
        String uvIndexText = this.model.getUvIndexText();
        // A missing UV text falls back to a decoded string, so the row never gets a null value.
        String uvIndicatorValue = uvIndexText == null ? StringDecoder.decode("") : uvIndexText;
        items.add(new ForCysaVikItem(R.mipmap.h6, uvIndicatorTitle, uvIndicatorValue, (String) null));
        String cloudTitle = this.getString(R.string.fn);
        String cloudValue = String.valueOf(this.model.getCloudCover());
        String cloudUnit = this.getString(R.string.hl);
        items.add(new ForCysaVikItem(R.mipmap.h3, cloudTitle, cloudValue, cloudUnit));
        return items;
    }

    @NotNull
    public final String getVisibilityTypeString(int type) {
        String typeString;
        switch (type) {
            case 0:
                typeString = this.getString(R.string.gf);
                break;
            case 1:
                typeString = this.getString(R.string.gq);
                break;
            default:
                typeString = this.getString(R.string.gn);
        }

        return typeString;
    }

    @NotNull
    public final String getWindTypeString(int type) {
        String typeString;
        switch (type) {
            case 0:
                typeString = this.getString(R.string.dw);
                break;
            case 1:
                typeString = this.getString(R.string.dy);
                break;
            case 3:
                typeString = this.getString(R.string.dx);
                break;
            default:
                typeString = this.getString(R.string.dz);
        }

        return typeString;
    }

    @NotNull
    public final String getVisibileValue(int unitType, @NotNull UnitValueBean unitValueBean) {
        String rainValue;
        switch (unitType) {
            case 0:
                rainValue = unitValueBean.getValue();
                break;
            case 1:
                Locale locale = Locale.getDefault();
                String format = StringDecoder.decode("");
                Object[] args = new Object[]{Units.INSTANCE.km2mi(Float.valueOf(unitValueBean.getValue()))};
                rainValue = String.format(locale, format, Arrays.copyOf(args, args.length));
                break;
            default:
                locale = Locale.getDefault();
                format = StringDecoder.decode("");
                args = new Object[]{Units.INSTANCE.km2m(Float.valueOf(unitValueBean.getValue()))};
                rainValue = String.format(locale, format, Arrays.copyOf(args, args.length));
        }

        return rainValue;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The adapter is filled before being attached, so the first layout already has all rows.
        super.onActivityCreated(savedInstanceState);
        this.adapter = new ForHourlyAdapter();
        ForHourlyAdapter hourlyAdapter = this.adapter;

        hourlyAdapter.setData(this.getData());
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view);
        recyclerView.setAdapter(this.adapter);
        TimeZoneBean zoneBean = this.timeZoneBean;
        TimeZone timeZone;
        // Falls back to the device zone when there is no TimeZoneBean or it carries no TimeZone.
        if (zoneBean == null || (timeZone = zoneBean.getTimeZone()) == null) {
            timeZone = TimeZone.getDefault();
        }

        String dateStr;
        TextView textView;
        // The two branches format the same epoch millis in the chosen zone; the pattern passed
        // comes from StringDecoder.
        if (DateFormatter.INSTANCE.is12HourFormat()) {
            textView = (TextView) this._$_findCachedViewById(R.id.tv_time);
            dateStr = DateFormatter.INSTANCE.format(this.model.getEpochDateMillies(), StringDecoder.decode(""), timeZone);
            textView.setText(dateStr);
        } else {
            textView = (TextView) this._$_findCachedViewById(R.id.tv_time);
            dateStr = DateFormatter.INSTANCE.format(this.model.getEpochDateMillies(), StringDecoder.decode(""), timeZone);
            textView.setText(dateStr);
        }

        textView = (TextView) this._$_findCachedViewById(R.id.tv_time);
        // 8 is View.GONE, so the time view is removed from the layout after its text is set.
        textView.setVisibility(8);
        ((ImageView) this._$_findCachedViewById(R.id.img_weather_icon)).setImageResource(
                WeatherIconMapper.INSTANCE.getIconRes(this.model.getWeatherIcon(), this.model.isDaylight()));
        Locale locale;
        String format;
        Object[] args;
        String text;
        // Temperature unit 0 shows the Celsius getters and any other value the Fahrenheit ones.
        // Values are rounded with Math.round, so 21.5 becomes 22 and -0.5 becomes 0.
        if (AppSettings.INSTANCE.getTemperatureUnit() == 0) {
            textView = (MaterialTextView) this._$_findCachedViewById(R.id.tv_temp);
            locale = Locale.getDefault();
            format = StringDecoder.decode("");
            args = new Object[]{Math.round(this.model.getTempC())};
            text = String.format(locale, format, Arrays.copyOf(args, args.length));
            textView.setText(text);
            textView = (MaterialTextView) this._$_findCachedViewById(R.id.tv_feel_temp);
            locale = Locale.getDefault();
            format = StringDecoder.decode("");
            // The feels-like line formats the R.string.hu label together with the rounded value.
            args = new Object[]{this.getString(R.string.hu), Math.round(this.model.getRealFeelTempC())};
            text = String.format(locale, format, Arrays.copyOf(args, args.length));
            textView.setText(text);
        } else {
            textView = (MaterialTextView) this._$_findCachedViewById(R.id.tv_temp);
            locale = Locale.getDefault();
            format = StringDecoder.decode("");
            args = new Object[]{Math.round(this.model.getTempF())};
            text = String.format(locale, format, Arrays.copyOf(args, args.length));
            textView.setText(text);
            textView = (MaterialTextView) this._$_findCachedViewById(R.id.tv_feel_temp);
            locale = Locale.getDefault();
            format = StringDecoder.decode("");
            args = new Object[]{this.getString(R.string.hu), Math.round(this.model.getRealFeelTempF())};
            text = String.format(locale, format, Arrays.copyOf(args, args.length));
            textView.setText(text);
        }

        textView = (MaterialTextView) this._$_findCachedViewById(R.id.tv_weather_desc);
        textView.setText(this.model.getIconPhrase());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the hosting activity is finished and model stays unset.
        Bundle args = this.getArguments();
        if (args != null) {
            Parcelable hourParcelable = args.getParcelable(StringDecoder.decode(""));
            // The hour entry is required, so a missing one throws here, while the time zone entry
            // may be absent and leaves timeZoneBean null.
            Objects.requireNonNull(hourParcelable);
            this.model = (HourListBean) hourParcelable;
            this.timeZoneBean = (TimeZoneBean) args.getParcelable(StringDecoder.decode(""));
        } else {
            this.finishActivity();
        }

    }

    @NotNull
    public final String getRainValue(int type, @Nullable UnitValueBean value) {
        if (value == null) {
            return StringDecoder.decode("");
        } else {
            String result;
            switch (type) {
                case 0:
                    result = "" + new BigDecimal(Units.INSTANCE.mm2cm(Float.parseFloat(value.getValue()))).setScale(1, 4);
                    break;
                case 2:
                    result = "" + new BigDecimal(Units.INSTANCE.mm2in(Float.parseFloat(value.getValue()))).setScale(2, 4);
                    break;
                default:
                    result = value.getValue();
            }

            return result;
        }
    }

    @NotNull
    public final String getSnowValue(int type, @Nullable UnitValueBean value) {
        if (value == null) {
            return StringDecoder.decode("");
        } else {
            String result;
            switch (type) {
                case 0:
                    result = value.getValue();
                    break;
                case 2:
                    result = "" + new BigDecimal(Units.INSTANCE.mm2in(Float.parseFloat(value.getValue()) * 10)).setScale(2, 4);
                    break;
                default:
                    result = "" + new BigDecimal(Float.parseFloat(value.getValue()) * 10).setScale(1, 4);
            }

            return result;
        }
    }

    @NotNull
    public final String getDerPointValue(@NotNull UnitValueBean valueBean) {
        String rainValue;
        if (AppSettings.INSTANCE.getTemperatureUnit() == 0) {
            rainValue = valueBean.getValue() + StringDecoder.decode("");
        } else {
            Units units = Units.INSTANCE;
            Float dewPoint = Float.valueOf(valueBean.getValue());
            rainValue = String.valueOf(Math.round(units.celsiusToFahrenheit(dewPoint))) + StringDecoder.decode("");
        }

        return rainValue;
    }

    @NotNull
    public final String getWindValue(int unitType, @NotNull WindUnitsBean windBean) {
        return unitType != 0 ? (unitType != 1 ? (unitType != 3 ? String.valueOf(windBean.getSpeedByMs()) : String.valueOf(windBean.getSpeedByKt())) : String.valueOf(windBean.getSpeedByMph())) : String.valueOf(windBean.getSpeedByKmh());
    }

    @NotNull
    public final String getRainTypeString(int type) {
        String typeString;
        switch (type) {
            case 0:
                typeString = this.getString(R.string.hi);
                break;
            case 2:
                typeString = this.getString(R.string.hj);
                break;
            default:
                typeString = this.getString(R.string.hk);
        }

        return typeString;
    }

    @NotNull
    public final String getIceValue(int unitType, @Nullable UnitValueBean value) {
        if (value == null) {
            return StringDecoder.decode("");
        } else {
            String result;
            switch (unitType) {
                case 0:
                    result = "" + new BigDecimal(Units.INSTANCE.mm2cm(Float.parseFloat(value.getValue()))).setScale(1, 4);
                    break;
                case 2:
                    result = "" + new BigDecimal(Units.INSTANCE.mm2in(Float.parseFloat(value.getValue()))).setScale(2, 4);
                    break;
                default:
                    result = value.getValue();
            }

            return result;
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Clearing rather than dropping the map lets it be reused after the next view is created.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The map is created on first lookup, so calls before any lookup are handled by the null
        // check in the clear method.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A cache miss searches the current root view; when the fragment has no view yet, null is
        // returned and nothing is stored.
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            // The lookup result is stored even when findViewById returns null, and a stored null
            // counts as a miss and is searched again on the next call.
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching; the fragment system adds the returned root to
        // the container.
        View root = inflater.inflate(R.layout.b8, container, false);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache when the view hierarchy is destroyed keeps later lookups from
        // returning views of the old layout.
        this._$_clearFindViewByIdCache();
    }
}
