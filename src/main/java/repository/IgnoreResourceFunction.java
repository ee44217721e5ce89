package repository;

import live.weather.vitality.studio.forecast.widget.model.Resource;

import ra.t2_2;

import rb.l_2;

public final class IgnoreResourceFunction implements l_2 {
    public IgnoreResourceFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource;
        // The cast still checks the type: input that is not a Resource throws before t2_2.a is
        // returned.
        resource = (Resource) obj;
        return t2_2.a;
    }

    public IgnoreResourceFunction(int i) {
    }
}
