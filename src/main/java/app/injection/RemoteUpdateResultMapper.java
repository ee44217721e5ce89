/*
 * Function1 adapter that casts its argument to Resource and converts it with
 * RemoteUpdateWork.toWorkResult; the instance is stateless and other types throw
 * ClassCastException.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateWork;

import kotlin.jvm.functions.Function1;

public final class RemoteUpdateResultMapper implements Function1 {
    public RemoteUpdateResultMapper() {
    }

    @Override
    public final Object invoke(Object resource) {
        return RemoteUpdateWork.toWorkResult((Resource) resource);
    }

    public RemoteUpdateResultMapper(int unused) {
    }
}
