/*
 * Loads an hourly forecast list for a key and publishes each emitted resource on hourListResult.
 * One disposable holds the current request. Each new load passes the previous subscription to
 * DisposableUtils.dispose first, and onCleared does the same for the last one.
 */
package live.weather.vitality.studio.forecast.widget.detail.hourpreview

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import app.injection.WeatherApiRepository
import rx.RxSchedulers
import utils.DisposableUtils
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ForHourlyForecastViewModel @javax.inject.Inject constructor(
    application: Application,
    val apiRepository: WeatherApiRepository
) : AndroidViewModel(application) {
    private var disposable: Disposable? = null
    private val hourListData = MutableLiveData<Resource<List<HourListBean>>>()
    /**
     * Observers receive whatever Resource the repository emitted, unchanged and with no status
     * filtering.
     */
    val hourListResult: LiveData<Resource<List<HourListBean>>> get() = hourListData

    /**
     * Suppresses the lint warning for the subscription result.
     */
    @SuppressLint("CheckResult")
    fun loadHourlyForecast(key: String, hours: Int) {
        DisposableUtils.dispose(disposable)
        // The hours argument is forwarded as-is, and the repository's defaults cover its other
        // options.
        disposable = RxSchedulers.wrap(apiRepository.getHourlyForecast(key, hours))
            .compose(RxSchedulers.ioToMain())
            .subscribe { resource ->
                hourListData.value = resource
            }
    }

    override fun onCleared() {
        super.onCleared()
        DisposableUtils.dispose(disposable)
    }
}
