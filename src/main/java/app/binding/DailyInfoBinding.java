/*
 * Binds a small row layout with a LinearLayout root that holds a divider view, an icon and two
 * text views. inflate creates the layout and forwards to bind. bind looks up the four children by
 * id and throws a NullPointerException naming the first one missing; if all are found, it casts
 * the root and builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

public final class DailyInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Typed as a plain View, because bind only checks that it exists. Callers get View methods
     * such as visibility, but no subtype methods.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Stores the references as given. Only bind checks that each one was found.
     */
    public DailyInfoBinding(@NonNull LinearLayout rootView,
                           @NonNull View idViewLine,
                           @NonNull AppCompatImageView ivIcon,
                           @NonNull AppCompatTextView tvTitle,
                           @NonNull AppCompatTextView tvValue) {
        this.rootLayout = rootView;
        this.dividerView = idViewLine;
        this.iconImage = ivIcon;
        this.titleText = tvTitle;
        this.valueText = tvValue;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DailyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because the root is added with addView after
     * inflation.
     */
    @NonNull
    public static DailyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the row root that bind expects, not the
        // parent.
        View root = inflater.inflate(R.layout.for_item_daily_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up id_view_line, iv_icon, tv_title and tv_value in that order, stopping at the first
     * miss. A layout lacking both iv_icon and tv_value reports only iv_icon.
     */
    @NonNull
    public static DailyInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.id_view_line;
            View idViewLine = ViewBindings.findChildViewById(rootView, id);
            if (idViewLine == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_value;
            AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type throws ClassCastException here,
            // after all four lookups succeed.
            return new DailyInfoBinding((LinearLayout) rootView, idViewLine, ivIcon,
                    tvTitle, tvValue);
        }
        // Reached only by break; id then holds the id that failed, and getResourceName turns it
        // into a readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
