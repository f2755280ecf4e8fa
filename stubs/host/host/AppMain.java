package host;

import backend.BackendServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Runs the app (host-only code): starts the backend replacement on 127.0.0.1, points the app at it
 * (system property blinkpe.backend) and runs {@link AppDriver} outside surefire.
 * Commands come from the arguments (one command each), from -Dapp.script ('; '-separated) or from stdin.
 * Backend port: -Dblinkpe.backend.port (default 0 = any free port).
 */
public final class AppMain {
    public static void main(String[] args) throws Exception {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        if (args.length > 0) System.setProperty("app.script", String.join(";", args));
        BackendServer server = BackendServer.start(Integer.getInteger("blinkpe.backend.port", 0));
        System.setProperty("blinkpe.backend", server.getBaseUrl());
        System.out.println("> backend at " + server.getBaseUrl());
        Result r;
        try {
            r = new JUnitCore().run(AppDriver.class);
        } finally {
            server.stop();
        }
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
