/*
 * Builds HourlyForecastViewModel from an Application and a WeatherApiRepository. The constructor
 * and create() only store the two providers; each get() call asks both providers for values and
 * passes them to newInstance(), so every call constructs a new view model.
 */
package app.cysavik;

import android.app.Application;

import dagger.internal.Factory;

import app.injection.WeatherApiRepository;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class WeatherViewModelFactory implements Factory<HourlyForecastViewModel> {
  public final dagger.internal.Provider<Application> applicationProvider;

  public final dagger.internal.Provider<WeatherApiRepository> apiRepositoryProvider;

  public WeatherViewModelFactory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<WeatherApiRepository> apiRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public HourlyForecastViewModel get() {
    // Java evaluates arguments left to right, so the application provider is queried before the
    // repository provider on each call.
    return newInstance(applicationProvider.get(), apiRepositoryProvider.get());
  }

  public static WeatherViewModelFactory create(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<WeatherApiRepository> apiRepositoryProvider) {
    return new WeatherViewModelFactory(applicationProvider, apiRepositoryProvider);
  }

  public static HourlyForecastViewModel newInstance(Application application,
      WeatherApiRepository apiRepository) {
    // Plain construction with no provider lookup, usable where both values are already at hand.
    return new HourlyForecastViewModel(application, apiRepository);
  }
}
