/*
 * Backs a city-management screen by exposing shared location and weather LiveData from
 * WeatherDataStore and AppSettings, and by forwarding city adds, saves, deletes and home-key
 * changes to LocateRepository. locate turns the device position into a location through the
 * weather API. It records that location as current, then loads its current conditions into the
 * today-weather store. locateList fetches every saved location, requests current conditions for
 * each, collects the answers in cityWeatherMap and republishes the map after each one.
 * Subscriptions are passed to the CompositeDisposable that onCleared disposes.
 */
package live.weather.vitality.studio.forecast.widget.citymanager

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.Disposable

import utils.AppUtils
import utils.NetworkUtils

import data.WeatherDataStore

import app.event.AppEvent

import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable

import app.bus.EventBus
import rx.RxSchedulers
import rx.RxTransformers

import app.injection.WeatherApiRepository
import repository.LocationKeyNotifier
import app.injection.LocateRepository

import io.reactivex.Observable

import settings.AppSettings

@dagger.hilt.android.lifecycle.HiltViewModel
class ForHomeLocaltionViewModel @javax.inject.Inject constructor(
    application: Application,
    private val locateRepository: LocateRepository,
    private val apiRepository: WeatherApiRepository,
) : AndroidViewModel(application) {
    /**
     * One composite serves every chain started by locate and locateList; it is disposed only in
     * onCleared.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * locateList sets this to true before loading. It sets it back to false when the saved list is
     * empty or when the answer for the last city by index arrives.
     */
    val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    fun addCity(cityModel: LocationListParcelable) {
        locateRepository.saveLocationAsync(cityModel)
    }

    private fun addDisposable(disposable: Disposable) {
        this.disposables.c(disposable)
    }

    /**
     * Does nothing for a null model or a null key. When the model is the stored home location, the
     * key is cleared and listeners are notified before the repository update runs, so they see a
     * null key rather than the removed one.
     */
    internal fun deleteCitye(cityModel: LocationListParcelable?) {
        if (cityModel?.key != null) {
            if (cityModel.key == AppSettings.getLocationKey()) {
                //default location already deleted
                AppSettings.setLocationKey(null)
                LocationKeyNotifier.notifyChanged()
            }
            locateRepository.updateLocationAsync(cityModel)
        }
    }

    /**
     *  cuurent weather
     */
    val cityWeatherLiveData: LiveData<Map<String, TodayParcelable>>
        get() = WeatherDataStore.cityWeathers

    /**
     * Keyed by location key and filled only by locateList callbacks. The whole map is handed to
     * setCityWeathers after each stored answer; nothing here removes entries, so a city stays in
     * it after it is deleted.
     */
    val cityWeatherMap = mutableMapOf<String, TodayParcelable?>()

    /**
     *  current locations
     */
    val addedLocationsLiveData: LiveData<List<LocationListParcelable>>
        get() = WeatherDataStore.addedLocations
    /**
     * Reads the LiveData's current value, so it is null until WeatherDataStore has published a
     * list.
     */
    val addedLocations: List<LocationListParcelable>?
        get() = addedLocationsLiveData.value

    val currentLocationLiveData: LiveData<LocListBean>
        get() = WeatherDataStore.currentLocation

    /**
     *  location id
     */
    val locationKeyLiveData: LiveData<String>
        get() = AppSettings.getLocationKeyLiveData()
    /**
     * Same snapshot pattern: null until a key has been published to the settings LiveData.
     */
    val locationKey: String?
        get() {
            return locationKeyLiveData.value
        }

    val todayWeatherLiveData: LiveData<Resource<TodayParcelable>>
        get() = WeatherDataStore.todayWeather

    val currentWeatherLiveData: LiveData<Resource<TodayParcelable>>
        get() = WeatherDataStore.currentWeather

    fun updateCities(list: List<LocationListParcelable>?) {
        locateRepository.saveLocationsAsync(list)
    }

    /**
     * Unlike deleteCitye, this notifies with notifyChanged(false) rather than the no-argument
     * form, and it accepts null to clear the home key.
     */
    fun updateLocationKey(locationKey: String?) {
        AppSettings.setLocationKey(locationKey)
        LocationKeyNotifier.notifyChanged(false)
    }

    fun requestLocationByKey(locationKey: String): Observable<LocListBean> {
        return locateRepository.fetchLocationByKey(locationKey)
    }

    /**
     * noPermission is true whenever the app is not in the foreground. The try/catch only covers
     * exceptions thrown while building the chain; errors emitted later by the observables do not
     * reach it.
     */
    internal fun locate(context: Context) {
        try {
            locateRepository.getCurrentLocation(context)
                .flatMap { location -> //get locate id
                    apiRepository.searchByGeoPosition(
                        location.latitude.toFloat(),
                        location.longitude.toFloat(),
                        noPermission = !AppUtils.isAppForeground(getApplication<Application>())
                    )
                }
                .compose(RxSchedulers.ioToMain())
                .compose(RxTransformers::transform) //get locate id success
                .subscribe { locateBean ->
                    EventBus.post(AppEvent(AppEvent.LOCATION_CHANGED))
                    // The current key is saved before the bean is stored, and conditions are then
                    // requested with force on and preferCache off, so this path always asks for
                    // fresh data.
                    AppSettings.setCurrentLocationKey(locateBean.key)
                    WeatherDataStore.setCurrentLocation(locateBean)
                    //get current weather
                    addDisposable(
                        apiRepository.getCurrentConditions(
                            locateBean.key,
                            details = true,
                            force = true,
                            preferCache = false
                        )
                            .subscribe { resource -> WeatherDataStore.updateTodayWeather(resource) }
                    )
                }
                .let(this::addDisposable)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Each city's request uses force on. Only preferCache differs: it is off when the network is
     * available and on when it is not.
     */
    internal fun locateList(context: Context) {
        try {
            loadingState.q(true)
            // load all city weathers
            disposables.c(
                locateRepository.fetchAllLocations()
                    .compose(RxTransformers::transform)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe { list ->
                        if (list.isEmpty()) {
                            // An empty list starts no requests; otherwise the last city's answer clears the flag.
                            loadingState.q(false)
                        }
                        // The network check is made once for each emitted list, using the context
                        // the caller passed in.
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            list.forEachIndexed { index, l ->
                                apiRepository.getCurrentConditions(
                                    l.key,
                                    details = true,
                                    force = true,
                                    preferCache = false
                                ).subscribe {
                                    // With three cities, the flag clears when the answer for index
                                    // 2 arrives, even if the answers for index 0 or 1 are still
                                    // pending.
                                    if (index == list.size - 1) loadingState.q(false)
                                    if (it.data != null) {
                                        // Results with null data are skipped, so a city keeps any
                                        // entry it already had. The map is published after each
                                        // stored answer, whichever city answers last.
                                        cityWeatherMap[l.key] = it.data
                                        WeatherDataStore.setCityWeathers(cityWeatherMap)
                                    }
                                }.let(this::addDisposable)
                            }
                        } else {
                            list.forEachIndexed { index, l ->
                                apiRepository.getCurrentConditions(
                                    l.key, details = true, force = true, preferCache = true
                                ).subscribe {
                                    // The offline branch keeps the same flag and null-data rules
                                    // as the online branch; only the cache preference differs.
                                    if (index == list.size - 1) loadingState.q(false)
                                    if (it.data != null) {
                                        cityWeatherMap[l.key] = it.data
                                        WeatherDataStore.setCityWeathers(cityWeatherMap)
                                    }
                                }.let(this::addDisposable)
                            }
                        }
                    }
            )

        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Disposing after super.onCleared() also releases the chains started by locate and locateList,
     * including the per-city requests.
     */
    override fun onCleared() {
        super.onCleared()
        this.disposables.dispose()
    }
}
