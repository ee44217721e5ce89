/*
 * Keeps the city-search screen's state. Typed text goes into two PublishSubjects, and the two load
 * methods turn them into debounced lookups whose suggestion lists arrive on the main thread. A
 * PublishSubject does not replay, so text pushed before a caller subscribes to a load method is
 * lost. The top-cities request writes into LiveData, and its subscription is disposed in
 * onCleared.
 */
package live.weather.vitality.studio.forecast.widget.locations

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.injection.LocateRepository
import app.injection.WeatherApiRepository
import app.settings.DataStoreManager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import rx.RxSchedulers
import live.weather.vitality.studio.forecast.widget.model.CitySuggestion
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable
import java.util.concurrent.TimeUnit

@dagger.hilt.android.lifecycle.HiltViewModel
class ForSearchViewModel @javax.inject.Inject constructor(
    application: Application,
    val apiRepository: WeatherApiRepository,
    val locateRepository: LocateRepository
) : AndroidViewModel(application) {
    //搜索的字符串
    private val searchSubject = PublishSubject.create<String>()
    /**
     * Autocomplete has its own subject, so its debounce and distinct checks run apart from full
     * searches.
     */
    private val searchAutoSubject = PublishSubject.create<String>()

    //全局的docompose
    private val compositeDisposable = CompositeDisposable()
    /**
     * Collects subscriptions so that onCleared can end them all with one dispose call.
     */
    private fun addDisposable(d: Disposable) {
        compositeDisposable.add(d)
    }

    //热门的城市LiveData
    private val _topCitiesLiveData = MutableLiveData<Resource<List<LocListBean>>>()
    val topCitiesLiveData: LiveData<Resource<List<LocListBean>>>
        get() = _topCitiesLiveData

    //添加城市
    internal fun addCity(cityModel: LocationListParcelable) {
        // Hands the save to the repository and does not wait for a result here.
        locateRepository.saveLocationAsync(cityModel)
    }

    //资源的释放
    public override fun onCleared() {
        super.onCleared()
        // Only requestTopCities subscriptions live in the composite. The Observables from the load
        // methods are disposed by whoever subscribes to them.
        compositeDisposable.dispose()
    }

    //搜索城市详情，去除首尾空白后不为空才发送
    fun onSearchCity(city: String?) {
        // The trim predicate drops spaces and control characters, so "   " is never sent. The text
        // goes out untrimmed, so "Paris" and "Paris " count as different queries further on.
        if (city != null && city.trim { it <= ' ' } != "") {
            searchSubject.onNext(city)
        }
    }

    //搜索自动补全，去除首尾空白后不为空才发送
    fun autoCompleteCitys(cityStr: String?) {
        if (cityStr != null && cityStr.trim { it <= ' ' } != "") {
            searchAutoSubject.onNext(cityStr)
        }
    }

    //加载自动补全的城市详情
    internal fun loadCityCompleteCitys(): Observable<List<CitySuggestion>> {
        // Only text left unchanged for 400 ms is looked up, and a repeat of the last emitted query
        // is skipped. switchMap drops a running request once a newer query arrives, so only the
        // latest query's list comes out.
        return searchAutoSubject
            .debounce(400, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .switchMap { cityStr: String ->
                RxSchedulers.wrap(locateRepository.autocompleteCities(cityStr))
            }
            .map { data: List<LocationListParcelable> ->
                data.map { CitySuggestion(it) }
            }
            .compose(RxSchedulers.ioToMain())
    }

    //加载搜索的城市详情
    internal fun loadCitySearchCitys(): Observable<List<CitySuggestion>> {
        // Uses the same debounce, distinct and switchMap chain as autocomplete, but on the search
        // subject and the repository's searchCities.
        return searchSubject.debounce(400, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .switchMap { cityStr: String ->
                RxSchedulers.wrap(locateRepository.searchCities(cityStr))
            }
            .map { data: List<LocationListParcelable> ->
                data.map { CitySuggestion(it) }
            }
            .compose(RxSchedulers.ioToMain())
    }

    //请求热门城市的详情
    internal fun requestTopCities() {
        // Each call adds a new subscription, so repeated calls run side by side and the last one
        // to finish sets the value.
        addDisposable(
            RxSchedulers.wrap(apiRepository.getRecommendedCities(50))
                .compose(RxSchedulers.ioToMain())
                .subscribe {
                    // setValue must run on the main thread, so this relies on the ioToMain step
                    // coming before subscribe.
                    _topCitiesLiveData.setValue(it)
                })
    }

    //切换主页的城市
    internal fun switchPageCity(key: String) {
        // Only stores the key through DataStoreManager and changes no LiveData here.
        DataStoreManager.setVpPosition(key)
    }
}
