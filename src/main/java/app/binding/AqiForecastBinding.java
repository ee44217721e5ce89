/*
 * Gives typed, direct access to the views of a screen layout whose root is a RelativeLayout, so
 * callers can skip repeated findViewById calls. A binding is made in one of two ways: inflate the
 * layout with an inflate overload, or pass an already inflated root to bind. Both ways end in
 * bind. It looks up each required child by resource id in a fixed order and hands the results to
 * the constructor. If any child is missing, bind throws a NullPointerException that names the
 * first absent id, so a binding exists only when every field holds a view. getRoot and
 * getRootLayout return the same RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.views.CoustomAqiView;
import live.weather.vitality.studio.forecast.widget.views.UnderlineTextView;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to one view tree;
 * to get another tree, inflate again or call bind on a different root.
 */
public final class AqiForecastBinding implements ViewBinding {
    /**
     * bind fills this by casting the root view it is given, so the layout's top element must be a
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final MaterialButton refreshButton;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final LinearLayout aqiTitleLayout;

    @NonNull
    public final SpinKitView loadingView;

    @NonNull
    public final CoustomAqiView gradientView;

    /**
     * Comes from the recycler_view id. currentRecyclerView comes from recycler_view_current, so
     * the two lists are separate views and each can take its own adapter.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView currentRecyclerView;

    @NonNull
    public final RelativeLayout aqiContentLayout;

    @NonNull
    public final RelativeLayout aqiLineDesLayout;

    @NonNull
    public final FrameLayout stickyContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView aqiText;

    @NonNull
    public final AppCompatTextView desText;

    @NonNull
    public final AppCompatTextView desLongText;

    @NonNull
    public final UnderlineTextView showMoreText;

    @NonNull
    public final MaterialTextView todayText;

    @NonNull
    public final View themeDarkView;

    public AqiForecastBinding(@NonNull RelativeLayout rootView,
                             @NonNull MaterialButton btnRefresh,
                             @NonNull AppBarLayout idAppbarLayout,
                             @NonNull LinearLayout llAqiTitle,
                             @NonNull SpinKitView loadingView,
                             @NonNull CoustomAqiView myGradientView,
                             @NonNull RecyclerView recyclerView,
                             @NonNull RecyclerView recyclerViewCurrent,
                             @NonNull RelativeLayout rlAqiContent,
                             @NonNull RelativeLayout rlAqilLineDes,
                             @NonNull FrameLayout stickyContainer,
                             @NonNull Toolbar toolbar,
                             @NonNull AppCompatTextView tvAqi,
                             @NonNull AppCompatTextView tvDes,
                             @NonNull AppCompatTextView tvDesLong,
                             @NonNull UnderlineTextView tvShowMore,
                             @NonNull MaterialTextView tvToday,
                             @NonNull View viewThemeDark) {
        this.rootLayout = rootView;
        this.refreshButton = btnRefresh;
        this.appbarLayout = idAppbarLayout;
        this.aqiTitleLayout = llAqiTitle;
        this.loadingView = loadingView;
        this.gradientView = myGradientView;
        this.recyclerView = recyclerView;
        this.currentRecyclerView = recyclerViewCurrent;
        this.aqiContentLayout = rlAqiContent;
        this.aqiLineDesLayout = rlAqilLineDes;
        this.stickyContainer = stickyContainer;
        this.toolbar = toolbar;
        this.aqiText = tvAqi;
        this.desText = tvDes;
        this.desLongText = tvDesLong;
        this.showMoreText = tvShowMore;
        this.todayText = tvToday;
        this.themeDarkView = viewThemeDark;
    }

    /**
     * Returns the same object as getRoot, but typed as RelativeLayout, so callers can use
     * RelativeLayout methods without a cast.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }
    /**
     * Meets the ViewBinding contract; the returned view is the top of the tree that holds every
     * other field.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached; the caller must add it to a view tree.
     */
    @NonNull
    public static AqiForecastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AqiForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attachToRoot is forced to false. The inflater can then build
        // layout params for that parent and still return the layout's own root, which bind needs
        // as its starting point; with true it would return the parent.
        View root = inflater.inflate(R.layout.for_aqi_forecast_fragment, parent, false);
        // Attaching is done by hand after inflation. A true flag needs a non-null parent, because
        // addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads lead here, so a layout that lacks any required id fails at
        // inflation time, not later when a field is used.
        return bind(root);
    }

    @NonNull
    public static AqiForecastBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so when the throw below runs it holds the id of the view
        // that was not found.
        int id;
        // A labelled block: each failed lookup breaks out of it and goes straight to the throw,
        // while a full run returns from inside it. The throw is therefore reached only when a view
        // is missing.
        missingId: {
            id = R.id.btn_refresh;
            // findChildViewById searches the views under rootView and returns null, not an
            // exception, when the id is absent; that is why every result is checked.
            MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView,id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.id_appbar_layout;
            AppBarLayout idAppbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (idAppbarLayout == null) {
                break missingId;
            }

            id = R.id.ll_aqi_title;
            LinearLayout llAqiTitle = ViewBindings.findChildViewById(rootView, id);
            if (llAqiTitle == null) {
                break missingId;
            }

            // Lookups run in this order, and the first null stops the rest. If loading_view and
            // toolbar were both absent, the message would name only loading_view.
            id = R.id.loading_view;
            SpinKitView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.my_gradient_view;
            CoustomAqiView myGradientView = ViewBindings.findChildViewById(rootView, id);
            if (myGradientView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recycler_view_current;
            RecyclerView recyclerViewCurrent = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCurrent == null) {
                break missingId;
            }

            id = R.id.rl_aqi_content;
            RelativeLayout rlAqiContent = ViewBindings.findChildViewById(rootView, id);
            if (rlAqiContent == null) {
                break missingId;
            }

            id = R.id.rl_aqil_line_des;
            RelativeLayout rlAqilLineDes = ViewBindings.findChildViewById(rootView, id);
            if (rlAqilLineDes == null) {
                break missingId;
            }

            id = R.id.sticky_container;
            FrameLayout stickyContainer = ViewBindings.findChildViewById(rootView, id);
            if (stickyContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_aqi;
            AppCompatTextView tvAqi = ViewBindings.findChildViewById(rootView, id);
            if (tvAqi == null) {
                break missingId;
            }

            id = R.id.tv_des;
            AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_des_long;
            AppCompatTextView tvDesLong = ViewBindings.findChildViewById(rootView, id);
            if (tvDesLong == null) {
                break missingId;
            }

            id = R.id.tv_show_more;
            UnderlineTextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
            if (tvShowMore == null) {
                break missingId;
            }

            id = R.id.tv_today;
            MaterialTextView tvToday = ViewBindings.findChildViewById(rootView, id);
            if (tvToday == null) {
                break missingId;
            }

            id = R.id.view_theme_dark;
            View viewThemeDark = ViewBindings.findChildViewById(rootView, id);
            if (viewThemeDark == null) {
                break missingId;
            }

            // The root is cast, not looked up. A root that is not a RelativeLayout throws
            // ClassCastException here, only after all seventeen child lookups have succeeded.
            return new AqiForecastBinding((RelativeLayout) rootView, btnRefresh, idAppbarLayout, llAqiTitle,
                    loadingView, myGradientView, recyclerView, recyclerViewCurrent, rlAqiContent, rlAqilLineDes,
                    stickyContainer, toolbar, tvAqi, tvDes, tvDesLong, tvShowMore, tvToday, viewThemeDark);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the layout entry to fix, not a bare integer.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
