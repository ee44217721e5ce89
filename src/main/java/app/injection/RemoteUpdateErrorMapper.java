/*
 * Wraps RemoteUpdateWork.mapError as a Kotlin Function1 so the call can be passed as a value.
 * invoke casts its argument to Resource, so any other type throws ClassCastException, while null
 * passes through.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateWork;

import kotlin.jvm.functions.Function1;

public final class RemoteUpdateErrorMapper implements Function1 {
    public RemoteUpdateErrorMapper() {
        super();
    }

    @Override
    public final Object invoke(Object obj) {
        Resource it = (Resource) obj;
        return RemoteUpdateWork.mapError(it);
    }

    public RemoteUpdateErrorMapper(int i) {
        super();
    }
}
