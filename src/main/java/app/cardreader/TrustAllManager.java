package app.cardreader;

import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Implementation of the X509TrustManager interface that checks certificates against the platform's default trust store.
 */
public class TrustAllManager implements X509TrustManager {

    // The platform's default trust manager, created on first use.
    private X509TrustManager platform;

    // An empty array of X509Certificate instances, which will be used as the accepted issuers.
    public static final X509Certificate[] emptyCertificates = new X509Certificate[0];

    // An array of TrustManager instances that will be used as the default trust managers for HTTPS URL connections.
    public static TrustManager[] trustManagers;

    /**
     * This method is used to install the TrustAllManager as the default trust manager for HTTPS URL connections.
     * It sets the default hostname verifier to AcceptAllHostnameVerifier, which uses the platform's hostname verification,
     * and initializes the trustManagers array with an instance of TrustAllManager.
     * Finally, it creates an SSLContext using the trustManagers array and sets its socket factory as the default for HTTPS URL connections.
     */
    public static void installPlatformTrust() {
        // The verifier is created before it is installed, so the platform verifier it captures is
        // the previous default rather than itself.
        HttpsURLConnection.setDefaultHostnameVerifier(new AcceptAllHostnameVerifier());
        // Only one manager is ever created. Later calls reuse it, together with its cached
        // platform manager.
        if (TrustAllManager.trustManagers == null)
            TrustAllManager.trustManagers = new TrustManager[]{new TrustAllManager()};

        SSLContext sslContext = null;

        try {
            // Each call builds a new SSLContext and replaces the process-wide default socket
            // factory used by HttpsURLConnection.
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, TrustAllManager.trustManagers,
                    new SecureRandom());
        } catch (NoSuchAlgorithmException | KeyManagementException e1) {
            e1.printStackTrace();
        }

        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
    }

    /**
     * Lazily caches the first X509TrustManager from the default factory. A setup failure is
     * wrapped as CertificateException so the check methods keep their signatures.
     */
    private X509TrustManager platform() throws CertificateException {
        if (platform == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null key store selects the platform's default trust store.
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        platform = (X509TrustManager) manager;
                        return platform;
                    }
                }
                throw new KeyStoreException("No X509TrustManager available");
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
        }
        return platform;
    }

    /**
     * This method is called by the underlying TLS implementation to validate the client's certificates.
     * It hands the check over to the platform's default trust manager.
     *
     * @param certificates The client's certificate chain.
     * @param authType     The authentication type based on the client certificate. (e.g., "RSA")
     */
    @Override
    public void checkClientTrusted(final X509Certificate[] certificates,
                                   String authType) throws CertificateException {
        // The client chain is checked by the platform manager, and its exceptions pass through
        // unchanged.
        platform().checkClientTrusted(certificates, authType);
    }

    /**
     * This method is called by the underlying TLS implementation to validate the server's certificates.
     * It hands the check over to the platform's default trust manager.
     *
     * @param certificates The server's certificate chain.
     * @param authType     The key exchange algorithm used. (e.g., "RSA")
     */
    @Override
    public void checkServerTrusted(final X509Certificate[] certificates,
                                   String authType) throws CertificateException {
        platform().checkServerTrusted(certificates, authType);
    }

    /**
     * Returns the issuers accepted by the platform's default trust manager, or an empty array if it is unavailable.
     *
     * @return an array of X509Certificate instances
     */
    @Override
    public X509Certificate[] getAcceptedIssuers() {
        try {
            // getAcceptedIssuers may not throw CertificateException, so a failed lookup returns
            // the shared empty array.
            return platform().getAcceptedIssuers();
        } catch (CertificateException e) {
            return emptyCertificates;
        }
    }
}
