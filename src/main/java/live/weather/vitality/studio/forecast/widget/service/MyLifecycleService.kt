/*
 * Makes a Service a LifecycleOwner by forwarding its callbacks to a ServiceLifecycleDispatcher, so
 * subclasses can observe LiveData with the service itself as owner. Each dispatcher hook runs
 * before the matching super call, and @CallSuper makes overriding subclasses keep that chain.
 */
package live.weather.vitality.studio.forecast.widget.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher

@SuppressLint("Registered")
open class MyLifecycleService : Service(), LifecycleOwner {
    /**
     * Created with this service as provider; its lifecycle moves through created, started and
     * destroyed as the hooks below fire.
     */
    private val registry = ServiceLifecycleDispatcher(this)

    override val lifecycle: Lifecycle
        get() = registry.lifecycle

    @CallSuper
    override fun onBind(intent: Intent): IBinder? {
        // Binding is not offered and null is returned, but the hook still moves the lifecycle to
        // started.
        registry.onServicePreSuperOnBind()
        return null
    }

    @CallSuper
    override fun onCreate() {
        registry.onServicePreSuperOnCreate()
        super.onCreate()
    }


    @CallSuper
    @Deprecated("Deprecated in Java")
    override fun onStart(intent: Intent?, startId: Int) {
        registry.onServicePreSuperOnStart()
        super.onStart(intent, startId)
    }

    @CallSuper
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        return super.onStartCommand(intent, flags, startId)
    }

    @CallSuper
    override fun onDestroy() {
        // Dispatches stop and destroy events, so LiveData observers registered with this owner are
        // removed as the service goes away.
        registry.onServicePreSuperOnDestroy()
        super.onDestroy()
    }

    open fun surtic() {}
}
