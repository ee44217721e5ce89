/*
 * Assisted factory implementation for LocationPushWork: create and createLocationPushWork both
 * pass the context and worker parameters to the held LocationPushWorkCreator. Each static method
 * wraps a new instance in an InstanceFactory, one typed as a javax.inject Provider and one as a
 * dagger.internal Provider. The resulting provider returns that one factory object on every get().
 */
package app.injection;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import live.weather.vitality.studio.forecast.widget.service.LocationPushWork;

@DaggerGenerated
public final class LocationPushWorkerFactory implements LocationPushWorkerFactoryContract {
    public final LocationPushWorkCreator delegateFactory;

    @Override
    public LocationPushWork create(Context context, WorkerParameters workerParameters) {
        return delegateFactory.createWork(context, workerParameters);
    }

    public static javax.inject.Provider<LocationPushWorkerFactoryContract> createFactory(LocationPushWorkCreator delegateFactory) {
        return InstanceFactory.create(new LocationPushWorkerFactory(delegateFactory));
    }

    public static dagger.internal.Provider<LocationPushWorkerFactoryContract> createProvider(LocationPushWorkCreator delegateFactory) {
        return InstanceFactory.create(new LocationPushWorkerFactory(delegateFactory));
    }

    public LocationPushWork createLocationPushWork(Context context, WorkerParameters workerParams) {
        return delegateFactory.createWork(context, workerParams);
    }

    public LocationPushWorkerFactory(LocationPushWorkCreator delegateFactory) {
        this.delegateFactory = delegateFactory;
    }
}
