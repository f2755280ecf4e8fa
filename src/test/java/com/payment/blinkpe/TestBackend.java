package com.payment.blinkpe;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.payment.blinkpe.utill.PreferenceUtils;
import com.payment.blinkpe.utill.ResponseHelper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The backend replacement for one test, with the app's backend setting pointed at it and a logged-in session. */
public final class TestBackend {

    private final BackendServer server;

    private TestBackend(BackendServer server) {
        this.server = server;
    }

    public static TestBackend start() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("blinkpe.backend", server.getBaseUrl());
        return new TestBackend(server);
    }

    public void stop() {
        server.stop();
        System.clearProperty("blinkpe.backend");
    }

    /** Logs in the way the app does: auth, then ResponseHelper.saveLoginData stores the session. */
    public void login(String mobile, String password, String otp) throws Exception {
        String body = post("auth", "mobile=" + mobile + "&password=" + URLEncoder.encode(password, "UTF-8") + "&otp=" + otp);
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        ResponseHelper.saveLoginData(mobile, body, login);
        // saveLoginData starts home; the tests start their own screens.
        while (shadowOf(login).getNextStartedActivity() != null) { }
    }

    /** The logged-in user's main wallet as the backend has it now. */
    public double mainWallet() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String body = post("getbalance", "user_id=" + PreferenceUtils.getString(context, PreferenceUtils.KEY_USER_ID)
                + "&apptoken=" + PreferenceUtils.getString(context, PreferenceUtils.KEY_APP_TOKEN));
        return new JSONObject(body).getJSONObject("data").getDouble("mainwallet");
    }

    private String post(String endpoint, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "/api/android/" + endpoint).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until done holds (replies arrive from background threads), at most 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean() || System.currentTimeMillis() > end) break;
            Thread.sleep(50);
        }
        assertTrue("timed out waiting for the app", done.getAsBoolean());
    }
}
