/*
 * Gives typed access to the views of the for_aqi_des_activity layout, whose root is a FrameLayout.
 * The inflate overloads create the view tree and pass its root to bind. bind looks up seven
 * required children by id in a fixed order. It either returns an instance holding all of them or
 * throws, naming the first one it could not find. All fields are final and set once in the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import live.weather.vitality.studio.forecast.widget.R;

public final class AqiDesActivity implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppBarLayout ablLayout;

    @NonNull
    public final FrameLayout flBaseActivity;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final MaterialTextView mtvTitle;

    @NonNull
    public final View toolbarShadow;

    @NonNull
    public final Toolbar toolbarView;

    @NonNull
    public final View viewThemeDark;

    public AqiDesActivity(@NonNull FrameLayout rootView, @NonNull AppBarLayout ablLayout,
            @NonNull FrameLayout flBaseActivity, @NonNull ImageView ivBack, @NonNull MaterialTextView mtvTitle,
            @NonNull View toolbarShadow, @NonNull Toolbar toolbarView, @NonNull View viewThemeDark) {
        this.rootView = rootView;
        this.ablLayout = ablLayout;
        this.flBaseActivity = flBaseActivity;
        this.ivBack = ivBack;
        this.mtvTitle = mtvTitle;
        this.toolbarShadow = toolbarShadow;
        this.toolbarView = toolbarView;
        this.viewThemeDark = viewThemeDark;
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
    public static AqiDesActivity bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still holds the id whose view was not
        // found.
        int id;
        // A break from this labelled block skips the return and reaches the throw, so lookups stop
        // at the first miss. Example: if abl_layout is found but fl_base_activity is not, id
        // equals R.id.fl_base_activity at the break and the message names that resource.
        missingId: {
            id = R.id.abl_layout;
            AppBarLayout ablLayout = ViewBindings.findChildViewById(rootView, id);
            if (ablLayout == null) {
                break missingId;
            }

            id = R.id.fl_base_activity;
            FrameLayout flBaseActivity = ViewBindings.findChildViewById(rootView, id);
            if (flBaseActivity == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.mtv_title;
            MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mtvTitle == null) {
                break missingId;
            }

            id = R.id.toolbar_shadow;
            View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
            if (toolbarShadow == null) {
                break missingId;
            }

            id = R.id.toolbar_view;
            Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }

            id = R.id.view_theme_dark;
            View viewThemeDark = ViewBindings.findChildViewById(rootView, id);
            if (viewThemeDark == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout; any other type fails this cast with a
            // ClassCastException even when all children were found.
            return new AqiDesActivity((FrameLayout) rootView, ablLayout, flBaseActivity, ivBack,
                    mtvTitle, toolbarShadow, toolbarView, viewThemeDark);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AqiDesActivity inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AqiDesActivity inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from
        // parent while keeping the root detached, so bind receives the layout's own root and not
        // the parent.
        View root = inflater.inflate(R.layout.for_aqi_des_activity, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
