/*
 * Emits at most one current device location through an RxJava Observable by asking the Play
 * services fused provider for a high-accuracy fix. Each subscription gets a disposable that only
 * raises a flag; the code then checks that flag and the location permissions, and starts a
 * getCurrentLocation task whose completion listener emits the fix and completes. A denied
 * permission, a failed task or a null result each end as a plain completion with no item, so
 * subscribers must handle an empty stream.
 */
package live.weather.vitality.studio.forecast.widget.locations

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import androidx.core.content.ContextCompat

class ForAndroidLocateFusedObservable(var context: Context) : Observable<Location>() {

    init {
        // Keeps only the application context, so the observable does not hold on to an Activity.
        context = context.applicationContext
    }

    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    private var isDisposed = false

    private var cancellationTokenSource: CancellationTokenSource = CancellationTokenSource()

    override fun subscribeActual(observer: Observer<in Location>?) {
        observer?.onSubscribe(object : MainThreadDisposable() {
            override fun onDispose() {
                // The flag is shared by all subscriptions and is never cleared, so once any one
                // subscriber disposes, every later subscription ends in onError.
                this@ForAndroidLocateFusedObservable.isDisposed = true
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
            val locationTask: Task<Location> = fusedLocationClient.getCurrentLocation(
                LocationRequest.PRIORITY_HIGH_ACCURACY,
                cancellationTokenSource.token
            )

            // Runs when the task ends, and a failed task is treated the same as a null fix.
            locationTask.addOnCompleteListener { task ->
                val location: Location? = if (task.isSuccessful) task.result else null
                if (location != null) {
                    location.provider = "ANDROID_SDK_LOCATION_NEW"
                    observer?.onNext(location)
                    observer?.onComplete()
                } else {
                    observer?.onComplete()
                }
                cancellationTokenSource.cancel()
            }

        }
    }
}
