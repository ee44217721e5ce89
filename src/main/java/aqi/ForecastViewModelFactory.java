package aqi;

import android.app.Application;

import app.injection.ApiRepository;

@b9.x_2
@b9.w_2
@b9.e_2
public final class ForecastViewModelFactory implements b9.h_2<AqiViewModel> {

    public final b9.t_2<Application> applicationProvider;

    public final b9.t_2<ApiRepository> apiRepositoryProvider;

    public ForecastViewModelFactory(b9.t_2<Application> applicationProvider,
                                    b9.t_2<ApiRepository> apiRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.apiRepositoryProvider = apiRepositoryProvider;
    }

    /**
     * Holds the providers; nothing is resolved until get is called.
     */
    public static ForecastViewModelFactory create(b9.t_2<Application> applicationProvider,
                                                  b9.t_2<ApiRepository> apiRepositoryProvider) {
        return new ForecastViewModelFactory(applicationProvider, apiRepositoryProvider);
    }

    /**
     * Builds a new AqiViewModel directly from resolved values, without providers.
     */
    public static AqiViewModel provideViewModel(Application application,
                                                ApiRepository repository) {
        return new AqiViewModel(application, repository);
    }

    @Override
    public AqiViewModel get() {
        // Reads both providers on every call, so each get returns a new AqiViewModel.
        return provideViewModel(applicationProvider.get(), apiRepositoryProvider.get());
    }


}
