/*
 * Keeps one ImmersionDelegate per fragment and ties it to the fragment lifecycle. Either get
 * overload creates the delegate on first use and returns its ImmersionBar. onActivityCreated,
 * onConfigurationChanged and onResume pass work to it only while it exists, and onDestroy destroys
 * it and clears the field so that a later get builds a fresh one. A separate map caches views
 * looked up by id and is emptied when the view hierarchy is torn down.
 */
package live.weather.vitality.studio.forecast.widget.views;

import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import g.e0;
import g.y2.u.k0;

import live.weather.vitality.studio.forecast.widget.StringDecoder;

import java.util.HashMap;

@e0(bv = {1, 0, 3}, d1 = "", d2 = {"Llive/weather/vitality/studio/forecast/widget/views/CustomFragment;", "Landroidx/fragment/app/Fragment;", "()V", "mDelegate", "Llive/weather/vitality/studio/forecast/widget/views/ImmersionDelegate;", "get", "Llive/weather/vitality/studio/forecast/widget/views/ImmersionBar;", "activity", "Landroidx/appcompat/app/AppCompatActivity;", "dialog", "Landroid/app/Dialog;", "o", "", "onActivityCreated", "", "savedInstanceState", "Landroid/os/Bundle;", "onConfigurationChanged", "newConfig", "Landroid/content/res/Configuration;", "onDestroy", "onResume", "app_release"}, k = 1, mv = {1, 4, 0})
public final class CustomFragment extends Fragment {
    // Maps a view id to the View found under getView(). It is created on the first lookup and
    // cleared in onDestroyView, so views of a destroyed hierarchy are not handed out.
    public HashMap _$_findViewCache;
    // Null until the first get call and again after onDestroy; each lifecycle callback checks it
    // before forwarding.
    public ImmersionDelegate mDelegate;

    @org.jetbrains.annotations.Nullable
    public final ImmersionBar get(@org.jetbrains.annotations.Nullable AppCompatActivity appCompatActivity, @org.jetbrains.annotations.Nullable Dialog dialog) {
        // Only the first call constructs the delegate. Once it exists, later calls ignore their
        // activity and dialog arguments and return the bar of the delegate already held, even if
        // the Object overload built it.
        if (this.mDelegate == null) {
            this.mDelegate = new ImmersionDelegate(appCompatActivity, dialog);
        }
        ImmersionDelegate immersionDelegate = this.mDelegate;
        k0.a(immersionDelegate);
        return immersionDelegate.getImmersionBar();
    }

    @org.jetbrains.annotations.Nullable
    public final ImmersionBar get(@org.jetbrains.annotations.Nullable Object obj) {
        // Shares mDelegate with the other overload, so whichever get runs first decides which
        // ImmersionDelegate constructor is used.
        if (this.mDelegate == null) {
            this.mDelegate = new ImmersionDelegate(obj);
        }
        ImmersionDelegate immersionDelegate = this.mDelegate;
        k0.a(immersionDelegate);
        return immersionDelegate.getImmersionBar();
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(@org.jetbrains.annotations.Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // Gives the delegate the current resource configuration as its starting state; a delegate
        // first created by get after this callback does not receive it here.
        if (this.mDelegate != null) {
            ImmersionDelegate immersionDelegate = this.mDelegate;
            k0.a(immersionDelegate);
            Resources resources = getResources();
            k0.d(resources, StringDecoder.decode(""));
            Configuration configuration = resources.getConfiguration();
            k0.d(configuration, StringDecoder.decode(""));
            immersionDelegate.initConfiguration(configuration);
        }
    }

    @Override // android.content.ComponentCallbacks, androidx.fragment.app.Fragment
    public void onConfigurationChanged(@org.jetbrains.annotations.NotNull Configuration configuration) {
        k0.e(configuration, StringDecoder.decode(""));
        super.onConfigurationChanged(configuration);
        // Runs after the superclass has handled the change; with no delegate yet, the change is
        // not passed on.
        if (this.mDelegate != null) {
            ImmersionDelegate immersionDelegate = this.mDelegate;
            k0.a(immersionDelegate);
            immersionDelegate.changeConfiguration(configuration);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        if (this.mDelegate != null) {
            ImmersionDelegate immersionDelegate = this.mDelegate;
            k0.a(immersionDelegate);
            immersionDelegate.destroy();
            // Clearing the field after destroy keeps the other callbacks from reaching a destroyed
            // delegate and lets a later get create a new one.
            this.mDelegate = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Forwarded on every resume, not only the first.
        if (this.mDelegate != null) {
            ImmersionDelegate immersionDelegate = this.mDelegate;
            k0.a(immersionDelegate);
            immersionDelegate.resume();
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cached null reads the same as a miss, so an id that was not found is searched again on
        // every call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // Before the fragment has a view, or after it is destroyed, there is nothing to search and
        // nothing is cached.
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
        // Runs after the superclass, so the cache empties once the view is gone and the next
        // lookup fills it from the new view.
        _$_clearFindViewByIdCache();
    }
}
