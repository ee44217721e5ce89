/*
 * Configures TLS sockets through the SSLSockets API that Android 10 added. It can check whether a
 * socket is supported, read the protocol that ALPN negotiated, and turn on session tickets while
 * setting the offered application protocols. It offers no trust manager lookup, since c always
 * returns null and d always returns false. The companion hands out an instance only when k_2.h()
 * is true and the SDK level is at least 29.
 */
package qf

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import df.d0_2
import ef.c_2
import pf.k_2
import java.io.IOException
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

@SuppressLint("NewApi")
@c_2
class Android10SocketAdapter : m_2 {
  override fun a(sslSocket: SSLSocket) = SSLSockets.isSupportedSocket(sslSocket)

  @SuppressLint("NewApi")
  override fun b(sslSocket: SSLSocket): String? {
    // A null protocol, meaning nothing has been negotiated yet, returns null right away.
    val alpnResult = sslSocket.applicationProtocol ?: return null

    // An empty result also maps to null, so callers see either a non-empty protocol name or null.
    return when (alpnResult) {
      "" -> null
      else -> alpnResult
    }
  }

  override fun c(sslSocketFactory: SSLSocketFactory): X509TrustManager? = null

  override fun d(sslSocketFactory: SSLSocketFactory) = false

  @SuppressLint("NewApi")
  override fun e(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<d0_2>
  ) {
    try {
      SSLSockets.setUseSessionTickets(sslSocket, true)
      // The parameters are read, changed and written back, because editing the object that was
      // read does not change the socket.
      val sslParameters = sslSocket.sslParameters
      sslParameters.applicationProtocols = k_2.b(protocols).toTypedArray()
      sslSocket.sslParameters = sslParameters
    } catch (iae: IllegalArgumentException) {
      // Rejected arguments from the platform calls are rethrown as IOException, keeping the
      // original as the cause.
      throw IOException("Android internal error", iae)
    }
  }

  override fun isSupported() = Android10SocketAdapter.isAvailable

  @c_2
  companion object {
    val isAvailable: Boolean
      get() = k_2.h() && Build.VERSION.SDK_INT >= 29

    /**
     * Returns null rather than an adapter that would fail below API 29.
     */
    fun createIfSupported(): m_2? {
      if (!isAvailable) {
        return null
      }
      return Android10SocketAdapter()
    }
  }
}
