/*
 * Shows one weather alert for one location. onCreate takes both from the fragment arguments,
 * onCreateView inflates R.layout.b3, and onViewCreated fills the toolbar and text views from them.
 * While alert or location is null, its getter throws UninitializedPropertyAccessException; in
 * onViewCreated the same exception is caught and ends the filling early. Without arguments,
 * onCreate calls finishActivity instead of setting the fields. View lookups go through an
 * id-to-view cache that onDestroyView empties.
 */
package live.weather.vitality.studio.forecast.widget.warning;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;


import kotlin.text.StringsKt;
import kotlin.text.Regex;
import kotlin.jvm.internal.Intrinsics;

import live.weather.vitality.studio.forecast.widget.StringDecoder;

import java.util.HashMap;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.base.BaseFragment;
import live.weather.vitality.studio.forecast.widget.weatherapi.alerts.AlertBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean;

public final class WarningInformationFragment extends BaseFragment {
    /**
     * Id-to-View cache filled by _$_findCachedViewById and cleared in onDestroyView.
     */
    public HashMap _$_findViewCache;
    /**
     * Set in onCreate from the arguments or through setAlert; null until then, which the getter
     * and onViewCreated guard against.
     */
    @org.jetbrains.annotations.NotNull
    public AlertBean alert;
    @org.jetbrains.annotations.NotNull
    public LocListBean location;

    @org.jetbrains.annotations.NotNull
    public final AlertBean getAlert() {
        AlertBean alertBean = this.alert;
        if (alertBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return alertBean;
    }

    @org.jetbrains.annotations.NotNull
    public final LocListBean getLocation() {
        LocListBean locListBean = this.location;
        if (locListBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return locListBean;
    }

    @Override // androidx.fragment.app.Fragment
    @org.jetbrains.annotations.Nullable
    public View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater layoutInflater, @org.jetbrains.annotations.Nullable ViewGroup viewGroup, @org.jetbrains.annotations.Nullable Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.b3, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(@org.jetbrains.annotations.Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Both values are required: checkNotNull throws if either key is absent. A present bundle
        // also replaces any values given earlier through setAlert or setLocation.
        Bundle arguments = getArguments();
        if (arguments != null) {
            Parcelable parcelable = arguments.getParcelable(WarningInformationActivity.KEY_LOCATION);
            Intrinsics.checkNotNull(parcelable);
            this.location = (LocListBean) parcelable;
            Parcelable parcelable2 = arguments.getParcelable(WarningInformationActivity.KEY_ALERT);
            Intrinsics.checkNotNull(parcelable2);
            this.alert = (AlertBean) parcelable2;
            return;
        }
        // With no arguments, both fields stay null, finishActivity is called, and nothing is read.
        finishActivity();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@org.jetbrains.annotations.NotNull View view, @org.jetbrains.annotations.Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        super.onViewCreated(view, bundle);
        // All steps share one try. Any Exception, such as a null field or a missing view, silently
        // stops the steps after it, so views already filled keep their new content and the rest
        // keep their layout content. An OutOfMemoryError is caught as well.
        try {
            AppCompatActivity appCompatActivity = getAppCompatActivity();
            if (appCompatActivity != null) {
                // The toolbar has to become the support action bar first, because
                // getSupportActionBar below returns it so that the up arrow can be enabled on it.
                appCompatActivity.setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
            }
            AppCompatActivity appCompatActivity2 = getAppCompatActivity();
            if (appCompatActivity2 != null) {
                ActionBar supportActionBar = appCompatActivity2.getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                }
            }
            AlertBean alertBean = this.alert;
            if (alertBean == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            // A null colour skips tinting and keeps the toolbar's layout background.
            String color = alertBean.getColor();
            if (color != null) {
                // A colour that does not parse leaves the toolbar's own colour, and the alert is still shown.
                try {
                    int parseColor = Color.parseColor(color);
                    // A parsed value of exactly -256 is replaced by the colour resource R.color.a1
                    // before it is applied; any other value is used as parsed.
                    if (parseColor == -256) {
                        parseColor = getResources().getColor(R.color.a1);
                    }
                    ((Toolbar) _$_findCachedViewById(R.id.toolbar)).setBackgroundColor(parseColor);
                } catch (IllegalArgumentException unused) {
                }
            }
            Toolbar toolbar = (Toolbar) _$_findCachedViewById(R.id.toolbar);
            Intrinsics.checkNotNullExpressionValue(toolbar, StringDecoder.decode(""));
            AlertBean alertBean2 = this.alert;
            if (alertBean2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            requireActivity().setTitle(alertBean2.getDescriptionString()); // as the activity's title: the action bar puts that on the toolbar again in onPostCreate
            AlertBean alertBean3 = this.alert;
            if (alertBean3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            // With no area bean, both the summary and description views keep their layout text.
            AlertBean.AreaBean aeraBean = alertBean3.getAeraBean();
            if (aeraBean != null) {
                CharSequence summary = aeraBean.getSummary();
                String str = null;
                // The summary is shown only when it is non-empty and does not contain the string
                // returned by StringDecoder.decode; otherwise the summary view is left as
                // inflated.
                if (!(summary == null || summary.length() == 0)) {
                    String summary2 = aeraBean.getSummary();
                    Intrinsics.checkNotNull((Object) summary2);
                    if (!StringsKt.contains((CharSequence) summary2, (CharSequence) StringDecoder.decode(""), false)) {
                        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_alert_summary);
                        Intrinsics.checkNotNullExpressionValue(textView, StringDecoder.decode(""));
                        textView.setText(aeraBean.getSummary());
                    }
                }
                CharSequence detail = aeraBean.getDetail();
                // A null or empty detail leaves the description view untouched.
                if (!(detail == null || detail.length() == 0)) {
                    TextView textView2 = (TextView) _$_findCachedViewById(R.id.tv_alert_desc);
                    Intrinsics.checkNotNullExpressionValue(textView2, StringDecoder.decode(""));
                    String detail2 = aeraBean.getDetail();
                    if (detail2 != null) {
                        // Every match of the decoded pattern is removed from the detail before
                        // display; str stays null only if this second getDetail call returns null.
                        str = new Regex(StringDecoder.decode("")).replace(detail2, "");
                    }
                    textView2.setText(str);
                }
            }
            TextView textView3 = (TextView) _$_findCachedViewById(R.id.tv_location);
            Intrinsics.checkNotNullExpressionValue(textView3, StringDecoder.decode(""));
            StringBuilder sb = new StringBuilder();
            LocListBean locListBean = this.location;
            if (locListBean == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            // The location line is the location name, then the decoded separator, then the country
            // name.
            StringBuilder append = sb.append(locListBean.getLocationName()).append(StringDecoder.decode(""));
            LocListBean locListBean2 = this.location;
            if (locListBean2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            textView3.setText(append.append(locListBean2.getCountryName()).toString());
        } catch (Exception unused) {
        } catch (OutOfMemoryError unused2) {
            // Only asks the runtime to collect garbage; the steps skipped by the error are not
            // retried.
            System.gc();
        }
    }

    /**
     * Rejects null through checkNotNullParameter; a later onCreate that has arguments overwrites
     * this value.
     */
    public final void setAlert(@org.jetbrains.annotations.NotNull AlertBean alertBean) {
        Intrinsics.checkNotNullParameter(alertBean, StringDecoder.decode(""));
        this.alert = alertBean;
    }

    /**
     * Same null check as setAlert; a bundle read in onCreate replaces what is set here.
     */
    public final void setLocation(@org.jetbrains.annotations.NotNull LocListBean locListBean) {
        Intrinsics.checkNotNullParameter(locListBean, StringDecoder.decode(""));
        this.location = locListBean;
    }

    @Override // live.weather.vitality.studio.forecast.widget.base.BaseFragment
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // live.weather.vitality.studio.forecast.widget.base.BaseFragment
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed keeps a recreated view's onViewCreated
        // from receiving the toolbar or text views of the old hierarchy.
        _$_clearFindViewByIdCache();
    }
}
