/*
 * Links the settings screen to the values held by DataStoreManager and FeatureFlags. Each
 * getter-backed property reads the store again on every access, so nothing is cached here. The
 * setters write the store, and some also refresh widgets from cache, queue a remote update, or
 * start and stop services. locate takes the current location, saves its coordinates, searches for
 * a location at that position, and on the main thread stores the result through onLocated. The
 * subscriptions it creates are held until onCleared disposes of them.
 */
package app.settings

import android.app.Application
import android.content.Context
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.injection.LocateRepository
import app.injection.WeatherApiRepository
import app.lifecycle.WeatherRepository
import app.livedata.mapLiveData
import rx.RxSchedulers
import app.weather.AnalyticsUtils
import app.weather.FeatureFlags
import app.weather.hasLocationPermission
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.ObservableSource
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager
import live.weather.vitality.studio.forecast.widget.service.NotificationService
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateManager
import live.weather.vitality.studio.forecast.widget.service.brief.BriefManager
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable

@HiltViewModel
class SettingsViewModel @Inject constructor(
    application: Application,
    val weatherApiService: WeatherApiRepository,
    val locateRepository: LocateRepository
) : AndroidViewModel(application) {
    /**
     * Holds every subscription created by locate; they are all disposed of together in onCleared.
     */
    private val disposables = CompositeDisposable()

    /**
     * The coordinates are saved as floats before the search starts. A failure while writing them
     * is only printed, and the search still runs. noPermission is true when the app lacks location
     * permission.
     */
    private fun fetchWeatherAt(location: Location): ObservableSource<LocListBean> {
        try {
            PreferenceManager.getInstance().putFloat("ForMapLatitude", location.latitude.toFloat(), false)
            PreferenceManager.getInstance().putFloat("ForMapLongitude", location.longitude.toFloat(), false)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return weatherApiService.searchByGeoPosition(
            location.latitude.toFloat(), location.longitude.toFloat(),
            noPermission = !hasLocationPermission(getApplication()))
    }

    /**
     * Each location emitted is turned into a geo-position search through flatMap, and the result
     * is delivered on the main thread to onLocated. Every call adds one more subscription and does
     * not cancel earlier ones.
     */
    internal fun locate(context: Context) {
        val call = RxSchedulers.wrap(
            locateRepository.getCurrentLocation(context).flatMap {
                fetchWeatherAt(it)
            }.compose(RxSchedulers.ioToMain())
        )
            .doOnNext(::onLocated)
            .subscribe()

        addDisposable(call)
    }

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Like the other get() properties, this returns whatever FeatureFlags returns at the moment of
     * access.
     */
    val autoUpdateLiveData: LiveData<Boolean>
        get() = FeatureFlags.getVipFeatureLiveData()

    val notifyLiveData: LiveData<Boolean>
        get() = app.weather.FeatureFlags.getRemoveAdsLiveData()
    fun clearLocateCache() {
        locateRepository.clearAllTablesAsync()
    }

    val displayModeLiveData: LiveData<Int>
        get() = DataStoreManager.getVisibilityUnitLive()

    val displayMode: Int
        get() = DataStoreManager.getVisibilityUnit()

    /**
     * Enabling also queues a location push; disabling only turns BriefManager off.
     */
    fun setBriefing(enabled: Boolean) {
        DataStoreManager.setBriefing(enabled)
        if (enabled) {
            BriefManager.enable(getApplication())
            RemoteUpdateManager.enqueueLocationPush()
        } else {
            BriefManager.disable(getApplication())
        }
    }

    /**
     * Stores the value as the temperature unit and refreshes widgets only when it changes. For
     * example, if 1 is stored, calling with 1 does nothing. i.toInt() returns i unchanged.
     */
    fun setDisplayMode(i: Int) {
        if (DataStoreManager.getTemperatureUnit() != i.toInt()) {
            DataStoreManager.setTemperatureUnit(i)
            RemoteUpdateManager.refreshWidgetsFromCache(getApplication())
        }
    }

    /**
     * Uses the same change check, but writes the time unit.
     */
    fun setForecastDays(i: Int) {
        if (DataStoreManager.getTimeUnit() != i.toInt()) {
            DataStoreManager.setTimeUnit(i)
            RemoteUpdateManager.refreshWidgetsFromCache(getApplication())
        }
    }

    /**
     * Unlike setDisplayMode, this writes the value every time and triggers no widget refresh.
     */
    fun setAlertLevel(i: Int) {
        DataStoreManager.setVisibilityUnit(i)
    }

    fun setUpdateFrequency(i: Int) {
        DataStoreManager.setWeedUnit(i)
    }


    val refreshInterval: Int
        get() = DataStoreManager.getWeedUnit()

    val refreshIntervalLiveData: LiveData<Int>
        get() = DataStoreManager.getWeedUnitLive()

    fun setFahrenheitEnabled(enabled: Boolean) {
        DataStoreManager.setBg(enabled)
    }

    /**
     * Refreshes widgets on every call, even when the value stays the same.
     */
    fun setWidgetEnabled(enabled: Boolean) {
        DataStoreManager.setWidgetRefresh(enabled)
        RemoteUpdateManager.refreshWidgetsFromCache(getApplication())
    }

    /**
     * Logs the analytics event before starting or stopping the notification service; enabling also
     * queues a remote update.
     */
    fun setNotificationBarEnabled(enabled: Boolean) {
        DataStoreManager.setNotify(enabled)
        if (enabled) {
            AnalyticsUtils.logEvent("OpenNotificationBar")
            NotificationService.startIfEnabled(getApplication())
            RemoteUpdateManager.enqueueRemoteUpdate()
        } else {
            AnalyticsUtils.logEvent("CloseNotificationBar")
            NotificationService.stopService(getApplication())
        }
    }

    fun setLayoutMode(i: Int) {
        DataStoreManager.setPrecipUnit(i)
    }

    fun setFontSize(i: Int) {
        DataStoreManager.setPressureUnit(i)
    }

    fun setIconStyle(i: Int) {
        DataStoreManager.setRadarTypeUnit(i)
    }

    fun setLocationKey(key: String?) {
        DataStoreManager.setSelectedLocation(key)
    }


    val isNotificationOn: Boolean
        get() = DataStoreManager.getBriefing()

    val isFahrenheitEnabled: Boolean
        get() = DataStoreManager.getBg()

    val isWidgetEnabled: Boolean
        get() = DataStoreManager.getWidgetRefresh()

    val isNotificationBarEnabled: Boolean
        get() = DataStoreManager.getNotify()

    /**
     * Stores true as 1 and false as 0. isTempUnitMetric and hourlyLiveData read the value back as
     * "equals 1".
     */
    fun setTempUnitFlag(value: Boolean) {
        DataStoreManager.setDayHolderType(if (value) 1 else 0)
    }

    fun setThemeKey(key: String?) {
        DataStoreManager.setVpPosition(key)
    }

    /**
     * Does the same as setLocationKey and also queues a remote update.
     */
    fun updateLocationKey(key: String?) {
        DataStoreManager.setSelectedLocation(key)
        RemoteUpdateManager.enqueueRemoteUpdate()
    }

    val isAdEnabled: Boolean
        get() = FeatureFlags.loadRemoveAds()

    val isTablet: Boolean
        get() = FeatureFlags.loadVipFeature()

    /**
     * Like the other toggles, this inverts the stored value and goes through the setter, so the
     * setter's side effects still run.
     */
    fun toggleBrief() {
        setBriefing(!DataStoreManager.getBriefing())
    }

    fun toggleFahrenheit() {
        setFahrenheitEnabled(!DataStoreManager.getBg())
    }

    /**
     * Returns the newly stored state so the caller can show it.
     */
    fun toggleWidget(): Boolean {
        val notify = !DataStoreManager.getWidgetRefresh()
        setWidgetEnabled(notify)
        return notify
    }

    fun toggleNotificationBar() {
        setNotificationBarEnabled(!DataStoreManager.getNotify())
    }

    fun toggleFlag() {
        setTempUnitFlag(!isTempUnitMetric)
    }

    private fun onLocated(bean: LocListBean) {
        // A key may carry a suffix after "##"; only the part before it is stored.
        val key =
            if (bean.key.contains("##")) bean.key.split("##")[0] else bean.key
        // Only the part before the first "##" is stored; a key "K##2" is saved as "K".
        DataStoreManager.setLastLocation(key)
        // The repository receives the whole bean with its key unchanged, suffix included.
        WeatherRepository.setLocation(bean)
    }

    val currentLocationLiveData: LiveData<LocListBean>
        get() = WeatherRepository.getCurrentLocation()

    val locationKeyLiveData: LiveData<String>
        get() = DataStoreManager.getSelectedLocationLive()

    val locationListLiveData: LiveData<List<LocationListParcelable>>
        get() = WeatherRepository.getLocationList()

    val isBriefEnabledLiveData: LiveData<Boolean>
        get() = DataStoreManager.getBriefingLive()

    val updateInterval: Int
        get() = DataStoreManager.getDateUnit()

    fun setUpdateInterval(`val`: Int) {
        // Uses the same change check as setDisplayMode: widgets refresh only when the stored date
        // unit actually changes.
        if (DataStoreManager.getDateUnit() != `val`) {
            DataStoreManager.setDateUnit(`val`)
            RemoteUpdateManager.refreshWidgetsFromCache(getApplication())
        }
    }

    val fontSizeLiveData: LiveData<Int>
        get() = DataStoreManager.getDateUnitLive()

    val colorSchemeLiveData: LiveData<Boolean>
        get() = DataStoreManager.getBgLive()

    val dailyWidgetLiveData: LiveData<Boolean>
        get() = DataStoreManager.getNotifyLive()

    val iconStyleLiveData: LiveData<Int>
        get() = DataStoreManager.getPrecipUnitLive()

    val colorScheme: Int
        get() = DataStoreManager.getPrecipUnit()

    val themeIndex: Int
        get() = DataStoreManager.getPressureUnit()

    val forecastLiveData: LiveData<Int>
        get() = DataStoreManager.getPressureUnitLive()

    val forecastDaysLiveData: LiveData<Int>
        get() = DataStoreManager.getRadarTypeUnitLive()

    val alertLevel: Int
        get() = DataStoreManager.getRadarTypeUnit()

    val locationKey: String?
        get() = DataStoreManager.getSelectedLocation()

    val isTempUnitMetric: Boolean
        get() = DataStoreManager.getDayHolderType() == 1

    /**
     * Turns the stored integer into a boolean that is true only for 1, so 0 and any other value
     * give false.
     */
    val hourlyLiveData: LiveData<Boolean>
        get() =
            mapLiveData(
                DataStoreManager.getDayHolderTypeLive()
            ) { it == 1 }

    val fontSize: Int
        get() = DataStoreManager.getTemperatureUnit()

    val precipitationLiveData: LiveData<Int>
        get() = DataStoreManager.getTemperatureUnitLive()

    val updateFrequency: Int
        get() = DataStoreManager.getTimeUnit()

    val themeLiveData: LiveData<Int>
        get() = DataStoreManager.getTimeUnitLive()

    // The settings the settings screen shows, under the names it reads them by.
    val temperatureUnitLive: LiveData<Int> get() = DataStoreManager.getTemperatureUnitLive()
    val weedUnitLive: LiveData<Int> get() = DataStoreManager.getWeedUnitLive()
    val pressureUnitLive: LiveData<Int> get() = DataStoreManager.getPressureUnitLive()
    val timeUnitLive: LiveData<Int> get() = DataStoreManager.getTimeUnitLive()
    val dateUnitLive: LiveData<Int> get() = DataStoreManager.getDateUnitLive()
    val precipUnitLive: LiveData<Int> get() = DataStoreManager.getPrecipUnitLive()
    val visibilityUnitLive: LiveData<Int> get() = DataStoreManager.getVisibilityUnitLive()
    val radarTypeUnitLive: LiveData<Int> get() = DataStoreManager.getRadarTypeUnitLive()
    val notifyLive: LiveData<Boolean> get() = DataStoreManager.getNotifyLive()
    val briefingLive: LiveData<Boolean> get() = DataStoreManager.getBriefingLive()
    val selectedLocationLive: LiveData<String> get() = DataStoreManager.getSelectedLocationLive()
    val widgetRefresh: Boolean get() = DataStoreManager.getWidgetRefresh()
    /** The precipitation unit, which setLayoutMode stores. */
    val layoutMode: Int get() = DataStoreManager.getPrecipUnit()

    /**
     * Disposing first stops any locate chain still in flight, so it cannot reach onLocated after
     * the view model is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

}
