package app.injection;

import androidx.work.ListenableWorker;

import d9.i_2;

import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork;

import m8.a_2;

import x7.e_2;

@v7.h_2
@a_2(topLevelClass = WidgetUpdateWork.class)
@e_2(n8.a_2.class)
public interface WidgetUpdateWorkBinding {
  /**
   * Keep this string equal to WidgetUpdateWork's fully qualified name; nothing checks the two at
   * compile time.
   */
  @d9.d_2
  @i_2("live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork")
  @v7.a_2
  t2.e_2<? extends ListenableWorker> createWidgetUpdateWorker(WidgetUpdateWorkFactory factory);
}
