package repository;

import androidx.work.ListenableWorker;

import d9.i_2;

import live.weather.vitality.studio.forecast.widget.service.DailyWeatherWork;

import m8.a_2;

import x7.e_2;

@v7.h_2
@a_2(topLevelClass = DailyWeatherWork.class)
@e_2(n8.a_2.class)
public interface DailyWeatherWorkSubcomponent {
    /**
     * The string holds DailyWeatherWork's qualified name as plain text, so renaming or moving that
     * class won't update it.
     */
    @d9.d_2
    @i_2("live.weather.vitality.studio.forecast.widget.service.DailyWeatherWork")
    @v7.a_2
    t2.e_2<? extends ListenableWorker> bind(DailyWeatherWorkBuilder dailyWeatherWorkBuilder);
}
