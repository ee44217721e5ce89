/*
 * Gives typed access to the eight required child views of the for_item_daily_forecast layout,
 * whose root is a LinearLayout. Callers either inflate the layout through one of the inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which resolves the
 * children in declaration order and builds the instance, or throws if any is absent. The resulting
 * object only stores references and does no work of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.views.CoustomHorizontalView;

public final class ItemDailyForecast implements ViewBinding {
    /**
     * Also returned by getRoot and getRootLayout; the two differ only in declared type.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imgSimpleIcon;

    @NonNull
    public final CoustomHorizontalView progressBarNew;

    @NonNull
    public final TextView tvSimpleDate;

    @NonNull
    public final AppCompatTextView tvSimpleDesc;

    @NonNull
    public final TextView tvSimplePrecipValue;

    @NonNull
    public final TextView tvSimpleTempMax;

    @NonNull
    public final TextView tvSimpleTempMin;

    @NonNull
    public final TextView tvSimpleWeek;

    /**
     * Stores its arguments as given with no null checks; bind is what guarantees each argument was
     * found before this runs.
     */
    public ItemDailyForecast(@NonNull LinearLayout rootView, @NonNull ImageView imgSimpleIcon,
            @NonNull CoustomHorizontalView progressBarNew, @NonNull TextView tvSimpleDate,
            @NonNull AppCompatTextView tvSimpleDesc, @NonNull TextView tvSimplePrecipValue,
            @NonNull TextView tvSimpleTempMax, @NonNull TextView tvSimpleTempMin, @NonNull TextView tvSimpleWeek) {
        this.rootView = rootView;
        this.imgSimpleIcon = imgSimpleIcon;
        this.progressBarNew = progressBarNew;
        this.tvSimpleDate = tvSimpleDate;
        this.tvSimpleDesc = tvSimpleDesc;
        this.tvSimplePrecipValue = tvSimplePrecipValue;
        this.tvSimpleTempMax = tvSimpleTempMax;
        this.tvSimpleTempMin = tvSimpleTempMin;
        this.tvSimpleWeek = tvSimpleWeek;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDailyForecast bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, which is what the exception reports if that
        // lookup returns null.
        int id;
        // The eight lookups run one after another and the first null breaks out. Example: if only
        // tv_simple_week is absent, the seven earlier lookups succeed, id ends as
        // R.id.tv_simple_week, and the thrown message names it.
        missingId: {
            id = R.id.img_simple_icon;
            ImageView imgSimpleIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgSimpleIcon == null) {
                break missingId;
            }

            id = R.id.progress_bar_new;
            CoustomHorizontalView progressBarNew = ViewBindings.findChildViewById(rootView, id);
            if (progressBarNew == null) {
                break missingId;
            }

            id = R.id.tv_simple_date;
            TextView tvSimpleDate = ViewBindings.findChildViewById(rootView, id);
            if (tvSimpleDate == null) {
                break missingId;
            }

            id = R.id.tv_simple_desc;
            AppCompatTextView tvSimpleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSimpleDesc == null) {
                break missingId;
            }

            id = R.id.tv_simple_precip_value;
            TextView tvSimplePrecipValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSimplePrecipValue == null) {
                break missingId;
            }

            id = R.id.tv_simple_temp_max;
            TextView tvSimpleTempMax = ViewBindings.findChildViewById(rootView, id);
            if (tvSimpleTempMax == null) {
                break missingId;
            }

            id = R.id.tv_simple_temp_min;
            TextView tvSimpleTempMin = ViewBindings.findChildViewById(rootView, id);
            if (tvSimpleTempMin == null) {
                break missingId;
            }

            id = R.id.tv_simple_week;
            TextView tvSimpleWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvSimpleWeek == null) {
                break missingId;
            }

            return new ItemDailyForecast((LinearLayout) rootView, imgSimpleIcon, progressBarNew,
                    tvSimpleDate, tvSimpleDesc, tvSimplePrecipValue, tvSimpleTempMax, tvSimpleTempMin,
                    tvSimpleWeek);
        }
        // getResourceName maps the numeric id back to its package, type and entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemDailyForecast inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach, so the root carries no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDailyForecast inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent but not attaching keeps the returned root equal to the layout
        // root, which bind needs for its cast to LinearLayout.
        View root = inflater.inflate(R.layout.for_item_daily_forecast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
