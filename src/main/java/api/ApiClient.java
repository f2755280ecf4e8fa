package api;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import com.payment.blinkpe.app.NetworkUtils;

import org.briradex.aepslib.apiService.ApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the AEPS library. getClient, getService and getApiService are one call under
 * three names. An empty base URL means the library's own base, which the dashboard may replace
 * with the one it was opened with. Every base URL goes through NetworkUtils.resolveUrl, the one
 * backend setting.
 */
public class ApiClient {

    public static String BASE_URL = "https://uat.payments.example/AEPS/";

    private static final HashMap<String, Retrofit> clients = new HashMap<>();

    public static ApiService getClient(String baseUrl) {
        String url = NetworkUtils.resolveUrl(baseUrl == null || baseUrl.isEmpty() ? BASE_URL : baseUrl);
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        synchronized (clients) {
            Retrofit retrofit = clients.get(url);
            if (retrofit == null) {
                retrofit = new Retrofit.Builder()
                        .baseUrl(url)
                        .addConverterFactory(GsonConverterFactory.create())
                        // Callbacks on the main thread, as Retrofit does on Android; on another VM it
                        // would call back on OkHttp's threads.
                        .callbackExecutor(new Handler(Looper.getMainLooper())::post)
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

}
