/*
 * Clears the selected location key in AppSettings; MainFragment.refreshLocationslist posts the
 * shared instance 200 ms after rebuilding the pages.
 */
package live.weather.vitality.studio.forecast.widget.main;

import live.weather.vitality.studio.forecast.widget.settings.AppSettings;

public final class ResetLocationKeyRunnable implements Runnable
{
    public static final ResetLocationKeyRunnable INSTANCE = new ResetLocationKeyRunnable();

    @Override
    public final void run() {
        AppSettings.INSTANCE.setSelectedLocationKey(null);
    }
}
