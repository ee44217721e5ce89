/*
 * Holds the weather screen's state in LiveData and fills it from repository observables run
 * through RxSchedulers.ioToMain, so results are written on the main thread. A location comes
 * first, either from the device position via loadLocation or from a saved key via
 * loadLocationByKey; that sets timeZone and locationBean, which getAqiModel and refreshLocation
 * read, so both do nothing until a location is loaded. Each load method pushes one Resource into
 * its own LiveData and, when the default location matches currentLocationKey, also copies it into
 * WeatherRepository. Subscriptions made here go into compositeDisposable, except
 * refreshLocation's, which lives in weatherDisposable, and onCleared disposes both.
 */
package app.main

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.event.AppEvent
import app.injection.LocateRepository
import app.injection.WeatherApiRepository
import androidx.lifecycle.map
import app.lifecycle.WeatherRepository
import app.bus.EventBus
import rx.RxSchedulers
import app.settings.DataStoreManager
import app.weather.AnalyticsUtils
import app.weather.FeatureFlags
import app.weather.NetworkUtils
import app.weather.hasLocationPermission
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager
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

/**
 * Hilt builds this with the Application and the two repositories injected; nothing here starts
 * loading on its own, callers drive every request.
 */
@HiltViewModel
class WeatherViewModel @Inject constructor(
    application: Application,
    val weatherApiRepository: WeatherApiRepository,
    val locateRepository: LocateRepository
) :

    AndroidViewModel(application) {

    /**
     * Released in onCleared so the view model stops holding the lifecycle owner once it is
     * cleared.
     */
    var owner: LifecycleOwner? = null

    /**
     * loadToday, loadHourlyForecast and loadDayDetail compare this with
     * DataStoreManager.defaultLocationKey() to decide whether to mirror results into
     * WeatherRepository. If both are null they compare equal, so results are mirrored then too.
     */
    var currentLocationKey: String? = null

    /**
     * Set from the latest result of loadLocation or loadLocationByKey; other classes can only read
     * it.
     */
    var timeZone: TimeZoneBean? = null
        private set

    /**
     * Holds only refreshLocation's AQI request, so that one request can be replaced on each
     * refresh without touching the others.
     */
    private var weatherDisposable: Disposable? = null

    private val compositeDisposable = CompositeDisposable()

    private val alertsResult = MutableLiveData<Resource<AlertBean>>()

    val alerts: LiveData<Resource<AlertBean>> = alertsResult

    private val aqiDetailResult =
        MutableLiveData<Resource<AqiDetailBean>>()

    val aqiDetail: LiveData<Resource<AqiDetailBean>> = aqiDetailResult

    private val indicesResult =
        MutableLiveData<Resource<List<IndicesBean>>>()

    val indices: LiveData<Resource<List<IndicesBean>>> = indicesResult

    private val locationResult = MutableLiveData<LocListBean>()

    val locationBean: LiveData<LocListBean> = locationResult

    private val todayResult =
        MutableLiveData<Resource<TodayParcelable>>()

    val today: LiveData<Resource<TodayParcelable>> = todayResult

    private val hourlyResult =
        MutableLiveData<Resource<List<HourListBean>>>()

    val hourly: LiveData<Resource<List<HourListBean>>> = hourlyResult

    private val dayDetailResult =
        MutableLiveData<Resource<DayDetailBean>>()

    val dayDetail: LiveData<Resource<DayDetailBean>> = dayDetailResult

    /**
     * Only ever set to true here: when today's load completes or when locating fails, so it works
     * as a "finished waiting" signal.
     */
    private var loadingResult = MutableLiveData<Boolean>()

    val loading: LiveData<Boolean> = loadingResult

    private var aqiModelResult =
        MutableLiveData<Resource<AqiModel>>()

    val aqiModelView: LiveData<Resource<AqiModel>> = aqiModelResult

    /**
     * selectedIndex captures this instance when the view model is built, so reassigning the var
     * would leave selectedIndex observing the old object. Post or set values on it instead. The
     * same holds for the other public MutableLiveData vars below.
     */
    var selectedIndexView =
        MutableLiveData<Int>()

    val selectedIndex: LiveData<Int> = selectedIndexView

    var selectedUnitView =
        MutableLiveData<Int>()

    val selectedUnit: LiveData<Int> = selectedUnitView

    var darkModeView =
        MutableLiveData<Boolean>()

    val darkMode: LiveData<Boolean> = darkModeView

    var selectedThemeView =
        MutableLiveData<Int>()

    val selectedTheme: LiveData<Int> = selectedThemeView

    var warningView =
        MutableLiveData<Boolean>()

    val showWarning: LiveData<Boolean> = warningView

    var locationNameView =
        MutableLiveData<String>()

    val locationName: LiveData<String> = locationNameView

    /**
     * Built lazily on first access. It yields the first daily forecast from the latest dayDetail,
     * or null when the data, the list or its first item is missing.
     */
    val dailyForecast: LiveData<DailyForecastItemBean?> by lazy {
        dayDetail.map { resource ->
            resource.data?.dailyForecasts?.let { list ->
                list.firstOrNull()
            }
        }
    }

    /**
     * Null when dailyForecast is null, otherwise whether the device clock falls inside that day's
     * sunrise to sunset.
     */
    val daytime: LiveData<Boolean?> by lazy {
        dailyForecast.map { bean -> isDaytime(bean) }
    }

    private val minutesResult = MutableLiveData<Resource<MinutesData>>()

    val minutes: LiveData<Resource<MinutesData>> = minutesResult

    /**
     * Each access calls DataStoreManager again rather than caching a LiveData here, so an observer
     * should keep the instance it subscribed to. The other settings getters below work the same
     * way.
     */
    val temperatureUnit: LiveData<Int>
        get() = DataStoreManager.observeTemperatureUnit()

    val notificationEnabled: LiveData<Boolean>
        get() = DataStoreManager.observeNotificationEnabled()

    val windUnit: LiveData<Int>
        get() = DataStoreManager.observeWindUnit()

    val pressureUnit: LiveData<Int>
        get() = DataStoreManager.observePressureUnit()

    val precipitationUnit: LiveData<Int>
        get() = DataStoreManager.observePrecipitationUnit()

    val visibilityUnit: LiveData<Int>
        get() = DataStoreManager.observeVisibilityUnit()

    val timeFormat: LiveData<Int>
        get() = DataStoreManager.observeTimeFormat()

    val dateFormat: LiveData<Int>
        get() = DataStoreManager.observeDateFormat()

    val iconStyle: LiveData<Int>
        get() = DataStoreManager.observeIconStyle()

    /**
     * Read from FeatureFlags on every access, like the settings getters above.
     */
    val featureEnabled: LiveData<Boolean>
        get() = FeatureFlags.getVipFeatureLiveData()

    private fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * A new LiveData is returned on each call. With no location loaded it never gets a value, and
     * a response whose data is null is dropped, so it only receives successful AQI models.
     */
    @SuppressLint("CheckResult")
    fun getAqiModel(): LiveData<AqiModel> {
        val result = MutableLiveData<AqiModel>()
        locationBean.value?.let { locListBean ->
            addDisposable(RxSchedulers.wrap(weatherApiRepository.getAqiModel(locListBean.key))
                .compose(RxSchedulers.ioToMain())
                .subscribe { data ->
                    if (data.data != null) {
                        result.value = data.data
                    }
                })
        }
        return result
    }

    fun loadAlerts(locationKey: String) {
        // This is held in compositeDisposable, apart from refreshLocation, and is disposed in onCleared.
        compositeDisposable.add(RxSchedulers.wrap(weatherApiRepository.getAlerts(locationKey))
            .compose(RxSchedulers.ioToMain())
            .subscribe { value -> alertsResult.value = value })
    }

    fun loadIndices(locationKey: String) {
        compositeDisposable.add(RxSchedulers.wrap(weatherApiRepository.getIndices(locationKey))
            .compose(RxSchedulers.ioToMain())
            .subscribe { value -> indicesResult.value = value })
    }

    /**
     * force and actual are passed to the repository unchanged; the result, success or not,
     * replaces aqiDetail.
     */
    fun loadAqiDetail(locationKey: String, force: Boolean, actual: Boolean) {
        compositeDisposable.add(RxSchedulers.wrap(weatherApiRepository.getAqiDetail(locationKey, force, actual))
            .compose(RxSchedulers.ioToMain())
            .subscribe { value -> aqiDetailResult.value = value })

    }

    /**
     * Because getTodayObservable turns timeouts and errors into an empty completion, doOnComplete
     * runs even when no value arrived. The loading flag is therefore set true on success, timeout
     * and failure alike.
     */
    fun loadToday(locationKey: String, force: Boolean, actual: Boolean) {
        compositeDisposable.add(RxSchedulers.wrap(
            getTodayObservable(locationKey, force, actual).compose(RxSchedulers.ioToMain())
        )
            .doOnComplete { loadingResult.value = true }
            .subscribe { value ->
                todayResult.value = value
                // Today's conditions for the default location are shared through WeatherRepository
                // as the current weather.
                if (DataStoreManager.defaultLocationKey() == currentLocationKey) {
                    WeatherRepository.setCurrentWeather(value)
                }
                try {
                    // This check is separate from the one above, so a location that is both
                    // default and located updates both entries. A throw here is caught and printed
                    // after todayResult is already set, which keeps the screen's value intact.
                    if (locationKey == DataStoreManager.locatedLocationKey()) {
                        WeatherRepository.setLocatedWeather(value)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    fun loadHourlyForecast(locationKey: String, force: Boolean, actual: Boolean) {
        // Requests 24 hourly entries; the result, success or not, replaces hourly.
        compositeDisposable.add(RxSchedulers.wrap(weatherApiRepository.getHourlyForecast(locationKey, 24, true, force, actual))
            .compose(RxSchedulers.ioToMain())
            .subscribe { value ->
                hourlyResult.value = value
                if (DataStoreManager.defaultLocationKey() == currentLocationKey) {
                    WeatherRepository.setHourlyForecast(value)
                }
            })
    }

    fun loadDayDetail(locationKey: String, force: Boolean, actual: Boolean) {
        // Requests 10 days; dailyForecast and daytime are derived from this result.
        compositeDisposable.add(RxSchedulers.wrap(weatherApiRepository.getDailyForecast(locationKey, 10, true, force, actual))
            .compose(RxSchedulers.ioToMain())
            .subscribe { value ->
                dayDetailResult.value = value
                if (DataStoreManager.defaultLocationKey() == currentLocationKey) {
                    WeatherRepository.setDailyForecast(value)
                }
            })
    }

    /**
     * TYPE_LOCATING is posted as soon as this is called, even if the returned observable is never
     * subscribed. The chain takes the device position, saves it for the map, resolves it to a
     * location with a permission flag, and through singleOrError errors unless exactly one result
     * arrives. The doOnNext and doOnError steps run on the main thread after ioToMain.
     */
    fun loadLocation(context: Context): Observable<LocListBean> {

        EventBus.post(AppEvent(AppEvent.TYPE_LOCATING))
        return locateRepository.getCurrentLocation(context).flatMap { location ->
            try {
                // A failure writing these preferences is printed and swallowed so the position
                // lookup still goes ahead.
                PreferenceManager.getInstance().putFloat("ForMapLatitude", location.latitude.toFloat(), false)
                PreferenceManager.getInstance().putFloat("ForMapLongitude", location.longitude.toFloat(), false)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            weatherApiRepository.searchByGeoPosition(
                location.latitude.toFloat(),
                location.longitude.toFloat(),
                noPermission = !hasLocationPermission(getApplication<Application>())
            )
        }.compose(RxSchedulers.ioToMain()).singleOrError().toObservable().doOnNext { result ->
            timeZone = result.timeZone

            // Only the part of the key before "##" is stored as the located key.
            val locatedKey = if (result.key.contains("##")) result.key.split("##")[0] else result.key
            // For example, a key of "123##abc" stores "123", while "123" is stored as it is.
            DataStoreManager.setLocatedLocationKey(locatedKey)

            locationResult.value = result

            // The full result, key included, is shared, while only the trimmed key is saved.
            WeatherRepository.setLocation(result)

            // On first use, with no default location yet, the located place becomes the selected
            // location.
            if (DataStoreManager.defaultLocationKey() == null) {
                DataStoreManager.setSelectedLocation(locatedKey)
            }
        }.doOnError {
            // Without a network both LocFailedNoNet and LocFailed are logged; otherwise only
            // LocFailed.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                AnalyticsUtils.logEvent("LocFailedNoNet")
            }
            // Ends the waiting state so the screen does not stay waiting after locating fails.
            loadingResult.value = true
            AnalyticsUtils.logEvent("LocFailed")
        }
    }

    /**
     * A null key gives an empty observable that completes without a value. Unlike loadLocation,
     * this does not store a located key or touch WeatherRepository.
     */
    fun loadLocationByKey(key: String?): Observable<LocListBean> {
        if (key != null) {
            return RxSchedulers.wrap(weatherApiRepository.getLocationByKey(key))
                .compose(RxSchedulers.ioToMain())
                .doOnNext { result ->
                    timeZone = result.timeZone
                    locationResult.value = result
                }
        }
        return Observable.empty()
    }

    fun loadLocatedLocation(): Observable<LocListBean> {
        // Before any successful loadLocation there may be no stored key, in which case this
        // completes empty.
        return loadLocationByKey(DataStoreManager.locatedLocationKey())
    }

    fun isAutoLocateEnabled(): Boolean {
        return DataStoreManager.isAutoLocateEnabled()
    }

    /**
     * The position string goes to the repository as is, and the result, success or not, replaces
     * minutes.
     */
    fun loadMinutesData(latAndLon: String) {
        compositeDisposable.add(RxSchedulers.wrap(weatherApiRepository.getMinutesData(latAndLon))
            .compose(RxSchedulers.ioToMain())
            .subscribe { value -> minutesResult.value = value })
    }

    /**
     * Both ends are inclusive. With sunrise at 06:00 and sunset at 18:00, a clock reading of
     * exactly 18:00 gives true and 18:01 gives false.
     */
    private fun isDaytime(dailyForecastItemBean: DailyForecastItemBean?): Boolean? {
        if (dailyForecastItemBean == null) {
            return null
        }
        val epochRiseMillies = dailyForecastItemBean.sun.epochRiseMillies

        return dailyForecastItemBean.sun.epochSetMillies.let { epochSetMillies ->
            val currentTimeMillis = System.currentTimeMillis()
            epochRiseMillies <= currentTimeMillis && currentTimeMillis <= epochSetMillies
        }

    }

    /**
     * Returns false without any request when no location is loaded. True only means a request was
     * started, not that it succeeded.
     */
    @SuppressLint("CheckResult")
    fun refreshLocation(actual: Boolean = true): Boolean {
        val locListBean = getLocationValue()
        return if (locListBean != null) {
            // Any earlier request held in weatherDisposable, from a previous refresh, is
            // cancelled before the new one replaces it.
            WeatherRepository.dispose(weatherDisposable)
            weatherDisposable = RxSchedulers.wrap(
                weatherApiRepository.getAqiModelByPosition(
                    locListBean.key,
                    locListBean.geoPosition!!.latitude.toFloat(),
                    locListBean.geoPosition!!.longitude.toFloat(),
                    actual
                )
            ).compose(RxSchedulers.ioToMain()).subscribe { aqiModelResult.value = it }
            true
        } else {
            false
        }
    }

    /**
     * Reflects the last location set on the main thread by loadLocation or loadLocationByKey.
     */
    fun getLocationValue(): LocListBean? {
        return locationResult.value
    }

    private fun getHourlyObservable(key: String, force: Boolean, actual: Boolean): Observable<Resource<List<HourListBean>>> {
        return weatherApiRepository.getHourlyForecast(key, 24, true, force, actual)
    }

    private fun getMinutesObservable(key: String): Observable<Resource<MinutesData>> {
        return weatherApiRepository.getMinutesData(key)
    }

    private fun getAqiDetailObservable(key: String, force: Boolean, actual: Boolean): Observable<Resource<AqiDetailBean>> {
        return weatherApiRepository.getAqiDetail(key, force, actual)
    }

    // Gives up after 6 seconds; errors end the stream without a value.
    private fun getTodayObservable(key: String, force: Boolean, actual: Boolean): Observable<Resource<TodayParcelable>> {
        return weatherApiRepository.getCurrentConditions(key, true, force, actual)
            .timeout(6L, TimeUnit.SECONDS)
            .onErrorResumeNext(Observable.empty())
    }

    private fun getDayDetailObservable(key: String, force: Boolean, actual: Boolean): Observable<Resource<DayDetailBean>> {
        return weatherApiRepository.getDailyForecast(key, 10, true, force, actual)
    }

    /**
     * After compositeDisposable.dispose(), RxJava disposes anything added later straight away, so
     * a load method called after clearing never delivers results.
     */
    override fun onCleared() {
        super.onCleared()
        owner = null
        WeatherRepository.dispose(weatherDisposable)
        compositeDisposable.dispose()
    }

}
