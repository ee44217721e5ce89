/*
 * Wraps a Baidu LocationClient as an RxJava Observable of Android Location objects. On
 * subscription it builds a client on the main thread and registers a listener that turns a Baidu
 * fix into a Location, checks it with a coordinate validator and emits it. A five-second timer
 * completes the stream if nothing has ended it yet, and disposal stops the client. The listener,
 * the timer and the disposable share the isDisposabled flag, so the timer skips completion once
 * the stream has ended.
 */
package live.weather.vitality.studio.forecast.widget.locations

import android.content.Context
import android.location.Location
import android.os.Handler
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers

class ForBaiduLocateObservable(var context: Context, var isContinuous: Boolean) : Observable<Location>() {

    /**
     * Asks for a high-accuracy fix with GPS and no address, POI or altitude extras. The option is
     * built once and reused by every subscription to this instance.
     */
    private val defaultLocationClientOption: LocationClientOption by lazy {
        LocationClientOption().apply {
            setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
            setIsNeedAddress(false)
            setIsNeedLocationDescribe(false)
            setOpenGps(true)
            setNeedDeviceDirect(false)
            setLocationNotify(false)
            setIgnoreKillProcess(true)
            setIsNeedLocationDescribe(false)
            setIsNeedLocationPoiList(false)
            SetIgnoreCacheException(false)
            setIsNeedAltitude(false)
        }
    }
    private var isDisposabled = false

    /**
     * The client created in subscribeActual is given the application context rather than the
     * caller's context.
     */
    init {
        this.context = context.applicationContext
    }

    override fun subscribeActual(observer: Observer<in Location>) {
        // Handler() below takes the current thread's Looper, and running this block on the main
        // thread supplies one.
        AndroidSchedulers.mainThread().scheduleDirect {
            LocationClient.setAgreePrivacy(true)
            val client = LocationClient(context)
            client.locOption = defaultLocationClientOption
            val bdAbstractLocationListener = object : BDAbstractLocationListener() {
                override fun onReceiveLocation(bdLocation: BDLocation?) {
                    // 167, 62 and 63 are Baidu's failure result codes
                    if (bdLocation != null && bdLocation.locType != 167 &&
                        bdLocation.locType != 62 && bdLocation.locType != 63
                    ) {
                        val location = Location("BAIDU_SDK_LOCATION")
                        location.latitude = bdLocation.latitude
                        location.longitude = bdLocation.longitude
                        // If the coordinate fails validation, nothing is emitted and the flag
                        // stays false, so the timer later completes the stream.
                        if (app.weather.CoordinateValidator.INSTANCE.isValidCoordinate(location.latitude, location.longitude)) {
                            observer.onNext(location)
                            if (!isContinuous) {
                                isDisposabled = true
                                observer.onComplete()
                            }
                        }
                    } else {
                        // Setting the flag on a failure code stops the timer from calling
                        // onComplete a second time.
                        isDisposabled = true
                        try {
                            observer.onComplete()
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }
                    // This runs after either branch, so the client is stopped once a callback has
                    // been handled.
                    client.unRegisterLocationListener(this)
                    client.stop()
                }
            }

            // Completes the stream if no location arrived before the timeout
            Handler().postDelayed({
                if (!isDisposabled) {
                    client.unRegisterLocationListener(bdAbstractLocationListener)
                    client.stop()
                    try {
                        observer.onComplete()
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
            }, 5000)

            client.registerLocationListener(bdAbstractLocationListener)
            client.start()

            // MainThreadDisposable runs onDispose on the main thread, the same thread where the
            // client was created.
            observer.onSubscribe(object : io.reactivex.android.MainThreadDisposable() {
                override fun onDispose() {
                    isDisposabled = true
                    client.unRegisterLocationListener(bdAbstractLocationListener)
                    client.stop()
                }
            })
        }
    }
}
