/*
 * Binds the widget_layout_4x1_transparent layout to typed final fields. Its RelativeLayout root
 * holds a refresh image, an icon, a progress frame and bar, three TextClocks and four TextViews.
 * inflate builds the tree, optionally attaches it, and passes the root to bind. bind looks up
 * eleven children in a fixed sequence and stops with a NullPointerException naming the first
 * absent id. On success it uses the root both as rootView and as widgetRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

/**
 * Thirteen final fields. When the binding is built by bind, rootView and widgetRoot hold the same
 * RelativeLayout, so a change made through either is seen through the other.
 */
public final class Widget4x1TransparentBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView btnRefresh;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final FrameLayout lyProgress;

    /**
     * Found by its own id anywhere under the root; bind does not check that it sits inside
     * lyProgress.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * TextClock formats and refreshes its own text from the system clock, so this binding and its
     * two sibling clock fields only hold references.
     */
    @NonNull
    public final TextClock tcDate;

    @NonNull
    public final TextClock tcTime;

    @NonNull
    public final TextClock tcTimeAp;

    @NonNull
    public final TextView tvFeelsLike;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvTemp;

    @NonNull
    public final TextView tvTempMaxMin;

    /**
     * Not looked up by id: bind assigns the root view itself, which findChildViewById would not
     * match since it searches only descendants.
     */
    @NonNull
    public final RelativeLayout widgetRoot;

    /**
     * Accepts rootView and widgetRoot as separate parameters with no check that they match; only
     * bind guarantees they are the same object.
     */
    public Widget4x1TransparentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnRefresh, @NonNull ImageView imgIcon, @NonNull FrameLayout lyProgress, @NonNull ProgressBar progressBar, @NonNull TextClock tcDate, @NonNull TextClock tcTime, @NonNull TextClock tcTimeAp, @NonNull TextView tvFeelsLike, @NonNull TextView tvLocation, @NonNull TextView tvTemp, @NonNull TextView tvTempMaxMin, @NonNull RelativeLayout widgetRoot) {
        this.rootView = rootView;
        this.btnRefresh = btnRefresh;
        this.imgIcon = imgIcon;
        this.lyProgress = lyProgress;
        this.progressBar = progressBar;
        this.tcDate = tcDate;
        this.tcTime = tcTime;
        this.tcTimeAp = tcTimeAp;
        this.tvFeelsLike = tvFeelsLike;
        this.tvLocation = tvLocation;
        this.tvTemp = tvTemp;
        this.tvTempMaxMin = tvTempMaxMin;
        this.widgetRoot = widgetRoot;
    }

    /**
     * Lookups run in the order btn_refresh, img_icon, ly_progress, progress_bar, tc_date, tc_time,
     * tc_time_ap, tv_feels_like, tv_location, tv_temp, tv_temp_max_min, each only after the
     * previous one succeeded. If, for example, tc_time and tv_temp are both absent, the message
     * names tc_time. Each typed cast throws ClassCastException when the id belongs to a view of
     * another class.
     */
    @NonNull
    public static Widget4x1TransparentBinding bind(@NonNull View rootView) {
        ImageView btnRefresh = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_refresh);
        if (btnRefresh != null) {
            ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_icon);
            if (imgIcon != null) {
                FrameLayout lyProgress = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ly_progress);
                if (lyProgress != null) {
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
                    if (progressBar != null) {
                        TextClock tcDate = (TextClock) ViewBindings.findChildViewById(rootView, R.id.tc_date);
                        if (tcDate != null) {
                            TextClock tcTime = (TextClock) ViewBindings.findChildViewById(rootView, R.id.tc_time);
                            if (tcTime != null) {
                                TextClock tcTimeAp = (TextClock) ViewBindings.findChildViewById(rootView, R.id.tc_time_ap);
                                if (tcTimeAp != null) {
                                    TextView tvFeelsLike = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_feels_like);
                                    if (tvFeelsLike != null) {
                                        TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_location);
                                        if (tvLocation != null) {
                                            TextView tvTemp = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_temp);
                                            if (tvTemp != null) {
                                                TextView tvTempMaxMin = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_temp_max_min);
                                                if (tvTempMaxMin != null) {
                                                    // The root layout is also the widget root view.
                                                    RelativeLayout widgetRoot = (RelativeLayout) rootView;
                                                    // Passing the same reference as the first and last
                                                    // argument makes getRoot, getRootLayout and
                                                    // widgetRoot all yield one object.
                                                    return new Widget4x1TransparentBinding(widgetRoot, btnRefresh, imgIcon, lyProgress, progressBar, tcDate, tcTime, tcTimeAp, tvFeelsLike, tvLocation, tvTemp, tvTempMaxMin, widgetRoot);
                                                } else {
                                                    // getResourceName supplies the full resource name of
                                                    // the missing id, and the same pattern repeats in
                                                    // every else-branch below.
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_temp_max_min)));
                                                }
                                            } else {
                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_temp)));
                                            }
                                        } else {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_location)));
                                        }
                                    } else {
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_feels_like)));
                                    }
                                } else {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tc_time_ap)));
                                }
                            } else {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tc_time)));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tc_date)));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_bar)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ly_progress)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.img_icon)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_refresh)));
        }
    }

    @NonNull
    public static Widget4x1TransparentBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the root comes back detached and without layout params
        // derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Widget4x1TransparentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's RelativeLayout root, which bind
        // casts. Attaching, if asked, is a separate addView that requires a non-null parent and
        // happens before bind, so a later binding failure leaves the view added.
        View view = inflater.inflate(R.layout.widget_layout_4x1_transparent, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Same object as getRoot and widgetRoot, typed as RelativeLayout.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * ViewBinding accessor returning rootView as a View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
