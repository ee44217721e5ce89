/*
 * Loads air-quality forecast or detail data from WeatherApiRepository as Rx streams and publishes
 * the results through two LiveData holders. Each load hands the one shared disposable to
 * DisposableUtils.dispose and then stores its own subscription in it. A forecast load and a detail
 * load therefore replace each other's subscription, and onCleared releases the last one. Observers
 * read the data through the two getters.
 */
package pd

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import io.reactivex.disposables.Disposable
import rx.RxSchedulers
import app.injection.WeatherApiRepository
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiForecastBean
import utils.DisposableUtils

@HiltViewModel
class AqiViewModel @Inject constructor(application: Application, val apiRepository: WeatherApiRepository) : AndroidViewModel(application) {
    private val forecastData = MutableLiveData<Resource<List<AqiDetailBean.DataBean>>>()

    private val detailData = MutableLiveData<Resource<AqiDetailBean>>()

    /**
     * Read-only views of the mutable holders, returned by the getters below.
     */
    private val forecastLiveData: LiveData<Resource<List<AqiDetailBean.DataBean>>> = forecastData

    private val detailLiveData: LiveData<Resource<AqiDetailBean>> = detailData

    /**
     * Shared by both loads; it holds only the most recent subscription.
     */
    var disposable: Disposable? = null

    /**
     * Every forecast result is re-wrapped as a success holding AqiForecastBean.data, whatever
     * status it had. A null data or inner list throws a NullPointerException, and any other data
     * type throws a ClassCastException.
     */
    private fun handleForecastResult(result: Resource<*>) =
        forecastData.postValue(Resource.success((result.data!! as AqiForecastBean).data!!))

    /**
     * Passes the resource on unchanged, with its status, through an unchecked cast.
     */
    private fun handleDetailResult(result: Resource<*>) = detailData.postValue(result as Resource<AqiDetailBean>?)

    fun getDetailLiveData(): LiveData<Resource<AqiDetailBean>> = detailLiveData

    fun getForecastLiveData(): LiveData<Resource<List<AqiDetailBean.DataBean>>> = forecastLiveData

    @SuppressLint("CheckResult")
    fun loadForecast(key: String, days: Int) {
        DisposableUtils.dispose(disposable)
        // days is passed through unchanged, with the two flags fixed at true and false.
        val request = apiRepository.getAqiForecast(key, days, true, false)
        val resourceObservable = RxSchedulers.wrap(request)
        val scheduled = resourceObservable.compose(RxSchedulers.ioToMain<Resource<AqiForecastBean>>())
        // Subscribes with only a success handler, and postValue delivers the value on the main
        // thread.
        disposable = scheduled.subscribe(this::handleForecastResult)
    }

    fun loadDetail(locationKey: String, isForced: Boolean, isCached: Boolean) {
        DisposableUtils.dispose(disposable)
        val request = apiRepository.getAqiDetail(locationKey, isForced, isCached)
        val resourceObservable = RxSchedulers.wrap(request)
        val scheduled = resourceObservable.compose(RxSchedulers.ioToMain<Resource<AqiDetailBean>>())
        disposable = scheduled.subscribe(this::handleDetailResult)
    }

    override fun onCleared() {
        super.onCleared()
        DisposableUtils.dispose(disposable)
    }
}
