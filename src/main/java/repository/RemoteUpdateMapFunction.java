/*
 * Wraps RemoteUpdateWork.mapResource as a Kotlin Function1 so it can be passed where a
 * one-argument function is expected.
 */
package repository;

import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateWork;

import kotlin.jvm.functions.Function1;

public final class RemoteUpdateMapFunction implements Function1 {
    public RemoteUpdateMapFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Resource argument throws ClassCastException; null passes.
        return RemoteUpdateWork.mapResource((Resource) obj);
    }

    public RemoteUpdateMapFunction(int i) {
    }
}
