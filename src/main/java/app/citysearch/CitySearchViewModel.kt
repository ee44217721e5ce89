/*
 * Backs a city search screen. It turns typed text into debounced autocomplete and search
 * suggestion streams, loads recommended cities into LiveData, and resolves a coordinate pair to a
 * location that is then saved. Text pushed through autoCompleteCitys and onSearchCity reaches the
 * repositories only while something subscribes to loadCityCompleteCitys or loadCitySearchCitys.
 * requestTopCities posts to topCitiesLiveData through a subscription held until onCleared.
 * locateCity returns a stream that the caller subscribes to, and a successful result is saved
 * before it reaches the caller.
 */
package app.citysearch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.injection.LocateRepository
import app.injection.WeatherApiRepository
import rx.RxSchedulers
import app.settings.DataStoreManager as AppSettings
import app.weather.AnalyticsUtils
import app.weather.hasLocationPermission
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import live.weather.vitality.studio.forecast.widget.model.CitySuggestion
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable

@HiltViewModel
class CitySearchViewModel @Inject constructor(
    application: Application,
    private val apiRepository: WeatherApiRepository,
    private val locateRepository: LocateRepository
) : AndroidViewModel(application) {

    /**
     * PublishSubject does not replay, so queries pushed before the matching load stream is
     * subscribed are lost.
     */
    private val autoCompleteSubject = PublishSubject.create<String>()
    private val searchSubject = PublishSubject.create<String>()
    private val disposables = CompositeDisposable()

    private val _topCities = MutableLiveData<Resource<List<LocListBean>>>()
    val topCitiesLiveData: LiveData<Resource<List<LocListBean>>> = _topCities

    fun getApiRepository(): WeatherApiRepository = apiRepository

    fun getLocateRepository(): LocateRepository = locateRepository

    fun autoCompleteCitys(query: String?) {
        // Only characters up to and including the space count as blank here.
        val trimmed = query?.trim { it <= ' ' }.orEmpty()
        if (trimmed.isNotEmpty()) {
            // The emptiness test uses the trimmed text, but the original query with its spaces is
            // emitted. So " ab" and "ab" count as different values for distinctUntilChanged.
            autoCompleteSubject.onNext(query!!)
        }
    }

    fun onSearchCity(query: String?) {
        val trimmed = query?.trim { it <= ' ' }.orEmpty()
        if (trimmed.isNotEmpty()) {
            searchSubject.onNext(query!!)
        }
    }

    /**
     * Each call adds another subscription. The result is posted rather than set, so it may arrive
     * from any thread.
     */
    internal fun requestTopCities() {
        val disposable = RxSchedulers.wrap(fetchTopCities())
            .compose(RxSchedulers.ioToMain())
            .subscribe(::postTopCities)
        disposables.add(disposable)
    }

    /**
     * A single seed emission makes exactly one geo lookup run. The nickname is not sent to the
     * lookup and becomes the saved display name. singleOrError fails the stream if the lookup
     * emits no value or more than one.
     */
    fun locateCity(lat: String, lng: String, nickname: String): Observable<LocListBean> {
        return Observable.just("")
            .flatMap { searchCitiesApi(lat, lng, nickname, it) }
            .compose(RxSchedulers.ioToMain())
            .singleOrError()
            .toObservable()
            .doOnNext { loc ->
                run {
                    persistSelectedCity(nickname, loc)
                }
            }
            .doOnError { }
    }

    private fun fetchTopCities(): Observable<Resource<List<LocListBean>>> {
        return apiRepository.getRecommendedCities(MAX_TOP_CITIES)
    }

    private fun fetchCompleteCities(query: String): Observable<List<LocationListParcelable>> {
        return RxSchedulers.wrap(locateRepository.autocompleteCities(query))
    }

    private fun fetchSearchCities(query: String): Observable<List<LocationListParcelable>> {
        return RxSchedulers.wrap(locateRepository.searchCities(query))
    }

    private fun searchCitiesApi(
        lat: String,
        lng: String,
        query: String,
        type: String
    ): Observable<LocListBean> {
        val context = getApplication<android.app.Application>()
        // noPermission is true exactly when the app lacks location permission. toFloat above
        // throws NumberFormatException on non-numeric coordinates.
        val locationEnabled = !hasLocationPermission(context)
        return apiRepository.searchByGeoPosition(lat.toFloat(), lng.toFloat(), noPermission = locationEnabled)
    }

    /**
     * switchMap drops a pending autocomplete lookup when newer text arrives, so only the latest
     * query's results are delivered. Typing Par and then Pari within 400 ms yields one lookup, for
     * Pari.
     */
    internal fun loadCityCompleteCitys(): Observable<List<CitySuggestion>> {
        return autoCompleteSubject
            .debounce(QUERY_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .switchMap(::fetchCompleteCities)
            .map(::toCompleteSuggestions)
            .compose(RxSchedulers.ioToMain())
    }

    /**
     * Unlike autocomplete, flatMap lets every distinct search finish, so results for an older
     * query can still arrive after a newer one.
     */
    internal fun loadCitySearchCitys(): Observable<List<CitySuggestion>> {
        return searchSubject
            .debounce(QUERY_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .flatMap(::fetchSearchCities)
            .map(::toSearchSuggestions)
            .compose(RxSchedulers.ioToMain())
    }

    private fun toCompleteSuggestions(results: List<LocationListParcelable>): List<CitySuggestion> {
        return results.map { CitySuggestion(it) }
    }

    private fun toSearchSuggestions(results: List<LocationListParcelable>): List<CitySuggestion> {
        return results.map { CitySuggestion(it) }
    }

    /**
     * An empty nickname skips the logging, the save and the settings update. Otherwise the
     * settings value joins key and name with ##, so key K1 with nickname Home gives K1##Home.
     */
    private fun persistSelectedCity(query: String, response: LocListBean) {
        if (query.isNotEmpty()) {
            logCityAdded()
            val parcelable = LocationListParcelable(response)
            parcelable.localizedName = query
            locateRepository.saveLocationAsync(parcelable)
            AppSettings.setVpPosition(parcelable.key + "##" + parcelable.localizedName)
        }
    }

    private fun postTopCities(resource: Resource<List<LocListBean>>) {
        _topCities.postValue(resource)
    }

    private fun logCityAdded() {
        AnalyticsUtils.logEvent("MapAddcityOKSearch")
    }

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Only subscriptions added to the container are disposed here. Streams returned to callers
     * must be disposed by those callers.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Queries must settle for 400 ms before a lookup runs, and at most 50 recommended cities are
     * requested.
     */
    companion object {
        private const val QUERY_DEBOUNCE_MS = 400L
        private const val MAX_TOP_CITIES = 50
    }
}
