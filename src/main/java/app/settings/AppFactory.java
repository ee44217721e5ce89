/*
 * Builds ThemeViewModel instances for Dagger. The factory keeps an Application provider, and on
 * each get call it pulls an Application from it and passes it to newInstance, which calls the
 * constructor.
 */
package app.settings;

import android.app.Application;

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
public final class AppFactory implements Factory<ThemeViewModel> {
  public final Provider<Application> applicationProvider;

  public AppFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static AppFactory create(Provider<Application> applicationProvider) {
    return new AppFactory(applicationProvider);
  }

  public static ThemeViewModel newInstance(Application application) {
    return new ThemeViewModel(application);
  }

  @Override
  public ThemeViewModel get() {
    // The provider is resolved on every call and nothing is cached here, so each get returns a new
    // ThemeViewModel.
    return newInstance(applicationProvider.get());
  }
}
