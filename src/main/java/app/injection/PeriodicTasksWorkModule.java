package app.injection;

import androidx.work.ListenableWorker;

import d9.i_2;

import live.weather.vitality.studio.forecast.widget.service.PeriodicTasksWork;

import m8.a_2;

import x7.e_2;

@v7.h_2
@e_2(
        n8.a_2.class
)
@a_2(
        topLevelClass = PeriodicTasksWork.class
)
public interface PeriodicTasksWorkModule {
    /**
     * The literal repeats PeriodicTasksWork's fully qualified name, so moving that class needs the
     * string edited too.
     */
    @v7.a_2
    @d9.d_2
    @i_2("live.weather.vitality.studio.forecast.widget.service.PeriodicTasksWork")
    t2.e_2<? extends ListenableWorker> create(PeriodicTasksWorkerFactoryContract appFactory);
}
