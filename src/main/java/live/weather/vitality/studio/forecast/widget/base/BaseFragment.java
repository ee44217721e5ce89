/*
 * Abstract fragment base that gives subclasses a lazily built id-to-view cache, the host activity
 * when it is an AppCompatActivity, and default no-op hooks. _$_findCachedViewById fills the cache
 * from the current root view and onDestroyView empties it, so a recreated view never gets views
 * from the old hierarchy.
 */
package live.weather.vitality.studio.forecast.widget.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.Fragment;

import app.weather.forecast.core.shared.common.base.ForBackPressedable;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

public abstract class BaseFragment extends Fragment implements ForBackPressedable {
    public HashMap _$_findViewCache;

    @Nullable
    public final String provideTag(){
        return null;
    }

    public final void finishActivity(){
        AppCompatActivity appCompatActivity = getAppCompatActivity();
        if(appCompatActivity!=null){
            appCompatActivity.finish();
        }
    }

    @Nullable
    public final AppCompatActivity getAppCompatActivity(){
        FragmentActivity activity = getActivity();
        // getActivity is null when detached, and instanceof is false for null, so both a missing
        // host and a plain FragmentActivity yield null; finishActivity then does nothing.
        if(activity instanceof AppCompatActivity){
            return (AppCompatActivity)activity;
        }
        return null;
    }

    public void _$_clearFindViewByIdCache(){
        HashMap map = _$_findViewCache;
        if(map!=null){
            map.clear();
        }
    }

    // Looks each view up once and keeps it by id until the view is destroyed
    public View _$_findCachedViewById(int viewId){
        if(_$_findViewCache==null){
            _$_findViewCache = new HashMap<>();
        }
        View view = (View)_$_findViewCache.get(viewId);
        if(view==null){
            View rootView = getView();
            // No root view yet or any more: return null without caching, so a later call can still
            // find the view.
            if(rootView==null){
                return null;
            }
            view = rootView.findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }

    public void surtic() {
    }

    public void applyStatusBarPadding() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
