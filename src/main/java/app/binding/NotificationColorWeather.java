/*
 * Gives typed access to the six required child views of the notification_color_weather layout,
 * whose root is a FrameLayout. bind checks for each child in turn and either builds an instance
 * from all of them or throws, naming the first absent id. The inflate overloads create the tree
 * and pass its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

public final class NotificationColorWeather implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvMaxMinTemp;

    @NonNull
    public final TextView tvTemp;

    @NonNull
    public final TextView tvWeatherText;

    /**
     * Keeps the given references unchanged; nothing here checks for null.
     */
    public NotificationColorWeather(@NonNull FrameLayout rootView, @NonNull ImageView imgBg,
            @NonNull ImageView imgLogo, @NonNull TextView tvLocation, @NonNull TextView tvMaxMinTemp,
            @NonNull TextView tvTemp, @NonNull TextView tvWeatherText) {
        this.rootView = rootView;
        this.imgBg = imgBg;
        this.imgLogo = imgLogo;
        this.tvLocation = tvLocation;
        this.tvMaxMinTemp = tvMaxMinTemp;
        this.tvTemp = tvTemp;
        this.tvWeatherText = tvWeatherText;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationColorWeather bind(@NonNull View rootView) {
        // Reassigned before each lookup so the throw below can name the view that was not found.
        int id;
        // Example: if img_bg and img_logo are found but tv_location is not, the break leaves id at
        // R.id.tv_location and the remaining three lookups never run.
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

            // The root must be a FrameLayout for this cast to succeed.
            return new NotificationColorWeather((FrameLayout) rootView, imgBg, imgLogo, tvLocation,
                    tvMaxMinTemp, tvTemp, tvWeatherText);
        }
        // Labels and local variables are in separate namespaces in Java, so this string can share
        // the name missingId with the block label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NotificationColorWeather inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationColorWeather inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root, which bind
        // then casts.
        View root = inflater.inflate(R.layout.notification_color_weather, parent, false);
        // When attachToParent is true, parent must be non-null or this call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
