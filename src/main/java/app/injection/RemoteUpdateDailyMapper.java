/*
 * Function1 adapter that casts its argument to Resource and returns
 * RemoteUpdateWork.mapDailyResource of it; the instance is stateless and other types throw
 * ClassCastException.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateWork;

import kotlin.jvm.functions.Function1;

public final class RemoteUpdateDailyMapper implements Function1 {
    public RemoteUpdateDailyMapper() {
    }

    @Override
    public final Object invoke(Object resource) {
        return RemoteUpdateWork.mapDailyResource((Resource) resource);
    }

    public RemoteUpdateDailyMapper(int unused) {
    }
}
