/*
 * Gives typed access to the views of a holder layout with a RelativeLayout root; it holds three
 * RecyclerViews, a max and a min temperature chart view, images, text views and a more button.
 * Callers inflate with either inflate overload or pass an existing root to bind. bind looks up
 * each required child by id in a fixed order. It throws a NullPointerException naming the first
 * one missing; if all are found, it builds the binding. The root is stored twice, as rootLayout
 * and as holdBgLayout, so those two fields always point at the same view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.views.TempMaxChartView;
import live.weather.vitality.studio.forecast.widget.views.TempMinChartView;
import live.weather.vitality.studio.forecast.widget.views.UnderlineTextView;

public final class DailyHolderBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final UnderlineTextView moreButton;

    @NonNull
    public final RelativeLayout zhexianContainer;

    @NonNull
    public final ImageView startIcon;

    /**
     * Bound from the plain recycler_view id. When editing the layout, find this list by that id,
     * not by the field name.
     */
    @NonNull
    public final RecyclerView hourlyList;

    @NonNull
    public final RecyclerView dailyList;

    @NonNull
    public final RecyclerView dailyBarList;

    /**
     * Same object as rootLayout, so anything set through one of these fields also shows through
     * the other.
     */
    @NonNull
    public final RelativeLayout holdBgLayout;

    @NonNull
    public final TextView futureForecastText;

    @NonNull
    public final TextView titleText;

    /**
     * An ImageView even though its layout id starts with tv_, so it must not be treated as a
     * TextView.
     */
    @NonNull
    public final ImageView typeStyleIcon;

    @NonNull
    public final TempMaxChartView tempMaxChart;

    @NonNull
    public final TempMinChartView tempMinChart;

    /**
     * Stores the references without checks. When called from bind, rootView and rlHoldBg are the
     * same object.
     */
    public DailyHolderBinding(@NonNull RelativeLayout rootView,
                             @NonNull UnderlineTextView btnMore,
                             @NonNull RelativeLayout flZhexian,
                             @NonNull ImageView ivStart,
                             @NonNull RecyclerView recyclerView,
                             @NonNull RecyclerView recyclerViewDaily,
                             @NonNull RecyclerView recyclerViewDailyZhuzhuang,
                             @NonNull RelativeLayout rlHoldBg,
                             @NonNull TextView tvFutureForecast,
                             @NonNull TextView tvTitle,
                             @NonNull ImageView tvTypeStyle,
                             @NonNull TempMaxChartView viewDailyChartTempMax,
                             @NonNull TempMinChartView viewDailyChartTempMin) {
        this.rootLayout = rootView;
        this.moreButton = btnMore;
        this.zhexianContainer = flZhexian;
        this.startIcon = ivStart;
        this.hourlyList = recyclerView;
        this.dailyList = recyclerViewDaily;
        this.dailyBarList = recyclerViewDailyZhuzhuang;
        this.holdBgLayout = rlHoldBg;
        this.futureForecastText = tvFutureForecast;
        this.titleText = tvTitle;
        this.typeStyleIcon = tvTypeStyle;
        this.tempMaxChart = viewDailyChartTempMax;
        this.tempMinChart = viewDailyChartTempMin;
    }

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
     * Inflates with no parent and leaves the root detached, with no container layout params; the
     * caller must attach it.
     */
    @NonNull
    public static DailyHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DailyHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the item root, not the parent, while still
        // using the parent for layout params.
        View root = inflater.inflate(R.layout.item_holder_daily, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailyHolderBinding bind(@NonNull View rootView) {
        // Overwritten before each lookup, so at the throw it holds the id of the first view not
        // found.
        int id;
        // Any failed lookup breaks out of this block to the throw; only a full run reaches the
        // return inside it.
        missingId: {
            id = R.id.btn_more;
            UnderlineTextView btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.fl_zhexian;
            RelativeLayout flZhexian = ViewBindings.findChildViewById(rootView, id);
            if (flZhexian == null) {
                break missingId;
            }

            id = R.id.iv_start;
            ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
            if (ivStart == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recycler_view_daily;
            RecyclerView recyclerViewDaily = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDaily == null) {
                break missingId;
            }

            id = R.id.recycler_view_daily_zhuzhuang;
            RecyclerView recyclerViewDailyZhuzhuang = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDailyZhuzhuang == null) {
                break missingId;
            }

            // The root layout itself is the background holder.
            RelativeLayout rlHoldBg = (RelativeLayout) rootView;

            // Lookups resume after the root cast. A root of the wrong type fails with
            // ClassCastException after the first six children were found, before
            // tv_future_forecast is checked.
            id = R.id.tv_future_forecast;
            TextView tvFutureForecast = ViewBindings.findChildViewById(rootView, id);
            if (tvFutureForecast == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_type_style;
            ImageView tvTypeStyle = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeStyle == null) {
                break missingId;
            }

            id = R.id.view_daily_chart_temp_max;
            TempMaxChartView viewDailyChartTempMax = ViewBindings.findChildViewById(rootView, id);
            if (viewDailyChartTempMax == null) {
                break missingId;
            }

            id = R.id.view_daily_chart_temp_min;
            TempMinChartView viewDailyChartTempMin = ViewBindings.findChildViewById(rootView, id);
            if (viewDailyChartTempMin == null) {
                break missingId;
            }

            // The root is cast again and passed alongside rlHoldBg, so the constructor receives
            // the same view in two parameters.
            return new DailyHolderBinding((RelativeLayout) rootView, btnMore, flZhexian, ivStart,
                    recyclerView, recyclerViewDaily, recyclerViewDailyZhuzhuang, rlHoldBg,
                    tvFutureForecast, tvTitle, tvTypeStyle, viewDailyChartTempMax, viewDailyChartTempMin);
        }
        // concat gives the same text as joining with +. The id's resource name makes the message
        // point at the layout entry that is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
