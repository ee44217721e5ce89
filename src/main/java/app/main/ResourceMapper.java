/*
 * Kotlin function that casts its argument to Resource and returns
 * WeatherViewModel.extractFirstDailyForecast applied to it; a non-Resource argument throws
 * ClassCastException.
 */
package app.main;

import live.weather.vitality.studio.forecast.widget.model.Resource;

import kotlin.jvm.functions.Function1;

public final class ResourceMapper implements Function1 {
  public ResourceMapper() {}

  @Override
  public final Object invoke(final Object resource) {
    return WeatherViewModel.extractFirstDailyForecast((Resource) resource);
  }

  public ResourceMapper(int i) {}
}
