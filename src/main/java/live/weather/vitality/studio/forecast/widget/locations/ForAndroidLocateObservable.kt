/*
 * Emits at most one cached device location through an RxJava Observable using the platform
 * LocationManager, without requesting a new fix. After handing out a flag-setting disposable, it
 * checks the disposed flag and the location permissions. It then queries the enabled providers and
 * takes the first non-null last-known location in the order GPS, network, passive. Every dead end
 * ends in completion without an item, not an error: denied permission, no manager, no enabled
 * provider or no cached fix.
 */
package live.weather.vitality.studio.forecast.widget.locations

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import androidx.core.content.ContextCompat

/**
* Class for Android SDK
*/
class ForAndroidLocateObservable(var context: Context) : Observable<Location>() {

    init {
        context = context.applicationContext
    }


    /**
     * Shared across subscriptions and never reset, so once one subscriber disposes, every later
     * subscribe gets onError.
     */
    private var isDisposed = false

    override fun subscribeActual(observer: Observer<in Location>?) {
        observer?.onSubscribe(object : MainThreadDisposable() {
            override fun onDispose() {
                this@ForAndroidLocateObservable.isDisposed = true
            }
        })
        if (isDisposed) {
            observer?.onError(Throwable("context null"))
            return
        }

        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            observer?.onComplete()
            return
        } else {
            var location: Location? = null
            var locationManager: LocationManager? = null
            // A failing service lookup leaves locationManager null, and the next check turns that
            // into an empty completion.
            try {
                locationManager =
                    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            if (locationManager == null) {
                observer?.onComplete()
                return
            }
            // Only enabled providers are returned, so a disabled GPS is skipped. For example, if
            // GPS is enabled with no cached fix and network has one, the network fix is emitted.
            val providers: List<String> = locationManager.getProviders(true)
            if (providers.isNotEmpty()) {
                if (location == null) {
                    if (providers.contains(LocationManager.GPS_PROVIDER)) {
                        // Any exception here, such as a security failure, is swallowed and the
                        // search moves on to the next provider.
                        try {
                            location = locationManager
                                .getLastKnownLocation(LocationManager.GPS_PROVIDER)
                        } catch (ignored: java.lang.Exception) {
                        }
                    }
                }
                if (location == null) {
                    if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                        try {
                            location = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                        } catch (ignored: java.lang.Exception) {
                        }
                    }
                }

                if (location == null) {
                    if (providers.contains(LocationManager.PASSIVE_PROVIDER)) {
                        try {
                            location = locationManager
                                .getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
                        } catch (ignored: java.lang.Exception) {
                        }
                    }
                }
                if (location != null) {
                    // Overwrites the real provider name with a fixed tag before emitting.
                    location.provider = "ANDROID_SDK_LOCATION"
                    observer?.onNext(location)
                    observer?.onComplete()
                } else {
                    observer?.onComplete()
                }
            } else {
                observer?.onComplete()
            }

        }

    }


}
