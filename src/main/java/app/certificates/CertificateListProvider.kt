package app.certificates

import okhttp3.Handshake
import okhttp3.internal.connection.RealConnection
import java.security.cert.X509Certificate

/**
 * Supplies the peer certificates of the [RealConnection]'s handshake,
 * each cast to [X509Certificate].
 *
 * @param holder RealConnection holding the handshake
 */
class CertificateListProvider(
    private val holder: RealConnection
) : () -> List<X509Certificate> {

    override fun invoke(): List<X509Certificate> {
        // Throws if the holder has no handshake yet.
        val source: Handshake = holder.handshake()!!
        // A non-X.509 certificate makes this cast throw ClassCastException.
        return source.peerCertificates.map { it as X509Certificate }
    }
}
