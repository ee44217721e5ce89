/*
 * Deferred page switch that MainFragment posts whenever the view model's selected location key
 * changes. It moves the view pager, without animation, to the index of the entry matching key,
 * then clears the fragment's pending-runner slot.
 */
package live.weather.vitality.studio.forecast.widget.main;

import androidx.viewpager.widget.ViewPager;

import live.weather.vitality.studio.forecast.widget.R;

public final class LoadPageRunnable implements Runnable
{
    public final MainFragment fragment;
    public final String key;

    @Override
    public final void run() {
        MainFragment mainFragment = fragment;
        // If the fragment's view is gone, the cached lookup returns null and the failure is
        // swallowed, so lastPagerRunner stays set.
        try {
            ((ViewPager) mainFragment._$_findCachedViewById(R.id.view_pager))
                    .setCurrentItem(MainFragment.access$indexByKey(mainFragment, key), false);
            MainFragment.access$setLastPagerRunner$p(mainFragment, (Runnable) null);
        } catch (Exception e) {
        } catch (OutOfMemoryError e) {
            System.gc();
        }
    }

    public LoadPageRunnable(final MainFragment fragment, final String key) {
        this.fragment = fragment;
        this.key = key;
    }
}
