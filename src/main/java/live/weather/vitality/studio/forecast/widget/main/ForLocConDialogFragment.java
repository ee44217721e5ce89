/*
 * Shows a full-screen confirmation dialog with a transparent background about a location, and puts
 * that location's name into its text. Callers go through Companion.show, which packs the location
 * into the fragment arguments. onCreate reads the location back and dismisses at once when it is
 * absent, and onViewCreated wires three buttons. OK logs an analytics event and closes, the no
 * button logs an event, runs the optional callback and closes, and the close icon only closes.
 * Views are found through an id cache that is emptied whenever the view hierarchy is destroyed.
 */
package live.weather.vitality.studio.forecast.widget.main;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentManager;

import live.weather.vitality.studio.forecast.widget.StringDecoder;
import app.weather.AnalyticsUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean;

public final class ForLocConDialogFragment extends AppCompatDialogFragment {

    /**
     * Shared entry point used to build, fill and show the dialog.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Runs only when the no button is pressed; show sets it before display and onDestroy clears
     * it.
     */
    @Nullable
    public Function0<Unit> callback;
    /**
     * Source of the name shown in the description; filled from the arguments in onCreate and
     * possibly replaced from a restored state bundle.
     */
    @Nullable
    public LocListBean location;
    /**
     * Maps view ids to views already found under the current root; created on the first lookup.
     */
    public HashMap cachedViews;

    @Nullable
    public final Function0<Unit> getCallback() {
        return this.callback;
    }

    @Nullable
    public final LocListBean getLocation() {
        return this.location;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // getArguments is null when the fragment was created without show, and then location stays
        // null.
        this.location = arguments != null ? (LocListBean)arguments.getParcelable(StringDecoder.decode("")) : null;
        if (this.location == null) {
            // With no location there is nothing to describe, so the dialog closes;
            // dismissAllowingStateLoss also works after state has been saved.
            this.dismissAllowingStateLoss();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Transparent dialog background
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        return inflater.inflate(R.layout.as, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the caller's lambda. It is not kept in the arguments, so a fragment the system
        // recreates has no callback and the no button only dismisses.
        this.callback = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // Any Exception while wiring the views is dropped, which leaves whatever was set up so
        // far; an OutOfMemoryError only requests a garbage collection.
        try {
            super.onViewCreated(view, savedInstanceState);
            if (this.location == null) {
                this.dismissAllowingStateLoss();
            }

            LocListBean city = this.location;
            TextView tv_desc = (TextView)this._$_findCachedViewById(R.id.tv_desc);
            // The location name is formatted into the string resource and parsed as HTML in legacy
            // mode, so markup in the resource shows as styled text.
            Spanned description = HtmlCompat.fromHtml(this.getString(R.string.bs, city.getLocationName()), HtmlCompat.FROM_HTML_MODE_LEGACY);
            tv_desc.setText(description);
            ((LinearLayout)this._$_findCachedViewById(R.id.ly_btn_ok)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    AnalyticsUtils.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                    ForLocConDialogFragment.this.dismissAllowingStateLoss();
                }
            });
            ((LinearLayout)this._$_findCachedViewById(R.id.ly_no)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    AnalyticsUtils.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                    // Read through the getter at click time, so a callback already cleared by
                    // onDestroy is skipped.
                    Function0<Unit> callback = ForLocConDialogFragment.this.getCallback();
                    if (callback != null) {
                        Unit result = callback.invoke();
                    }

                    ForLocConDialogFragment.this.dismissAllowingStateLoss();
                }
            });
            ((ImageView)this._$_findCachedViewById(R.id.btn_close)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ForLocConDialogFragment.this.dismissAllowingStateLoss();
                }
            });
        } catch (Exception e) {
        } catch (OutOfMemoryError e) {
            System.gc();
        }

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // A non-null parcelable from the saved bundle replaces the current location; otherwise
            // the location read from the arguments stays.
            LocListBean city = (LocListBean)savedInstanceState.getParcelable(StringDecoder.decode(""));
            if (city != null) {
                this.location = city;
            }
        }

    }

    @Override
    public void setupDialog(@NotNull Dialog dialog, int style) {
        Window window = dialog.getWindow();
        // Full-screen dialog window
        window.setFlags(1024, 1024);
    }

    public final void setCallback(@Nullable Function0<Unit> callback) {
        this.callback = callback;
    }

    public final void setLocation(@Nullable LocListBean location) {
        this.location = location;
    }

    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        // A cached null counts as a miss, so an id that was not found is searched again on the
        // next call.
        View view = (View)this.cachedViews.get(id);
        if (view == null) {
            View root = this.getView();
            // Before onCreateView or after onDestroyView there is no root, so the method returns
            // null and caches nothing.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a later view hierarchy never gets views from the destroyed one.
        this._$_clearFindViewByIdCache();
    }

    public static final class Companion {
        public final void show(@NotNull FragmentManager fragmentManager, @Nullable LocListBean location, @Nullable Function0<Unit> callback) {
            // A null location shows nothing, which matches onCreate, since it would dismiss at
            // once.
            if (location != null) {
                try {
                    ForLocConDialogFragment dialog = new ForLocConDialogFragment();
                    dialog.setCallback(callback);
                    Bundle args = new Bundle();
                    // The location travels in the arguments so it outlives a recreation of the
                    // fragment, unlike the callback.
                    args.putParcelable(StringDecoder.decode(""), location);
                    Unit ignored = Unit.INSTANCE;
                    dialog.setArguments(args);
                    // Shown with an empty tag; any Exception thrown while building or showing is
                    // dropped.
                    dialog.show(fragmentManager, "");
                } catch (Exception e) {
                } catch (OutOfMemoryError e) {
                    System.gc();
                }

            }
        }

        public Companion() {
        }

        /**
         * Marker constructor that only delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
