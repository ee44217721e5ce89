/*
 * Wraps RemoteUpdateWork.mapStatus as a Kotlin Function1 so the call can be passed as a value.
 * invoke casts its argument to Resource, so any other type throws ClassCastException, while null
 * passes through.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateWork;

import kotlin.jvm.functions.Function1;

public final class RemoteUpdateStatusMapper implements Function1 {
    public RemoteUpdateStatusMapper() {
        super();
    }

    @Override
    public final Object invoke(Object obj) {
        Resource it = (Resource) obj;
        return RemoteUpdateWork.mapStatus(it);
    }

    public RemoteUpdateStatusMapper(int i) {
        super();
    }
}
