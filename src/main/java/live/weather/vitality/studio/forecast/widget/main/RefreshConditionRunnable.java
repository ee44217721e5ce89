/*
 * Runs a refresh through RefreshHelper only when a remote-config boolean flag is on; an unset flag
 * reads as false, so by default nothing happens. DelayedRefreshAction posts the shared instance
 * 200 ms after the set-location dialog is dismissed.
 */
package live.weather.vitality.studio.forecast.widget.main;

import live.weather.vitality.studio.forecast.widget.StringDecoder;
import live.weather.vitality.studio.forecast.widget.core.base.RemoteConfig;
import live.weather.vitality.studio.forecast.widget.helper.RefreshHelper;

public final class RefreshConditionRunnable implements Runnable
{
    public static final RefreshConditionRunnable INSTANCE = new RefreshConditionRunnable();

    @Override
    public final void run() {
        if (RemoteConfig.Companion.getInstance().getBoolean(StringDecoder.decode(""), false)) {
            RefreshHelper.INSTANCE.refresh();
        }
    }
}
