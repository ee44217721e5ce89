package live.weather.vitality.studio.forecast.widget.base;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The bottom sheet base of the app's sheet dialogs: views looked up by id under the names the
 * subclasses override with their own caches.
 */
public abstract class ForDaggerBottomSheetDialogFragment extends BottomSheetDialogFragment {
    public void _$_clearFindViewByIdCache() {
    }

    public View _$_findCachedViewById(int viewId) {
        View rootView = getView();
        return rootView == null ? null : rootView.findViewById(viewId);
    }
}
