/*
 * Backs the home screen's city pager. On creation it requests remote config and subscribes to the
 * stored city list, pushing each emission into WeatherRepository until onCleared disposes the
 * subscription. Coordinates picked on a map are resolved through the weather API and, when a
 * nickname is given, saved as a city that becomes the pager's current position. The remaining
 * members read or write shared flags and keys in DataStoreManager, FeatureFlags and
 * PreferenceManager, plus local LiveData for page index and loading, which are set with setValue
 * and so must be called on the main thread.
 */
package app.main

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import rx.RxSchedulers
import app.lifecycle.AppConfig
import app.lifecycle.WeatherRepository
import app.injection.LocateRepository
import app.injection.RemoteConfigManager
import app.injection.WeatherApiRepository
import app.settings.DataStoreManager
import app.weather.AnalyticsUtils
import app.weather.FeatureFlags
import app.weather.hasLocationPermission
import com.android.billingclient.api.SkuDetails
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateManager
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.CountryBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.GeoPositionBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable

@dagger.hilt.android.lifecycle.HiltViewModel
class ForHomeViewModel @javax.inject.Inject constructor(
    app: Application,
    firebaseRepository: RemoteConfigManager,
    val locateRepository: LocateRepository,
    val apiRepository: WeatherApiRepository,
    val spUtils: PreferenceManager
) : AndroidViewModel(app) {
    /**
     * Remove-ads product taken from the latest SKU list or set directly; null until either
     * happens.
     */
    private var selectedSkuDetails: SkuDetails? = null
    private val pageIndexLiveData = MutableLiveData<Int>(STATE_NONE)
    private val flagLiveData = MutableLiveData<Boolean>()
    /**
     * Declared above the init block because Kotlin runs property initializers and init blocks in
     * source order; placed below it, this would still be null when init adds to it.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    fun fetchLocationBean(
        lat: String,
        lng: String,
        nickname: String
    ): io.reactivex.Observable<LocListBean> {
        // Parsing and the search run inside flatMap, so a coordinate string such as "abc" surfaces
        // as onError instead of throwing at call time. singleOrError turns a search that emits
        // nothing, or more than one item, into an error. doOnError only observes, so the error
        // still reaches the subscriber.
        return io.reactivex.Observable.just("")
            .flatMap {
                apiRepository.searchByGeoPosition(
                    lat.toFloat(), lng.toFloat(),
                    noPermission = !getApplication<Application>().hasLocationPermission()
                )
            }
            .compose(RxSchedulers.ioToMain())
            .singleOrError()
            .toObservable()
            .doOnNext { mWeather ->
                saveCity(nickname, lng, lat, mWeather)
            }
            .doOnError { this.ignoreError(it) }
    }

    //添加城市
    private fun saveCity(
        title: String,
        lng: String, lat: String, mWeather: LocListBean?
    ) {
        // With an empty nickname nothing is saved, although the bean is still emitted downstream.
        // The saved coordinates come from the caller's strings, not from the API result.
        if (title.isNotEmpty() ) {
            AnalyticsUtils.logEvent("MapAddcityOKHome")
            // Requires a non-null result; a null bean throws here.
            val location = LocationListParcelable(mWeather!!)

            location.localizedName = title
            val crLocation = CountryBean()
            val crChinaChengduLocation: GeoPositionBean = GeoPositionBean()
            crChinaChengduLocation.longitude = lng.toDouble()
            crChinaChengduLocation.latitude = lat.toDouble()

            crLocation.geoPosition = crChinaChengduLocation
            location.country = crLocation
            locateRepository.saveLocationAsync(location)
            // Key and name are joined with ##, so key 123 and title Home are stored as 123##Home.
            DataStoreManager.setVpPosition("${location.key}##${location.localizedName}")
        }
    }

    private fun ignoreError(e: Throwable?) {

    }

    companion object {
        const val STATE_NONE = 0
    }
    init {
        firebaseRepository.fetchRemoteConfig()
        // Every emission of the stored list replaces WeatherRepository's locations, for as long as
        // this view model lives.
        disposables.add(
            RxSchedulers.wrap(locateRepository.fetchAllLocations())
                .compose(RxSchedulers.ioToMain())
                .subscribe { WeatherRepository.setLocations(it) }
        )
    }

    /**
     * Runs on each SKU list; a list without the remove-ads product resets the selection to null.
     */
    private val skuListLiveData = Observer<List<SkuDetails>> { skus ->
        selectedSkuDetails = skus.find { it.sku == AppConfig.REMOVE_ADS_ID }
    }

    /**
     * Copies each purchase-state emission into FeatureFlags, which isVip and shouldShowAd then
     * read.
     */
    private val vipObserver = Observer<Boolean> { FeatureFlags.setRemoveAds(it) }

    fun setPageIndex(position: Int) {
        pageIndexLiveData.setValue(position)
    }

    fun savePagerIndicator(show: Boolean) {
        spUtils.putBoolean("PagerIndicator", show)
    }

    fun setSelectedSkuDetails(skuDetails: SkuDetails?) {
        selectedSkuDetails = skuDetails
    }

    fun saveLocationKey(key: String?) {
        DataStoreManager.setVpPosition(key)
    }

    fun updateLocationKey(it: String?) {

        DataStoreManager.setSelectedLocation( it)
        RemoteUpdateManager.enqueueRemoteUpdate()
    }

    fun markLoading() {
        flagLiveData.setValue(true)
    }

    fun getSavedLocationsLiveData(): LiveData<List<LocationListParcelable>> {
        return WeatherRepository.locationsLiveData
    }

    fun getPageIndexLiveData(): LiveData<Int> {
        return pageIndexLiveData
    }

    fun getLocationTitleLiveData(): LiveData<String> {
        return DataStoreManager.getVpPositionLive()
    }

    fun shouldShowAd(): Boolean {
        // Ads are shown only when the exit-dialog flag is on and remove-ads is not set.
        return DataStoreManager.getExitDialog() && !FeatureFlags.loadRemoveAds()
    }

    fun isPagerIndicatorEnabled(): Boolean {
        // Defaults to showing the indicator when nothing has been saved.
        return spUtils.getBoolean("PagerIndicator", true)
    }

    fun getSelectedSkuDetails(): SkuDetails? {
        return selectedSkuDetails
    }


    /**
     * Handed out as an Observer rather than data; the caller attaches it to its own SKU LiveData.
     */
    fun getSkuListLiveData(): Observer<List<SkuDetails>> = skuListLiveData

    fun getVipLiveData(): LiveData<Boolean> {
        return FeatureFlags.getRemoveAdsLiveData()
    }

    fun getVipObserver(): Observer<Boolean> = vipObserver

    fun isVip(): Boolean {
        return FeatureFlags.loadRemoveAds()
    }

    fun onActivityAttached(mActivity: Activity) {
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    //删除城市
    internal fun deleteCitye(locationListParcelable: LocationListParcelable?) {
        try {
            // A null location or one without a key is skipped; any error thrown by the repository
            // is only printed.
            locationListParcelable?.key?.let {
                locateRepository.updateLocationAsync(locationListParcelable)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun getLocationKey(): String? {
        // Reads the LiveData's current value directly, so this is null if nothing has been set on
        // it yet.
        return DataStoreManager.getSelectedLocationLive().value
    }

    fun getLocationKeyLiveData(): LiveData<String> {
        return DataStoreManager.getSelectedLocationLive()
    }

}
