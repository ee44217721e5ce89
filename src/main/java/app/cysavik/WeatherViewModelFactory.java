package app.cysavik;

import android.app.Application;

import b9.h_2;

import app.injection.WeatherApiRepository;

@b9.e_2
@b9.w_2
@b9.x_2
public final class WeatherViewModelFactory implements h_2<HourlyForecastViewModel> {
  public final b9.t_2<Application> applicationProvider;

  public final b9.t_2<WeatherApiRepository> apiRepositoryProvider;

  public WeatherViewModelFactory(b9.t_2<Application> applicationProvider,
      b9.t_2<WeatherApiRepository> apiRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public HourlyForecastViewModel get() {
    // Both providers are asked on every call, so each get() builds a new HourlyForecastViewModel.
    return newInstance(applicationProvider.get(), apiRepositoryProvider.get());
  }

  public static WeatherViewModelFactory create(b9.t_2<Application> applicationProvider,
      b9.t_2<WeatherApiRepository> apiRepositoryProvider) {
    return new WeatherViewModelFactory(applicationProvider, apiRepositoryProvider);
  }

  /**
   * Builds directly from ready dependencies, bypassing the providers; the arguments are passed
   * through unchecked.
   */
  public static HourlyForecastViewModel newInstance(Application application,
      WeatherApiRepository apiRepository) {
    return new HourlyForecastViewModel(application, apiRepository);
  }
}
