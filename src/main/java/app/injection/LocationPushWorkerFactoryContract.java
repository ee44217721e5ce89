package app.injection;

import live.weather.vitality.studio.forecast.widget.service.LocationPushWork;

import t2.e_2;

/**
 * Binds the generic parameter to LocationPushWork and declares no members of its own.
 */
@w7.b_2
public interface LocationPushWorkerFactoryContract extends e_2<LocationPushWork> {
}
