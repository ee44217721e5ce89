/*
 * Holds typed references to the views of the for_view_holder_item_hao_banner layout, whose root is
 * a RelativeLayout. Callers either inflate the layout through inflate or inflateAndAttach, which
 * both end in bind, or call bind directly on a view they already have. bind looks up each required
 * child by id and throws if one is absent; otherwise it builds an instance whose final fields
 * never change. rlHoldBg is not looked up separately: bind passes the root for it, so rlHoldBg and
 * rootView refer to the same RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.views.UnderlineTextView;

public final class BannerViewHolderBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final FrameLayout amAdContainer;
    /**
     * Filled by bind with the root view itself, not with a child found by id.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rlHoldBg;
    @androidx.annotation.NonNull
    public final RelativeLayout rlRemoveContainer;
    @androidx.annotation.NonNull
    public final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final UnderlineTextView tvRemoveAd;

    /**
     * Stores the given views as they are, with no checks; bind is what guarantees each argument
     * was found.
     */
    public BannerViewHolderBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull FrameLayout amAdContainer, @androidx.annotation.NonNull RelativeLayout rlHoldBg, @androidx.annotation.NonNull RelativeLayout rlRemoveContainer, @androidx.annotation.NonNull UnderlineTextView tvRemoveAd) {
        this.rootView = rootView;
        this.amAdContainer = amAdContainer;
        this.rlHoldBg = rlHoldBg;
        this.rlRemoveContainer = rlRemoveContainer;
        this.tvRemoveAd = tvRemoveAd;
    }

    /**
     * Checks am_ad_container, rl_remove_container and tv_remove_ad in that order and stops at the
     * first one not found. missingId is set just before each lookup, so the exception names that
     * view. For example, if only tv_remove_ad is absent, the message ends with its full resource
     * name in package:id/tv_remove_ad form.
     */
    @androidx.annotation.NonNull
    public static BannerViewHolderBinding bind(@androidx.annotation.NonNull View view) {
        int missingId = R.id.am_ad_container;
        FrameLayout amAdContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.am_ad_container);
        if (amAdContainer != null) {
            // The root is cast only after am_ad_container is found, so a root that is not a
            // RelativeLayout throws ClassCastException here instead of the NullPointerException
            // below.
            RelativeLayout rootView = (RelativeLayout) view;
            missingId = R.id.rl_remove_container;
            RelativeLayout rlRemoveContainer = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_remove_container);
            if (rlRemoveContainer != null) {
                missingId = R.id.tv_remove_ad;
                UnderlineTextView tvRemoveAd = (UnderlineTextView) ViewBindings.findChildViewById(view, R.id.tv_remove_ad);
                if (tvRemoveAd != null) {
                    return new BannerViewHolderBinding(rootView, amAdContainer, rootView, rlRemoveContainer, tvRemoveAd);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @androidx.annotation.NonNull
    public static BannerViewHolderBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static BannerViewHolderBinding inflateAndAttach(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, is passed only so the inflater can build layout params for the
        // root; attaching is always left to the step below. When attachToParent is true, viewGroup
        // must be non-null or addView throws.
        View inflate = layoutInflater.inflate(R.layout.for_view_holder_item_hao_banner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding runs after any attach, so a missing child throws only once the view is already
        // in the parent.
        return bind(inflate);
    }

    @androidx.annotation.NonNull
    public RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return this.rootView;
    }
}
