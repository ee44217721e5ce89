package app.di

import android.app.Application
import android.content.Context
import app.injection.LocateRepository
import app.injection.WeatherApiRepository
import app.weather.ApiKeyInterceptor
import app.weather.AqiService
import app.weather.WeatherDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.schedulers.Schedulers
import live.weather.vitality.studio.forecast.widget.base.CustomApplication
import live.weather.vitality.studio.forecast.widget.util.DataDb
import live.weather.vitality.studio.forecast.widget.weatherapi.WeatherApiService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

/**
 * The app's database, services and repositories. Each service's base URL is a setting, the system
 * property weather.api.url or aqi.api.url (ip.api.url is the IP lookup's, IpService, whose caller is
 * not in the tree yet), defaulting to the stand-in server on this machine (stubs/weather-server).
 * Requests run on the io scheduler.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule() {

    /** DaggerAppComponent passes a marker. */
    constructor(marker: Int) : this()

    @Provides
    @Singleton
    fun dataDb(): DataDb = DataDb.create(CustomApplication.getAppContext())

    @Provides
    @Singleton
    fun aqiService(): AqiService = retrofit("aqi.api.url", OkHttpClient()).create(AqiService::class.java)

    @Provides
    @Singleton
    fun weatherApiService(interceptor: ApiKeyInterceptor): WeatherApiService =
        retrofit("weather.api.url", OkHttpClient.Builder().addInterceptor(interceptor).build()).create(WeatherApiService::class.java)

    @Provides
    @Singleton
    fun weatherApiRepository(apiService: WeatherApiService, aqiService: AqiService, dao: WeatherDao) =
        WeatherApiRepository(apiService, aqiService, dao)

    @Provides
    fun context(application: Application): Context = application

    @Provides
    @Singleton
    fun weatherDao(db: DataDb): WeatherDao = db.weatherDao()

    @Provides
    @Singleton
    fun locateRepository(apiService: WeatherApiService, dao: WeatherDao, db: DataDb) = LocateRepository(apiService, dao, db)

    private fun retrofit(urlSetting: String, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty(urlSetting, "http://127.0.0.1:8089/")!!)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
}
