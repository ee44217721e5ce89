/*
 * Implements the assisted-factory contract for DailyWeatherWork by sending each worker request to
 * a DailyWeatherWorkFactory, which fetches the repository dependency itself. The static helpers
 * wrap one instance in an InstanceFactory, so every get() on the returned provider yields that
 * same object.
 */
package repository;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import live.weather.vitality.studio.forecast.widget.service.DailyWeatherWork;

@DaggerGenerated
public final class DailyWeatherWorkBuilderImpl implements DailyWeatherWorkerFactoryContract {
    /**
     * Holds all the dependency wiring; this class adds no state of its own.
     */
    public final DailyWeatherWorkFactory delegateFactory;

    public DailyWeatherWorkBuilderImpl(DailyWeatherWorkFactory dailyWeatherWorkFactory) {
        this.delegateFactory = dailyWeatherWorkFactory;
    }

    public static javax.inject.Provider<DailyWeatherWorkerFactoryContract> createLazy(DailyWeatherWorkFactory dailyWeatherWorkFactory) {
        return InstanceFactory.create(new DailyWeatherWorkBuilderImpl(dailyWeatherWorkFactory));
    }

    /**
     * Same as createLazy but typed as a dagger.internal provider.
     */
    public static dagger.internal.Provider<DailyWeatherWorkerFactoryContract> createProvider(DailyWeatherWorkFactory dailyWeatherWorkFactory) {
        return InstanceFactory.create(new DailyWeatherWorkBuilderImpl(dailyWeatherWorkFactory));
    }

    /**
     * The WorkerAssistedFactory entry point; gives the same result as createWorker, widened to
     * ListenableWorker.
     */
    @Override
    public ListenableWorker create(Context context, WorkerParameters workerParameters) {
        return this.delegateFactory.createWorker(context, workerParameters);
    }

    public DailyWeatherWork createWorker(Context context, WorkerParameters workerParameters) {
        return this.delegateFactory.createWorker(context, workerParameters);
    }
}
