/*
 * Holds typed references to the four child views of the for_item_hourly_forecast_two layout and to
 * its FrameLayout root. inflate and inflateAndAttach both inflate that layout and hand the result
 * to bind, which can also be called on a view inflated elsewhere. bind fails with a
 * NullPointerException naming the first required child it cannot find; once built, the fields
 * never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import live.weather.vitality.studio.forecast.widget.R;

public final class HourlyForecastItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ImageView imgIcon;
    @androidx.annotation.NonNull
    public final FrameLayout rootView;
    @androidx.annotation.NonNull
    public final TextView tvA;
    @androidx.annotation.NonNull
    public final TextView tvRain;
    @androidx.annotation.NonNull
    public final TextView tvTime;

    /**
     * Takes the views already found by bind and checks none of them, so a direct caller must pass
     * the real views itself.
     */
    public HourlyForecastItemBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull ImageView imgIcon, @androidx.annotation.NonNull TextView tvA, @androidx.annotation.NonNull TextView tvRain, @androidx.annotation.NonNull TextView tvTime) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.tvA = tvA;
        this.tvRain = tvRain;
        this.tvTime = tvTime;
    }

    /**
     * Looks up img_icon, tv_a, tv_rain and tv_time in that order and returns only if all four are
     * found. missingId is reset before each lookup, so with img_icon and tv_a present but tv_rain
     * absent, it holds R.id.tv_rain when the exception is built and tv_time is never searched.
     */
    @androidx.annotation.NonNull
    public static HourlyForecastItemBinding bind(@androidx.annotation.NonNull View view) {
        int missingId = R.id.img_icon;
        ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.img_icon);
        if (imgIcon != null) {
            missingId = R.id.tv_a;
            TextView tvA = (TextView) ViewBindings.findChildViewById(view, R.id.tv_a);
            if (tvA != null) {
                missingId = R.id.tv_rain;
                TextView tvRain = (TextView) ViewBindings.findChildViewById(view, R.id.tv_rain);
                if (tvRain != null) {
                    missingId = R.id.tv_time;
                    TextView tvTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                    if (tvTime != null) {
                        // The root is cast to FrameLayout only here, so a root of another type
                        // throws ClassCastException only after every child was found.
                        return new HourlyForecastItemBinding((FrameLayout) view, imgIcon, tvA, tvRain, tvTime);
                    }
                }
            }
        }
        // The message is the fixed prefix joined with the resource name of missingId, resolved
        // through the view's own Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @androidx.annotation.NonNull
    public static HourlyForecastItemBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HourlyForecastItemBinding inflateAndAttach(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attach false even when a parent is given; the parent only supplies layout
        // params for the root. With attachToParent true, viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.for_item_hourly_forecast_two, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @androidx.annotation.NonNull
    public FrameLayout getRootView() {
        return this.rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return this.rootView;
    }
}
