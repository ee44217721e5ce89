package repository;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import b9.e_2;
import b9.l_2;

import live.weather.vitality.studio.forecast.widget.service.DailyWeatherWork;

@e_2
public final class DailyWeatherWorkBuilderImpl implements DailyWeatherWorkBuilder {
    public final DailyWeatherWorkFactory delegateFactory;

    public DailyWeatherWorkBuilderImpl(DailyWeatherWorkFactory dailyWeatherWorkFactory) {
        this.delegateFactory = dailyWeatherWorkFactory;
    }

    /**
     * Both factory methods wrap a new builder around the given factory, so all the builders they
     * return share that one factory.
     */
    public static qa.c_2<DailyWeatherWorkBuilder> createLazy(DailyWeatherWorkFactory dailyWeatherWorkFactory) {
        return l_2.a(new DailyWeatherWorkBuilderImpl(dailyWeatherWorkFactory));
    }

    public static b9.t_2<DailyWeatherWorkBuilder> createProvider(DailyWeatherWorkFactory dailyWeatherWorkFactory) {
        return l_2.a(new DailyWeatherWorkBuilderImpl(dailyWeatherWorkFactory));
    }

    /**
     * Each call yields a new worker, because the delegate constructs one per call.
     */
    @Override
    public ListenableWorker a(Context context, WorkerParameters workerParameters) {
        return this.delegateFactory.createWorker(context, workerParameters);
    }

    public DailyWeatherWork createWorker(Context context, WorkerParameters workerParameters) {
        return this.delegateFactory.createWorker(context, workerParameters);
    }
}
