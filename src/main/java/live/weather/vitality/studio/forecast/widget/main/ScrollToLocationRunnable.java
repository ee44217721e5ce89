/*
 * Deferred handler for a location key that another activity returns to MainFragment, posted 250 ms
 * after the result arrives. When the fragment is not detached and the key differs from the view
 * model's current location key, it searches the adapter's entries for one with that key. If it
 * finds one, it opens the set-location dialog with that entry's localized name and key. It does
 * not change the pager position itself.
 */
package live.weather.vitality.studio.forecast.widget.main;

import java.util.Iterator;
import java.util.Objects;

import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable;

public final class ScrollToLocationRunnable implements Runnable
{
    public final String key;
    public final MainFragment fragment;

    @Override
    public final void run() {
        if (!fragment.isDetached() && !Objects.equals(key, MainFragment.access$getViewModel$p(fragment).getLocationKey())) {
            MainFragment.MainWeatherPagerAdapter adapter = MainFragment.access$getAdapter$p(fragment);
            if (adapter != null) {
                Iterable<LocationListParcelable> locations = adapter.getLocations();
                if (locations != null) {
                    Iterator<LocationListParcelable> iterator = locations.iterator();
                    LocationListParcelable match;
                    // Stops at the first entry whose key equals key; reaching the end leaves match
                    // null, so no dialog is shown.
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!Objects.equals(match.getKey(), key));
                    if (match != null) {
                        MainFragment.access$showSetLocationDialog(fragment, match.getLocalizedName(), match.getKey());
                    }
                    return;
                }
            }
        }
    }

    public ScrollToLocationRunnable(final String key, final MainFragment fragment) {
        this.key = key;
        this.fragment = fragment;
    }
}
