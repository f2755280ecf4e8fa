/*
 * Runs a micro-ATM job from the home screen through the SDK. Clicking the MATM tile opens a list
 * dialog, and the chosen item and typed amount start the SDK's intent for result.
 * VendorVerifyActivity checks the merchant and starts PostDataActivity, which posts to the backend
 * and finishes with a result intent. Tests read that intent's extras, feed one back to home and
 * inspect what the reader was given. Controler.pin is static and shared across tests, so teardown
 * puts it back after the wrong-PIN case.
 */
package com.eldevex.microatmsdk;

import static com.payment.blinkpe.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.eldevex.microatmsdk.utils.SdkState;
import com.mf.mpos.pub.Controler;
import com.payment.blinkpe.MainActivityMintra;
import com.payment.blinkpe.TestBackend;
import com.payment.blinkpe.utill.ResponseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A micro-ATM transaction from home's MATM tile through the SDK's screens to the backend's result on home. */
@RunWith(RobolectricTestRunner.class)
public class MicroAtmFlowTest {

    @Rule
    public final TestBackend backend = new TestBackend();
    private Activity host;
    private Intent sdk;

    @Before
    public void start() throws Exception {
        // Every test except the refused-vendor one runs as this merchant.
        backend.login("9876543210", "ravi@123", "246810");
        host = Robolectric.buildActivity(MainActivityMintra.class).setup().get();
    }

    @After
    public void stop() {
        Controler.pin = "1234";
    }

    @Test
    public void cashWithdrawalDebitsTheCardAccount() throws Exception {
        // Item 0 is the cash withdrawal, as its message shows.
        Intent result = run(0, "500");
        assertTrue(result.getBooleanExtra("TRANS_STATUS", false));
        assertEquals("Cash withdrawal successful", result.getStringExtra("MESSAGE"));
        assertEquals("500.00", result.getStringExtra("TRANS_AMOUNT"));
        // This is 12500.00, the balance the enquiry reports, less the 500 withdrawn.
        assertEquals("12000.00", result.getStringExtra("BALANCE_AMOUNT"));

        // Hands the result back to home under the stored sdk intent. Home shows it in a dialog
        // once the looper runs.
        shadowOf(host).receiveResult(sdk, Activity.RESULT_OK, result);
        idle();
        String shown = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(shown, shown.contains("Balance: 12000.00"));
    }

    @Test
    public void readerShowsTheWithdrawalAmountInRupees() throws Exception {
        run(0, "500");
        // The reader's fourth line shows whole rupees, "500", not the "500.00" returned in the
        // result.
        assertEquals("Amount : 500", SdkState.readCardParam.getMposFourthLineContent());
    }

    @Test
    public void withdrawalOfAnAmountWithPaiseReachesTheServer() throws Exception {
        Intent result = run(0, "250.50");
        // The amount reaches the reader in paise: 250.50 × 100 = 25050.
        assertEquals(25050L, SdkState.readCardParam.getAmount());
        assertTrue(result.getBooleanExtra("TRANS_STATUS", false));
        assertEquals("250.50", result.getStringExtra("TRANS_AMOUNT"));
    }

    @Test
    public void balanceEnquiryReturnsTheBalance() throws Exception {
        // Item 6 takes no amount, so an empty string is typed.
        Intent result = run(6, "");
        assertTrue(result.getBooleanExtra("TRANS_STATUS", false));
        assertEquals("12500.00", result.getStringExtra("BALANCE_AMOUNT"));
    }

    @Test
    public void wrongPinIsRefusedByTheServer() throws Exception {
        // Changing the static PIN makes the entered one wrong for this run. stop restores "1234".
        Controler.pin = "9999";
        Intent result = run(0, "500");
        assertFalse(result.getBooleanExtra("TRANS_STATUS", true));
        assertEquals("Incorrect PIN", result.getStringExtra("MESSAGE"));
    }

    @Test
    public void refusedVendorCheckStopsWithItsMessage() throws Exception {
        // This merchant lacks the service, so the vendor check answers with a message dialog
        // instead of starting PostDataActivity.
        backend.login("9123456780", "sunita@123", "");
        Intent sdk = choose(0, "500");
        Activity screen = Robolectric.buildActivity(VendorVerifyActivity.class, sdk).setup().get();
        await(() -> ShadowDialog.getLatestDialog() instanceof com.eldevex.microatmsdk.custom.MessageDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Micro ATM service is not enabled for this merchant",
                ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        // Pressing OK finishes the screen with a failed status and starts nothing else.
        dialog.findViewById(R.id.btn_dialog_ok).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(shadowOf(screen).getResultIntent().getBooleanExtra("TRANS_STATUS", true));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Picks the dialog item, types the amount, confirms, and runs the SDK's screens; returns their result. */
    private Intent run(int item, String amount) throws Exception {
        // Kept in a field so a test can deliver the result back to home under the same intent.
        sdk = choose(item, amount);
        Activity verify = Robolectric.buildActivity(VendorVerifyActivity.class, sdk).setup().get();
        // Blocks until VendorVerifyActivity starts its next screen. That screen must be
        // PostDataActivity, with the verify screen already finishing.
        Intent post = TestBackend.waitForStart(verify);
        assertEquals(PostDataActivity.class.getName(), post.getComponent().getClassName());
        assertTrue(verify.isFinishing());
        Activity posting = Robolectric.buildActivity(PostDataActivity.class, post).setup().get();
        // PostDataActivity finishes once the backend has answered, and its result intent is what
        // run returns.
        await(posting::isFinishing);
        return shadowOf(posting).getResultIntent();
    }

    private Intent choose(int item, String amount) {
        host.findViewById(com.payment.blinkpe.R.id.linearMatm).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
        // The amount field is found by searching the dialog's view tree, and the first EditText
        // wins.
        findEditText(dialog.getWindow().getDecorView()).setText(amount);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs pending main-looper work so the start for result is recorded before it is read.
        idle();
        assertEquals(ResponseHelper.MICRO_ATM_REQUEST, shadowOf(host).getNextStartedActivityForResult().requestCode);
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Searches depth-first and returns the first EditText under view, or null when there is none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
