package app.main;

import android.app.Application;

import app.injection.LocateRepository;
import app.injection.RemoteConfigManager;
import app.injection.WeatherApiRepository;

import b9.h_2;
import b9.t_2;

import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager;

@b9.e_2
@b9.w_2
@b9.x_2
public final class ViewModelFactory implements h_2<ForHomeViewModel> {
  public final t_2<Application> appProvider;

  public final t_2<RemoteConfigManager> firebaseRepositoryProvider;

  public final t_2<LocateRepository> locateRepositoryProvider;

  public final t_2<WeatherApiRepository> apiRepositoryProvider;

  public final t_2<PreferenceManager> spUtilsProvider;

  /**
   * Providers are only stored; nothing is resolved until get() runs.
   */
  public ViewModelFactory(t_2<Application> appProvider,
      t_2<RemoteConfigManager> firebaseRepositoryProvider,
      t_2<LocateRepository> locateRepositoryProvider,
      t_2<WeatherApiRepository> apiRepositoryProvider,
      t_2<PreferenceManager> spUtilsProvider) {
    this.appProvider = appProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.locateRepositoryProvider = locateRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.spUtilsProvider = spUtilsProvider;
  }

  @Override
  public ForHomeViewModel get() {
    Application application = appProvider.get();
    RemoteConfigManager remoteConfigManager = firebaseRepositoryProvider.get();
    LocateRepository locateRepository = locateRepositoryProvider.get();
    WeatherApiRepository weatherApiRepository = apiRepositoryProvider.get();
    PreferenceManager preferenceManager = spUtilsProvider.get();
    return new ForHomeViewModel(application, remoteConfigManager, locateRepository, weatherApiRepository, preferenceManager);
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static ViewModelFactory create(t_2<Application> appProvider,
      t_2<RemoteConfigManager> firebaseRepositoryProvider,
      t_2<LocateRepository> locateRepositoryProvider,
      t_2<WeatherApiRepository> apiRepositoryProvider,
      t_2<PreferenceManager> spUtilsProvider) {
    return new ViewModelFactory(appProvider, firebaseRepositoryProvider, locateRepositoryProvider, apiRepositoryProvider, spUtilsProvider);
  }

  /**
   * Skips the providers; callers pass dependencies that are already resolved.
   */
  public static ForHomeViewModel provideInstance(Application app,
      RemoteConfigManager firebaseRepository,
      LocateRepository locateRepository,
      WeatherApiRepository apiRepository,
      PreferenceManager spUtils) {
    return new ForHomeViewModel(app, firebaseRepository, locateRepository, apiRepository, spUtils);
  }
}
