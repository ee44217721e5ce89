/*
 * Gives typed access to eight required child views of the notification_color_weather_big layout,
 * whose root is a RelativeLayout. It uses several of the same ids as the
 * notification_color_weather binding, such as img_bg and tv_temp. Lookups are made under one root
 * at a time, so the shared ids resolve to views of whichever layout was bound. bind fails on the
 * first missing child, and the inflate overloads delegate to it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

public final class NotificationColorWeatherBig implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgLogo;

    /**
     * Found by id among the root's descendants, so it is a separate view from rootView although
     * both are RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout lyRe;

    @NonNull
    public final LinearLayout notificationLinear;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvMaxMinTemp;

    @NonNull
    public final TextView tvTemp;

    @NonNull
    public final TextView tvWeatherText;

    /**
     * Assigns the arguments unchecked; each is guaranteed non-null only when called from bind.
     */
    public NotificationColorWeatherBig(@NonNull RelativeLayout rootView, @NonNull ImageView imgBg,
            @NonNull ImageView imgLogo, @NonNull RelativeLayout lyRe, @NonNull LinearLayout notificationLinear,
            @NonNull TextView tvLocation, @NonNull TextView tvMaxMinTemp, @NonNull TextView tvTemp,
            @NonNull TextView tvWeatherText) {
        this.rootView = rootView;
        this.imgBg = imgBg;
        this.imgLogo = imgLogo;
        this.lyRe = lyRe;
        this.notificationLinear = notificationLinear;
        this.tvLocation = tvLocation;
        this.tvMaxMinTemp = tvMaxMinTemp;
        this.tvTemp = tvTemp;
        this.tvWeatherText = tvWeatherText;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationColorWeatherBig bind(@NonNull View rootView) {
        // Holds the id currently being looked up, read by the throw once a lookup fails.
        int id;
        // Example: if img_bg, img_logo and ly_re are found but notification_linear is not, the
        // break fires with id equal to R.id.notification_linear and the four later lookups are
        // skipped.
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

            id = R.id.ly_re;
            RelativeLayout lyRe = ViewBindings.findChildViewById(rootView, id);
            if (lyRe == null) {
                break missingId;
            }

            id = R.id.notification_linear;
            LinearLayout notificationLinear = ViewBindings.findChildViewById(rootView, id);
            if (notificationLinear == null) {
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

            // Reached only when all eight lookups succeeded; the cast then requires the root to be
            // a RelativeLayout.
            return new NotificationColorWeatherBig((RelativeLayout) rootView, imgBg, imgLogo, lyRe,
                    notificationLinear, tvLocation, tvMaxMinTemp, tvTemp, tvWeatherText);
        }
        // Converts the numeric id to its resource name so the message identifies the view.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    @NonNull
    public static NotificationColorWeatherBig inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the root without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationColorWeatherBig inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is used only for layout params here; attachment, if requested, is done by addView
        // below so bind receives the layout root.
        View root = inflater.inflate(R.layout.notification_color_weather_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
