package app.cardreader;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Implementation of the HostnameVerifier interface that checks hostnames and IP addresses.
 * This class overrides the verify method to use the platform's default hostname verification.
 */
public final class AcceptAllHostnameVerifier implements HostnameVerifier {

    // The platform's default verifier, captured before this class can be installed as the default.
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Every decision is passed to the verifier that was the default when this class loaded, even
     * after this class is installed as the default.
     */
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // Hand over to the platform's default hostname verification.
        return PLATFORM_VERIFIER.verify(hostname, session);
    }
}
