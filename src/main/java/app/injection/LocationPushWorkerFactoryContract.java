/*
 * Assisted-injection factory type whose inherited WorkerAssistedFactory create method yields
 * LocationPushWork; it declares no members of its own.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.service.LocationPushWork;

import androidx.hilt.work.WorkerAssistedFactory;

@dagger.assisted.AssistedFactory
public interface LocationPushWorkerFactoryContract extends WorkerAssistedFactory<LocationPushWork> {
}
