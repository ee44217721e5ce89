package app.di;

import b9.h_2;
import b9.t_2;
import b9.w_2;
import b9.x_2;

import app.weather.AqiService;
import app.weather.WeatherDao;

import app.injection.WeatherApiRepository;

import live.weather.vitality.studio.forecast.widget.weatherapi.WeatherApiService;

@b9.e_2
@w_2
@x_2("javax.inject.Singleton")
public final class ProvideAqiRepositoryFactory implements h_2<WeatherApiRepository> {
   public final AppModule module;

   public final t_2<WeatherApiService> apiServiceProvider;

   public final t_2<AqiService> aqiApiProvider;

   public final t_2<WeatherDao> daoProvider;

   public ProvideAqiRepositoryFactory(AppModule module,
                                      t_2<WeatherApiService> apiServiceProvider,
                                      t_2<AqiService> aqiApiProvider,
                                      t_2<WeatherDao> daoProvider) {
      this.module = module;
      this.apiServiceProvider = apiServiceProvider;
      this.aqiApiProvider = aqiApiProvider;
      this.daoProvider = daoProvider;
   }

   @Override
   public WeatherApiRepository get() {
      // Every get() reads the three providers in constructor order, then asks the module to build
      // the repository; whether instances repeat is up to the providers.
      return provideAqiRepository(module, apiServiceProvider.get(), aqiApiProvider.get(), daoProvider.get());
   }

   public static ProvideAqiRepositoryFactory create(AppModule module,
                                                    t_2<WeatherApiService> apiServiceProvider,
                                                    t_2<AqiService> aqiApiProvider,
                                                    t_2<WeatherDao> daoProvider) {
      return new ProvideAqiRepositoryFactory(module, apiServiceProvider, aqiApiProvider, daoProvider);
   }

   /**
    * The static form takes already resolved dependencies in the same order.
    */
   public static WeatherApiRepository provideAqiRepository(AppModule instance, WeatherApiService apiService, AqiService aqiApi, WeatherDao dao) {
      return instance.weatherApiRepository(apiService, aqiApi, dao);
   }
}
