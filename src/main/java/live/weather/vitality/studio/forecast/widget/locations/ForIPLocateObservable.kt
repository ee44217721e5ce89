package live.weather.vitality.studio.forecast.widget.locations

import android.location.Location
import io.reactivex.Observable
import io.reactivex.Observer
import live.weather.vitality.studio.forecast.widget.weatherapi.WeatherApiService

/**
 * The older IP fallback. The weather service it is given has no IP call, so it asks the same IP lookup
 * as ForRxIPLocateNewObservable.
 */
class ForIPLocateObservable(private val service: WeatherApiService) : Observable<Location>() {

    override fun subscribeActual(observer: Observer<in Location>) {
        ForRxIPLocateNewObservable.getLocation().subscribe(observer)
    }
}
