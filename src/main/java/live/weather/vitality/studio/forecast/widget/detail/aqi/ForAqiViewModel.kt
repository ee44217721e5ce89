/*
 * Fetches air-quality data from the repository and publishes it through two LiveData streams: one
 * for the forecast's data list and one for the full detail object. Both load methods share a
 * single disposable field. Each load passes the previous subscription to DisposableUtils.dispose
 * before starting its own request, and onCleared does the same for the last one. Assigning
 * LiveData.value must happen on the main thread, so both subscribers depend on the ioToMain
 * composition.
 */
package live.weather.vitality.studio.forecast.widget.detail.aqi

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiDetailBean
import app.injection.WeatherApiRepository
import rx.RxSchedulers
import utils.DisposableUtils
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ForAqiViewModel @javax.inject.Inject constructor(
    application: Application,
    val apiRepository: WeatherApiRepository
) : AndroidViewModel(application) {
    /**
     * One slot shared by both load methods, so only the most recently started request's
     * subscription is kept here.
     */
    private var disposable: Disposable? = null
    private val aqiListData = MutableLiveData<Resource<List<AqiDetailBean.DataBean>>>()
    private val aqiDetailData = MutableLiveData<Resource<AqiDetailBean>>()

    /**
     * A read-only view of aqiListData, so that only this view model can post new values.
     */
    val aqiListResult: LiveData<Resource<List<AqiDetailBean.DataBean>>>
        get() = aqiListData

    val aqiDetailResult: LiveData<Resource<AqiDetailBean>>
        get() = aqiDetailData

    /**
     * Always asks the repository with force = true and preferCache = false. Only a non-null data
     * list reaches aqiListData, re-wrapped as Resource.success.
     */
    @SuppressLint("CheckResult")
    fun loadAqiForecast(key: String, days: Int) {
        DisposableUtils.dispose(disposable)
        disposable = RxSchedulers.wrap(apiRepository.getAqiForecast(key, days, force = true, preferCache = false))
            .compose(RxSchedulers.ioToMain())
            .subscribe({ resource ->
                val detail = resource.data ?: return@subscribe
                // A response missing the resource payload or its data list is skipped, and a
                // failed request is consumed by the error handler.
                aqiListData.value = Resource.success(detail.data ?: return@subscribe)
            }, { })
    }

    /**
     * Requests with force = true and preferCache = true, and forwards every emitted resource to
     * aqiDetailData unchanged, whatever its status.
     */
    fun loadAqiDetail(locationKey: String, useApi: Boolean, useRemote: Boolean) {
        DisposableUtils.dispose(disposable)
        disposable = RxSchedulers.wrap(apiRepository.getAqiDetail(locationKey, force = true, preferCache = true))
            .compose(RxSchedulers.ioToMain())
                .subscribe { resource ->
                aqiDetailData.value = resource
            }
    }

    override fun onCleared() {
        super.onCleared()
        DisposableUtils.dispose(disposable)
    }
}
