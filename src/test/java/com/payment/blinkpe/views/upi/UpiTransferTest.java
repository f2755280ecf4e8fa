/*
 * Drives the UPI payee check and transfer screens under Robolectric against the TestBackend rule,
 * logged in before each test. The check screen verifies a UPI id given in its intent or from a
 * scanned link; on success it shows the payee name and makes its proceed button visible, and on
 * failure it shows the server's message and hides both buttons. Proceeding starts the transfer
 * screen with the verified id, and a transfer is then checked by its status, transaction number
 * and the main wallet balance.
 */
package com.payment.blinkpe.views.upi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.payment.blinkpe.R;
import com.payment.blinkpe.TestBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpiTransferTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    @Before
    public void setUp() throws Exception {
        backend.login("9123456780", "sunita@123", "");
    }

    @Test
    public void knownUpiIdVerifiesAndTransferSucceeds() throws Exception {
        // Passing the id in the "upi" extra makes the screen verify it on opening, without a
        // Verify click.
        upivalidate validate = Robolectric.buildActivity(upivalidate.class,
                new Intent().putExtra("upi", "meenastore@ybl")).setup().get();
        View proceed = validate.findViewById(R.id.btnProceed);
        // The proceed button turns visible only once the server has confirmed the id.
        TestBackend.await(() -> proceed.getVisibility() == View.VISIBLE);
        assertEquals("Meena General Store", ((TextView) validate.findViewById(R.id.tvTitle)).getText().toString());
        proceed.performClick();

        Intent next = shadowOf(validate).getNextStartedActivity();
        assertEquals("meenastore@ybl", next.getStringExtra("upiid"));
        UPITrasnfer transfer = Robolectric.buildActivity(UPITrasnfer.class, next).setup().get();
        ((EditText) transfer.findViewById(R.id.etAmount)).setText("250");
        ((EditText) transfer.findViewById(R.id.etpin)).setText("4321");
        // Amount 250 and the PIN are typed before submitting.
        transfer.findViewById(R.id.btnProceed).performClick();

        TextView status = transfer.findViewById(R.id.tvStatus);
        // The status is set when the server answers, so the test waits for it.
        TestBackend.await(() -> status.getText().toString().equals("Success"));
        assertTrue(((TextView) transfer.findViewById(R.id.tvTxnId)).getText().toString().startsWith("TXN"));
        // The wallet reads 24750 after the 250 transfer; the delta allows for rounding in the
        // double.
        assertEquals(24750.0, backend.mainWallet(), 0.001);
    }

    @Test
    public void scannedLinkWithoutPayeeNameVerifiesItsUpiId() throws Exception {
        // Without the "upi" extra nothing is verified until an id is entered or scanned.
        upivalidate validate = Robolectric.buildActivity(upivalidate.class).setup().get();
        validate.findViewById(R.id.imgScan).performClick();
        Intent scan = shadowOf(validate).getNextStartedActivityForResult().intent;
        // The scanner's result carries a UPI payment link; the screen takes the payee id from its
        // pa parameter and ignores the amount and currency.
        shadowOf(validate).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "upi://pay?pa=meenastore@ybl&am=150&cu=INR"));
        assertEquals("meenastore@ybl", ((EditText) validate.findViewById(R.id.etupi)).getText().toString());
        // The test clicks Verify to start the check of the scanned id.
        validate.findViewById(R.id.btnVerify).performClick();
        View proceed = validate.findViewById(R.id.btnProceed);
        TestBackend.await(() -> proceed.getVisibility() == View.VISIBLE);
        assertEquals("Meena General Store", ((TextView) validate.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void unknownUpiIdShowsTheServerMessage() throws Exception {
        upivalidate validate = Robolectric.buildActivity(upivalidate.class,
                new Intent().putExtra("upi", "nobody@upi")).setup().get();
        TextView message = validate.findViewById(R.id.tvTitle2);
        TestBackend.await(() -> message.getText().toString().startsWith("UPI id nobody@upi could not be verified"));
        assertEquals(View.INVISIBLE, validate.findViewById(R.id.btnVerify).getVisibility());
        // Both buttons stay invisible, so an unknown id can be neither verified again nor paid.
        assertEquals(View.INVISIBLE, validate.findViewById(R.id.btnProceed).getVisibility());
    }
}
