/*
 * Loads daily forecast data from the repository and posts every emitted resource to a single
 * LiveData, dayDetailResult. Both load methods write to that same LiveData and share one
 * disposable. Each call hands the previous subscription to DisposableUtils.dispose before
 * replacing it, and onCleared does so for the last one.
 */
package live.weather.vitality.studio.forecast.widget.detail.daypreview

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import app.injection.WeatherApiRepository
import rx.RxSchedulers
import utils.DisposableUtils
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ForDailyForecastViewModel @javax.inject.Inject constructor(
    application: Application,
    val apiRepository: WeatherApiRepository
) : AndroidViewModel(application) {
    /**
     * This field is public and mutable, unlike the others, and it is shared by both loaders and
     * onCleared.
     */
    var disposable: Disposable? = null
    private val dayDetailData = MutableLiveData<Resource<DayDetailBean>>()

    val dayDetailResult: LiveData<Resource<DayDetailBean>>
        get() = dayDetailData

    /**
     * Passes the requested number of days and leaves every other repository option at its default.
     */
    fun loadDayForecast(key: String, days: Int) {
        val liveData = MutableLiveData<Resource<DayDetailBean>>()
        DisposableUtils.dispose(disposable)
        disposable = RxSchedulers.wrap(apiRepository.getDailyForecast(key, days))
            .compose(RxSchedulers.ioToMain())
            .subscribe { resource ->
                dayDetailData.value = resource
            }
    }

    /**
     * Always asks for ten days with details, force and preferCache set to true. Its results land
     * in the same dayDetailData as loadDayForecast, so observers cannot tell which call produced a
     * value.
     */
    fun loadDayDetail(locationKey: String) {
        DisposableUtils.dispose(disposable)
        disposable = RxSchedulers.wrap(apiRepository.getDailyForecast(locationKey, 10, details = true, force = true, preferCache = true))
            .compose(RxSchedulers.ioToMain())
            .subscribe { resource ->
                dayDetailData.value = resource
            }
    }

    override fun onCleared() {
        super.onCleared()
        DisposableUtils.dispose(disposable)
    }
}
