/*
 * Gives typed access to four required child views of the fragment_visible_detail layout, whose
 * root is a RelativeLayout, including a RecyclerView. bind finds each child by id in order and
 * throws on the first that is absent. The inflate overloads build the tree and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import live.weather.vitality.studio.forecast.widget.R;

/**
 * Only holds references; nothing here configures the RecyclerView.
 */
public final class VisibleDetailFragment implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RecyclerView recyclerViewDaily;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final View viewThemeDarkMatchParent;

    public VisibleDetailFragment(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull RecyclerView recyclerViewDaily, @NonNull MaterialToolbar toolbar,
            @NonNull View viewThemeDarkMatchParent) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.recyclerViewDaily = recyclerViewDaily;
        this.toolbar = toolbar;
        this.viewThemeDarkMatchParent = viewThemeDarkMatchParent;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VisibleDetailFragment bind(@NonNull View rootView) {
        // Tracks the id being looked up so a failure can be reported by name.
        int id;
        // Example: if app_bar_layout and recycler_view_daily are found but toolbar is not, id is
        // R.id.toolbar at the break and view_theme_dark_match_parent is never looked up.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view_daily;
            RecyclerView recyclerViewDaily = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDaily == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_theme_dark_match_parent;
            View viewThemeDarkMatchParent = ViewBindings.findChildViewById(rootView, id);
            if (viewThemeDarkMatchParent == null) {
                break missingId;
            }

            // The cast requires the root itself to be a RelativeLayout.
            return new VisibleDetailFragment((RelativeLayout) rootView, appBarLayout, recyclerViewDaily,
                    toolbar, viewThemeDarkMatchParent);
        }
        // Reached only by a break, so id names a view that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VisibleDetailFragment inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VisibleDetailFragment inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent while
        // returning the layout root itself for bind.
        View root = inflater.inflate(R.layout.fragment_visible_detail, parent, false);
        // parent must be non-null when attachToParent is true, or this call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
