package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import l5.b_2;
import l5.c_2;
import live.weather.vitality.studio.forecast.widget.R;

/**
 * Binding for the hourly forecast item layout. The root must be a FrameLayout, and all four
 * children are required.
 */
public final class HourlyForecastItemBinding implements b_2 {
    @g.o0_2
    public final ImageView imgIcon;
    @g.o0_2
    public final FrameLayout rootView;
    @g.o0_2
    public final TextView tvA;
    @g.o0_2
    public final TextView tvRain;
    @g.o0_2
    public final TextView tvTime;

    public HourlyForecastItemBinding(@g.o0_2 FrameLayout rootView, @g.o0_2 ImageView imgIcon, @g.o0_2 TextView tvA, @g.o0_2 TextView tvRain, @g.o0_2 TextView tvTime) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.tvA = tvA;
        this.tvRain = tvRain;
        this.tvTime = tvTime;
    }

    @g.o0_2
    public static HourlyForecastItemBinding bind(@g.o0_2 View view) {
        // Set before each lookup so the exception below names the first view that was not found.
        int missingId = R.id.img_icon;
        ImageView imgIcon = (ImageView) c_2.a(view, R.id.img_icon);
        if (imgIcon != null) {
            missingId = R.id.tv_a;
            TextView tvA = (TextView) c_2.a(view, R.id.tv_a);
            if (tvA != null) {
                missingId = R.id.tv_rain;
                TextView tvRain = (TextView) c_2.a(view, R.id.tv_rain);
                if (tvRain != null) {
                    missingId = R.id.tv_time;
                    TextView tvTime = (TextView) c_2.a(view, R.id.tv_time);
                    if (tvTime != null) {
                        // The root is cast only after all four children are found. A
                        // non-FrameLayout root therefore throws ClassCastException rather than the
                        // missing-view exception.
                        return new HourlyForecastItemBinding((FrameLayout) view, imgIcon, tvA, tvRain, tvTime);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @g.o0_2
    public static HourlyForecastItemBinding inflate(@g.o0_2 LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @g.o0_2
    public static HourlyForecastItemBinding inflateAndAttach(@g.o0_2 LayoutInflater layoutInflater, @g.q0_2 ViewGroup viewGroup, boolean attachToParent) {
        // Not attached during inflation, so the returned view is the item root. A given parent
        // only provides LayoutParams.
        View inflate = layoutInflater.inflate(R.layout.for_item_hourly_forecast_two, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @g.o0_2
    public FrameLayout getRootView() {
        return this.rootView;
    }

    @Override
    @g.o0_2
    public View getRoot() {
        return this.rootView;
    }
}
