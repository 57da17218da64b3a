/*
 * Collects the platform's trusted CA certificates into one PEM-formatted byte array, or returns
 * null if reading them fails.
 */
package ru.dgis.sdk

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

internal object SslCertificatesHelper {
    @JvmStatic
    fun getCertificates(): ByteArray? {
        val begin = "-----BEGIN CERTIFICATE-----\n".toByteArray()
        val end = "\n-----END CERTIFICATE-----\n".toByteArray()
        val stream = ByteArrayOutputStream()
        var count = 0
        try {
            val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the system default trust store.
            tmf.init(null as KeyStore?)
            for (tm in tmf.trustManagers) {
                if (tm is X509TrustManager) {
                    for (ca in tm.acceptedIssuers) {
                        stream.write(begin)
                        // NO_WRAP puts each certificate's base64 text on one line between the
                        // BEGIN and END markers.
                        stream.write(Base64.encode(ca.encoded, Base64.NO_WRAP))
                        stream.write(end)
                        count++
                    }
                }
            }
            Logger.i("Loading $count system certificates")
            return stream.toByteArray()
        } catch (ex: Exception) {
            Logger.e("Failed to load system certificates", ex)
        }
        // Any exception discards the partly written output and yields null.
        return null
    }
}
