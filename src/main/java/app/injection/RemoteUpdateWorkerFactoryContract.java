package app.injection;

import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateWork;

import t2.e_2;

/**
 * Binds the generic parameter to RemoteUpdateWork and declares no members of its own.
 */
@w7.b_2
public interface RemoteUpdateWorkerFactoryContract extends e_2<RemoteUpdateWork> {
}
