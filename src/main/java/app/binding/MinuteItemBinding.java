/*
 * Wraps a one-child layout: a RelativeLayout root holding a single MShaderRectLineView. bind looks
 * that view up by the progressBar id and throws a NullPointerException naming the id if it is
 * absent; otherwise it casts the root and builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.detail.view.MShaderRectLineView;

public final class MinuteItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * The layout id is progressBar, not progressView, so search the layout by that id when editing
     * it.
     */
    @NonNull
    public final MShaderRectLineView progressView;

    public MinuteItemBinding(@NonNull RelativeLayout rootView,
                            @NonNull MShaderRectLineView progressBar) {
        this.rootLayout = rootView;
        this.progressView = progressBar;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MinuteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MinuteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the item root; a true attachToParent then needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.for_minute_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MinuteItemBinding bind(@NonNull View rootView) {
        // Holds the single id tried, so the throw below can name it.
        int id;
        missingId: {
            id = R.id.progressBar;
            MShaderRectLineView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other type throws ClassCastException here,
            // after the child has been found.
            return new MinuteItemBinding((RelativeLayout) rootView, progressBar);
        }
        // Reached only when progressBar is missing from the inflated tree.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
