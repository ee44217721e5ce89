/*
 * Binds the views of the layout_activity_detail_allergy layout to typed final fields so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree, optionally
 * adds it to a parent, and hands the layout root to bind. bind looks up nine child views by id in
 * a fixed order, casts the root to RelativeLayout, and passes everything to the constructor. A
 * missing child stops binding with a NullPointerException naming the absent id, so a binding
 * returned by bind has every field filled. Callers that already hold an inflated root can call
 * bind directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

/**
 * Each field is final and set once in the constructor, and when built through bind all of them
 * point into the one view tree whose top is rootView.
 */
public final class AllergyDetailBinding implements ViewBinding {

    /**
     * Top of the inflated tree; bind casts the view it receives to RelativeLayout, so a layout
     * whose root is another class fails there with ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnUpgradeToVip;

    @NonNull
    public final FrameLayout flTablayout;

    @NonNull
    public final AppBarLayout idAppbarLayout;

    @NonNull
    public final TabLayout idTablayout;

    @NonNull
    public final TabLayout idTablayout1;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Kept as a plain View because bind applies no cast to it, so any view class carrying
     * view_theme_dark is accepted.
     */
    @NonNull
    public final View viewThemeDark;

    /**
     * Stores the references without checking them; only bind guarantees that none is null, so a
     * direct caller must supply ten non-null views itself.
     */
    public AllergyDetailBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnUpgradeToVip, @NonNull FrameLayout flTablayout, @NonNull AppBarLayout idAppbarLayout, @NonNull TabLayout idTablayout, @NonNull TabLayout idTablayout1, @NonNull ImageView imgBg, @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewPager, @NonNull View viewThemeDark) {
        this.rootView = rootView;
        this.btnUpgradeToVip = btnUpgradeToVip;
        this.flTablayout = flTablayout;
        this.idAppbarLayout = idAppbarLayout;
        this.idTablayout = idTablayout;
        this.idTablayout1 = idTablayout1;
        this.imgBg = imgBg;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.viewThemeDark = viewThemeDark;
    }

    /**
     * Looks up children in the order btn_upgrade_to_vip, fl_tablayout, id_appbar_layout,
     * id_tablayout, id_tablayout1, img_bg, toolbar, view_pager, view_theme_dark. Each lookup runs
     * only after the previous one succeeded, so when several are absent the message names the
     * earliest. For example, if img_bg and view_pager are both absent, only img_bg is reported.
     * findChildViewById searches the descendants of rootView, and each typed cast throws
     * ClassCastException if the id sits on a view of another class.
     */
    @NonNull
    public static AllergyDetailBinding bind(@NonNull View rootView) {
        MaterialButton btnUpgradeToVip = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_upgrade_to_vip);
        if (btnUpgradeToVip != null) {
            FrameLayout flTablayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_tablayout);
            if (flTablayout != null) {
                AppBarLayout idAppbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.id_appbar_layout);
                if (idAppbarLayout != null) {
                    TabLayout idTablayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.id_tablayout);
                    if (idTablayout != null) {
                        TabLayout idTablayout1 = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.id_tablayout1);
                        if (idTablayout1 != null) {
                            ImageView imgBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_bg);
                            if (imgBg != null) {
                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                if (toolbar != null) {
                                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.view_pager);
                                    if (viewPager != null) {
                                        View viewThemeDark = ViewBindings.findChildViewById(rootView, R.id.view_theme_dark);
                                        if (viewThemeDark != null) {
                                            // Reached only when all nine lookups returned
                                            // non-null; the root cast happens here, after every
                                            // child was found.
                                            return new AllergyDetailBinding((RelativeLayout) rootView, btnUpgradeToVip, flTablayout, idAppbarLayout, idTablayout, idTablayout1, imgBg, toolbar, viewPager, viewThemeDark);
                                        } else {
                                            // getResourceName renders the numeric id as its full
                                            // resource name, so the message identifies the missing
                                            // view; every else-branch below follows the same
                                            // pattern for its own id.
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_theme_dark)));
                                        }
                                    } else {
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_pager)));
                                    }
                                } else {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
                                }
                            } else {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.img_bg)));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.id_tablayout1)));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.id_tablayout)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.id_appbar_layout)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fl_tablayout)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_upgrade_to_vip)));
        }
    }

    @NonNull
    public static AllergyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is inflated without layout params from a parent and
        // stays detached until the caller adds getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllergyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the call returns the layout
        // root rather than the parent and the parent only supplies the root's LayoutParams. bind
        // therefore always receives the RelativeLayout root it casts.
        View view = inflater.inflate(R.layout.layout_activity_detail_allergy, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; the view is added before
            // bind runs, so a binding failure leaves it already attached.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the same object as getRoot, typed as RelativeLayout so callers need no cast.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Satisfies ViewBinding by handing back rootView as a plain View for code that works with any
     * binding.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
