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

import c.b.b.a.a;

import g.e0;
import g.g2;
import g.g3.c0;
import g.g3.o;
import g.y2.u.k0;

import live.weather.vitality.studio.forecast.widget.StringDecoder;

import java.util.HashMap;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.base.BaseFragment;
import live.weather.vitality.studio.forecast.widget.weatherapi.alerts.AlertBean;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean;

@e0(bv = {1, 0, 3}, d1 = "", d2 = {"Llive/weather/vitality/studio/forecast/widget/warning/WarningInformationFragment;", "Llive/weather/vitality/studio/forecast/widget/base/BaseFragment;", "()V", "alert", "Llive/weather/vitality/studio/forecast/widget/weatherapi/alerts/AlertBean;", "getAlert", "()Llive/weather/vitality/studio/forecast/widget/weatherapi/alerts/AlertBean;", "setAlert", "(Llive/weather/vitality/studio/forecast/widget/weatherapi/alerts/AlertBean;)V", "location", "Llive/weather/vitality/studio/forecast/widget/weatherapi/locations/LocListBean;", "getLocation", "()Llive/weather/vitality/studio/forecast/widget/weatherapi/locations/LocListBean;", "setLocation", "(Llive/weather/vitality/studio/forecast/widget/weatherapi/locations/LocListBean;)V", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "onViewCreated", "view", "app_release"}, k = 1, mv = {1, 4, 0})
public final class WarningInformationFragment extends BaseFragment {
    public HashMap _$_findViewCache;
    @org.jetbrains.annotations.NotNull
    public AlertBean alert;
    @org.jetbrains.annotations.NotNull
    public LocListBean location;

    @org.jetbrains.annotations.NotNull
    public final AlertBean getAlert() {
        AlertBean alertBean = this.alert;
        if (alertBean == null) {
            k0.m(StringDecoder.decode(""));
        }
        return alertBean;
    }

    @org.jetbrains.annotations.NotNull
    public final LocListBean getLocation() {
        LocListBean locListBean = this.location;
        if (locListBean == null) {
            k0.m(StringDecoder.decode(""));
        }
        return locListBean;
    }

    @Override // androidx.fragment.app.Fragment
    @org.jetbrains.annotations.Nullable
    public View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater layoutInflater, @org.jetbrains.annotations.Nullable ViewGroup viewGroup, @org.jetbrains.annotations.Nullable Bundle bundle) {
        return a.a("", layoutInflater, R.layout.b3, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(@org.jetbrains.annotations.Nullable Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Parcelable parcelable = arguments.getParcelable(StringDecoder.decode(""));
            k0.a(parcelable);
            this.location = (LocListBean) parcelable;
            Parcelable parcelable2 = arguments.getParcelable(StringDecoder.decode(""));
            k0.a(parcelable2);
            this.alert = (AlertBean) parcelable2;
            return;
        }
        finishActivity();
        g2 g2Var = g2.a;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@org.jetbrains.annotations.NotNull View view, @org.jetbrains.annotations.Nullable Bundle bundle) {
        k0.e(view, StringDecoder.decode(""));
        super.onViewCreated(view, bundle);
        try {
            AppCompatActivity appCompatActivity = getAppCompatActivity();
            if (appCompatActivity != null) {
                appCompatActivity.setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
            }
            AppCompatActivity appCompatActivity2 = getAppCompatActivity();
            if (appCompatActivity2 != null) {
                ActionBar supportActionBar = appCompatActivity2.getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.d(true);
                }
            }
            AlertBean alertBean = this.alert;
            if (alertBean == null) {
                k0.m(StringDecoder.decode(""));
            }
            String color = alertBean.getColor();
            if (color != null) {
                int parseColor = Color.parseColor(color);
                if (parseColor == -256) {
                    parseColor = getResources().getColor(R.color.a1);
                }
                ((Toolbar) _$_findCachedViewById(R.id.toolbar)).setBackgroundColor(parseColor);
            }
            Toolbar toolbar = (Toolbar) _$_findCachedViewById(R.id.toolbar);
            k0.d(toolbar, StringDecoder.decode(""));
            AlertBean alertBean2 = this.alert;
            if (alertBean2 == null) {
                k0.m(StringDecoder.decode(""));
            }
            toolbar.setTitle(alertBean2.getDescriptionString());
            AlertBean alertBean3 = this.alert;
            if (alertBean3 == null) {
                k0.m(StringDecoder.decode(""));
            }
            AlertBean.AreaBean aeraBean = alertBean3.getAeraBean();
            if (aeraBean != null) {
                CharSequence summary = aeraBean.getSummary();
                String str = null;
                if (!(summary == null || summary.length() == 0)) {
                    String summary2 = aeraBean.getSummary();
                    k0.a((Object) summary2);
                    if (!c0.c((CharSequence) summary2, (CharSequence) StringDecoder.decode(""), false, 2, (Object) null)) {
                        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_alert_summary);
                        k0.d(textView, StringDecoder.decode(""));
                        textView.setText(aeraBean.getSummary());
                    }
                }
                CharSequence detail = aeraBean.getDetail();
                if (!(detail == null || detail.length() == 0)) {
                    TextView textView2 = (TextView) _$_findCachedViewById(R.id.tv_alert_desc);
                    k0.d(textView2, StringDecoder.decode(""));
                    String detail2 = aeraBean.getDetail();
                    if (detail2 != null) {
                        str = new o(StringDecoder.decode("")).a(detail2, "");
                    }
                    textView2.setText(str);
                }
            }
            TextView textView3 = (TextView) _$_findCachedViewById(R.id.tv_location);
            k0.d(textView3, StringDecoder.decode(""));
            StringBuilder sb = new StringBuilder();
            LocListBean locListBean = this.location;
            if (locListBean == null) {
                k0.m(StringDecoder.decode(""));
            }
            StringBuilder append = sb.append(locListBean.getLocationName()).append(StringDecoder.decode(""));
            LocListBean locListBean2 = this.location;
            if (locListBean2 == null) {
                k0.m(StringDecoder.decode(""));
            }
            textView3.setText(append.append(locListBean2.getCountryName()).toString());
        } catch (Exception unused) {
        } catch (OutOfMemoryError unused2) {
            System.gc();
        }
    }

    public final void setAlert(@org.jetbrains.annotations.NotNull AlertBean alertBean) {
        k0.e(alertBean, StringDecoder.decode(""));
        this.alert = alertBean;
    }

    public final void setLocation(@org.jetbrains.annotations.NotNull LocListBean locListBean) {
        k0.e(locListBean, StringDecoder.decode(""));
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
        _$_clearFindViewByIdCache();
    }
}
