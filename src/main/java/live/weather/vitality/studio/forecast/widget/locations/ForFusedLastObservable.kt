/*
 * Emits at most one device location, the fused provider's last known fix, and then completes. The
 * fix is emitted only if it is at most 15 minutes old. The observable completes with no value when
 * neither fine nor coarse location permission is granted, when the task fails, or when the fix is
 * missing or stale. Results arrive from the Task's completion listener, which Play services runs
 * on the main thread.
 */
package live.weather.vitality.studio.forecast.widget.locations

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import androidx.core.content.ContextCompat
import java.util.concurrent.TimeUnit

class ForFusedLastObservable(context: Context) : Observable<Location>() {
    /**
     * Belongs to the observable, not to one subscription: after any subscriber disposes, every
     * later subscription ends in an error instead of a lookup.
     */
    private var isDisposed = false
    override fun subscribeActual(observer: Observer<in Location>?) {
        observer?.onSubscribe(object : MainThreadDisposable() {
            override fun onDispose() {
                this@ForFusedLastObservable.isDisposed = true
            }
        })
        if (isDisposed) {
            observer?.onError(Throwable("context null"))
            return
        }
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val lastLocationTask = fusedLocationClient.lastLocation
            lastLocationTask.addOnCompleteListener { task ->
                val lastLocation = if (task.isSuccessful) {
                    task.result
                } else {
                    null
                }
                // キャッシュデータ15分以上経過データは無視する
                if (lastLocation != null
                    && System.currentTimeMillis() - lastLocation.time <= TimeUnit.MINUTES.toMillis(15)
                ) {
                    // For example, a fix taken 10 minutes ago is 600000 ms old, within the 900000
                    // ms limit, so it is tagged and emitted; a fix 16 minutes old only completes.
                    lastLocation.provider = "LAST_LOCATION"
                    observer?.onNext(lastLocation)
                    observer?.onComplete()
                } else {
                    observer?.onComplete()
                }
                cancellationTokenSource?.cancel()
            }

        } else {
            observer?.onComplete()
        }
    }

    /**
     * Created on first lookup from the application context held below.
     */
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices
            .getFusedLocationProviderClient(this.context)
    }
    var context: Context = context.applicationContext
    private var cancellationTokenSource = CancellationTokenSource()
}
