/*
 * Drives a weather pager screen by loading location, current conditions, daily and hourly
 * forecasts, air quality, alerts and minute data through WeatherApiRepository and
 * LocateRepository, and exposing each result as read-only LiveData. Each load method wraps a
 * repository Observable with RxSchedulers, composes ioToMain and hands every emitted Resource to
 * the matching MutableLiveData through q. A location must first be loaded by locate2 or
 * requestLocationByKey, because requestAqi and loadAirQuality read it back from locListLiveData.
 * Results for the primary or located location are also written to WeatherCache. Subscriptions are
 * held in compositeDisposable plus one separate disposable, and onCleared disposes both.
 */
package live.weather.vitality.studio.forecast.widget.main

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.a0_2
import cache.WeatherCache
import dagger.hilt.android.lifecycle.HiltViewModel
import app.event.AppEvent
import utils.DisposableUtils
import extensions.map
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import live.weather.vitality.studio.forecast.widget.model.AqiModel
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.weatherapi.alerts.AlertBean
import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyForecastItemBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.indices.IndicesBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.TimeZoneBean
import live.weather.vitality.studio.forecast.widget.weatherapi.minute.MinutesData
import app.injection.LocateRepository
import app.injection.WeatherApiRepository
import app.bus.EventBus
import rx.RxSchedulers
import settings.AppSettings
import storage.PreferenceStore
import util.AppStatus
import app.weather.AnalyticsUtils
import util.NetUtils
import util.NetworkState

@HiltViewModel
class ForWeatherPagerViewModel @Inject constructor(
    application: Application,
    val weatherApiRepository: WeatherApiRepository,
    val locateRepository: LocateRepository

) : AndroidViewModel(application) {
    /**
     * Holds the subscriptions from requestAlerts, loadAirQuality, loadAqiDetail, loadToday,
     * loadDayDetail, loadHourly and loadMinutes. It is disposed in onCleared.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Each private MutableLiveData below is paired with a public LiveData declared a few lines
     * further on that refers to the same instance.
     */
    private val alertLiveData = MutableLiveData<Resource<AlertBean>>()
    private val aqiDetailLiveData = MutableLiveData<Resource<AqiDetailBean>>()
    private val indicesLiveData = MutableLiveData<Resource<List<IndicesBean>>>()
    private val locListLiveData = MutableLiveData<LocListBean>()
    private val todayLiveData = MutableLiveData<Resource<TodayParcelable>>()
    private val hourLiveData = MutableLiveData<Resource<List<HourListBean>>>()
    private val dayDetailLiveData = MutableLiveData<Resource<DayDetailBean>>()
    /**
     * This is a var, but locateFailedData captures the instance at construction, so assigning a
     * new MutableLiveData here would leave observers of locateFailedData on the old one.
     */
    private var locateFailedLiveData = MutableLiveData<Boolean>()

    val alertData: LiveData<Resource<AlertBean>> = alertLiveData
    val aqiDetailData: LiveData<Resource<AqiDetailBean>> = aqiDetailLiveData
    val indicesData: LiveData<Resource<List<IndicesBean>>> = indicesLiveData
    val locListData: LiveData<LocListBean> = locListLiveData
    val todayData: LiveData<Resource<TodayParcelable>> = todayLiveData
    val hourData: LiveData<Resource<List<HourListBean>>> = hourLiveData
    val dayDetailData: LiveData<Resource<DayDetailBean>> = dayDetailLiveData
    val locateFailedData: LiveData<Boolean> = locateFailedLiveData

    /**
     * These public vars share the same rule: the matching LiveData fields below keep the instances
     * created here, so a caller that reassigns one of them disconnects it from its observers.
     */
    var aqiIndexLiveData = MutableLiveData<Int>()
    var uvIndexLiveData = MutableLiveData<Int>()
    var refreshingFlag = MutableLiveData<Boolean>()
    var pollenIndexLiveData = MutableLiveData<Int>()


    val aqiIndexData: LiveData<Int> = aqiIndexLiveData
    val uvIndexData: LiveData<Int> = uvIndexLiveData
    val refreshingData: LiveData<Boolean> = refreshingFlag
    val pollenIndexData: LiveData<Int> = pollenIndexLiveData

    var noNetFlag = MutableLiveData<Boolean>()
    val noNetData: LiveData<Boolean> = noNetFlag
    /**
     * Compared with AppSettings.primaryLocationKey() in loadToday, loadDayDetail and loadHourly to
     * decide whether a result is also cached as primary; nothing in this class assigns it, so
     * callers must keep it current.
     */
    var currentLocationKey: String? = null
    var locationKeyLiveData = MutableLiveData<String>()
    val locationKeyData: LiveData<String> = locationKeyLiveData

    private var aqiModelLiveData = MutableLiveData<Resource<AqiModel>>()
    /**
     * A single slot used by requestAqi. Each assignment replaces the previous
     * reference.
     */
    private var disposable: Disposable? = null
    val aqiModelData: LiveData<Resource<AqiModel>> = aqiModelLiveData
    /**
     * Updated from each location emitted by requestLocationByKey and locate2; only those paths can
     * change it.
     */
    var timeZone: TimeZoneBean? = null
        private set

    var aqiSession: a0_2? = null


    /**
     * Built on first access only, so every caller of getDailyForecastLiveData shares one mapped
     * LiveData that follows dayDetailData through FirstDailyForecastMapper.
     */
    private val dailyForecastLazy: Lazy<LiveData<DailyForecastItemBean?>> = lazy {
        dayDetailData.map(FirstDailyForecastMapper)
    }
    /**
     * Chains on the daily forecast LiveData, so reading getDaytimeFlag also creates
     * dailyForecastLazy; it yields true while the current time lies between that day's sunrise and
     * sunset.
     */
    private val daytimeLazy: Lazy<LiveData<Boolean?>> = lazy {
        getDailyForecastLiveData().map(DaytimePredicate)
    }


    private val minutesLiveData = MutableLiveData<Resource<MinutesData>>()
    val minutesData: LiveData<Resource<MinutesData>> = minutesLiveData

    /**
     * Returns true as soon as the request is subscribed, not when data arrives, and false without
     * making any request when no location is loaded yet.
     */
    @SuppressLint("CheckResult")
    fun requestAqi(useCache: Boolean = true): Boolean {
        val locListBean = getCurrentLocList()
        return if (locListBean != null) {
            // Releasing the previous subscription first means only the newest AQI request can
            // reach aqiModelLiveData, so an older, slower reply cannot overwrite a newer one.
            DisposableUtils.dispose(disposable)
            // The loaded location must carry a geoPosition; the !! asserts this and throws when it
            // is null.
            val observable = weatherApiRepository.getAqiModelByPosition(
                locListBean.key,
                locListBean.geoPosition!!.latitude.toFloat(),
                locListBean.geoPosition!!.longitude.toFloat(),
                useCache
            )
            disposable = RxSchedulers.wrap(observable)
                .compose(RxSchedulers.ioToMain())
                .subscribe {
                    aqiModelLiveData.q(it)
                }

            true
        } else {
            false
        }
    }

    fun requestAlerts(locationKey: String) {

        // Unlike the other loaders, this request has no cache flags and uses only the given key.
        val requestAlerts = weatherApiRepository.getAlerts(locationKey)
        val subscribe =
        RxSchedulers.wrap(requestAlerts)
            .compose(RxSchedulers.ioToMain())
            .subscribe {
                alertLiveData.q(it)
            }
        // Kept in compositeDisposable, which is disposed in
        // onCleared.
        addDisposable(
            subscribe)

    }

    /**
     * Returns a new LiveData on each call. It gets a value only when a location is loaded and the
     * response carries data. The subscription is kept in compositeDisposable.
     */
    @SuppressLint("CheckResult")
    fun loadAirQuality(): LiveData<AqiModel?>
    {
        val liveData = MutableLiveData<AqiModel?>()
        getCurrentLocList()?.let { locListBean ->
            addDisposable(RxSchedulers.wrap(
                weatherApiRepository.getAqiModel(
                    locListBean.key
                )
            )
                .compose(RxSchedulers.ioToMain())
                .subscribe {
                    // A Resource whose data is null is skipped, so the LiveData returned to the
                    // caller never receives null even though its type allows it.
                    val aqiModel = it.data
                    aqiModel?.let {
                        liveData.q(aqiModel)
                    }
                })
        }
        return liveData
    }

    fun loadAqiDetail(locationKey: String, noUseCach: Boolean, onlyCache: Boolean) {
        val observable = requestAqiDetail(locationKey, noUseCach, onlyCache)
        addDisposable(
            RxSchedulers.wrap(observable)
                .compose(RxSchedulers.ioToMain())

                .subscribe {
                    aqiDetailLiveData.q(it)
                })
    }

    fun loadToday(locationKey: String, noUseCache: Boolean, onlyCache: Boolean) {
        // Here ioToMain is composed before RxSchedulers.wrap, while the other loaders compose it
        // after wrap.
        val observable = requestToday(locationKey, noUseCache, onlyCache)
            .compose(RxSchedulers.ioToMain())
        addDisposable(
            RxSchedulers.wrap(observable)
                .doOnComplete {
                    locateFailedLiveData.q(true)
                }
                .subscribe {
                    todayLiveData.q(it)
                    // The primary check uses the currentLocationKey field and not the locationKey
                    // argument, while the located check below uses the argument.
                    if (AppSettings.primaryLocationKey() == currentLocationKey) {
                        WeatherCache.cachePrimaryToday(it)
                    }

                    // The located-cache write is guarded so that an exception from it cannot break
                    // the subscriber after todayLiveData has already been updated.
                    try {
                        if (locationKey == AppSettings.locatedLocationKey()) {
                            WeatherCache.cacheLocatedToday(it)
                        }
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }

                }
        )

    }

    fun loadDayDetail(locationKey: String, noUseCach: Boolean, onlyCache: Boolean) {
        val observable = requestDayDetail(locationKey, noUseCach, onlyCache)
        addDisposable(
            RxSchedulers.wrap(observable)
                .compose(RxSchedulers.ioToMain())
                .subscribe {
                    dayDetailLiveData.q(it)
                    if (AppSettings.primaryLocationKey() == currentLocationKey) {
                        WeatherCache.cachePrimaryDaily(it)
                    }
                }
        )
    }

    fun loadHourly(locationKey: String, noUseCach: Boolean, onlyCache: Boolean) {
        val observable = requestHourly(locationKey, noUseCach, onlyCache)
        addDisposable(
            RxSchedulers.wrap(observable)
                .compose(RxSchedulers.ioToMain())
                .subscribe {
                    hourLiveData.q(it)
                    if (AppSettings.primaryLocationKey() == currentLocationKey) {
                        WeatherCache.cachePrimaryHourly(it)
                    }
                }
        )
    }


    /**
     * Side effects run only when the caller subscribes; a null key gives an empty Observable that
     * completes without a value and changes neither timeZone nor locListLiveData.
     */
    fun requestLocationByKey(locationKey: String?): Observable<LocListBean> {
        return if (locationKey != null) {
            RxSchedulers.wrap(weatherApiRepository.getLocationByKey(locationKey))
                .compose(RxSchedulers.ioToMain())
                .doOnNext {
                    timeZone = it.timeZone
                    locListLiveData.q(it)
                }
        } else {
            Observable.empty()
        }

    }

    /**
     * Loads the location stored by locate2 under AppSettings.locatedLocationKey(); if none is
     * stored, the result is the empty Observable from requestLocationByKey.
     */
    fun requestLocationFromSaved(): Observable<LocListBean> {
        return requestLocationByKey(AppSettings.locatedLocationKey())
    }

    /**
     * Returns null until a location has been loaded and set, which requestAqi and loadAirQuality
     * treat as having no location.
     */
    fun getCurrentLocList(): LocListBean? {
        return locListLiveData.value
    }


    fun addDisposable(disposable: Disposable?) {
        compositeDisposable.c(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        aqiSession = null
        DisposableUtils.dispose(disposable)
        compositeDisposable.dispose()
    }

    private fun requestAqiDetail(locationId: String, noUseCach: Boolean, onlyCache: Boolean): Observable<Resource<AqiDetailBean>> {
        return weatherApiRepository.getAqiDetail(locationId, noUseCach, onlyCache)
    }

    /**
     * Applies a 6-second timeout and swaps any error for Observable.empty(), so loadToday's
     * subscriber never gets an error and sees only completion.
     */
    private fun requestToday(
        locationKey: String,
        noUseCache: Boolean,
        onlyCache: Boolean
    ): Observable<Resource<TodayParcelable>> {
        // after 6 seconds, or on any error, complete without a value
        return weatherApiRepository.getCurrentConditions(locationKey, true, noUseCache, onlyCache)
            .timeout(6, TimeUnit.SECONDS)
            .onErrorResumeNext(Observable.empty())
    }

    private fun requestDayDetail(locationKey: String, noUseCach: Boolean, onlyCache: Boolean): Observable<Resource<DayDetailBean>> {

        // Passes a fixed 10 and true along with the caller's cache flags; requestHourly passes 24
        // in the same position.
        return weatherApiRepository.getDailyForecast(locationKey, 10, true, noUseCach, onlyCache)
    }

    private fun requestHourly(
        locationKey: String,
        noUseCach: Boolean,
        onlyCache: Boolean
    ): Observable<Resource<List<HourListBean>>> {
        return weatherApiRepository.getHourlyForecast(locationKey, 24, true, noUseCach, onlyCache)
    }

    private fun requestMinutes(latAndLon: String): Observable<Resource<MinutesData>> {
        return weatherApiRepository.getMinutesData(latAndLon)
    }

    fun loadMinutes(latAndLon: String) {
        val observable = requestMinutes(latAndLon)
        addDisposable(
            RxSchedulers.wrap(observable)
                .compose(RxSchedulers.ioToMain())
                .subscribe {
                    minutesLiveData.q(it)
                }
        )
    }

    /**
     * The TYPE_LOCATING event is posted as soon as this is called, before anything subscribes, and
     * all location work happens only on subscription.
     */
    fun locate2(context: Context): Observable<LocListBean> {
        val state = AppEvent.TYPE_LOCATING
        EventBus.post(AppEvent(state))
        return locateRepository.getCurrentLocation(context)
            .flatMap {
                // A failure while saving the coordinates to PreferenceStore is printed and
                // ignored, so the geo-position search still runs.
                try {
                    PreferenceStore.getInstance().putFloat("ForMapLatitude", it.latitude.toFloat())
                    PreferenceStore.getInstance().putFloat(
                        "ForMapLongitude",
                        it.longitude.toFloat()
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                // noPermission is set to true exactly when NetUtils reports no network available.
                weatherApiRepository.searchByGeoPosition(
                    it.latitude.toFloat(),
                    it.longitude.toFloat(),
                    noPermission = !NetUtils.isNetworkAvailable(getApplication<Application>())
                )
            }
            .compose(RxSchedulers.ioToMain())
            .singleOrError()
            .toObservable()
            .doOnNext {
                timeZone = it.timeZone
                // keep only the part of the key before "##"
                val key = if (it.key.contains("##")) {
                    it.key.split("##")[0]
                } else {
                    it.key
                }

                AppSettings.saveLocatedLocationKey(key)
                locListLiveData.q(it)
                WeatherCache.cacheLocatedLocation(it)
                // The located location is cached as primary only while no primary key is set, so
                // an existing primary choice is not overwritten.
                if (AppSettings.primaryLocationKey() == null) {
                    WeatherCache.cachePrimaryLocation(it)
                }
            }
            .doOnError {
                // Logs the extra no-network event before the general LocFailed event when the
                // device is offline.
                if (!NetworkState.isConnected(context))
                    AnalyticsUtils.logEvent("LocFailedNoNet")
                locateFailedLiveData.q(true)
                AnalyticsUtils.logEvent("LocFailed")
            }

    }



    fun getDailyForecastLiveData(): LiveData<DailyForecastItemBean?> = dailyForecastLazy.value

    /**
     * Taken from AppStatus and not derived from forecast data; getDaytimeFlag gives the
     * sunrise-to-sunset value for the loaded day.
     */
    fun getDaytimeLiveData(): LiveData<Boolean> = AppStatus.getStatusLiveData()

    fun getTemperatureUnitLiveData(): LiveData<Int> = AppSettings.temperatureUnitLiveData()

    fun getUse24HourLiveData(): LiveData<Boolean> = AppSettings.use24HourLiveData()

    fun getWindUnitLiveData(): LiveData<Int> = AppSettings.windUnitLiveData()

    fun getPressureUnitLiveData(): LiveData<Int> = AppSettings.pressureUnitLiveData()

    fun getPrecipitationUnitLiveData(): LiveData<Int> = AppSettings.precipitationUnitLiveData()

    fun getDistanceUnitLiveData(): LiveData<Int> = AppSettings.distanceUnitLiveData()

    fun getDateFormatLiveData(): LiveData<Int> = AppSettings.dateFormatLiveData()

    fun getAirQualityLiveData(): LiveData<Int> = AppSettings.airQualityLiveData()

    fun getMinuteLiveDataX(): LiveData<Int> = AppSettings.minuteLiveData()

    /**
     * Stays null until dayDetailData yields a day through FirstDailyForecastMapper, because
     * DaytimePredicate returns null when there is no day.
     */
    fun getDaytimeFlag(): LiveData<Boolean?> = daytimeLazy.value


    fun isAqiSupported(): Boolean {
        return AppSettings.isAqiAvailable()
    }

}
