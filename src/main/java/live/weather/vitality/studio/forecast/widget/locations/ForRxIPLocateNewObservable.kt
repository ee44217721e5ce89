package live.weather.vitality.studio.forecast.widget.locations

import android.location.Location
import app.weather.IpService
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The IP lookup: IpService (getip.aspx) at the base URL of the setting ip.api.url, which answers the
 * caller's place as JSON with latitude and longitude. The fix carries the provider "ip".
 */
object ForRxIPLocateNewObservable {

    fun getLocation(): Observable<Location> = Retrofit.Builder()
        .baseUrl(System.getProperty("ip.api.url", "http://127.0.0.1:8089/")!!)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build().create(IpService::class.java).ipAddress
        .map { body ->
            val json = JSONObject(body.string())
            Location("ip").apply {
                latitude = json.getDouble("latitude")
                longitude = json.getDouble("longitude")
            }
        }
}
