/*
 * No-argument callback that, when invoked, schedules RefreshConditionRunnable to run 200 ms later
 * through ThreadUtils and returns Unit. MainFragment installs the shared INSTANCE as the dismiss
 * handler of the set-location dialog.
 */
package live.weather.vitality.studio.forecast.widget.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import live.weather.vitality.studio.forecast.widget.utils.ThreadUtils;

public final class DelayedRefreshAction extends Lambda<Unit> implements Function0<Unit>
{
    public static final DelayedRefreshAction INSTANCE = new DelayedRefreshAction();

    @Override
    public Unit invoke() {
        invokeRefresh();
        return Unit.INSTANCE;
    }

    public final void invokeRefresh() {
        ThreadUtils.postDelayed$default(RefreshConditionRunnable.INSTANCE, 200L, null, 2, null);
    }

    public DelayedRefreshAction() {
        super(0);
    }
}
