/*
 * Loads every saved location once, when the view model is created, and publishes the result
 * through read-only LiveData. The subscription lives in a CompositeDisposable that is disposed
 * when the view model is cleared.
 */
package app.widget.inject

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.injection.LocateRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable
import rx.RxSchedulers

@HiltViewModel
class WeatherLocationViewModel @Inject constructor(application: Application, locateRepository: LocateRepository) : AndroidViewModel(
    application){
    private val locationsState = MutableLiveData<List<LocationListParcelable>>()
    val locations: LiveData<List<LocationListParcelable>> get() = locationsState
    private val disposables: CompositeDisposable = CompositeDisposable()

    init {
        // Setting LiveData.value must happen on the main thread, so results are delivered through
        // ioToMain before publishLocations runs.
        val disposable = RxSchedulers.wrap(locateRepository.fetchAllLocations())
            .compose(RxSchedulers.ioToMain())
            .subscribe { locations: List<LocationListParcelable> ->
                publishLocations(
                    locations
                )
            }
        disposables.add(disposable)
    }

    private fun publishLocations(entities: List<LocationListParcelable>?) {
        locationsState.value = entities
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops any pending delivery after the owning screen is gone.
        disposables.dispose()
    }
}
