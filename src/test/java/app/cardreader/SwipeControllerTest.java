/*
 * Drives SwipeController against an AfReader plugged into the test application and records every
 * ReaderCallback call as a name and first argument in a shared event list. Setup connects and
 * blocks until onSuccess. Each test then starts a card transaction or a firmware job and waits in
 * await for the named callback. Teardown disconnects before releasing.
 */
package app.cardreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.payment.blinkpe.TestBackend;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import afreader.AfReader;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeControllerTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    private static final AfReader.Card CHIP = new AfReader.Card(2, "4761739001010010", "2612", "201");

    /**
     * Copy-on-write, so await can stream the list while callbacks append to it.
     */
    private final List<Object[]> events = new CopyOnWriteArrayList<>();
    private AfReader reader;
    private SwipeController controller;

    @Before
    public void connect() throws Exception {
        reader = AfReader.plugIn(RuntimeEnvironment.getApplication());
        ReaderCallback callback = (ReaderCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ReaderCallback.class}, (proxy, method, args) -> {
                    // Each callback is kept as {method name, first argument or null}, and the
                    // proxy answers every call with null.
                    events.add(new Object[]{method.getName(), args == null ? null : args[0]});
                    // Hook run at the moment the card is read. JUnit builds a fresh instance for
                    // each test, so it is null unless a test sets it.
                    if (method.getName().equals("onCardRead") && onCardRead != null) onCardRead.run();
                    return null;
                });
        controller = new SwipeController(RuntimeEnvironment.getApplication(), callback);
        controller.connectDevice(AfReader.ADDRESS, 5000);
        // Every test starts with a connected reader, because setup blocks here until onSuccess
        // arrives.
        await("onSuccess");
    }

    private Runnable onCardRead;

    @After
    public void release() {
        controller.disconnectDevice();
        controller.release();
    }

    @Test
    public void chipTransactionReachesResultWithCardData() throws Exception {
        reader.present(CHIP);
        controller.startTransaction("1.00", 10);
        assertEquals(CardType.IC_CARD, await("onCardRead"));
        @SuppressWarnings("unchecked")
        Map<String, String> result = (Map<String, String>) await("onTransactionResult");
        assertEquals("4761739001010010", result.get(ExtraKeys.cardNumber));
        assertEquals("2612", result.get(ExtraKeys.expired));
        // Track 2 is the card number, the separator D, the expiry 2612 and 201, all taken from
        // CHIP.
        assertTrue(result.get(ExtraKeys.track2).startsWith("4761739001010010D2612201"));
        // Tag 9F02 with a six-byte value of 000000000100 carries the "1.00" passed to
        // startTransaction as twelve digits.
        assertTrue(result.get(ExtraKeys.icData).contains("9F0206000000000100"));
        assertEquals("01", result.get(ExtraKeys.needPin));
    }

    @Test
    public void cardTakenAwayTimesOutToOnError() throws Exception {
        reader.present(CHIP);
        // Taking the card away as soon as it is read keeps the transaction from finishing, so it
        // ends in onError with 2006.
        onCardRead = reader::takeCardAway;
        controller.startTransaction("1.00", 10);
        assertEquals(2006, await("onError"));
    }

    @Test
    public void newerFirmwareOnTheServerIsFoundAndDownloaded() throws Exception {
        controller.getFirmwareVerOnServer();
        @SuppressWarnings("unchecked")
        Map<String, String> query = (Map<String, String>) await("onQueryResult");
        assertEquals("AF01.02.04", query.get("VERSION"));
        assertEquals("true", query.get("isNewVer"));
        controller.updateFirmware();
        String path = (String) await("onTerminal");
        assertEquals(49152, new java.io.File(path).length());
    }

    @Test
    public void firmwareFileShorterThanItsHeaderIsRefused() throws Exception {
        java.io.File file = java.io.File.createTempFile("firmware", ".bin");
        java.nio.file.Files.write(file.toPath(), new byte[1000]);
        controller.updateFirmwareToDevice(file.getPath());
        assertEquals(1070, await("onError"));
    }

    /**
     * Waits until an event with this name is recorded and returns the argument of the first one,
     * so a callback that fires twice yields its earliest value.
     */
    private Object await(String name) throws InterruptedException {
        TestBackend.await(() -> events.stream().anyMatch(e -> e[0].equals(name)));
        return events.stream().filter(e -> e[0].equals(name)).findFirst().get()[1];
    }
}
