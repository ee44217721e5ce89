package repository;

import live.weather.vitality.studio.forecast.widget.model.Resource;
import live.weather.vitality.studio.forecast.widget.service.LocationPushWork;

import rb.l_2;

/**
 * Function wrapper around LocationPushWork.mapResource. Input that is not a Resource, null aside,
 * throws ClassCastException.
 */
public final class LocationPushMapFunction implements l_2 {
    public LocationPushMapFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return LocationPushWork.mapResource((Resource) obj);
    }

    public LocationPushMapFunction(int i) {
    }
}
