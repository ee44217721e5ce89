/*
 * Supplies ForHomeViewModel instances built from five providers: application, RemoteConfigManager,
 * LocateRepository, WeatherApiRepository and PreferenceManager. The constructor or the static
 * create stores the providers; each get() reads one value from each of them and calls the
 * ForHomeViewModel constructor, so every call makes a new view model. provideInstance builds one
 * from values the caller already holds, with no providers involved.
 */
package app.main;

import android.app.Application;

import app.injection.LocateRepository;
import app.injection.RemoteConfigManager;
import app.injection.WeatherApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class ViewModelFactory implements Factory<ForHomeViewModel> {
  /**
   * Providers, not their values, are stored, so each get() asks every provider again; whether they
   * hand back shared or fresh objects is up to them.
   */
  public final Provider<Application> appProvider;

  public final Provider<RemoteConfigManager> firebaseRepositoryProvider;

  public final Provider<LocateRepository> locateRepositoryProvider;

  public final Provider<WeatherApiRepository> apiRepositoryProvider;

  public final Provider<PreferenceManager> spUtilsProvider;

  public ViewModelFactory(Provider<Application> appProvider,
      Provider<RemoteConfigManager> firebaseRepositoryProvider,
      Provider<LocateRepository> locateRepositoryProvider,
      Provider<WeatherApiRepository> apiRepositoryProvider,
      Provider<PreferenceManager> spUtilsProvider) {
    this.appProvider = appProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.locateRepositoryProvider = locateRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.spUtilsProvider = spUtilsProvider;
  }

  @Override
  public ForHomeViewModel get() {
    // Values are fetched in the constructor's argument order; if any provider throws, no view
    // model is built.
    Application application = appProvider.get();
    RemoteConfigManager remoteConfigManager = firebaseRepositoryProvider.get();
    LocateRepository locateRepository = locateRepositoryProvider.get();
    WeatherApiRepository weatherApiRepository = apiRepositoryProvider.get();
    PreferenceManager preferenceManager = spUtilsProvider.get();
    return new ForHomeViewModel(application, remoteConfigManager, locateRepository, weatherApiRepository, preferenceManager);
  }

  /**
   * Static equivalent of the constructor, returning a new factory on each call.
   */
  public static ViewModelFactory create(Provider<Application> appProvider,
      Provider<RemoteConfigManager> firebaseRepositoryProvider,
      Provider<LocateRepository> locateRepositoryProvider,
      Provider<WeatherApiRepository> apiRepositoryProvider,
      Provider<PreferenceManager> spUtilsProvider) {
    return new ViewModelFactory(appProvider, firebaseRepositoryProvider, locateRepositoryProvider, apiRepositoryProvider, spUtilsProvider);
  }

  /**
   * Uses the same argument order as get() but touches no provider.
   */
  public static ForHomeViewModel provideInstance(Application app,
      RemoteConfigManager firebaseRepository,
      LocateRepository locateRepository,
      WeatherApiRepository apiRepository,
      PreferenceManager spUtils) {
    return new ForHomeViewModel(app, firebaseRepository, locateRepository, apiRepository, spUtils);
  }
}
