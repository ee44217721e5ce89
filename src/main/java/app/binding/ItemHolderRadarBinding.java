/*
 * Binds the for_item_holder_radar layout, whose RelativeLayout root doubles as rlHoldBg, together
 * with its one child TextView tv_title. inflate builds and optionally attaches the tree, then bind
 * fills the fields or throws a NullPointerException naming tv_title.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

public final class ItemHolderRadarBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlHoldBg;

    @NonNull
    public final TextView tvTitle;

    public ItemHolderRadarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlHoldBg, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rlHoldBg = rlHoldBg;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemHolderRadarBinding bind(@NonNull View rootView) {
        // rlHoldBg is the root itself rather than a looked-up child, so rootView and rlHoldBg are
        // one object. This cast runs before the title lookup, so a root that is not a
        // RelativeLayout throws ClassCastException first.
        RelativeLayout rlHoldBg = (RelativeLayout) rootView;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle != null) {
            return new ItemHolderRadarBinding(rlHoldBg, rlHoldBg, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_title)));
    }

    @NonNull
    public static ItemHolderRadarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHolderRadarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the item root; attaching, which then needs a
        // non-null parent, happens afterwards.
        View view = inflater.inflate(R.layout.for_item_holder_radar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
