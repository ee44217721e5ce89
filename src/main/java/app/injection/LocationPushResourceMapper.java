package app.injection;

import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.service.LocationPushWork;

import rb.l_2;

public final class LocationPushResourceMapper implements l_2 {
    public LocationPushResourceMapper() {
    }

    @Override
    public final Object invoke(Object resource) {
        // The argument must be a Resource or null; other types throw ClassCastException.
        return LocationPushWork.mapResource((Resource) resource);
    }

    public LocationPushResourceMapper(int unused) {
    }
}
