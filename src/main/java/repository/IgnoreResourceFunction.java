package repository;

import live.weather.vitality.studio.forecast.widget.model.Resource;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class IgnoreResourceFunction implements Function1 {
    public IgnoreResourceFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource;
        // The cast still checks the type: input that is not a Resource throws before Unit.a is
        // returned.
        resource = (Resource) obj;
        return Unit.a;
    }

    public IgnoreResourceFunction(int i) {
    }
}
