/*
 * Provides the saved locations as a list of LocationListParcelable through LiveData. The
 * constructor subscribes once to the repository's location stream and hands each emitted list to
 * the private mutable holder. It keeps that subscription in a CompositeDisposable, which is
 * disposed when the ViewModel is cleared.
 */
package live.weather.vitality.studio.forecast.widget.widget

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.CompositeDisposable

import inject.Inject

import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable

import rx.RxSchedulers

import app.injection.LocateRepository


import annotations.Keep

@Keep
class ForWidgetCityViewModel @Inject constructor(
    application: Application,
    locateRepository: LocateRepository
) : AndroidViewModel(application) {

    private val mutableCities = MutableLiveData<List<LocationListParcelable>>()
    /**
     * Only this read-only view is exposed, so observers cannot write into the list themselves.
     */
    val cities: LiveData<List<LocationListParcelable>> = mutableCities

    private val disposables = CompositeDisposable()

    /**
     * The subscription starts at construction, so loading begins when the ViewModel is created,
     * not when an observer attaches.
     */
    init {
        val cityStream = RxSchedulers.wrap(locateRepository.fetchAllLocations())
            .compose<List<LocationListParcelable>>(RxSchedulers.ioToMain())

        disposables.add(
            cityStream.subscribe { result -> mutableCities.q(result) }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing ends the repository subscription, so no later emission is handed to
        // mutableCities after the ViewModel is cleared.
        disposables.dispose()
    }
}
