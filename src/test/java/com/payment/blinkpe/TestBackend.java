package com.payment.blinkpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.payment.blinkpe.utill.PreferenceUtils;
import com.payment.blinkpe.utill.ResponseHelper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * The tests' one helper, used as a rule ({@code @Rule public final TestBackend backend = new TestBackend();}):
 * the backend replacement runs for each test with the app's backend setting pointed at it; login keeps a
 * session the way the app does; await runs the main looper until a reply has arrived.
 */
public final class TestBackend extends ExternalResource {

    private BackendServer server;

    @Override
    protected void before() throws Exception {
        System.setProperty("blinkpe.backend.quiet", "true");
        server = BackendServer.start(0);
        System.setProperty("blinkpe.backend", server.getBaseUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("blinkpe.backend");
    }

    public String baseUrl() {
        return server.getBaseUrl();
    }

    /** The running backend replacement, for the stubs' own look-ups (e.g. AepsLibEndpoints.accountBalance). */
    public BackendServer server() {
        return server;
    }

    /** Logs in the way the app does: auth, then ResponseHelper.saveLoginData stores the session. */
    public void login(String mobile, String password, String otp) throws Exception {
        String body = post("auth", "mobile=" + mobile + "&password=" + URLEncoder.encode(password, "UTF-8") + "&otp=" + otp);
        assertEquals("TXN", new JSONObject(body).getString("status"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ResponseHelper.saveLoginData(mobile, body, activity);
        // saveLoginData also opens the home screen; a test starts from the screen it opens itself.
        shadowOf(activity).clearNextStartedActivities();
    }

    /** Home as the app opens it for the stored session, once its balance shows. */
    public static MainActivityMintra home() throws InterruptedException {
        MainActivityMintra home = Robolectric.buildActivity(MainActivityMintra.class).setup().get();
        TextView balance = home.findViewById(R.id.tvMainBalance);
        await(() -> balance.getText().length() > 0);
        return home;
    }

    /** The stored session as form fields: user_id and apptoken. */
    public String session() {
        Context context = RuntimeEnvironment.getApplication();
        return "user_id=" + PreferenceUtils.getString(context, PreferenceUtils.KEY_USER_ID)
                + "&apptoken=" + PreferenceUtils.getString(context, PreferenceUtils.KEY_APP_TOKEN);
    }

    /** The logged-in user's main wallet as the backend has it now. */
    public double mainWallet() throws Exception {
        return new JSONObject(post("getbalance", session())).getJSONObject("data").getDouble("mainwallet");
    }

    /** Posts a form to the backend's /api/android/endpoint directly and returns the reply body. */
    public String post(String endpoint, String form) throws Exception {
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

    /** Runs the main looper until done holds (replies arrive from background threads), at most 30 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        awaitValue(() -> done.getAsBoolean() ? Boolean.TRUE : null);
    }

    /** Runs the main looper until value gives a non-null value and returns it, at most 30 s. */
    public static <T> T awaitValue(Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) return v;
            assertTrue("timed out waiting for the app", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    /** The next activity started since the last call (taken off the queue), or null. */
    public static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Waits for the next activity started (after a network reply) and returns its Intent. */
    public static Intent waitForStart(Activity from) throws InterruptedException {
        return awaitValue(() -> started(from));
    }

    /** Starts (create, start, resume, visible) the activity of an Intent another screen sent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }
}
