package app.injection

import app.lifecycle.AppConfig
import app.weather.AqiService
import app.weather.WeatherDao
import io.reactivex.Observable
import live.weather.vitality.studio.forecast.widget.model.AqiModel
import live.weather.vitality.studio.forecast.widget.model.AqiResponse
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.weatherapi.WeatherApiService
import live.weather.vitality.studio.forecast.widget.weatherapi.alerts.AlertBean
import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiForecastBean
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.indices.IndicesBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.minute.MinutesData
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The weather of a location, from the Room cache and the weather API; every answer of the API is
 * stored in the cache under the key and the system language. In the loads that take them, force
 * skips the cache and preferCache asks the network only when nothing is cached (preferCache wins);
 * with neither, the cached value comes first as LOADING and the network's answer follows as
 * SUCCESS. A failed request ends the stream with an ERROR resource carrying its message.
 */
@Singleton
class WeatherApiRepository @Inject constructor(
    private val apiService: WeatherApiService,
    private val aqiService: AqiService,
    private val dao: WeatherDao
) {
    /** The AQI feed's answers of this run, by location key; they are not stored in Room. */
    private val aqiModels = ConcurrentHashMap<String, AqiModel>()

    fun getCurrentConditions(locationKey: String, details: Boolean, force: Boolean, preferCache: Boolean): Observable<Resource<TodayParcelable>> {
        val lang = Locale.getDefault().language
        return load(dao.observeToday(locationKey, lang, details), apiService.requestCurrentConditions(locationKey, lang, details).doOnNext {
            it.locationKey = locationKey
            it.language = lang
            it.details = details
            dao.replaceTodays(it)
        }, force, preferCache)
    }

    fun getHourlyForecast(
        locationKey: String, hours: Int, details: Boolean = true, force: Boolean = false, preferCache: Boolean = false
    ): Observable<Resource<List<HourListBean>>> {
        val lang = Locale.getDefault().language
        return load(dao.observeHourly(locationKey, hours, lang, details), apiService.requestHourlyForecast(hours, locationKey, lang, details).doOnNext { list ->
            list.forEachIndexed { index, hour ->
                hour.locationKey = locationKey
                hour.language = lang
                hour.position = index
                hour.groupNum = hours
                hour.isDetail = details
            }
            dao.replaceHourly(list)
        }, force, preferCache)
    }

    fun getDailyForecast(
        locationKey: String, days: Int, details: Boolean = true, force: Boolean = false, preferCache: Boolean = false
    ): Observable<Resource<DayDetailBean>> {
        val lang = Locale.getDefault().language
        return load(dao.observeDayDetail(locationKey, details, days, lang), apiService.requestDailyForecast(days, locationKey, lang, details).doOnNext {
            it.locationKey = locationKey
            it.language = lang
            it.details = details
            it.num = days
            dao.replaceDayDetails(it)
        }, force, preferCache)
    }

    fun getAqiDetail(locationKey: String, force: Boolean, preferCache: Boolean): Observable<Resource<AqiDetailBean>> {
        val lang = Locale.getDefault().language
        return load(dao.observeAqiDetail(locationKey, lang), apiService.requestAqiDetail(locationKey, lang).doOnNext {
            it.locationKey = locationKey
            it.language = lang
            dao.replaceAqiDetails(it)
        }, force, preferCache)
    }

    fun getAqiForecast(locationKey: String, hours: Int, force: Boolean, preferCache: Boolean): Observable<Resource<AqiForecastBean>> {
        val lang = Locale.getDefault().language
        return load(dao.observeAqiForecast(locationKey, lang), apiService.requestAqiForecast(hours, locationKey, lang).doOnNext {
            it.locationKey = locationKey
            it.language = lang
            dao.replaceAqiForecasts(it)
        }, force, preferCache)
    }

    /** The first alert in force, or a SUCCESS without data when there is none. */
    fun getAlerts(locationKey: String): Observable<Resource<AlertBean>> =
        apiService.requestAlerts(locationKey, Locale.getDefault().language)
            .map { Resource.success<AlertBean>(it.firstOrNull()) }
            .onErrorReturn { Resource.error(it.message, null) }

    fun getIndices(locationKey: String): Observable<Resource<List<IndicesBean>>> =
        apiService.requestIndices(locationKey, Locale.getDefault().language).asResource()

    /** latLon is "lat,lon". */
    fun getMinutesData(latLon: String): Observable<Resource<MinutesData>> =
        apiService.requestMinutes(latLon, Locale.getDefault().language).asResource()

    fun getRecommendedCities(count: Int): Observable<Resource<List<LocListBean>>> =
        apiService.requestTopCities(count, Locale.getDefault().language).asResource()

    /** The cached location, else the API's; errors reach the subscriber. */
    fun getLocationByKey(locationKey: String): Observable<LocListBean> {
        val lang = Locale.getDefault().language
        return dao.observeLocList(locationKey, lang).switchIfEmpty(apiService.requestLocation(locationKey, lang).doOnNext {
            it.language = lang
            dao.replaceLocLists(it)
        })
    }

    /**
     * The city at a position, stored so that getLocationByKey finds it offline. noPermission: the
     * position is not the device's own fix, so the city rather than a district is asked for.
     */
    fun searchByGeoPosition(lat: Float, lng: Float, noPermission: Boolean): Observable<LocListBean> {
        val lang = Locale.getDefault().language
        return apiService.requestGeoPosition("$lat,$lng", lang, noPermission).doOnNext {
            it.language = lang
            dao.replaceLocLists(it)
        }
    }

    /** The air quality at the location from the AQI feed (AqiService), by its stored position. */
    fun getAqiModel(locationKey: String): Observable<Resource<AqiModel>> =
        getLocationByKey(locationKey).flatMap {
            getAqiModelByPosition(locationKey, it.geoPosition.latitude.toFloat(), it.geoPosition.longitude.toFloat(), true)
        }.onErrorReturn { Resource.error(it.message, null) }

    /** useCache answers with this run's earlier answer for the key when there is one. */
    fun getAqiModelByPosition(locationKey: String, lat: Float, lng: Float, useCache: Boolean): Observable<Resource<AqiModel>> {
        val cached = aqiModels[locationKey]
        if (useCache && cached != null) return Observable.just(Resource.success(cached))
        return aqiService.getAirQualityFeed(lat, lng, AppConfig.sessionKey ?: "")
            .map { mapAqiResponse(it) }
            .doOnNext { resource -> resource.data?.let { aqiModels[locationKey] = it } }
            .onErrorReturn { Resource.error(it.message, null) }
    }

    private fun <T> load(cache: Observable<T>, network: Observable<T>, force: Boolean, preferCache: Boolean): Observable<Resource<T>> {
        val fresh = network.asResource()
        return when {
            preferCache -> cache.map { Resource.success(it) }.switchIfEmpty(fresh)
            force -> fresh
            else -> cache.map { Resource.loading(it) }.concatWith(fresh)
        }
    }

    /** Each answer as SUCCESS; a failure ends the stream with an ERROR carrying its message. */
    private fun <T> Observable<T>.asResource(): Observable<Resource<T>> =
        map { Resource.success(it) }.onErrorReturn { Resource.error(it.message, null) }

    companion object {
        /** A feed answer whose status is not "ok" becomes an ERROR with that status. */
        @JvmStatic
        fun mapAqiResponse(response: AqiResponse): Resource<AqiModel> {
            val data = response.data
            if (response.status != "ok" || data == null) return Resource.error(response.status, null)
            val values = data.iaqi.orEmpty()
            return Resource.success(AqiModel().apply {
                aqi = data.aqi
                pm25 = values["pm25"]?.v ?: 0.0
                pm10 = values["pm10"]?.v ?: 0.0
                co = values["co"]?.v ?: 0.0
                no2 = values["no2"]?.v ?: 0.0
                so2 = values["so2"]?.v ?: 0.0
            })
        }
    }
}
