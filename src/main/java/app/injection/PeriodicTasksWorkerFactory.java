package app.injection;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import b9.e_2;
import b9.l_2;

import live.weather.vitality.studio.forecast.widget.service.PeriodicTasksWork;

@e_2
public final class PeriodicTasksWorkerFactory implements PeriodicTasksWorkerFactoryContract {
    public final PeriodicTasksWorkerDelegate delegateFactory;

    @Override
    public ListenableWorker a(Context context, WorkerParameters workerParameters) {
        // Creation goes through the delegate, which reads the repository provider on each call.
        return delegateFactory.createWork(context, workerParameters);
    }

    /**
     * createFactory and createProvider each wrap a new factory around the same delegate.
     */
    public static qa.c_2<PeriodicTasksWorkerFactoryContract> createFactory(PeriodicTasksWorkerDelegate delegateFactory) {
        return l_2.a(new PeriodicTasksWorkerFactory(delegateFactory));
    }

    public static b9.t_2<PeriodicTasksWorkerFactoryContract> createProvider(PeriodicTasksWorkerDelegate delegateFactory) {
        return l_2.a(new PeriodicTasksWorkerFactory(delegateFactory));
    }

    /**
     * Typed variant of a(); returns PeriodicTasksWork instead of ListenableWorker.
     */
    public PeriodicTasksWork createPeriodicTasksWork(Context context, WorkerParameters workerParameters) {
        return delegateFactory.createWork(context, workerParameters);
    }

    public PeriodicTasksWorkerFactory(PeriodicTasksWorkerDelegate delegateFactory) {
        this.delegateFactory = delegateFactory;

    }
}
