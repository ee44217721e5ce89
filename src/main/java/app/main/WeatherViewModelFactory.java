/*
 * Supplies WeatherViewModel objects to Dagger. The constructor or create stores three providers,
 * and each get reads one value from each and hands them to newInstance. The provider fields are
 * final and set only in the constructor, so a factory keeps the same providers for its whole life.
 */
package app.main;

import android.app.Application;

import app.injection.LocateRepository;
import app.injection.WeatherApiRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped Dagger factory; every get() builds a new WeatherViewModel from its providers.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class WeatherViewModelFactory implements Factory<WeatherViewModel> {
    public final Provider<Application> applicationProvider;

    public final Provider<WeatherApiRepository> weatherApiRepositoryProvider;

    public final Provider<LocateRepository> locateRepositoryProvider;

    public WeatherViewModelFactory(Provider<Application> applicationProvider,
                                   Provider<WeatherApiRepository> weatherApiRepositoryProvider,
                                   Provider<LocateRepository> locateRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.weatherApiRepositoryProvider = weatherApiRepositoryProvider;
        this.locateRepositoryProvider = locateRepositoryProvider;
    }

    @Override
    public WeatherViewModel get() {
        // Providers are read in the order application, weather API, locate; whether each returns a
        // new or shared object depends on that provider's own binding.
        return newInstance(applicationProvider.get(), weatherApiRepositoryProvider.get(), locateRepositoryProvider.get());
    }

    /**
     * Static equivalent of the constructor, so callers can build the factory without using new.
     */
    public static WeatherViewModelFactory create(
            Provider<Application> applicationProvider,
            Provider<WeatherApiRepository> weatherApiRepositoryProvider,
            Provider<LocateRepository> locateRepositoryProvider) {
        return new WeatherViewModelFactory(
                applicationProvider, weatherApiRepositoryProvider, locateRepositoryProvider);
    }

    /**
     * Parameter order must match the WeatherViewModel constructor, because both repository arguments are
     * passed by position.
     */
    public static WeatherViewModel newInstance(
            Application application, WeatherApiRepository weatherApiRepository,
            LocateRepository locateRepository) {
        return new WeatherViewModel(application, weatherApiRepository, locateRepository);
    }
}
