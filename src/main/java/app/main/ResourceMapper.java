package app.main;

import live.weather.vitality.studio.forecast.widget.model.Resource;

import rb.l_2;

public final class ResourceMapper implements l_2 {
  public ResourceMapper() {}

  @Override
  public final Object invoke(final Object resource) {
    // A non-Resource argument throws ClassCastException before reaching the view model.
    return WeatherViewModel.extractFirstDailyForecast((Resource) resource);
  }

  public ResourceMapper(int i) {}
}
