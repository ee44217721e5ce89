package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import l5.b_2;
import l5.c_2;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.views.UnderlineTextView;

/**
 * Binding for the banner view holder layout, whose root must be a RelativeLayout.
 */
public final class BannerViewHolderBinding implements b_2 {
    @g.o0_2
    public final FrameLayout amAdContainer;
    /**
     * Same instance as rootView. bind does not look it up by ID but passes the root in both
     * positions.
     */
    @g.o0_2
    public final RelativeLayout rlHoldBg;
    @g.o0_2
    public final RelativeLayout rlRemoveContainer;
    @g.o0_2
    public final RelativeLayout rootView;
    @g.o0_2
    public final UnderlineTextView tvRemoveAd;

    public BannerViewHolderBinding(@g.o0_2 RelativeLayout rootView, @g.o0_2 FrameLayout amAdContainer, @g.o0_2 RelativeLayout rlHoldBg, @g.o0_2 RelativeLayout rlRemoveContainer, @g.o0_2 UnderlineTextView tvRemoveAd) {
        this.rootView = rootView;
        this.amAdContainer = amAdContainer;
        this.rlHoldBg = rlHoldBg;
        this.rlRemoveContainer = rlRemoveContainer;
        this.tvRemoveAd = tvRemoveAd;
    }

    @g.o0_2
    public static BannerViewHolderBinding bind(@g.o0_2 View view) {
        int missingId = R.id.am_ad_container;
        FrameLayout amAdContainer = (FrameLayout) c_2.a(view, R.id.am_ad_container);
        if (amAdContainer != null) {
            // Cast once the ad container is found. The root is reused below as rlHoldBg.
            RelativeLayout rootView = (RelativeLayout) view;
            missingId = R.id.rl_remove_container;
            RelativeLayout rlRemoveContainer = (RelativeLayout) c_2.a(view, R.id.rl_remove_container);
            if (rlRemoveContainer != null) {
                missingId = R.id.tv_remove_ad;
                UnderlineTextView tvRemoveAd = (UnderlineTextView) c_2.a(view, R.id.tv_remove_ad);
                if (tvRemoveAd != null) {
                    return new BannerViewHolderBinding(rootView, amAdContainer, rootView, rlRemoveContainer, tvRemoveAd);
                }
            }
        }
        // Only am_ad_container, rl_remove_container or tv_remove_ad can be reported here, since
        // the root itself is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @g.o0_2
    public static BannerViewHolderBinding inflate(@g.o0_2 LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @g.o0_2
    public static BannerViewHolderBinding inflateAndAttach(@g.o0_2 LayoutInflater layoutInflater, @g.q0_2 ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent with a null viewGroup throws NullPointerException at addView. The view is
        // added before bind, so a bind failure leaves it in the parent.
        View inflate = layoutInflater.inflate(R.layout.for_view_holder_item_hao_banner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @g.o0_2
    public RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override
    @g.o0_2
    public View getRoot() {
        return this.rootView;
    }
}
