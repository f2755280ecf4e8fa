/*
 * Tests PAN card services against TestBackend. PanCard covers buying UTI tokens and requesting a
 * VLE id for a user without one. UtiPancard covers the NSDL application, opened from the home
 * screen or directly. Successful paths end at ReportInvoice, with details in
 * AppState.invoiceItems, and wallet debits are checked against the starting 1520.50.
 */
package com.payment.blinkpe.views.pancards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payment.blinkpe.MainActivityMintra;
import com.payment.blinkpe.R;
import com.payment.blinkpe.TestBackend;
import com.payment.blinkpe.UtiPancard;
import com.payment.blinkpe.app.AppState;
import com.payment.blinkpe.utill.PreferenceUtils;
import com.payment.blinkpe.views.invoice.ReportInvoice;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PanCardTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    @Before
    public void setUp() throws Exception {
        backend.login("9876543210", "ravi@123", "246810");
    }

    @Test
    public void utiTokensReachTheirInvoice() throws Exception {
        PanCard panCard = Robolectric.buildActivity(PanCard.class).setup().get();
        // The VLE id field comes prefilled for this login.
        assertEquals("UTI7654321", ((EditText) panCard.findViewById(R.id.edittext_vle_id)).getText().toString());
        ((EditText) panCard.findViewById(R.id.edittext_no_of_tokens)).setText("2");
        // Two tokens cost 214, which is 107 each. The same 107 is the NSDL fee checked further
        // down.
        assertEquals("214", ((EditText) panCard.findViewById(R.id.textview_amount)).getText().toString());
        panCard.findViewById(R.id.button_purcharge_now).performClick();

        Intent invoice = TestBackend.waitForStart(panCard);
        assertEquals(ReportInvoice.class.getName(), invoice.getComponent().getClassName());
        assertEquals("TXN", invoice.getStringExtra("status"));
        // The VLE id is read from the fifth invoice row by position, so a change in row order
        // breaks this.
        assertEquals("UTI7654321", AppState.invoiceItems.get(4).getValue());
        // The balance after paying is 1520.50 - 214 = 1306.50.
        assertEquals(1520.50 - 214, backend.mainWallet(), 0.001);
    }

    @Test
    public void utiIdRequestIsPendingOnlyOnceTheServerTakesIt() throws Exception {
        // This second login replaces the one from setUp. This user has no VLE id, which the
        // preferences hold as "no".
        backend.login("9765432100", "arjun@123", "");
        PanCard panCard = Robolectric.buildActivity(PanCard.class).setup().get();
        panCard.findViewById(R.id.button_create).performClick();
        TestBackend.await(() -> "Please select a state".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the stored VLE id at "no".
        assertEquals("no", PreferenceUtils.getString(panCard, PreferenceUtils.KEY_VLE_ID));

        ((Spinner) panCard.findViewById(R.id.spnrState)).setSelection(1);
        // Idling delivers the spinner's selection callback before the button is clicked again.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        panCard.findViewById(R.id.button_create).performClick();
        // Once the server accepts the request, the stored VLE id becomes "pending" and a "Success"
        // alert is shown.
        TestBackend.await(() -> "pending".equals(PreferenceUtils.getString(panCard, PreferenceUtils.KEY_VLE_ID)));
        assertEquals("Success", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /**
     * Fills every field the NSDL form checks, so a test can blank one of them to see it refused.
     * It is also called again to reset the form.
     */
    private static void fillNsdlForm(UtiPancard form, String email) {
        ((EditText) form.findViewById(R.id.etFName)).setText("Ravi");
        ((EditText) form.findViewById(R.id.etLName)).setText("Kumar");
        ((EditText) form.findViewById(R.id.etEmail)).setText(email);
        ((RadioButton) form.findViewById(R.id.rbMr)).setChecked(true);
        ((RadioButton) form.findViewById(R.id.rbElectronic)).setChecked(true);
    }

    @Test
    public void nsdlApplicationFromHomeReachesItsInvoice() throws Exception {
        MainActivityMintra home = TestBackend.home();
        ((RecyclerView) home.findViewById(R.id.headerList)).findViewHolderForAdapterPosition(7).itemView.performClick();
        UtiPancard form = TestBackend.open(TestBackend.started(home));
        assertEquals("New PAN", ((TextView) form.findViewById(R.id.panTypeSpinner)).getText().toString());
        fillNsdlForm(form, "ravi@shop.example");
        form.findViewById(R.id.btnProceed).performClick();

        Intent invoice = TestBackend.waitForStart(form);
        assertEquals(ReportInvoice.class.getName(), invoice.getComponent().getClassName());
        assertEquals("TXN", invoice.getStringExtra("status"));
        // The reference number is the first invoice row, and the remark is expected to repeat it
        // along with the title and name.
        String reference = AppState.invoiceItems.get(0).getValue();
        assertEquals("PAN application " + reference + " submitted for Mr Ravi Kumar", invoice.getStringExtra("remark"));
        assertEquals("NSDL Pancard (New PAN)", AppState.invoiceItems.get(2).getValue());
        // The balance after paying is 1520.50 - 107 = 1413.50.
        assertEquals(1520.50 - 107, backend.mainWallet(), 0.001);
    }

    @Test
    public void nsdlFormSendsNothingUntilCompleteAndStaysOnARefusal() throws Exception {
        UtiPancard form = Robolectric.buildActivity(UtiPancard.class).setup().get();
        fillNsdlForm(form, "ravi@shop.example");
        EditText lastName = form.findViewById(R.id.etLName);
        lastName.setText("");
        form.findViewById(R.id.btnProceed).performClick();
        // The empty last name is caught first, with a field error on that field.
        assertEquals("This is field is required", lastName.getError().toString());
        ((RadioGroup) form.findViewById(R.id.titleGroup)).clearCheck();
        lastName.setText("Kumar");
        form.findViewById(R.id.btnProceed).performClick();
        // With the name restored, a cleared title is refused next, by a toast. Neither refusal
        // starts an activity.
        assertEquals("Please select a title", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        fillNsdlForm(form, "ravi.shop.example");
        form.findViewById(R.id.btnProceed).performClick();
        // The email has no "@". This refusal arrives asynchronously as a toast, the form stays
        // open and nothing is debited.
        TestBackend.await(() -> "Please enter a valid email".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertEquals(1520.50, backend.mainWallet(), 0.001);
    }
}
