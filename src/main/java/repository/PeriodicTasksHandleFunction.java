package repository;

import live.weather.vitality.studio.forecast.widget.service.PeriodicTasksWork;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class PeriodicTasksHandleFunction implements Function1 {
    public final PeriodicTasksWork periodicTasksWork;

    public PeriodicTasksHandleFunction(PeriodicTasksWork periodicTasksWork) {
        this.periodicTasksWork = periodicTasksWork;
    }

    /**
     * Calls handleTaskData on the stored worker and returns Unit.a; exceptions from that call
     * propagate.
     */
    @Override
    public final Object invoke(Object obj) {
        this.periodicTasksWork.handleTaskData((PeriodicTasksWork.TaskData) obj);
        return Unit.INSTANCE;
    }
}
