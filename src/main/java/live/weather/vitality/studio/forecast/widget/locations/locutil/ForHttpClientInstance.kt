/*
 * Lazily builds one OkHttpClient on the first read of httpClient and returns that same client
 * afterwards. The client has 10-second connect and read timeouts, follows redirects, retries
 * failed connections, keeps a 50 MB disk cache and adds ForCacheInterceptor. The holder object
 * itself is created lazily through the companion's instance.
 */
package live.weather.vitality.studio.forecast.widget.locations.locutil

import android.annotation.SuppressLint

import okhttp3.Cache
import okhttp3.OkHttpClient

import java.io.File
import java.util.concurrent.TimeUnit

import live.weather.vitality.studio.forecast.widget.base.CustomApplication

class ForHttpClientInstance private constructor() {
    private var client: OkHttpClient? = null
    val httpClient: OkHttpClient
        get() {
            if (client == null) {
                val b: OkHttpClient.Builder = OkHttpClient.Builder()
                // The constants are milliseconds, so 10000 here means a 10-second limit.
                val b2 = b.connectTimeout(CONNECTION_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
                    .readTimeout(READ_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
                b2.followRedirects(true)
                b2.retryOnConnectionFailure(true)
                // 50 MB response cache in the app cache dir, set directly on the builder
                b2.cache(Cache(File(CustomApplication.getInstance().applicationContext.cacheDir, "okhttp3"), 50L * 1024 * 1024))
                // As a network interceptor, it runs only for requests that go to the network, so
                // responses served from the cache never pass through it.
                val b3 = b2.addNetworkInterceptor(ForCacheInterceptor())
                client = b3.build()
            }
            return client!!
        }

    companion object {
        const val CONNECTION_TIMEOUT = 10000
        const val READ_TIMEOUT = 10000

        @SuppressLint("StaticFieldLeak")
        private var sSimpleLib: ForHttpClientInstance? = null
        @JvmStatic
        val instance: ForHttpClientInstance
            get() {
                if (sSimpleLib == null) {
                    sSimpleLib = ForHttpClientInstance()
                }
                return sSimpleLib!!
            }
    }
}
