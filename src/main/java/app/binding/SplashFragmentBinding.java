/*
 * Binds the for_splash_fragment layout to typed final fields. Its FrameLayout root holds a
 * continue button, two images, two text views, two RelativeLayouts and a guide view. The inflate
 * overloads inflate and optionally attach the tree, then call bind. bind resolves eight children
 * by id in sequence and throws a NullPointerException naming the first absent one. Only when all
 * eight are present does it cast the root to FrameLayout and build the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

public final class SplashFragmentBinding implements ViewBinding {

    /**
     * Typed FrameLayout, unlike the RelativeLayout roots of the other bindings in this package;
     * the cast in bind fails if the layout's root is any other class.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MaterialButton btnContinue;

    /**
     * Resolved with the id from the Material Components library's R class rather than the app's
     * own R, so the layout must give this RelativeLayout that library id for bind to find it.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final RelativeLayout lyFirstAllow;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvPolicy;

    /**
     * Plain View; bind applies no cast, so any view class with id v_guide is accepted.
     */
    @NonNull
    public final View vGuide;

    /**
     * Stores the nine references as given without checks; bind is what guarantees they are
     * non-null.
     */
    public SplashFragmentBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnContinue, @NonNull RelativeLayout container, @NonNull ImageView ivBg, @NonNull ImageView loadingImage, @NonNull RelativeLayout lyFirstAllow, @NonNull TextView tvDesc, @NonNull TextView tvPolicy, @NonNull View vGuide) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.container = container;
        this.ivBg = ivBg;
        this.loadingImage = loadingImage;
        this.lyFirstAllow = lyFirstAllow;
        this.tvDesc = tvDesc;
        this.tvPolicy = tvPolicy;
        this.vGuide = vGuide;
    }

    /**
     * Each lookup is nested inside the success of the one before, in the order btn_continue,
     * container, iv_bg, loading_image, ly_first_allow, tv_desc, tv_policy, v_guide, so only the
     * first missing id is reported. Lookups search the descendants of rootView, and a view of the
     * wrong class under a matching id raises ClassCastException.
     */
    @NonNull
    public static SplashFragmentBinding bind(@NonNull View rootView) {
        MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_continue);
        if (btnContinue != null) {
            RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, com.google.android.material.R.id.container);
            if (container != null) {
                ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg);
                if (ivBg != null) {
                    ImageView loadingImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.loading_image);
                    if (loadingImage != null) {
                        RelativeLayout lyFirstAllow = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ly_first_allow);
                        if (lyFirstAllow != null) {
                            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_desc);
                            if (tvDesc != null) {
                                TextView tvPolicy = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_policy);
                                if (tvPolicy != null) {
                                    View vGuide = ViewBindings.findChildViewById(rootView, R.id.v_guide);
                                    if (vGuide != null) {
                                        return new SplashFragmentBinding((FrameLayout) rootView, btnContinue, container, ivBg, loadingImage, lyFirstAllow, tvDesc, tvPolicy, vGuide);
                                    } else {
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.v_guide)));
                                    }
                                } else {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_policy)));
                                }
                            } else {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_desc)));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ly_first_allow)));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.loading_image)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_bg)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.google.android.material.R.id.container)));
            }
        } else {
            // Each else-branch formats its id with getResourceName so the exception carries a
            // resource name rather than a bare number.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_continue)));
        }
    }

    @NonNull
    public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the root is returned detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the call returns the FrameLayout root itself, which
        // bind requires. Attaching, when asked, follows as a separate addView and needs parent to
        // be non-null.
        View view = inflater.inflate(R.layout.for_splash_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Same object as getRoot, typed as FrameLayout.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * ViewBinding's accessor, returning rootView as a View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
