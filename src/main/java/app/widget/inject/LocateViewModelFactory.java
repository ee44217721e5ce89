/*
 * Builds WeatherLocationViewModel objects from two injected providers: create wraps them, and get
 * pulls an Application and a LocateRepository from the providers on each call and passes them to
 * newInstance, which runs the constructor.
 */
package app.widget.inject;

import android.app.Application;

import app.injection.LocateRepository;

import binding.InstanceFactory;
import binding.QualifierInfo;
import binding.ScopeInfo;
import binding.ValueProvider;

@binding.GeneratedCode
@QualifierInfo
@ScopeInfo
public final class LocateViewModelFactory implements InstanceFactory<WeatherLocationViewModel> {
    public final ValueProvider<Application> applicationProvider;
    public final ValueProvider<LocateRepository> locateRepositoryProvider;

    public LocateViewModelFactory(ValueProvider<Application> applicationProvider, ValueProvider<LocateRepository> locateRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.locateRepositoryProvider = locateRepositoryProvider;
    }

    public static LocateViewModelFactory create(ValueProvider<Application> applicationProvider, ValueProvider<LocateRepository> locateRepositoryProvider) {
        return new LocateViewModelFactory(applicationProvider, locateRepositoryProvider);
    }

    /**
     * Static path for callers that already hold both dependencies, so they can skip the providers
     * entirely.
     */
    public static WeatherLocationViewModel newInstance(Application application, LocateRepository locateRepository) {
        return new WeatherLocationViewModel(application, locateRepository);
    }

    @Override
    public WeatherLocationViewModel get() {
        // Both values are fetched again on every call, so whether instances are shared depends on
        // how each provider is scoped.
        return newInstance(this.applicationProvider.get(), this.locateRepositoryProvider.get());
    }
}
