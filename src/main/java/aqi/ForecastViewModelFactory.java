/*
 * Dagger factory that builds a new AqiViewModel on every get(). It holds providers, not values,
 * for the Application and the WeatherApiRepository. get() pulls one of each and passes them to
 * provideViewModel, which calls the constructor. create() only wraps the constructor.
 */
package aqi;

import android.app.Application;

import app.injection.WeatherApiRepository;
import pd.AqiViewModel;

@dagger.internal.ScopeMetadata
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class ForecastViewModelFactory implements dagger.internal.Factory<AqiViewModel> {

    public final dagger.internal.Provider<Application> applicationProvider;

    public final dagger.internal.Provider<WeatherApiRepository> apiRepositoryProvider;

    public ForecastViewModelFactory(dagger.internal.Provider<Application> applicationProvider,
                                    dagger.internal.Provider<WeatherApiRepository> apiRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.apiRepositoryProvider = apiRepositoryProvider;
    }

    public static ForecastViewModelFactory create(dagger.internal.Provider<Application> applicationProvider,
                                                  dagger.internal.Provider<WeatherApiRepository> apiRepositoryProvider) {
        return new ForecastViewModelFactory(applicationProvider, apiRepositoryProvider);
    }

    /**
     * Static, so a caller holding plain dependencies can build the view model without providers.
     * It shares the one constructor call with get().
     */
    public static AqiViewModel provideViewModel(Application application,
                                                WeatherApiRepository repository) {
        return new AqiViewModel(application, repository);
    }

    /**
     * Both providers are asked again on each call, so whether the repository is shared depends on
     * its provider, not on this factory.
     */
    @Override
    public AqiViewModel get() {
        return provideViewModel(applicationProvider.get(), apiRepositoryProvider.get());
    }


}
