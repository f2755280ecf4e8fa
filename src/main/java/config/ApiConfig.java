package config;

/**
 * Addresses of the AEPS (PAYSPRINT) partner API: the fingerprint two-factor check and the KYC
 * document upload.
 */
public class ApiConfig {

    public static final String AUTH_URL = "https://partners.paygate.example/api/android/aeps/twofactor";
    public static final String twoFactorUrl = AUTH_URL;
    public static final String BASE_URL = "https://partners.paygate.example/api/android/aeps/kyc/documents";
}
