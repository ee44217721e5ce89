/*
 * Kotlin function object that casts its argument to Resource and returns what
 * HomeLocationViewModel.locate$lambda$4$lambda$2 gives for it; other types fail the cast.
 */
package app.citymanager;

import kotlin.jvm.functions.Function1;

import live.weather.vitality.studio.forecast.widget.model.Resource;

public final class LocateResourceMapper implements Function1 {
    public LocateResourceMapper() {
    }

    @Override
    public final Object invoke(Object value) {
        return HomeLocationViewModel.locate$lambda$4$lambda$2((Resource) value);
    }

    public LocateResourceMapper(int unused) {
    }
}
