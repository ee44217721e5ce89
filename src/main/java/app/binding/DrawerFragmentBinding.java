/*
 * Gives typed, final references to the views of one inflated layout, so callers reach each control
 * without repeated id lookups. The inflate overloads build the view tree from the
 * for_drawer_fragment layout and pass its root to bind. bind looks up every required child by id
 * and stops at the first one that is absent. If all are found, it hands them to the constructor in
 * a fixed positional order. An instance holds nothing beyond these references, so it stays tied to
 * the one view tree it was built from, and bind can also be called directly on a tree that already
 * exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.views.UnderlineTextView;

/**
 * Implements ViewBinding so generic code can accept any binding and reach its root through
 * getRoot. Every field is final and assigned exactly once in the constructor, and this class
 * attaches no listeners or adapters of its own.
 */
public final class DrawerFragmentBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, stored under the narrower RelativeLayout type
     * because bind casts it. getRoot returns this reference.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView icClear;

    @NonNull
    public final ImageView icSettings;

    @NonNull
    public final ImageView iconBackground;

    @NonNull
    public final ImageView iconDailyWeather;

    @NonNull
    public final ImageView iconFeedback;

    @NonNull
    public final ImageView iconNightInfo;

    @NonNull
    public final ImageView iconNotification;

    @NonNull
    public final ImageView iconPrecipUnit;

    @NonNull
    public final ImageView iconPremiumPro;

    @NonNull
    public final ImageView iconPressureUnit;

    @NonNull
    public final ImageView iconPrivacyPolicy;

    @NonNull
    public final ImageView iconRate;

    @NonNull
    public final ImageView iconRemoveAd;

    @NonNull
    public final ImageView iconSettings;

    @NonNull
    public final ImageView iconTempUnit;

    @NonNull
    public final ImageView iconVisibilityUnit;

    @NonNull
    public final ImageView iconWindUnit;

    /**
     * The only field typed as AppBarLayout. Its lookup in bind therefore needs the view under
     * id_appbar_layout to be that class or a subclass.
     */
    @NonNull
    public final AppBarLayout idAppbarLayout;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final RelativeLayout lyBackground;

    @NonNull
    public final RelativeLayout lyClear;

    @NonNull
    public final RelativeLayout lyDailyWeather;

    @NonNull
    public final RelativeLayout lyFeedback;

    @NonNull
    public final RelativeLayout lyNightInfo;

    /**
     * Assigned from the constructor parameter lyNotiicationSwitch and found in bind under the id
     * ly_notiication_switch. The field name is spelled differently from both, so a search by one
     * spelling will not find the others.
     */
    @NonNull
    public final RelativeLayout lyNotificationSwitch;

    @NonNull
    public final RelativeLayout lyPrecipUnit;

    @NonNull
    public final RelativeLayout lyPremiumPro;

    @NonNull
    public final RelativeLayout lyPressureUnit;

    @NonNull
    public final RelativeLayout lyPrivacyPolicy;

    @NonNull
    public final RelativeLayout lyRate;

    @NonNull
    public final RelativeLayout lyRemoveAd;

    @NonNull
    public final RelativeLayout lySetting;

    @NonNull
    public final RelativeLayout lyTempUnit;

    @NonNull
    public final RelativeLayout lyVisibilityUnit;

    @NonNull
    public final RelativeLayout lyWinUnit;

    /**
     * Only the reference is held. Nothing in this class sets an adapter or a layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The four SwitchMaterial fields expose the toggles as they are. This class neither reads nor
     * sets their checked state.
     */
    @NonNull
    public final SwitchMaterial switchBackground;

    @NonNull
    public final SwitchMaterial switchDailyWeather;

    @NonNull
    public final SwitchMaterial switchNight;

    @NonNull
    public final SwitchMaterial switchNotification;

    /**
     * The five UnderlineTextView fields use a view class from the app's own views package. bind
     * needs each matching view in the layout to be that class or a subclass of it.
     */
    @NonNull
    public final UnderlineTextView tvPrecipUnit;

    @NonNull
    public final UnderlineTextView tvPressureUnit;

    @NonNull
    public final UnderlineTextView tvTempUnit;

    @NonNull
    public final UnderlineTextView tvVisibilityUnit;

    @NonNull
    public final UnderlineTextView tvWindUnit;

    /**
     * Declared as a plain View, so bind accepts any view class under view_theme_dark without a
     * cast.
     */
    @NonNull
    public final View viewThemeDark;

    public DrawerFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icClear,
            @NonNull ImageView icSettings, @NonNull ImageView iconBackground,
            @NonNull ImageView iconDailyWeather, @NonNull ImageView iconFeedback,
            @NonNull ImageView iconNightInfo, @NonNull ImageView iconNotification,
            @NonNull ImageView iconPrecipUnit, @NonNull ImageView iconPremiumPro,
            @NonNull ImageView iconPressureUnit, @NonNull ImageView iconPrivacyPolicy,
            @NonNull ImageView iconRate, @NonNull ImageView iconRemoveAd,
            @NonNull ImageView iconSettings, @NonNull ImageView iconTempUnit,
            @NonNull ImageView iconVisibilityUnit, @NonNull ImageView iconWindUnit,
            @NonNull AppBarLayout idAppbarLayout, @NonNull ImageView imgLogo,
            @NonNull RelativeLayout lyBackground, @NonNull RelativeLayout lyClear,
            @NonNull RelativeLayout lyDailyWeather, @NonNull RelativeLayout lyFeedback,
            @NonNull RelativeLayout lyNightInfo, @NonNull RelativeLayout lyNotiicationSwitch,
            @NonNull RelativeLayout lyPrecipUnit, @NonNull RelativeLayout lyPremiumPro,
            @NonNull RelativeLayout lyPressureUnit, @NonNull RelativeLayout lyPrivacyPolicy,
            @NonNull RelativeLayout lyRate, @NonNull RelativeLayout lyRemoveAd,
            @NonNull RelativeLayout lySetting, @NonNull RelativeLayout lyTempUnit,
            @NonNull RelativeLayout lyVisibilityUnit, @NonNull RelativeLayout lyWinUnit,
            @NonNull RecyclerView recyclerView, @NonNull SwitchMaterial switchBackground,
            @NonNull SwitchMaterial switchDailyWeather, @NonNull SwitchMaterial switchNight,
            @NonNull SwitchMaterial switchNotification, @NonNull UnderlineTextView tvPrecipUnit,
            @NonNull UnderlineTextView tvPressureUnit, @NonNull UnderlineTextView tvTempUnit,
            @NonNull UnderlineTextView tvVisibilityUnit, @NonNull UnderlineTextView tvWindUnit,
            @NonNull View viewThemeDark) {
        // Plain assignments with no lookups or validation. Only bind guarantees that all these
        // views came from the same tree.
        this.rootView = rootView;
        this.icClear = icClear;
        this.icSettings = icSettings;
        this.iconBackground = iconBackground;
        this.iconDailyWeather = iconDailyWeather;
        this.iconFeedback = iconFeedback;
        this.iconNightInfo = iconNightInfo;
        this.iconNotification = iconNotification;
        this.iconPrecipUnit = iconPrecipUnit;
        this.iconPremiumPro = iconPremiumPro;
        this.iconPressureUnit = iconPressureUnit;
        this.iconPrivacyPolicy = iconPrivacyPolicy;
        this.iconRate = iconRate;
        this.iconRemoveAd = iconRemoveAd;
        this.iconSettings = iconSettings;
        this.iconTempUnit = iconTempUnit;
        this.iconVisibilityUnit = iconVisibilityUnit;
        this.iconWindUnit = iconWindUnit;
        this.idAppbarLayout = idAppbarLayout;
        this.imgLogo = imgLogo;
        this.lyBackground = lyBackground;
        this.lyClear = lyClear;
        this.lyDailyWeather = lyDailyWeather;
        this.lyFeedback = lyFeedback;
        this.lyNightInfo = lyNightInfo;
        // The one assignment where the parameter name and the field name do not match.
        this.lyNotificationSwitch = lyNotiicationSwitch;
        this.lyPrecipUnit = lyPrecipUnit;
        this.lyPremiumPro = lyPremiumPro;
        this.lyPressureUnit = lyPressureUnit;
        this.lyPrivacyPolicy = lyPrivacyPolicy;
        this.lyRate = lyRate;
        this.lyRemoveAd = lyRemoveAd;
        this.lySetting = lySetting;
        this.lyTempUnit = lyTempUnit;
        this.lyVisibilityUnit = lyVisibilityUnit;
        this.lyWinUnit = lyWinUnit;
        this.recyclerView = recyclerView;
        this.switchBackground = switchBackground;
        this.switchDailyWeather = switchDailyWeather;
        this.switchNight = switchNight;
        this.switchNotification = switchNotification;
        this.tvPrecipUnit = tvPrecipUnit;
        this.tvPressureUnit = tvPressureUnit;
        this.tvTempUnit = tvTempUnit;
        this.tvVisibilityUnit = tvVisibilityUnit;
        this.tvWindUnit = tvWindUnit;
        this.viewThemeDark = viewThemeDark;
    }

    /**
     * Returns the stored root directly, with no lookup. It is the same view that bind received.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach. Without a parent the inflater creates no
        // layout params for the root, so the caller must supply them when adding the view to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching. That way the returned view is the
        // layout's own root rather than parent, while a non-null parent still supplies the root's
        // layout params.
        View root = inflater.inflate(R.layout.for_drawer_fragment, parent, false);
        // When attachToParent is true, parent must be non-null, or addView runs on null and throws
        // NullPointerException. The view is added before bind runs, so if bind then throws for a
        // missing view, the root is already attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs only after the whole tree has been inflated, so every lookup sees all the
        // views. bind itself never inflates anything.
        return bind(root);
    }

    /**
     * Checks 46 ids in a fixed sequence and builds the binding only when all of them are present.
     * The first absent view aborts the remaining lookups, so a layout missing several views
     * reports only the earliest one in this sequence. For example, if both ic_settings and ly_rate
     * are absent, the message names ic_settings, because its lookup comes second and ly_rate's
     * comes much later.
     */
    @NonNull
    public static DrawerFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // A labeled block rather than a loop. Every break missingId jumps to the code after the
        // block, while success returns from inside it, so the code after the block runs only when
        // a lookup fails.
        missingId: {
            id = R.id.ic_clear;
            // findChildViewById searches the descendants of rootView and returns null when none
            // carries the id. Its generic return type makes this assignment cast to ImageView, so
            // a view of another class under this id throws ClassCastException here instead of
            // being reported as missing.
            ImageView icClear = ViewBindings.findChildViewById(rootView, id);
            if (icClear == null) {
                break missingId;
            }

            id = R.id.ic_settings;
            ImageView icSettings = ViewBindings.findChildViewById(rootView, id);
            if (icSettings == null) {
                break missingId;
            }

            id = R.id.icon_background;
            ImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
            if (iconBackground == null) {
                break missingId;
            }

            id = R.id.icon_daily_weather;
            ImageView iconDailyWeather = ViewBindings.findChildViewById(rootView, id);
            if (iconDailyWeather == null) {
                break missingId;
            }

            id = R.id.icon_feedback;
            ImageView iconFeedback = ViewBindings.findChildViewById(rootView, id);
            if (iconFeedback == null) {
                break missingId;
            }

            id = R.id.icon_night_info;
            ImageView iconNightInfo = ViewBindings.findChildViewById(rootView, id);
            if (iconNightInfo == null) {
                break missingId;
            }

            id = R.id.icon_notification;
            ImageView iconNotification = ViewBindings.findChildViewById(rootView, id);
            if (iconNotification == null) {
                break missingId;
            }

            id = R.id.icon_precip_unit;
            ImageView iconPrecipUnit = ViewBindings.findChildViewById(rootView, id);
            if (iconPrecipUnit == null) {
                break missingId;
            }

            id = R.id.icon_premium_pro;
            ImageView iconPremiumPro = ViewBindings.findChildViewById(rootView, id);
            if (iconPremiumPro == null) {
                break missingId;
            }

            id = R.id.icon_pressure_unit;
            ImageView iconPressureUnit = ViewBindings.findChildViewById(rootView, id);
            if (iconPressureUnit == null) {
                break missingId;
            }

            id = R.id.icon_privacy_policy;
            ImageView iconPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (iconPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.icon_rate;
            ImageView iconRate = ViewBindings.findChildViewById(rootView, id);
            if (iconRate == null) {
                break missingId;
            }

            id = R.id.icon_remove_ad;
            ImageView iconRemoveAd = ViewBindings.findChildViewById(rootView, id);
            if (iconRemoveAd == null) {
                break missingId;
            }

            id = R.id.icon_settings;
            ImageView iconSettings = ViewBindings.findChildViewById(rootView, id);
            if (iconSettings == null) {
                break missingId;
            }

            id = R.id.icon_temp_unit;
            ImageView iconTempUnit = ViewBindings.findChildViewById(rootView, id);
            if (iconTempUnit == null) {
                break missingId;
            }

            id = R.id.icon_visibility_unit;
            ImageView iconVisibilityUnit = ViewBindings.findChildViewById(rootView, id);
            if (iconVisibilityUnit == null) {
                break missingId;
            }

            id = R.id.icon_wind_unit;
            ImageView iconWindUnit = ViewBindings.findChildViewById(rootView, id);
            if (iconWindUnit == null) {
                break missingId;
            }

            id = R.id.id_appbar_layout;
            // The same implicit cast applies to every typed lookup below, such as AppBarLayout
            // here. A plain View carrying this id would fail the cast rather than reach the null
            // check.
            AppBarLayout idAppbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (idAppbarLayout == null) {
                break missingId;
            }

            id = R.id.img_logo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.ly_background;
            RelativeLayout lyBackground = ViewBindings.findChildViewById(rootView, id);
            if (lyBackground == null) {
                break missingId;
            }

            id = R.id.ly_clear;
            RelativeLayout lyClear = ViewBindings.findChildViewById(rootView, id);
            if (lyClear == null) {
                break missingId;
            }

            id = R.id.ly_daily_weather;
            RelativeLayout lyDailyWeather = ViewBindings.findChildViewById(rootView, id);
            if (lyDailyWeather == null) {
                break missingId;
            }

            id = R.id.ly_feedback;
            RelativeLayout lyFeedback = ViewBindings.findChildViewById(rootView, id);
            if (lyFeedback == null) {
                break missingId;
            }

            id = R.id.ly_night_info;
            RelativeLayout lyNightInfo = ViewBindings.findChildViewById(rootView, id);
            if (lyNightInfo == null) {
                break missingId;
            }

            // The id ly_notiication_switch is used exactly as spelled. The layout must declare
            // that same id, or this lookup returns null and bind throws.
            id = R.id.ly_notiication_switch;
            RelativeLayout lyNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (lyNotificationSwitch == null) {
                break missingId;
            }

            id = R.id.ly_precip_unit;
            RelativeLayout lyPrecipUnit = ViewBindings.findChildViewById(rootView, id);
            if (lyPrecipUnit == null) {
                break missingId;
            }

            id = R.id.ly_premium_pro;
            RelativeLayout lyPremiumPro = ViewBindings.findChildViewById(rootView, id);
            if (lyPremiumPro == null) {
                break missingId;
            }

            id = R.id.ly_pressure_unit;
            RelativeLayout lyPressureUnit = ViewBindings.findChildViewById(rootView, id);
            if (lyPressureUnit == null) {
                break missingId;
            }

            id = R.id.ly_privacy_policy;
            RelativeLayout lyPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (lyPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.ly_rate;
            RelativeLayout lyRate = ViewBindings.findChildViewById(rootView, id);
            if (lyRate == null) {
                break missingId;
            }

            id = R.id.ly_remove_ad;
            RelativeLayout lyRemoveAd = ViewBindings.findChildViewById(rootView, id);
            if (lyRemoveAd == null) {
                break missingId;
            }

            id = R.id.ly_setting;
            RelativeLayout lySetting = ViewBindings.findChildViewById(rootView, id);
            if (lySetting == null) {
                break missingId;
            }

            id = R.id.ly_temp_unit;
            RelativeLayout lyTempUnit = ViewBindings.findChildViewById(rootView, id);
            if (lyTempUnit == null) {
                break missingId;
            }

            id = R.id.ly_visibility_unit;
            RelativeLayout lyVisibilityUnit = ViewBindings.findChildViewById(rootView, id);
            if (lyVisibilityUnit == null) {
                break missingId;
            }

            id = R.id.ly_win_unit;
            RelativeLayout lyWinUnit = ViewBindings.findChildViewById(rootView, id);
            if (lyWinUnit == null) {
                break missingId;
            }

            // A RecyclerView under recycler_view passes this check whether or not it has an
            // adapter, since only its presence and class are tested.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The remaining typed lookups, four SwitchMaterial and five UnderlineTextView, follow
            // the same pattern: null breaks out of the block, and a wrong class throws at the
            // assignment.
            id = R.id.switch_background;
            SwitchMaterial switchBackground = ViewBindings.findChildViewById(rootView, id);
            if (switchBackground == null) {
                break missingId;
            }

            id = R.id.switch_daily_weather;
            SwitchMaterial switchDailyWeather = ViewBindings.findChildViewById(rootView, id);
            if (switchDailyWeather == null) {
                break missingId;
            }

            id = R.id.switch_night;
            SwitchMaterial switchNight = ViewBindings.findChildViewById(rootView, id);
            if (switchNight == null) {
                break missingId;
            }

            id = R.id.switch_notification;
            SwitchMaterial switchNotification = ViewBindings.findChildViewById(rootView, id);
            if (switchNotification == null) {
                break missingId;
            }

            id = R.id.tv_precip_unit;
            UnderlineTextView tvPrecipUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPrecipUnit == null) {
                break missingId;
            }

            id = R.id.tv_pressure_unit;
            UnderlineTextView tvPressureUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPressureUnit == null) {
                break missingId;
            }

            id = R.id.tv_temp_unit;
            UnderlineTextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvTempUnit == null) {
                break missingId;
            }

            id = R.id.tv_visibility_unit;
            UnderlineTextView tvVisibilityUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvVisibilityUnit == null) {
                break missingId;
            }

            id = R.id.tv_wind_unit;
            UnderlineTextView tvWindUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvWindUnit == null) {
                break missingId;
            }

            id = R.id.view_theme_dark;
            // Because this lookup is typed as View, it can fail only by returning null, never by a
            // cast.
            View viewThemeDark = ViewBindings.findChildViewById(rootView, id);
            if (viewThemeDark == null) {
                break missingId;
            }

            // The cast requires the root itself to be a RelativeLayout. Any other root class
            // throws ClassCastException, and only after all 46 lookups have already succeeded. The
            // arguments follow the constructor's positional order exactly, so adding a view means
            // editing the field list, the constructor and this call together.
            return new DrawerFragmentBinding((RelativeLayout) rootView, icClear, icSettings,
                    iconBackground, iconDailyWeather, iconFeedback, iconNightInfo, iconNotification,
                    iconPrecipUnit, iconPremiumPro, iconPressureUnit, iconPrivacyPolicy, iconRate,
                    iconRemoveAd, iconSettings, iconTempUnit, iconVisibilityUnit, iconWindUnit,
                    idAppbarLayout, imgLogo, lyBackground, lyClear, lyDailyWeather, lyFeedback,
                    lyNightInfo, lyNotificationSwitch, lyPrecipUnit, lyPremiumPro, lyPressureUnit,
                    lyPrivacyPolicy, lyRate, lyRemoveAd, lySetting, lyTempUnit, lyVisibilityUnit,
                    lyWinUnit, recyclerView, switchBackground, switchDailyWeather, switchNight,
                    switchNotification, tvPrecipUnit, tvPressureUnit, tvTempUnit, tvVisibilityUnit,
                    tvWindUnit, viewThemeDark);
        }
        // id still holds the value set just before the lookup that failed, which is why each step
        // assigns it first. getResourceName turns it into the full package:type/entry name and
        // throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never receives a partly bound instance.
        // The message carries the resource name rather than the raw integer, which makes the
        // absent view easy to find in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
