/*
 * Backs a location screen. It exposes the current location, the saved locations and the selected
 * key as LiveData read from WeatherRepository and AppSettings, and passes saves, updates and
 * deletes to LocateRepository. locate() chains several steps: it gets the device location, stores
 * the map coordinates, runs a geo-position search and then a current-conditions fetch. It then
 * publishes the results to WeatherRepository and posts a location-changed event. Each Rx
 * subscription it makes goes into one CompositeDisposable, which is disposed in onCleared.
 */
package live.weather.vitality.studio.forecast.widget.locations

import android.app.Application
import android.content.Context
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import rx.RxSchedulers
import app.bus.EventBus
import dagger.hilt.android.lifecycle.HiltViewModel
import app.lifecycle.WeatherRepository
import app.event.AppEvent
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateManager
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable
import app.injection.LocateRepository
import app.injection.WeatherApiRepository
import app.settings.DataStoreManager as AppSettings
import app.weather.NetworkUtils
import app.weather.hasLocationPermission

@HiltViewModel
class ForLocaltionViewModel @Inject constructor(
        application: Application,
        private val locateRepository: LocateRepository,
        private val apiRepository: WeatherApiRepository
) : AndroidViewModel(application) {
    private val compositeDisposable = CompositeDisposable()


    val currentLocationLiveData: LiveData<LocListBean>
        get() = WeatherRepository.currentLocation

    val addedLocationsLiveData: LiveData<List<LocationListParcelable>>
        get() = WeatherRepository.addedLocations


    val locationKeyLiveData: LiveData<String>
        get() = AppSettings.getSelectedLocationLive()

    private fun addDisposable(d: Disposable) {
        compositeDisposable.add(d)
    }

    /**
     * This is a snapshot of the LiveData value and stays null until that LiveData has been set, so
     * callers must handle null.
     */
    val addedLocations: List<LocationListParcelable>?
        get() = addedLocationsLiveData.value


    val locationKey: String?
        get() = locationKeyLiveData.value

    /**
     * Disposing here cancels every subscription added through addDisposable, including a location
     * lookup or conditions request still in flight.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun addCity(cityModel: LocationListParcelable) {
        locateRepository.saveLocationAsync(cityModel)
    }

    /**
     * Returns at once when there is no network. Otherwise the device Location is searched on the
     * IO scheduler and the resulting LocListBean is handled on the main thread.
     */
    internal  fun locate(context: Context) {
        if (!NetworkUtils.isNetworkAvailable(context)) return
        locateRepository.getCurrentLocation(context)
            .flatMap { location: Location ->
                try {
                    // Coordinates are stored as Float. A failure while writing them is only
                    // printed, so the search still runs.
                    PreferenceManager.getInstance().putFloat("ForMapLatitude", location.latitude.toFloat(), false)
                    PreferenceManager.getInstance().putFloat("ForMapLongitude", location.longitude.toFloat(), false)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                // noPermission is true when the app lacks location permission at the time of this
                // call.
                apiRepository.searchByGeoPosition(
                    lat = location.latitude.toFloat(),
                    lng = location.longitude.toFloat(),
                    noPermission = !getApplication<Application>().hasLocationPermission()
                )
            }
            .compose(RxSchedulers.ioToMain())
            .let { RxSchedulers.wrap(it) }
            .subscribe { bean: LocListBean ->
                var key = bean.key
                // Only the part before the first "##" becomes lastLocation, so the key "123##x"
                // gives "123". The full bean.key is still what setCurrentLocation and
                // getCurrentConditions receive.
                if (key.contains("##")) {
                    key = bean.key.split("##").toTypedArray()[0]
                }
                EventBus.post(AppEvent(AppEvent.LOCATION_CHANGED))
                AppSettings.lastLocation = key
                WeatherRepository.setCurrentLocation(bean)
                // The conditions result replaces the resource in WeatherRepository and clears the
                // removeLocation flag.
                val disposable = apiRepository.getCurrentConditions(bean.key, true, true, false)
                    .subscribe { resource ->
                        WeatherRepository.updateResource(resource)
                        AppSettings.removeLocation = false
                    }
                // The nested subscription goes into the same CompositeDisposable, so onCleared
                // cancels it too.
                addDisposable(disposable)
            }.also { addDisposable(it) }
    }


    fun updateCities(list: List<LocationListParcelable>?) {
        locateRepository.saveLocationsAsync(list)
    }

    /**
     * Stores the new selection, then enqueues a remote update with false.
     */
    fun updateLocationKey(key: String?) {
        AppSettings.selectedLocation = key
        RemoteUpdateManager.enqueueRemoteUpdate(false)
    }

    /**
     * A null parcelable or a null key does nothing. If the key matches the selected location, the
     * selection is cleared and a remote update is enqueued with its default argument before the
     * parcelable is passed to updateLocationAsync.
     */
    internal   fun deleteCitye(parcelable: LocationListParcelable?) {
        parcelable?.let {
            parcelable.key?.let {
                val key = parcelable.key
                if (key == AppSettings.selectedLocation) {
                    AppSettings.selectedLocation = null
                    RemoteUpdateManager.enqueueRemoteUpdate()
                }
                locateRepository.updateLocationAsync(parcelable)
            }
        }

    }


}
