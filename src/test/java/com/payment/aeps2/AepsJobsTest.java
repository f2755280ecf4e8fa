/*
 * Exercises the AEPS jobs started from the app against the test backend: the fingerprint
 * two-factor screens of both the app and the aeps2 package, the KYC document upload and the
 * two-page KYC form. A scan goes through the same steps each time: open the scanner list, pick a
 * position, tick consent, press scan, then answer each capture request with RdServiceDevice and
 * hand its result back to the screen. RdServiceDevice.fingerOnSensor is static and decides whether
 * a capture succeeds, so tests that clear it rely on tearDown to set it again. Dialogs are read
 * through latest, which returns only a showing dialog of the wanted type, so awaitValue keeps
 * polling until one appears.
 */
package com.payment.aeps2;

import static com.payment.blinkpe.TestBackend.awaitValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import host.RdServiceDevice;

import com.payment.aeps2.network.DocumentUploader;
import com.payment.aeps2.network.UploadCallback;
import com.payment.blinkpe.R;
import com.payment.blinkpe.TestBackend;
import com.payment.blinkpe.utill.PreferenceUtils;
import com.payment.blinkpe.views.AadharNumberActivity;
import com.payment.blinkpe.views.mhagram_aeps_matm.HandlerActivity;
import com.payment.blinkpe.views.mhagram_aeps_matm.kyc.KYCActivityFormOne;
import com.payment.blinkpe.views.mhagram_aeps_matm.kyc.KYCActivityFormTwo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The AEPS jobs started from the app: the fingerprint two-factor check (app and aeps2 copies) with the RD-service
 * stand-in answering the capture, the KYC document upload and the KYC form pages, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AepsJobsTest {

    /**
     * Saved as the agent's number in preferences. The aeps2 screen's merchant extra is compared
     * against it.
     */
    private static final String AGENT_AADHAAR = "999941057058";

    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final TestBackend backend = new TestBackend();

    @Before
    public void setUp() throws Exception {
        RdServiceDevice.install();
        // User id 101 comes back as the dashboard's userId extra.
        PreferenceUtils.save(context, PreferenceUtils.KEY_USER_ID, "101");
        PreferenceUtils.save(context, PreferenceUtils.KEY_AADHAAR, AGENT_AADHAAR);
    }

    @After
    public void tearDown() {
        // The flag is static, so a test that left it false would make captures in later tests
        // fail.
        RdServiceDevice.fingerOnSensor = true;
    }

    @Test
    public void twoFactorWithCapturedFingerOpensAepsDashboard() throws Exception {
        AadharNumberActivity screen = Robolectric.buildActivity(AadharNumberActivity.class).setup().get();
        // Picks scanner position 1. A good capture then shows a success alert whose confirm button
        // opens the dashboard.
        scanFinger(screen, R.id.lbl_change_scanner, 1);

        SweetAlertDialog done = awaitValue(() -> latest(SweetAlertDialog.class));
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, done.getAlertType());
        done.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        Intent dashboard = shadowOf(screen).getNextStartedActivity();
        assertEquals(org.briradex.aepslib.DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals("101", dashboard.getStringExtra("userId"));
        // The dashboard is started with the user id from preferences and a fixed AEPS type.
        assertEquals("PAYSPRINT", dashboard.getStringExtra("aepsType"));
    }

    @Test
    public void twoFactorScansWithTheMantraItShowsBeforeAScannerIsPicked() throws Exception {
        AadharNumberActivity screen = Robolectric.buildActivity(AadharNumberActivity.class).setup().get();
        // With no scanner picked, the capture goes to the scanner the label already shows. This
        // test checks only that request.
        scanWithoutPickingAScanner(screen);
    }

    @Test
    public void failedCaptureShowsTheDeviceErrorAndPostsNothing() throws Exception {
        RdServiceDevice.fingerOnSensor = false;
        AadharNumberActivity screen = Robolectric.buildActivity(AadharNumberActivity.class).setup().get();
        // With no finger, the capture times out. The device error appears as a toast and no
        // progress dialog is left open.
        scanFinger(screen, R.id.lbl_change_scanner, 0);

        assertEquals("700 : Mantra Capture timed out", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    @Test
    public void aeps2TwoFactorChecksTheMerchantAadhaar() throws Exception {
        // The aeps2 screen calls the backend, so it needs a login first.
        backend.login("9876543210", "ravi@123", "246810");
        Intent start = new Intent(context, com.payment.aeps2.activity.AadharNumberActivity.class)
                .putExtra("isDaily", true).putExtra("merchantAaadhar", "999971658847");
        ActivityController<com.payment.aeps2.activity.AadharNumberActivity> c =
                Robolectric.buildActivity(com.payment.aeps2.activity.AadharNumberActivity.class, start).setup();
        RdServiceDevice.fingerOnSensor = false;
        // Position 7 on this screen's list. The toast names the scanner whose capture timed out.
        scanFinger(c.get(), AppResources.IdRes.lbl_change_scanner, 7);
        assertEquals("700 : MorphoL1 Capture timed out", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        RdServiceDevice.fingerOnSensor = true;
        // Second try on the same screen with a finger present: the capture succeeds, but the
        // backend refuses the mismatching number.
        scanFinger(c.get(), AppResources.IdRes.lbl_change_scanner, 7);
        SweetAlertDialog refused = awaitValue(() -> latest(SweetAlertDialog.class));
        assertEquals(SweetAlertDialog.ERROR_TYPE, refused.getAlertType());
        assertEquals("Aadhaar number does not match the registered agent", refused.getContentText());
        // Dismissed so latest stops returning this alert and the next await waits for a new one.
        refused.dismiss();

        // With the saved agent number, the same flow ends in a success whose confirm button
        // finishes the screen.
        start.putExtra("merchantAaadhar", AGENT_AADHAAR);
        com.payment.aeps2.activity.AadharNumberActivity screen =
                Robolectric.buildActivity(com.payment.aeps2.activity.AadharNumberActivity.class, start).setup().get();
        scanFinger(screen, AppResources.IdRes.lbl_change_scanner, 7);
        SweetAlertDialog done = awaitValue(() -> latest(SweetAlertDialog.class));
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, done.getAlertType());
        done.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aeps2TwoFactorScansWithTheMantraItShowsBeforeAScannerIsPicked() throws Exception {
        backend.login("9876543210", "ravi@123", "246810");
        Intent start = new Intent(context, com.payment.aeps2.activity.AadharNumberActivity.class)
                .putExtra("isDaily", true).putExtra("merchantAaadhar", AGENT_AADHAAR);
        com.payment.aeps2.activity.AadharNumberActivity screen =
                Robolectric.buildActivity(com.payment.aeps2.activity.AadharNumberActivity.class, start).setup().get();
        // Here the single capture request is answered by hand instead of through scanFinger's
        // loop.
        IntentForResult asked = scanWithoutPickingAScanner(screen);
        Instrumentation.ActivityResult r = new RdServiceDevice().answer(asked.intent);
        shadowOf(screen).receiveResult(asked.intent, r.getResultCode(), r.getResultData());
        SweetAlertDialog done = awaitValue(() -> latest(SweetAlertDialog.class));
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, done.getAlertType());
    }

    @Test
    public void documentUploadReportsTheServersReply() throws Exception {
        File dir = context.getCacheDir();
        HashMap<String, String> fields = new HashMap<>();
        fields.put("user_id", "101");
        backend.login("9876543210", "ravi@123", "246810");
        // The app token is written by login, so it has to be read after the login call.
        fields.put("apptoken", PreferenceUtils.getString(context, PreferenceUtils.KEY_APP_TOKEN));
        fields.put("shopname", "Ravi Mobile Point");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> reply = new AtomicReference<>();
        // Building the DocumentUploader starts the upload, so the test only waits for the
        // callback. Two files and two nulls give the server two documents, and the aadhaar file is
        // expected back as image/jpeg.
        new DocumentUploader(file(dir, "aadhaar.jpg", new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3}),
                file(dir, "pan.pdf", "%PDF-1.4 pan".getBytes(StandardCharsets.US_ASCII)), null, null,
                fields, activity, new UploadCallback() {
                    @Override
                    public void onResult(String result) {
                        reply.set(result);
                    }

                    @Override
                    public void onError(String errMsg) {
                    }
                });

        // Polls until onResult has stored the server's reply.
        JSONObject answer = new JSONObject(awaitValue(reply::get));
        assertEquals("TXN", answer.getString("statuscode"));
        assertEquals("2 KYC documents received for Ravi Kumar, verification pending", answer.getString("message"));
        assertEquals("image/jpeg", answer.getJSONObject("data").getJSONObject("documents")
                .getJSONObject("aadharPics").getString("type"));
    }

    @Test
    public void kycFormRoundTripKeepsWhatWasTyped() throws Exception {
        backend.login("9876543210", "ravi@123", "246810");
        // HandlerActivity with type aeps starts the first KYC page for this user.
        Activity handler = Robolectric.buildActivity(HandlerActivity.class,
                new Intent().putExtra("appUserId", "101").putExtra("type", "aeps")).setup().get();
        Intent formOneIntent = TestBackend.waitForStart(handler);
        assertEquals(KYCActivityFormOne.class.getName(), formOneIntent.getComponent().getClassName());
        ActivityController<KYCActivityFormOne> one = Robolectric.buildActivity(KYCActivityFormOne.class, formOneIntent).setup();
        ((EditText) one.get().findViewById(R.id.etFirstName)).setText("Ravi");
        ((EditText) one.get().findViewById(R.id.etCity)).setText("Pune");
        // Proceed starts page two for result.
        one.get().findViewById(R.id.btnProceed).performClick();

        IntentForResult toTwo = shadowOf(one.get()).getNextStartedActivityForResult();
        KYCActivityFormTwo two = Robolectric.buildActivity(KYCActivityFormTwo.class, toTwo.intent).setup().get();
        ((EditText) two.findViewById(R.id.etShopName)).setText("Ravi Mobile Point");
        // Back ends page two with a result. The first name is then cleared on page one, so the
        // check below proves the result restores it, not the views.
        two.findViewById(R.id.btnBack).performClick();
        ((EditText) one.get().findViewById(R.id.etFirstName)).setText("");
        // The result is delivered between pause and resume, as on a real return from page two.
        one.pause();
        shadowOf(one.get()).receiveResult(toTwo.intent, shadowOf(two).getResultCode(), shadowOf(two).getResultIntent());
        one.resume();
        // Both page-one fields come back from page two's result, even though first name was
        // emptied.
        assertEquals("Ravi", ((EditText) one.get().findViewById(R.id.etFirstName)).getText().toString());
        assertEquals("Pune", ((EditText) one.get().findViewById(R.id.etCity)).getText().toString());
        // page two's own fields came back too, and go to page two again
        one.get().findViewById(R.id.btnProceed).performClick();
        two = Robolectric.buildActivity(KYCActivityFormTwo.class,
                shadowOf(one.get()).getNextStartedActivityForResult().intent).setup().get();
        // Page two's shop name travelled back through page one and is filled in again.
        assertEquals("Ravi Mobile Point", ((EditText) two.findViewById(R.id.etShopName)).getText().toString());
    }

    /** Picks the scanner at index in the scanner dialog, ticks the consent, scans; the RD stand-in answers. */
    /** Ticks the consent and presses scan with no scanner picked; the capture goes to the Mantra the label shows. */
    private static IntentForResult scanWithoutPickingAScanner(Activity screen) {
        ((CheckBox) screen.findViewById(R.id.checkBox_aadhaar)).setChecked(true);
        // Pressing scan without picking a scanner must still start a capture for result.
        screen.findViewById(R.id.btn_scan_finger).performClick();
        IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertTrue("no capture started", asked != null);
        assertEquals("com.mantra.rdservice", asked.intent.getComponent().getPackageName());
        return asked;
    }

    /**
     * Opens the scanner list through the change-scanner label, picks position index, closes the
     * list, ticks consent and scans. Each capture request the screen starts gets a reply from
     * RdServiceDevice, and the loop continues while replies make the screen start more. Idling the
     * main looper afterwards lets the screen act on the last result.
     */
    private void scanFinger(Activity screen, int changeScannerId, int index) throws Exception {
        screen.findViewById(changeScannerId).performClick();
        AlertDialog scanners = (AlertDialog) ShadowDialog.getLatestDialog();
        scanners.getListView().performItemClick(null, index, index);
        // Closing the list lets latest see the next dialog.
        scanners.dismiss();
        ((CheckBox) screen.findViewById(R.id.checkBox_aadhaar)).setChecked(true);
        screen.findViewById(R.id.btn_scan_finger).performClick();
        RdServiceDevice device = new RdServiceDevice();
        for (IntentForResult asked; (asked = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            Instrumentation.ActivityResult r = device.answer(asked.intent);
            shadowOf(screen).receiveResult(asked.intent, r.getResultCode(), r.getResultData());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Dialog> T latest(Class<T> type) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null unless the latest dialog is of the requested type and still showing.
        return type.isInstance(d) && d.isShowing() ? type.cast(d) : null;
    }

    private static File file(File dir, String name, byte[] content) throws Exception {
        File f = new File(dir, name);
        // The stream is closed before the file is returned, so all bytes are on disk when the
        // upload reads them.
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content);
        }
        return f;
    }
}
