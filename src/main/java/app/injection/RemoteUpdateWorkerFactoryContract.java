/*
 * Assisted-injection factory type whose inherited WorkerAssistedFactory create method yields
 * RemoteUpdateWork; it declares no members of its own.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateWork;

import androidx.hilt.work.WorkerAssistedFactory;

@dagger.assisted.AssistedFactory
public interface RemoteUpdateWorkerFactoryContract extends WorkerAssistedFactory<RemoteUpdateWork> {
}
