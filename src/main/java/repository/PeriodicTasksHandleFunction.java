package repository;

import live.weather.vitality.studio.forecast.widget.service.PeriodicTasksWork;

import ra.t2_2;

import rb.l_2;

public final class PeriodicTasksHandleFunction implements l_2 {
    public final PeriodicTasksWork periodicTasksWork;

    public PeriodicTasksHandleFunction(PeriodicTasksWork periodicTasksWork) {
        this.periodicTasksWork = periodicTasksWork;
    }

    /**
     * Calls handleTaskData on the stored worker and returns t2_2.a; exceptions from that call
     * propagate.
     */
    @Override
    public final Object invoke(Object obj) {
        this.periodicTasksWork.handleTaskData((PeriodicTasksWork.TaskData) obj);
        return t2_2.a;
    }
}
