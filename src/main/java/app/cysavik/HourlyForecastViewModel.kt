/*
 * Loads hourly forecasts from the repository off the main thread and publishes each Resource
 * update through result, the read-only view of mutableResult. Only one request is kept at a time:
 * each loadForecast disposes the previous subscription, and onCleared disposes the last one.
 */
package app.cysavik

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import utils.DisposableUtils
import app.injection.WeatherApiRepository
import rx.RxSchedulers
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.Disposable
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import javax.inject.Inject

@HiltViewModel
class HourlyForecastViewModel @Inject constructor(
    application: Application,
    val apiRepository: WeatherApiRepository
) : AndroidViewModel(application) {
    val mutableResult = MutableLiveData<Resource<List<HourListBean>>>()
    val result: LiveData<Resource<List<HourListBean>>> = mutableResult

    private var disposable: Disposable? = null

    @SuppressLint("CheckResult")
    fun loadForecast(key: String,i: Int) {
        // Disposing first stops an older, slower request from posting after a newer one.
        DisposableUtils.dispose(disposable)
        disposable = RxSchedulers.wrap(apiRepository.getHourlyForecast(key, i))
            .compose(RxSchedulers.ioToMain())
            .subscribe {
            // postValue delivers to observers whatever thread the emission arrives on.
            mutableResult.postValue(it)
            }
    }

    override fun onCleared() {
        super.onCleared()
        DisposableUtils.dispose(disposable)
    }
}
