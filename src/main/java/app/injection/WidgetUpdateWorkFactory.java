package app.injection;

import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork;

import t2.e_2;

/**
 * WidgetUpdateWorkFactoryImpl implements this and returns WidgetUpdateWork from its creator.
 */
@w7.b_2
public interface WidgetUpdateWorkFactory extends e_2<WidgetUpdateWork> {
}
