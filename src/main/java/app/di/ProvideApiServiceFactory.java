/*
 * Dagger factory that builds the WeatherApiService binding by asking AppModule for it, passing in
 * an ApiKeyInterceptor taken from its provider. get() forwards to the static provideApiService,
 * which generated code can also call directly with instances it already holds. The Singleton scope
 * is only recorded as metadata; this factory keeps nothing between calls, so each get() reaches
 * the module again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.weather.ApiKeyInterceptor;

import live.weather.vitality.studio.forecast.widget.weatherapi.WeatherApiService;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ProvideApiServiceFactory implements Factory<WeatherApiService> {
    public final AppModule module;

    public final Provider<ApiKeyInterceptor> oauthInterceptorProvider;

    public ProvideApiServiceFactory(AppModule module, Provider<ApiKeyInterceptor> oauthInterceptorProvider) {
        this.module = module;
        this.oauthInterceptorProvider = oauthInterceptorProvider;
    }

    @Override
    public WeatherApiService get() {
        // The interceptor provider is read here rather than in the constructor, so that dependency
        // is resolved only when a service is requested.
        return provideApiService(module, oauthInterceptorProvider.get());
    }

    public static ProvideApiServiceFactory create(AppModule module,
                                                  Provider<ApiKeyInterceptor> oauthInterceptorProvider) {
        return new ProvideApiServiceFactory(module, oauthInterceptorProvider);
    }

    public static WeatherApiService provideApiService(AppModule instance, ApiKeyInterceptor oauthInterceptor) {
        return instance.weatherApiService(oauthInterceptor);
    }
}
