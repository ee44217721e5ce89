package app.weather

import app.injection.RemoteConfigManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the weather API key that remote config gives (RemoteConfigManager.getApiToken) to every
 * request, as the query parameter "apikey".
 */
class ApiKeyInterceptor(private val remoteConfigManager: RemoteConfigManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = remoteConfigManager.getApiToken() ?: return chain.proceed(request)
        val url = request.url().newBuilder().addQueryParameter("apikey", token).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
