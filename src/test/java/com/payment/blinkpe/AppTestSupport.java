package com.payment.blinkpe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Base of the app's screen tests: the backend replacement runs on 127.0.0.1 and the app points at
 * it; helpers wait for network replies and follow started activities.
 */
public abstract class AppTestSupport {
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        System.setProperty("blinkpe.backend.quiet", "true");
        server = BackendServer.start(0);
        System.setProperty("blinkpe.backend", server.getBaseUrl());
    }

    @After
    public void stopBackend() {
        server.stop();
        System.clearProperty("blinkpe.backend");
    }

    /** Signs in through the server's auth endpoint and saves the session the way the login screen does. */
    protected void signIn(String mobile, String password, String otp) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.getBaseUrl() + "/api/android/auth").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("mobile=" + mobile + "&password=" + password + "&otp=" + otp).getBytes());
        String reply = new String(c.getInputStream().readAllBytes());
        com.payment.blinkpe.utill.ResponseHelper.saveLoginData(mobile, reply, Robolectric.buildActivity(Activity.class).create().get());
    }

    /** Runs the main looper until the condition holds (network replies arrive on it), at most 10 s. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** The next activity started since the last call (taken off the queue), or null. */
    protected static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Waits for the next activity started (after a network reply) and returns its Intent. */
    protected static Intent waitForStart(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = started(from)) != null);
        return next[0];
    }

    /** Starts (create, start, resume, visible) the activity of an Intent another screen sent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        return c.setup().get();
    }
}
