/*
 * Fetches a day-range forecast for a location and publishes the result as LiveData.
 * loadDayForecast and loadForecastByLocation each request data from WeatherApiRepository through
 * RxSchedulers. Both post every emitted Resource into mutableDetail, which detail exposes
 * read-only. The two loaders share the subscription field: each disposes the previous request
 * before storing its own, and onCleared disposes the last one.
 */
package app.torsarex

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.injection.WeatherApiRepository
import rx.RxSchedulers
import utils.DisposableUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import io.reactivex.disposables.Disposable

@HiltViewModel
class DayDetailViewModel @Inject constructor(
    application: Application,
    val apiRepository: WeatherApiRepository,
) : AndroidViewModel(application) {

    /**
     * Holds the latest request from either loader and is replaced on every load, so only the
     * newest one can be reached from here.
     */
    var subscription: Disposable? = null

    private val mutableDetail = MutableLiveData<Resource<DayDetailBean>>()

    val detail: LiveData<Resource<DayDetailBean>> = mutableDetail

    fun loadDayForecast(key: String, day: Int) {
        val liveData = MutableLiveData<Resource<DayDetailBean?>?>()
        // The latest range supersedes a load still running (the allergy screen's 10 days).
        DisposableUtils.dispose(subscription)
        val observable = apiRepository.getDailyForecast(
            key,
            day
        )
        subscription = RxSchedulers
            .wrap<Resource<DayDetailBean>>(observable)
            .compose<Resource<DayDetailBean>>(RxSchedulers.ioToMain<Resource<DayDetailBean>>())
            .subscribe {
                // postValue can be called from any thread and hands the value to the main thread;
                // if several values arrive before it runs, observers see only the last.
                mutableDetail.postValue(it)
            }
    }


    override fun onCleared() {
        super.onCleared()
        DisposableUtils.dispose(subscription)
    }

    fun loadForecastByLocation(locationKey: String) {
        DisposableUtils.dispose(subscription)
        // Asks for 10 days with three extra boolean options set; the result goes to the same
        // detail stream as loadDayForecast's.
        val observable = apiRepository.getDailyForecast(
            locationKey,
            10,
            true,
            true,
            true
        )
        subscription = RxSchedulers.wrap(observable)
            .compose(RxSchedulers.ioToMain())
            .subscribe {
                mutableDetail.postValue(it)
            }
    }
}
