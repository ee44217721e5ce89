package live.weather.vitality.studio.forecast.widget.weatherapi

import io.reactivex.Observable
import live.weather.vitality.studio.forecast.widget.weatherapi.alerts.AlertBean
import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiForecastBean
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.indices.IndicesBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.minute.MinutesData
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The weather API. Paths are relative to the base URL that AppModule reads from a setting;
 * ApiKeyInterceptor adds the key. lang is a language code such as "en"; a position is "lat,lon".
 * An unknown location key answers HTTP 404.
 */
interface WeatherApiService {

    @GET("locations/autocomplete")
    fun requestAutocompleteCitys(@Query("q") query: String, @Query("language") lang: String): Observable<List<LocationListParcelable>>

    @GET("locations/search")
    fun requestSearchByKey(
        @Query("q") query: String,
        @Query("language") lang: String,
        @Query("details") details: Boolean
    ): Observable<List<LocListBean>>

    @GET("locations/top/{count}")
    fun requestTopCities(@Path("count") count: Int, @Query("language") lang: String): Observable<List<LocListBean>>

    /** The city at or nearest to the position; topLevel asks for the city rather than a district. */
    @GET("locations/geoposition")
    fun requestGeoPosition(
        @Query("q") position: String,
        @Query("language") lang: String,
        @Query("toplevel") topLevel: Boolean
    ): Observable<LocListBean>

    @GET("locations/{key}")
    fun requestLocation(@Path("key") key: String, @Query("language") lang: String): Observable<LocListBean>

    @GET("currentconditions/{key}")
    fun requestCurrentConditions(
        @Path("key") key: String,
        @Query("language") lang: String,
        @Query("details") details: Boolean
    ): Observable<TodayParcelable>

    @GET("forecasts/hourly/{hours}/{key}")
    fun requestHourlyForecast(
        @Path("hours") hours: Int,
        @Path("key") key: String,
        @Query("language") lang: String,
        @Query("details") details: Boolean
    ): Observable<List<HourListBean>>

    @GET("forecasts/daily/{days}/{key}")
    fun requestDailyForecast(
        @Path("days") days: Int,
        @Path("key") key: String,
        @Query("language") lang: String,
        @Query("details") details: Boolean
    ): Observable<DayDetailBean>

    /** The alerts in force for the location; an empty list when there are none. */
    @GET("alerts/{key}")
    fun requestAlerts(@Path("key") key: String, @Query("language") lang: String): Observable<List<AlertBean>>

    /** Today's weather indices (activities and health) for the location. */
    @GET("indices/{key}")
    fun requestIndices(@Path("key") key: String, @Query("language") lang: String): Observable<List<IndicesBean>>

    @GET("airquality/current/{key}")
    fun requestAqiDetail(@Path("key") key: String, @Query("language") lang: String): Observable<AqiDetailBean>

    @GET("airquality/forecast/{hours}/{key}")
    fun requestAqiForecast(
        @Path("hours") hours: Int,
        @Path("key") key: String,
        @Query("language") lang: String
    ): Observable<AqiForecastBean>

    /** Minute-by-minute precipitation for the next two hours at a position. */
    @GET("minutecast")
    fun requestMinutes(@Query("q") position: String, @Query("language") lang: String): Observable<MinutesData>
}
