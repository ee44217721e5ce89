/*
 * Implements the PeriodicTasksWork assisted factory by routing both create, typed as
 * ListenableWorker, and createPeriodicTasksWork, typed as PeriodicTasksWork, to
 * PeriodicTasksWorkerDelegate.createWork, which supplies the repository. createFactory and
 * createProvider each wrap a new factory in an InstanceFactory, giving javax.inject and
 * dagger.internal provider views whose get() returns that same factory object.
 * PeriodicTasksWorkModule binds the contract interface into the worker map.
 */
package app.injection;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import live.weather.vitality.studio.forecast.widget.service.PeriodicTasksWork;

@DaggerGenerated
public final class PeriodicTasksWorkerFactory implements PeriodicTasksWorkerFactoryContract {
    public final PeriodicTasksWorkerDelegate delegateFactory;

    @Override
    public ListenableWorker create(Context context, WorkerParameters workerParameters) {
        return delegateFactory.createWork(context, workerParameters);
    }

    public static javax.inject.Provider<PeriodicTasksWorkerFactoryContract> createFactory(PeriodicTasksWorkerDelegate delegateFactory) {
        return InstanceFactory.create(new PeriodicTasksWorkerFactory(delegateFactory));
    }

    public static dagger.internal.Provider<PeriodicTasksWorkerFactoryContract> createProvider(PeriodicTasksWorkerDelegate delegateFactory) {
        return InstanceFactory.create(new PeriodicTasksWorkerFactory(delegateFactory));
    }

    public PeriodicTasksWork createPeriodicTasksWork(Context context, WorkerParameters workerParameters) {
        return delegateFactory.createWork(context, workerParameters);
    }

    public PeriodicTasksWorkerFactory(PeriodicTasksWorkerDelegate delegateFactory) {
        this.delegateFactory = delegateFactory;

    }
}
