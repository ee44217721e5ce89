/*
 * Gives dialogs a lazily built id-to-view map over getView, so repeated lookups skip findViewById
 * until the clear method empties it.
 */
package live.weather.vitality.studio.forecast.widget.base;

import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;

import java.util.HashMap;

/**
 * The dialog base of the app's older dialogs: a view cache by id that subclasses fill and clear.
 */
public abstract class ForBaseDialogFragment extends AppCompatDialogFragment {
    public HashMap<Integer, View> findViewCache;

    public void _$_clearFindViewByIdCache() {
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    public View _$_findCachedViewById(int viewId) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(viewId);
        if (view == null) {
            View rootView = getView();
            // Without a view yet it returns null and stores nothing; a stored null reads back as a
            // miss and is looked up again.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            findViewCache.put(viewId, view);
        }
        return view;
    }
}
