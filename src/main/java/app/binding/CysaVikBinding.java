/*
 * Binds the views of the for_detail_hourly_activity layout to thirteen typed final fields. These
 * include a WeatherHoursChartView, a RecyclerView, a ViewPager2, a TabLayout, a toolbar and an app
 * bar. The inflate overloads create the tree, attach it to a parent if asked, and pass its root to
 * bind. bind resolves twelve children by id one after another and builds the instance with the
 * root cast to RelativeLayout. The first id that cannot be found ends binding with a
 * NullPointerException naming it, so a binding returned by bind never has an empty field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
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
import live.weather.vitality.studio.forecast.widget.views.WeatherHoursChartView;

/**
 * All thirteen fields are final and assigned once in the constructor; none is ever reassigned, so
 * code that needs different views must build a new binding.
 */
public final class CysaVikBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final MaterialButton btnUpgradeToVip;
    /**
     * Typed as the app's own WeatherHoursChartView; bind casts to that class, so putting another
     * view type under chart_view_filter_head throws ClassCastException during binding.
     */
    @NonNull
    public final WeatherHoursChartView chartViewFilterHead;
    @NonNull
    public final ConstraintLayout forUserChooseContainer;
    @NonNull
    public final FrameLayout frameFilterLayoutParent;
    @NonNull
    public final AppBarLayout idAppbarLayout;
    @NonNull
    public final TabLayout idTablayout;
    @NonNull
    public final ImageView imgBg;
    @NonNull
    public final ImageView ivMenButton;
    /**
     * Only the RecyclerView instance is held here; nothing in this class sets an adapter or layout
     * manager on it, so the code using the binding must supply them.
     */
    @NonNull
    public final RecyclerView rvFilterLineLayout;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Declared as View with no cast in bind, so whatever class carries view_theme_dark is
     * accepted.
     */
    @NonNull
    public final View viewThemeDark;

    /**
     * Takes the root plus twelve children in the same order bind finds them. It does no null or
     * type checks of its own, so the non-null guarantee comes only from bind.
     */
    public CysaVikBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnUpgradeToVip, @NonNull WeatherHoursChartView chartViewFilterHead, @NonNull ConstraintLayout forUserChooseContainer, @NonNull FrameLayout frameFilterLayoutParent, @NonNull AppBarLayout idAppbarLayout, @NonNull TabLayout idTablayout, @NonNull ImageView imgBg, @NonNull ImageView ivMenButton, @NonNull RecyclerView rvFilterLineLayout, @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewPager, @NonNull View viewThemeDark) {
        this.rootView = rootView;
        this.btnUpgradeToVip = btnUpgradeToVip;
        this.chartViewFilterHead = chartViewFilterHead;
        this.forUserChooseContainer = forUserChooseContainer;
        this.frameFilterLayoutParent = frameFilterLayoutParent;
        this.idAppbarLayout = idAppbarLayout;
        this.idTablayout = idTablayout;
        this.imgBg = imgBg;
        this.ivMenButton = ivMenButton;
        this.rvFilterLineLayout = rvFilterLineLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.viewThemeDark = viewThemeDark;
    }

    /**
     * Resolves children in nested order from btn_upgrade_to_vip down to view_theme_dark, and each
     * branch opens only if the prior lookup was non-null. With both toolbar and view_pager absent,
     * for example, the message names toolbar, the earlier one. findChildViewById looks among the
     * descendants of rootView, and each typed cast fails with ClassCastException if the id sits on
     * a view of another class.
     */
    @NonNull
    public static CysaVikBinding bind(@NonNull View rootView) {
        MaterialButton btnUpgradeToVip = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_upgrade_to_vip);
        if (btnUpgradeToVip != null) {
            WeatherHoursChartView chartViewFilterHead = (WeatherHoursChartView) ViewBindings.findChildViewById(rootView, R.id.chart_view_filter_head);
            if (chartViewFilterHead != null) {
                ConstraintLayout forUserChooseContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.for_user_choose_container);
                if (forUserChooseContainer != null) {
                    FrameLayout frameFilterLayoutParent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_filter_layout_parent);
                    if (frameFilterLayoutParent != null) {
                        AppBarLayout idAppbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.id_appbar_layout);
                        if (idAppbarLayout != null) {
                            TabLayout idTablayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.id_tablayout);
                            if (idTablayout != null) {
                                ImageView imgBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_bg);
                                if (imgBg != null) {
                                    ImageView ivMenButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_men_button);
                                    if (ivMenButton != null) {
                                        RecyclerView rvFilterLineLayout = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_filter_line_layout);
                                        if (rvFilterLineLayout != null) {
                                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                            if (toolbar != null) {
                                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.view_pager);
                                                if (viewPager != null) {
                                                    View viewThemeDark = ViewBindings.findChildViewById(rootView, R.id.view_theme_dark);
                                                    if (viewThemeDark != null) {
                                                        // The root is cast to RelativeLayout only after all
                                                        // twelve children resolved, so a wrong root type
                                                        // surfaces after a complete lookup pass rather than
                                                        // before it.
                                                        return new CysaVikBinding((RelativeLayout) rootView, btnUpgradeToVip, chartViewFilterHead, forUserChooseContainer, frameFilterLayoutParent, idAppbarLayout, idTablayout, imgBg, ivMenButton, rvFilterLineLayout, toolbar, viewPager, viewThemeDark);
                                                    } else {
                                                        // The message joins the fixed prefix with
                                                        // getResourceName, which spells the numeric id as
                                                        // its resource name; every else-branch below does
                                                        // the same for its own id.
                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_theme_dark)));
                                                    }
                                                } else {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_pager)));
                                                }
                                            } else {
                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
                                            }
                                        } else {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_filter_line_layout)));
                                        }
                                    } else {
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_men_button)));
                                    }
                                } else {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.img_bg)));
                                }
                            } else {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.id_tablayout)));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.id_appbar_layout)));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frame_filter_layout_parent)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.for_user_choose_container)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.chart_view_filter_head)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_upgrade_to_vip)));
        }
    }

    @NonNull
    public static CysaVikBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching; the root then gets no parent-derived
        // layout params and stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CysaVikBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout root rather
        // than the parent, and the parent is used only to create the root's LayoutParams. bind
        // must receive that root, not the parent.
        View view = inflater.inflate(R.layout.for_detail_hourly_activity, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; the view is attached before
            // bind runs, so a binding failure leaves it already added to parent.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Same reference as getRoot, typed as RelativeLayout so callers can use layout-specific
     * methods without a cast.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Implements ViewBinding by returning rootView as a View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
