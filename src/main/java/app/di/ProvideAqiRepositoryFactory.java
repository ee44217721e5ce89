/*
 * Dagger factory for WeatherApiRepository. It holds the module plus providers for the API service,
 * the AQI service and the weather DAO. On get() it pulls one instance from each provider and hands
 * all three to AppModule.weatherApiRepository. The static create and provideAqiRepository mirror
 * the constructor and the module call for generated wiring. No value is cached here, so repeated
 * get() calls reach the module each time.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.weather.AqiService;
import app.weather.WeatherDao;

import app.injection.WeatherApiRepository;

import live.weather.vitality.studio.forecast.widget.weatherapi.WeatherApiService;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ProvideAqiRepositoryFactory implements Factory<WeatherApiRepository> {
   public final AppModule module;

   public final Provider<WeatherApiService> apiServiceProvider;

   public final Provider<AqiService> aqiApiProvider;

   public final Provider<WeatherDao> daoProvider;

   public ProvideAqiRepositoryFactory(AppModule module,
                                      Provider<WeatherApiService> apiServiceProvider,
                                      Provider<AqiService> aqiApiProvider,
                                      Provider<WeatherDao> daoProvider) {
      this.module = module;
      this.apiServiceProvider = apiServiceProvider;
      this.aqiApiProvider = aqiApiProvider;
      this.daoProvider = daoProvider;
   }

   @Override
   public WeatherApiRepository get() {
      // Arguments are resolved in order: API service, then AQI service, then DAO; a provider that
      // throws stops construction before the module is called.
      return provideAqiRepository(module, apiServiceProvider.get(), aqiApiProvider.get(), daoProvider.get());
   }

   public static ProvideAqiRepositoryFactory create(AppModule module,
                                                    Provider<WeatherApiService> apiServiceProvider,
                                                    Provider<AqiService> aqiApiProvider,
                                                    Provider<WeatherDao> daoProvider) {
      return new ProvideAqiRepositoryFactory(module, apiServiceProvider, aqiApiProvider, daoProvider);
   }

   public static WeatherApiRepository provideAqiRepository(AppModule instance, WeatherApiService apiService, AqiService aqiApi, WeatherDao dao) {
      return instance.weatherApiRepository(apiService, aqiApi, dao);
   }
}
