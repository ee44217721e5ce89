/*
 * Each value sits in a MutableLiveData, and every setter writes through update, which sets the
 * value at once on the main thread and posts it from any other thread. Several setters and getters
 * are aliases that read or write the same LiveData. Getters returning LiveData hand out read-only
 * views, while the public MutableLiveData fields can also be written directly.
 */
package app.lifecycle

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.weatherapi.alerts.AlertBean
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable
import utils.DisposableUtils

/**
 * The weather the app holds in memory and shares between the screens, the notification and the
 * widgets: the saved cities; the default city's current weather, hourly and daily forecasts and
 * alerts; the located place ("my location", the last location) with its weather and forecast; and
 * the current weather of each saved city. Values set off the main thread reach observers later.
 */
object WeatherRepository {
    /**
     * Java reaches this through a static getter; calling setValue on it directly from a background
     * thread throws, which setLocations avoids by going through update.
     */
    @JvmStatic
    val locationsLiveData = MutableLiveData<List<LocationListParcelable>>()
    val currentLive = MutableLiveData<Resource<TodayParcelable>?>()
    val hourlyLive = MutableLiveData<Resource<List<HourListBean>>?>()
    val dailyLive = MutableLiveData<Resource<DayDetailBean>?>()
    val locationLive = MutableLiveData<LocListBean>()
    private val alertsLive = MutableLiveData<Resource<AlertBean>?>()
    private val locatedWeatherLive = MutableLiveData<Resource<TodayParcelable>?>()
    private val locatedForecastLive = MutableLiveData<Resource<DayDetailBean>?>()
    private val addedCityWeatherMapLive = MutableLiveData<Map<String, TodayParcelable>>()

    /**
     * A read-only view of locationsLiveData, as are getAddedLocationsLiveData and getLocationList.
     */
    val addedLocations: LiveData<List<LocationListParcelable>>
        get() = locationsLiveData

    /**
     * Renamed on the JVM so that this getter does not clash with the function
     * getCurrentLocation(), which has the same signature.
     */
    @get:JvmName("currentLocationLive")
    val currentLocation: LiveData<LocListBean>
        get() = locationLive

    /**
     * A thread without a Looper gets null from myLooper(), so it also takes the postValue path.
     */
    private fun <T> MutableLiveData<T>.update(value: T?) {
        // Posted values arrive later and coalesce: two posts before the main thread runs deliver
        // only the second, and value reads the old one until then.
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }

    fun setLocations(locations: List<LocationListParcelable>) = locationsLiveData.update(locations)
    fun getAddedLocationsLiveData(): LiveData<List<LocationListParcelable>> = locationsLiveData
    fun getLocationList(): LiveData<List<LocationListParcelable>> = locationsLiveData

    fun setCurrentWeather(resource: Resource<TodayParcelable>?) = currentLive.update(resource)
    /**
     * Alias of setCurrentWeather; getTodayResource reads value directly, so right after a post
     * from a background thread it returns the previous resource.
     */
    fun setTodayResource(resource: Resource<TodayParcelable>?) = currentLive.update(resource)
    fun getTodayResource(): Resource<TodayParcelable>? = currentLive.value
    fun getTodayWeatherLiveData(): LiveData<Resource<TodayParcelable>?> = currentLive

    fun setHourlyForecast(resource: Resource<List<HourListBean>>?) = hourlyLive.update(resource)
    fun setHourlyResource(resource: Resource<List<HourListBean>>?) = hourlyLive.update(resource)
    fun getHourlyResource(): Resource<List<HourListBean>>? = hourlyLive.value

    fun setDailyForecast(resource: Resource<DayDetailBean>?) = dailyLive.update(resource)
    fun setDailyResource(resource: Resource<DayDetailBean>?) = dailyLive.update(resource)
    fun getDailyResource(): Resource<DayDetailBean>? = dailyLive.value

    fun setAlerts(resource: Resource<AlertBean>?) = alertsLive.update(resource)

    /** The located place; its key is stored as the last location. */
    fun setLocation(location: LocListBean?) = locationLive.update(location)
    /**
     * setLocation, setCurrentLocation and setSelectedWeatherLocationInfo all write locationLive,
     * so every observer of currentLocation, getCurrentLocation or getSelectedLocationLiveData sees
     * each of them.
     */
    fun setCurrentLocation(location: LocListBean?) = locationLive.update(location)
    fun setSelectedWeatherLocationInfo(location: LocListBean?) = locationLive.update(location)
    fun getLocation(): LocListBean? = locationLive.value
    fun getCurrentLocation(): LiveData<LocListBean> = locationLive
    fun getSelectedLocationLiveData(): LiveData<LocListBean> = locationLive

    fun setLocatedWeather(resource: Resource<TodayParcelable>?) = locatedWeatherLive.update(resource)
    /**
     * These three write locatedWeatherLive, not currentLive, so observers of
     * getTodayWeatherLiveData never see them.
     */
    fun updateResource(resource: Resource<TodayParcelable>?) = locatedWeatherLive.update(resource)
    fun updateTodayWeather(resource: Resource<TodayParcelable>?) = locatedWeatherLive.update(resource)
    fun getWeatherLiveData(): LiveData<Resource<TodayParcelable>?> = locatedWeatherLive
    fun setLocatedForecast(resource: Resource<DayDetailBean>?) = locatedForecastLive.update(resource)

    /**
     * Each call replaces the whole map, so changing one city's weather means passing a map that
     * holds all the cities.
     */
    fun setAddedCityWeatherMap(map: Map<String, TodayParcelable>) = addedCityWeatherMapLive.update(map)
    fun getAddedWeatherMapLiveData(): LiveData<Map<String, TodayParcelable>> = addedCityWeatherMapLive

    fun dispose(disposable: Disposable?) = DisposableUtils.dispose(disposable)
}
