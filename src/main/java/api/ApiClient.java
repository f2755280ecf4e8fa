package api;

import java.net.URI;
import java.util.HashMap;

import org.briradex.aepslib.apiService.ApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the AEPS library. getClient, getService and getApiService are one call under
 * three names. An empty base URL means the library's own base, which the dashboard may replace
 * with the one it was opened with. When the system property "blinkpe.backend" is set (for example
 * "http://127.0.0.1:8123"), it replaces the scheme, host and port of every base URL.
 */
public class ApiClient {

    public static String BASE_URL = "https://uat.payments.example/AEPS/";

    private static final HashMap<String, Retrofit> clients = new HashMap<>();

    public static ApiService getClient(String baseUrl) {
        String url = resolveUrl(baseUrl == null || baseUrl.isEmpty() ? BASE_URL : baseUrl);
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        synchronized (clients) {
            Retrofit retrofit = clients.get(url);
            if (retrofit == null) {
                retrofit = new Retrofit.Builder()
                        .baseUrl(url)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                clients.put(url, retrofit);
            }
            return retrofit.create(ApiService.class);
        }
    }

    public static ApiService getService(String baseUrl) {
        return getClient(baseUrl);
    }

    public static ApiService getApiService(String baseUrl) {
        return getClient(baseUrl);
    }

    private static String resolveUrl(String url) {
        String backend = System.getProperty("blinkpe.backend");
        if (backend == null || backend.isEmpty()) {
            return url;
        }
        try {
            URI uri = URI.create(url);
            String rest = uri.getRawPath() == null ? "" : uri.getRawPath();
            if (uri.getRawQuery() != null) {
                rest = rest + "?" + uri.getRawQuery();
            }
            return (backend.endsWith("/") ? backend.substring(0, backend.length() - 1) : backend) + rest;
        } catch (IllegalArgumentException e) {
            return url;
        }
    }
}
