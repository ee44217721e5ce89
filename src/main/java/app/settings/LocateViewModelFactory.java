/*
 * Dagger factory for SettingsViewModel that holds providers for the Application, the weather API
 * repository and the location repository. Each get call resolves all three providers and passes
 * the results to newInstance, which calls the SettingsViewModel constructor, so every call yields
 * a new view model. The static create and newInstance methods let generated code build the factory
 * or the view model without an existing instance.
 */
package app.settings;

import android.app.Application;

import app.injection.LocateRepository;
import app.injection.WeatherApiRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger 2 ViewModel Factory
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocateViewModelFactory implements Factory<SettingsViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<WeatherApiRepository> weatherApiServiceProvider;

  public final Provider<LocateRepository> locateRepositoryProvider;

  public LocateViewModelFactory(Provider<Application> applicationProvider,
      Provider<WeatherApiRepository> weatherApiServiceProvider,
      Provider<LocateRepository> locateRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.weatherApiServiceProvider = weatherApiServiceProvider;
    this.locateRepositoryProvider = locateRepositoryProvider;
  }

  public static LocateViewModelFactory create(Provider<Application> applicationProvider,
      Provider<WeatherApiRepository> weatherApiServiceProvider,
      Provider<LocateRepository> locateRepositoryProvider) {
    return new LocateViewModelFactory(applicationProvider, weatherApiServiceProvider, locateRepositoryProvider);
  }

  public static SettingsViewModel newInstance(Application application,
      WeatherApiRepository weatherApiService, LocateRepository locateRepository) {
    return new SettingsViewModel(application, weatherApiService, locateRepository);
  }

  @Override
  public SettingsViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in the constructor's
    // parameter order: Application, then weather API repository, then location repository.
    return newInstance(applicationProvider.get(), weatherApiServiceProvider.get(), locateRepositoryProvider.get());
  }
}
