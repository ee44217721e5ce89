/*
 * Adds no members; only extends e_2 with DailyWeatherWork, marked b_2.
 */
package repository;

import live.weather.vitality.studio.forecast.widget.service.DailyWeatherWork;

import t2.e_2;

@w7.b_2
public interface DailyWeatherWorkBuilder extends e_2<DailyWeatherWork> {
}
