/*
 * Loads the saved cities, fetches current conditions for each and publishes a city-key-to-weather
 * map through WeatherRepository, with a loading flag for the refresh. It also finds the device
 * position, resolves it with a geo search and makes that place the selected location. Data runs
 * from fetchAllLocations to refreshCities, then one getCurrentConditions call per city, then
 * cacheTodayWeather or cacheTodayWeatherForCity, which fill cityWeatherMap. Every subscription
 * goes into one CompositeDisposable, which is disposed in onCleared. Most other methods pass
 * straight through to locateRepository, AppSettings or WeatherRepository.
 */
package app.citymanager

import android.app.Application
import android.content.Context
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.lifecycle.WeatherRepository
import app.event.AppEvent
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateManager
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable
import app.injection.LocateRepository
import app.injection.WeatherApiRepository
import app.bus.EventBus
import rx.RxSchedulers
import app.settings.DataStoreManager as AppSettings
import app.weather.NetworkUtils
import app.weather.hasLocationPermission as isLowDataMode

@dagger.hilt.android.lifecycle.HiltViewModel
class HomeLocationViewModel @javax.inject.Inject constructor(
    application: Application,
    private val locateRepository: LocateRepository,
    private val apiRepository: WeatherApiRepository
) : AndroidViewModel(application) {
    /**
     * Holds the subscriptions from refreshCities, selectLocation, locate, loadCities and
     * addDisposable. Under RxJava rules, anything added after onCleared has disposed it is
     * disposed at once.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Written with value from loadCities and refreshCities, which LiveData allows only on the main
     * thread, and with postValue from the per-city callbacks.
     */
    private val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * The coordinates are narrowed from Double to Float. The result is an ObservableSource so that
     * locate can pass it to flatMap.
     */
    private fun requestLocationForecast(location: Location): io.reactivex.ObservableSource<LocListBean> {
        return apiRepository.searchByGeoPosition(
            location.latitude.toFloat(),
            location.longitude.toFloat(),
            noPermission = !isLowDataMode(getApplication<Application>())
        )
    }

    /**
     * Each city gets its own subscription, so with n cities n requests are in flight at once. For
     * an empty list the flag is cleared here and neither loop runs.
     */
    private fun refreshCities(context: Context, list: List<LocationListParcelable>) {
        if (list.isEmpty()) {
            loadingLiveData.value = false
        }
        if (NetworkUtils.isNetworkAvailable(context)) {
            // With network, preferCache is false so the request skips the cache. For three cities,
            // the callback for index 2 is the one that clears the loading flag.
            for ((index, cityModel) in list.withIndex()) {
                val tra = apiRepository.getCurrentConditions(cityModel.key, details = true, force = true, preferCache = false)
                    .subscribe { data ->
                        cacheTodayWeatherForCity(cityModel, index, list, data)
                    }
                disposables.add(tra)
            }
        } else {
            for ((index, cityModel) in list.withIndex()) {
                // Without network, the same request is made with preferCache true.
                val disposable = apiRepository.getCurrentConditions(cityModel.key, details = true, force = true, preferCache = true)
                    .subscribe { data ->
                        cacheTodayWeather(cityModel, index, list, data)
                    }
                disposables.add(disposable)
            }
        }
    }

    private fun cacheTodayWeather(
        cityModel: LocationListParcelable,
        index: Int,
        list: List<LocationListParcelable>,
        data: Resource<TodayParcelable>
    ) {
        // Results without data are skipped, so that city keeps any earlier map entry. The map is
        // published after each result with data is stored. The last city's answer ends the loading.
        if (index == list.size - 1) loadingLiveData.postValue(false)
        val todayParcelable = data.data
        if (todayParcelable != null) {
            // One entry per city key, so a second answer for the same key replaces the first. The
            // same map instance is handed over each time.
            cityWeatherMap[cityModel.key] = todayParcelable
            WeatherRepository.setAddedCityWeatherMap(cityWeatherMap)
        }
    }

    /**
     * Same steps as cacheTodayWeather, used for the network branch of refreshCities.
     */
    private fun cacheTodayWeatherForCity(
        cityModel: LocationListParcelable,
        index: Int,
        list: List<LocationListParcelable>,
        data: Resource<TodayParcelable>
    ) {
        if (index == list.size - 1) loadingLiveData.postValue(false)
        val todayParcelable = data.data
        if (todayParcelable != null) {
            cityWeatherMap[cityModel.key] = todayParcelable
            WeatherRepository.setAddedCityWeatherMap(cityWeatherMap)
        }
    }

    /**
     * The change event is posted before the new key and location info are stored. Then today's
     * conditions are fetched without the cache and pushed to WeatherRepository.
     */
    private fun selectLocation(homeLocation: LocListBean) {
        EventBus.post(AppEvent(AppEvent.LOCATION_CHANGED))
        AppSettings.setLastLocation(homeLocation.key)
        WeatherRepository.setSelectedWeatherLocationInfo(homeLocation)
        val disposable = apiRepository.getCurrentConditions(
            homeLocation.key,
            details = true,
            force = true,
            preferCache = false
        ).subscribe { WeatherRepository.updateTodayWeather(it) }
        disposables.add(disposable)
    }

    /**
     * Errors inside the stream reach the error callback. The try block only catches what is thrown
     * while the chain is built or subscribed.
     */
    internal fun locate(context: Context) {
        try {
            val disposable = locateRepository.getCurrentLocation(context)
                .flatMap { requestLocationForecast(it) }
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::selectLocation, { it.printStackTrace() })
            disposables.add(disposable)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * ioToMain is applied before subscribe, so refreshCities runs from this subscription's
     * callback.
     */
    fun loadCities(context: Context) {
        try {
            // Loading is set true before the query. refreshCities sets it back to false for an empty
            // list, and the last city's answer does otherwise.
            loadingLiveData.value = true
            disposables.add(
                locateRepository.fetchAllLocations()
                    .compose(RxSchedulers.ioToMain())
                    .subscribe { list ->
                        refreshCities(context, list)
                    }
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun updateCities(addedCityList: List<LocationListParcelable>?)
    {
        locateRepository.saveLocationsAsync(addedCityList)
    }
    fun addCity(cityModel: LocationListParcelable)
    {
        this.locateRepository.saveLocationAsync(cityModel)
    }
    fun addDisposable(disposable: io.reactivex.disposables.Disposable)
    {
        this.disposables.add(disposable)
    }
    /**
     * A null model or null key does nothing. If the city is the selected one, the selection is
     * cleared and a remote update is queued before the repository call.
     */
    internal fun deleteCitye(cityModel: LocationListParcelable?) {
        cityModel?.key?.let {
            if (it == AppSettings.getSelectedLocation())
            {
                AppSettings.setSelectedLocation(null)

                RemoteUpdateManager.enqueueRemoteUpdate()
            }
            locateRepository.updateLocationAsync(cityModel)
        }
    }

    fun getLocationByKey(locationKey:String):io.reactivex.Observable<LocListBean>{
        return locateRepository.fetchLocationByKey(locationKey)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun getAddedLocationsLiveData(): LiveData<List<LocationListParcelable>> {
        return WeatherRepository.getAddedLocationsLiveData()
    }

    /**
     * A null key is stored as given.
     */
    fun updateLocationKey(locationKey:String?) {
        AppSettings.setSelectedLocation(locationKey)

        RemoteUpdateManager.enqueueRemoteUpdate(false)
    }

    fun getLocationKeyLiveData(): LiveData<String> {
        return AppSettings.getSelectedLocationLive()
    }

    /**
     * Null until the selected-location LiveData holds a value.
     */
    fun getLocationKey():String?{
        return AppSettings.getSelectedLocationLive().value
    }

    /**
     * Returns the mutable object itself, so callers can also set the flag.
     */
    fun getLoadingLiveData(): MutableLiveData<Boolean> = this.loadingLiveData

    fun getCityWeatherMapLiveData(): LiveData<Map<String,TodayParcelable>> =
            WeatherRepository.getAddedWeatherMapLiveData()
    fun getCurrentLocationLiveData(): LiveData<LocListBean> = WeatherRepository.getSelectedLocationLiveData()

    fun getTodayWeatherLiveData(): LiveData<Resource<TodayParcelable>?>{
        return WeatherRepository.getTodayWeatherLiveData()
    }
    fun getWeatherLiveData(): LiveData<Resource<TodayParcelable>?>{
        return WeatherRepository.getWeatherLiveData()
    }
    /**
     * Entries are only ever added or replaced here, never removed, so cities dropped from the list
     * keep their last weather.
     */
    private val cityWeatherMap:MutableMap<String, TodayParcelable> = mutableMapOf()

    /**
     * Returns the live map rather than a copy, so caller edits show up in the next publish.
     */
    fun getCityWeatherMap(): MutableMap<String, TodayParcelable> {
        return cityWeatherMap
    }

    /**
     * Null while the added-locations LiveData has no value.
     */
    fun getAddedLocations(): List<LocationListParcelable>? {
        return getAddedLocationsLiveData().value
    }
}
