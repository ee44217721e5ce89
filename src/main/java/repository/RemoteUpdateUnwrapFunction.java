/*
 * Wraps RemoteUpdateWork.unwrapResource as a Kotlin Function1 so it can be passed where a
 * one-argument function is expected.
 */
package repository;

import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateWork;

import kotlin.jvm.functions.Function1;

public final class RemoteUpdateUnwrapFunction implements Function1 {
    public RemoteUpdateUnwrapFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        // Null passes the cast; a non-Resource argument throws ClassCastException.
        return RemoteUpdateWork.unwrapResource((Resource) obj);
    }

    public RemoteUpdateUnwrapFunction(int i) {
    }
}
