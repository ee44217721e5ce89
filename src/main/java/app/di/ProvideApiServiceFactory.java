package app.di;

import b9.h_2;
import b9.t_2;
import b9.w_2;
import b9.x_2;

import app.weather.ApiKeyInterceptor;

import live.weather.vitality.studio.forecast.widget.weatherapi.WeatherApiService;

@b9.e_2
@w_2
@x_2("javax.inject.Singleton")
public final class ProvideApiServiceFactory implements h_2<WeatherApiService> {
    public final AppModule module;

    /**
     * Despite the oauth name, this supplies the ApiKeyInterceptor handed to the module.
     */
    public final t_2<ApiKeyInterceptor> oauthInterceptorProvider;

    public ProvideApiServiceFactory(AppModule module, t_2<ApiKeyInterceptor> oauthInterceptorProvider) {
        this.module = module;
        this.oauthInterceptorProvider = oauthInterceptorProvider;
    }

    @Override
    public WeatherApiService get() {
        // The interceptor is requested on every get(); the module builds WeatherApiService around
        // it.
        return provideApiService(module, oauthInterceptorProvider.get());
    }

    public static ProvideApiServiceFactory create(AppModule module,
                                                  t_2<ApiKeyInterceptor> oauthInterceptorProvider) {
        return new ProvideApiServiceFactory(module, oauthInterceptorProvider);
    }

    /**
     * The static form takes an already resolved interceptor.
     */
    public static WeatherApiService provideApiService(AppModule instance, ApiKeyInterceptor oauthInterceptor) {
        return instance.weatherApiService(oauthInterceptor);
    }
}
