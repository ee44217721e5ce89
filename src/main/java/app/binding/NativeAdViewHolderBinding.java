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

import l5.b_2;
import l5.c_2;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.views.UnderlineTextView;

/**
 * Binding for the native ad view holder layout. The root must be a RelativeLayout; the
 * NativeAdView is a child found by ID, not the root.
 */
public final class NativeAdViewHolderBinding implements b_2 {
    @g.o0_2
    public final AppCompatTextView amAction;
    @g.o0_2
    public final FrameLayout amAdContainer;
    @g.o0_2
    public final AppCompatTextView amContent;
    @g.o0_2
    public final ImageView amIcon;
    @g.o0_2
    public final MediaView amMediaview;
    @g.o0_2
    public final AppCompatTextView amTitle;
    @g.o0_2
    public final NativeAdView amUnifiednativeadview;
    /**
     * Aliases rootView. bind passes the root for this field rather than looking up a child.
     */
    @g.o0_2
    public final RelativeLayout rlHoldBg;
    @g.o0_2
    public final RelativeLayout rlRemoveContainer;
    @g.o0_2
    public final RelativeLayout rootView;
    @g.o0_2
    public final UnderlineTextView tvRemoveAd;

    public NativeAdViewHolderBinding(@g.o0_2 RelativeLayout rootView, @g.o0_2 AppCompatTextView amAction, @g.o0_2 FrameLayout amAdContainer, @g.o0_2 AppCompatTextView amContent, @g.o0_2 ImageView amIcon, @g.o0_2 MediaView amMediaview, @g.o0_2 AppCompatTextView amTitle, @g.o0_2 NativeAdView amUnifiednativeadview, @g.o0_2 RelativeLayout rlHoldBg, @g.o0_2 RelativeLayout rlRemoveContainer, @g.o0_2 UnderlineTextView tvRemoveAd) {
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

    @g.o0_2
    public static NativeAdViewHolderBinding bind(@g.o0_2 View view) {
        // missingId tracks the lookup about to run. The checks run in field order, so when several
        // views are missing, the first in that order is the one reported.
        int missingId = R.id.am_action;
        AppCompatTextView amAction = (AppCompatTextView) c_2.a(view, R.id.am_action);
        if (amAction != null) {
            missingId = R.id.am_ad_container;
            FrameLayout amAdContainer = (FrameLayout) c_2.a(view, R.id.am_ad_container);
            if (amAdContainer != null) {
                missingId = R.id.am_content;
                AppCompatTextView amContent = (AppCompatTextView) c_2.a(view, R.id.am_content);
                if (amContent != null) {
                    missingId = R.id.am_icon;
                    ImageView amIcon = (ImageView) c_2.a(view, R.id.am_icon);
                    if (amIcon != null) {
                        missingId = R.id.am_mediaview;
                        MediaView amMediaview = (MediaView) c_2.a(view, R.id.am_mediaview);
                        if (amMediaview != null) {
                            missingId = R.id.am_title;
                            AppCompatTextView amTitle = (AppCompatTextView) c_2.a(view, R.id.am_title);
                            if (amTitle != null) {
                                missingId = R.id.am_unifiednativeadview;
                                NativeAdView amUnifiednativeadview = (NativeAdView) c_2.a(view, R.id.am_unifiednativeadview);
                                if (amUnifiednativeadview != null) {
                                    // Cast only after all seven am_ views are found. With a wrong
                                    // root type and a missing am_ view, the NullPointerException
                                    // is thrown instead of ClassCastException.
                                    RelativeLayout rootView = (RelativeLayout) view;
                                    missingId = R.id.rl_remove_container;
                                    RelativeLayout rlRemoveContainer = (RelativeLayout) c_2.a(view, R.id.rl_remove_container);
                                    if (rlRemoveContainer != null) {
                                        missingId = R.id.tv_remove_ad;
                                        UnderlineTextView tvRemoveAd = (UnderlineTextView) c_2.a(view, R.id.tv_remove_ad);
                                        if (tvRemoveAd != null) {
                                            // rootView is passed as both the root and rlHoldBg.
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @g.o0_2
    public static NativeAdViewHolderBinding inflate(@g.o0_2 LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @g.o0_2
    public static NativeAdViewHolderBinding inflateAndAttach(@g.o0_2 LayoutInflater layoutInflater, @g.q0_2 ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching, so the method gets the layout root rather than the parent.
        // When attachToParent is true, viewGroup must be non-null. The view is added before bind,
        // so a bind failure leaves it in the parent.
        View inflate = layoutInflater.inflate(R.layout.layout_view_holder_item_hao_native_g, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @g.o0_2
    public RelativeLayout getRootView() {
        return this.rootView;
    }

    /**
     * Returns the same RelativeLayout as getRootView, widened to View as the b_2 override
     * requires.
     */
    @Override
    @g.o0_2
    public View getRoot() {
        return this.rootView;
    }
}
