package live.weather.vitality.studio.forecast.widget.locations.locutil

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Makes network responses cacheable, so the client's disk cache serves repeated requests (map
 * tiles) for an hour.
 */
class ForCacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request()).newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, max-age=3600")
            .build()
}
