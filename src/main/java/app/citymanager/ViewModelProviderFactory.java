/*
 * Builds HomeLocationViewModel objects for Dagger from three stored providers. Each get reads one
 * value from every provider and passes them to newInstance, so every call yields a new view model.
 * The create method and the constructor only store the providers.
 */
package app.citymanager;

import android.app.Application;

import app.injection.LocateRepository;
import app.injection.WeatherApiRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ViewModelProviderFactory implements Factory<HomeLocationViewModel> {
    public final Provider<Application> applicationProvider;

    public final Provider<LocateRepository> locateRepositoryProvider;

    public final Provider<WeatherApiRepository> apiRepositoryProvider;

    public ViewModelProviderFactory(Provider<Application> applicationProvider,
                                    Provider<LocateRepository> locateRepositoryProvider,
                                    Provider<WeatherApiRepository> apiRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.locateRepositoryProvider = locateRepositoryProvider;
        this.apiRepositoryProvider = apiRepositoryProvider;
    }

    @Override
    public HomeLocationViewModel get() {
        // Providers are read in argument order; whether each hands back a new or shared object
        // depends on that provider's own binding.
        return newInstance(applicationProvider.get(), locateRepositoryProvider.get(), apiRepositoryProvider.get());
    }

    /**
     * Static equivalent of the constructor, letting callers build the factory without using new
     * directly.
     */
    public static ViewModelProviderFactory create(
            Provider<Application> applicationProvider,
            Provider<LocateRepository> locateRepositoryProvider,
            Provider<WeatherApiRepository> apiRepositoryProvider) {
        return new ViewModelProviderFactory(
                applicationProvider, locateRepositoryProvider, apiRepositoryProvider);
    }

    /**
     * Arguments go by position to the HomeLocationViewModel constructor in the order application,
     * locate repository, API repository, which is the reverse of the repository order in
     * WeatherViewModelFactory.
     */
    public static HomeLocationViewModel newInstance(
            Application application, LocateRepository locateRepository,
            WeatherApiRepository apiRepository) {
        return new HomeLocationViewModel(application, locateRepository, apiRepository);
    }
}
