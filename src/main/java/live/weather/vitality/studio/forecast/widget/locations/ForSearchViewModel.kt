package live.weather.vitality.studio.forecast.widget.locations

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.a1_2
import androidx.lifecycle.g1_2
import app.injection.LocateRepository
import app.injection.WeatherApiRepository
import app.settings.DataStoreManager
import aqi.applyTransformer
import f9.b0_2
import k9.b_2
import k9.c_2
import ka.e_2
import rxutils.RxBusKey
import rxutils.RxSchedulers
import live.weather.vitality.studio.forecast.widget.model.CitySuggestion
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable
import java.util.concurrent.TimeUnit

@i8.b_2
class ForSearchViewModel @qa.a_2 constructor(
    application: Application,
    val apiRepository: WeatherApiRepository,
    val locateRepository: LocateRepository
) : AndroidViewModel(application) {
    //搜索的字符串
    private val searchSubject = e_2<String>()
    private val searchAutoSubject = e_2<String>()

    //全局的docompose
    private val compositeDisposable = b_2()
    private fun addDisposable(d: c_2) {
        compositeDisposable.b(d)
    }

    //热门的城市LiveData
    private val _topCitiesLiveData = g1_2<Resource<List<LocListBean>>>()
    val topCitiesLiveData: a1_2<Resource<List<LocListBean>>>
        get() = _topCitiesLiveData

    //添加城市
    internal fun addCity(cityModel: LocationListParcelable) {
        locateRepository.saveLocationAsync(cityModel)
    }

    //资源的释放
    public override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    //搜索城市详情，去除首尾空白后不为空才发送
    fun onSearchCity(city: String?) {
        // A blank or null query is dropped, but the untrimmed string is what gets sent, so "paris
        // " and "paris" count as different queries.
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
    internal fun loadCityCompleteCitys(): b0_2<List<CitySuggestion>> {
        // Only text left unchanged for 400 ms is looked up, and a repeat of the last emitted query
        // is skipped. flatMap keeps every running request, so lists come out in the order their
        // requests finish.
        return searchAutoSubject
            .debounce(400, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .flatMap { cityStr: String ->
                RxBusKey.applyTransformer(locateRepository.autocompleteCities(cityStr))
            }
            .map { data: List<LocationListParcelable> ->
                data.map { CitySuggestion(it) }
            }
            .compose(RxSchedulers.instance.ioToMainTransformer())
    }

    //加载搜索的城市详情
    internal fun loadCitySearchCitys(): b0_2<List<CitySuggestion>> {
        // Same rules as autocomplete (400 ms quiet period, repeats skipped), but results come from
        // searchCities.
        return searchSubject.debounce(400, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .flatMap { cityStr: String ->
                RxBusKey.applyTransformer(locateRepository.searchCities(cityStr))
            }
            .map { data: List<LocationListParcelable> ->
                data.map { CitySuggestion(it) }
            }
            .compose(RxSchedulers.instance.ioToMainTransformer())
    }

    //请求热门城市的详情
    internal fun requestTopCities() {
        // The subscription goes into compositeDisposable so onCleared ends it. Each call starts a
        // new request, and each result replaces the LiveData value.
        addDisposable(
            RxBusKey.applyTransformer(apiRepository.getRecommendedCities(50))
                .compose(RxSchedulers.instance.transformer())
                .subscribe {
                    _topCitiesLiveData.r(it)
                })
    }

    //切换主页的城市
    internal fun switchPageCity(key: String) {
        DataStoreManager.setVpPosition(key)
    }
}
