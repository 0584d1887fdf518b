/*
 * Trust manager under which no handshake succeeds: client chains are refused outright, and server
 * chains are refused once one certificate has been recorded for later reading.
 */
package unnamed;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class RejectingTrustManager implements X509TrustManager {

    /**
     * Volatile, so a thread reading it after the failed handshake sees the value written during
     * the check.
     */
    public volatile X509Certificate lastServerCertificate;

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        // getClass() throws NullPointerException on a null argument before the rejection.
        chain.getClass();
        authType.getClass();
        throw new CertificateException("Certificats clients non pris en charge");
    }

    // Keeps the server's certificate, then always aborts the handshake.
    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        chain.getClass();
        authType.getClass();
        lastServerCertificate = (X509Certificate) ArrayFunctions.first(chain);
        throw new CertificateException(
                "Lecture seule du certificat, connexion interrompue volontairement");
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // An empty array reports no accepted issuers.
        return new X509Certificate[0];
    }
}
