/*
 * Adds no members; only extends e_2 with PeriodicTasksWork, marked b_2.
 */
package repository;

import live.weather.vitality.studio.forecast.widget.service.PeriodicTasksWork;

import t2.e_2;

@w7.b_2
public interface PeriodicTasksWorkBuilder extends e_2<PeriodicTasksWork> {
}
