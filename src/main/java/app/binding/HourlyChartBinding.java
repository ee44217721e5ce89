/*
 * Binds a layout with a RelativeLayout root that holds three ImageViews and four TextViews, so
 * callers can fill them without looking them up. inflate builds the layout and forwards to bind.
 * bind looks up each child by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names it. If all seven are found, it casts the root and passes
 * everything to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

public final class HourlyChartBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView weatherIcon;

    @NonNull
    public final TextView locationText;

    /**
     * A single TextView carries both values; any split between them comes only from the text the
     * caller sets.
     */
    @NonNull
    public final TextView maxMinTempText;

    @NonNull
    public final TextView tempText;

    @NonNull
    public final TextView weatherText;

    /**
     * Stores the references unchecked. bind is the path that guarantees each one is non-null.
     */
    public HourlyChartBinding(@NonNull RelativeLayout rootView,
                             @NonNull ImageView imgBg,
                             @NonNull ImageView imgLogo,
                             @NonNull ImageView imgWeatherIcon,
                             @NonNull TextView tvLocation,
                             @NonNull TextView tvMaxMinTemp,
                             @NonNull TextView tvTemp,
                             @NonNull TextView tvWeatherText) {
        this.rootLayout = rootView;
        this.backgroundImage = imgBg;
        this.logoImage = imgLogo;
        this.weatherIcon = imgWeatherIcon;
        this.locationText = tvLocation;
        this.maxMinTempText = tvMaxMinTemp;
        this.tempText = tvTemp;
        this.weatherText = tvWeatherText;
    }

    /**
     * Same object as getRoot, typed as RelativeLayout so no cast is needed.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent; the root is left detached and without container layout params.
     */
    @NonNull
    public static HourlyChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HourlyChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this layout's root; attaching, if asked
        // for, happens in the next step.
        View root = inflater.inflate(R.layout.notification_hourly_chart, parent, false);
        // A true flag needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HourlyChartBinding bind(@NonNull View rootView) {
        // Set before each lookup, so at the throw it names the view that failed.
        int id;
        // Each failed lookup breaks out to the throw; a run where all views are found returns
        // inside the block.
        missingId: {
            id = R.id.img_bg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.img_logo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.img_weather_icon;
            ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgWeatherIcon == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_max_min_temp;
            TextView tvMaxMinTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxMinTemp == null) {
                break missingId;
            }

            id = R.id.tv_temp;
            TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            id = R.id.tv_weather_text;
            TextView tvWeatherText = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherText == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after all seven
            // lookups have passed.
            return new HourlyChartBinding((RelativeLayout) rootView, imgBg, imgLogo, imgWeatherIcon,
                    tvLocation, tvMaxMinTemp, tvTemp, tvWeatherText);
        }
        // Reached only when a lookup returned null; the resource name of the failing id is
        // appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
