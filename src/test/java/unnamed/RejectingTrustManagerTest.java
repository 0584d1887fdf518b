/*
 * Checks that RejectingTrustManager refuses every handshake but still records what the server
 * presented. A PEM certificate from the test resources is offered as a one-element chain to the
 * server check, which must throw yet keep that very certificate. It is then offered to the client
 * check, which must throw too.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RejectingTrustManagerTest {

    @Test
    public void keepsTheServerCertificateAndRefusesTheHandshake() throws Exception {
        X509Certificate cert;
        try (InputStream in = getClass().getResourceAsStream("/certs/device.pem")) {
            cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
        RejectingTrustManager manager = new RejectingTrustManager();
        assertThrows(CertificateException.class,
                () -> manager.checkServerTrusted(new X509Certificate[] {cert}, "RSA"));
        // assertSame rather than assertEquals: the field must hold the very object that was passed
        // in, even though the check threw.
        assertSame(cert, manager.lastServerCertificate);
        assertThrows(CertificateException.class,
                () -> manager.checkClientTrusted(new X509Certificate[] {cert}, "RSA"));
    }
}
