/*
 * Checks a server certificate chain with the platform's X509TrustManagerExtensions and returns the
 * chain the platform verified for the given hostname. A trust failure comes back as
 * SSLPeerUnverifiedException. The build factory returns null when the platform will not wrap the
 * given trust manager. Two cleaners are equal only when they wrap the very same trust manager
 * instance.
 */
package qf

import android.net.http.X509TrustManagerExtensions
import ef.c_2
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

@c_2
class AndroidCertificateChainCleaner(
  private val trustManager: X509TrustManager,
  private val extensions: X509TrustManagerExtensions
) : sf.c_2() {

  @c_2
  @Throws(SSLPeerUnverifiedException::class)
  override fun a(
    chain: List<Certificate>,
    hostname: String
  ): List<Certificate> {
    // Every element must be an X509Certificate, or copying into the typed array fails.
    @Suppress("UNCHECKED_CAST")
    val certificates = (chain as List<X509Certificate>).toTypedArray()
    try {
      // The returned list is the platform's verified chain, which can differ in order or content
      // from the input.
      return extensions.checkServerTrusted(certificates, "RSA", hostname)
    } catch (ce: CertificateException) {
      // The message and the cause are carried over, so callers catching the SSL exception still
      // see the certificate error.
      val sslPeerUnverifiedException = SSLPeerUnverifiedException(ce.message)
      sslPeerUnverifiedException.initCause(ce)
      throw sslPeerUnverifiedException
    }
  }

  /**
   * Equality uses identity and ignores extensions, matching the identityHashCode below.
   */
  override fun equals(other: Any?) =
    other is AndroidCertificateChainCleaner &&
      other.trustManager === trustManager

  override fun hashCode() = System.identityHashCode(trustManager)

  companion object {
    @c_2
    fun build(trustManager: X509TrustManager): AndroidCertificateChainCleaner? {
      try {
        // The constructor throws IllegalArgumentException for trust managers it cannot handle, and
        // build turns that into null.
        val extensions = X509TrustManagerExtensions(trustManager)
        return AndroidCertificateChainCleaner(trustManager, extensions)
      } catch (e: IllegalArgumentException) {
        return null
      }
    }
  }
}
