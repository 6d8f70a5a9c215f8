package app.certificates

import security.CertificateSource
import java.security.cert.X509Certificate

/**
 * Supplies the certificates of the [CertificateHolder]'s source,
 * each cast to [X509Certificate].
 *
 * @param holder CertificateHolder containing the certificate source
 */
class CertificateListProvider(
    private val holder: CertificateHolder
) : () -> List<X509Certificate> {

    override fun invoke(): List<X509Certificate> {
        // Throws if the holder has no source yet.
        val source: CertificateSource = holder.source!!
        // A non-X.509 certificate makes this cast throw ClassCastException.
        return source.certificates().map { it as X509Certificate }
    }
}
