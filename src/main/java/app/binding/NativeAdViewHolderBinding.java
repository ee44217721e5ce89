/*
 * Holds typed references to the views of the layout_view_holder_item_hao_native_g layout, whose
 * root is a RelativeLayout. The two inflate overloads inflate that layout and pass it to bind,
 * which can also wrap an existing view; bind looks up nine children by id in a fixed order and
 * throws NullPointerException naming the first one it cannot find. rlHoldBg is not looked up: bind
 * passes the root for it, so rlHoldBg and rootView are the same object. Several fields are typed
 * as Google Mobile Ads classes, NativeAdView and MediaView, so the layout must use those classes
 * under the matching ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.views.UnderlineTextView;

public final class NativeAdViewHolderBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final AppCompatTextView amAction;
    /**
     * A FrameLayout under am_ad_container, the same id the banner binding looks up, so both
     * layouts must declare it with that class.
     */
    @androidx.annotation.NonNull
    public final FrameLayout amAdContainer;
    @androidx.annotation.NonNull
    public final AppCompatTextView amContent;
    @androidx.annotation.NonNull
    public final ImageView amIcon;
    /**
     * Cast to the Google Mobile Ads MediaView in bind; a view of another class under am_mediaview
     * throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public final MediaView amMediaview;
    @androidx.annotation.NonNull
    public final AppCompatTextView amTitle;
    /**
     * Cast to the Google Mobile Ads NativeAdView in bind; it is looked up as a child, so it cannot
     * be the root view itself.
     */
    @androidx.annotation.NonNull
    public final NativeAdView amUnifiednativeadview;
    /**
     * Filled by bind with the root view itself, so it is the same object as rootView and
     * getRootView.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rlHoldBg;
    @androidx.annotation.NonNull
    public final RelativeLayout rlRemoveContainer;
    @androidx.annotation.NonNull
    public final RelativeLayout rootView;
    /**
     * Cast to the app's UnderlineTextView, so the layout must use that class under tv_remove_ad.
     */
    @androidx.annotation.NonNull
    public final UnderlineTextView tvRemoveAd;

    /**
     * Stores each argument in the field of the same name with no checks; bind passes the root both
     * as rootView and as rlHoldBg.
     */
    public NativeAdViewHolderBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull AppCompatTextView amAction, @androidx.annotation.NonNull FrameLayout amAdContainer, @androidx.annotation.NonNull AppCompatTextView amContent, @androidx.annotation.NonNull ImageView amIcon, @androidx.annotation.NonNull MediaView amMediaview, @androidx.annotation.NonNull AppCompatTextView amTitle, @androidx.annotation.NonNull NativeAdView amUnifiednativeadview, @androidx.annotation.NonNull RelativeLayout rlHoldBg, @androidx.annotation.NonNull RelativeLayout rlRemoveContainer, @androidx.annotation.NonNull UnderlineTextView tvRemoveAd) {
        this.rootView = rootView;
        this.amAction = amAction;
        this.amAdContainer = amAdContainer;
        this.amContent = amContent;
        this.amIcon = amIcon;
        this.amMediaview = amMediaview;
        this.amTitle = amTitle;
        this.amUnifiednativeadview = amUnifiednativeadview;
        this.rlHoldBg = rlHoldBg;
        this.rlRemoveContainer = rlRemoveContainer;
        this.tvRemoveAd = tvRemoveAd;
    }

    /**
     * Looks up am_action, am_ad_container, am_content, am_icon, am_mediaview, am_title,
     * am_unifiednativeadview, rl_remove_container and tv_remove_ad in that order, each only if the
     * previous one was found. missingId is updated before each lookup. For example, if am_icon is
     * absent, the exception names am_icon and the last five ids are never searched.
     */
    @androidx.annotation.NonNull
    public static NativeAdViewHolderBinding bind(@androidx.annotation.NonNull View view) {
        int missingId = R.id.am_action;
        AppCompatTextView amAction = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.am_action);
        if (amAction != null) {
            missingId = R.id.am_ad_container;
            FrameLayout amAdContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.am_ad_container);
            if (amAdContainer != null) {
                missingId = R.id.am_content;
                AppCompatTextView amContent = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.am_content);
                if (amContent != null) {
                    missingId = R.id.am_icon;
                    ImageView amIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.am_icon);
                    if (amIcon != null) {
                        missingId = R.id.am_mediaview;
                        MediaView amMediaview = (MediaView) ViewBindings.findChildViewById(view, R.id.am_mediaview);
                        if (amMediaview != null) {
                            missingId = R.id.am_title;
                            AppCompatTextView amTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.am_title);
                            if (amTitle != null) {
                                missingId = R.id.am_unifiednativeadview;
                                NativeAdView amUnifiednativeadview = (NativeAdView) ViewBindings.findChildViewById(view, R.id.am_unifiednativeadview);
                                if (amUnifiednativeadview != null) {
                                    // The root is cast only after the first seven children are
                                    // found; a root that is not a RelativeLayout throws
                                    // ClassCastException here, ahead of the last two lookups.
                                    RelativeLayout rootView = (RelativeLayout) view;
                                    missingId = R.id.rl_remove_container;
                                    RelativeLayout rlRemoveContainer = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_remove_container);
                                    if (rlRemoveContainer != null) {
                                        missingId = R.id.tv_remove_ad;
                                        UnderlineTextView tvRemoveAd = (UnderlineTextView) ViewBindings.findChildViewById(view, R.id.tv_remove_ad);
                                        if (tvRemoveAd != null) {
                                            // rootView fills both the root and the rlHoldBg
                                            // positions, so no separate lookup exists for
                                            // rlHoldBg.
                                            return new NativeAdViewHolderBinding(rootView, amAction, amAdContainer, amContent, amIcon, amMediaview, amTitle, amUnifiednativeadview, rootView, rlRemoveContainer, tvRemoveAd);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; the message joins the fixed prefix with the resource name
        // of missingId, resolved through the view's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @androidx.annotation.NonNull
    public static NativeAdViewHolderBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Forwards to the three-argument overload with no parent and no attach, so the caller gets
        // a root with no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static NativeAdViewHolderBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given to the inflater only for layout params, and attach is always false
        // here; attaching happens in the next step.
        View inflate = layoutInflater.inflate(R.layout.layout_view_holder_item_hao_native_g, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, or addView throws before bind
        // runs.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so a missing child throws only after the view has been added
        // to the parent.
        return bind(inflate);
    }

    @androidx.annotation.NonNull
    public RelativeLayout getRootView() {
        return this.rootView;
    }

    /**
     * Returns the same RelativeLayout as getRootView, widened to View as the ViewBinding override
     * requires.
     */
    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return this.rootView;
    }
}
