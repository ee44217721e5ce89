/*
 * Function1 adapter that casts its argument to Resource and returns
 * RemoteUpdateWork.mapMinutesResource of it; the instance is stateless and other types throw
 * ClassCastException.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateWork;

import kotlin.jvm.functions.Function1;

public final class RemoteUpdateMinutesMapper implements Function1 {
    public RemoteUpdateMinutesMapper() {
    }

    @Override
    public final Object invoke(Object resource) {
        return RemoteUpdateWork.mapMinutesResource((Resource) resource);
    }

    public RemoteUpdateMinutesMapper(int unused) {
    }
}
