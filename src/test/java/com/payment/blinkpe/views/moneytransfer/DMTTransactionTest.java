/*
 * Runs the payout money transfer against TestBackend. PGSearchAccount looks up the sender's
 * mobile, PGBeneficiaryList picks a beneficiary, and DMTTransaction takes the amount and TPIN and
 * ends at GeneralReportInvoice. Each screen is built from the intent the previous one started,
 * read with waitForStart. A second test builds DMTTransaction directly with a beneficiary parsed
 * by Gson to check the lower amount bound. Wallet balances are read from the backend; this login
 * starts at 25000.
 */
package com.payment.blinkpe.views.moneytransfer;

import static com.payment.blinkpe.TestBackend.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.payment.blinkpe.R;
import com.payment.blinkpe.TestBackend;
import com.payment.blinkpe.views.invoice.model.PaymentResult;
import com.payment.blinkpe.views.moneytransfer.model.PayoutBeneficiary;
import com.payment.blinkpe.views.moneytransfer.pgpayout.PGBeneficiaryList;
import com.payment.blinkpe.views.moneytransfer.pgpayout.PGSearchAccount;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DMTTransactionTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    @Before
    public void setUp() throws Exception {
        backend.login("9123456780", "sunita@123", "");
    }

    @Test
    public void payoutTransferReachesInvoiceAndDebitsWallet() throws Exception {
        PGSearchAccount search = Robolectric.buildActivity(PGSearchAccount.class,
                new Intent().putExtra("dmtType", "PDmt")).setup().get();
        ((EditText) search.findViewById(R.id.etMobile)).setText("9988776655");
        search.findViewById(R.id.btnProceed).performClick();

        PGBeneficiaryList list = Robolectric.buildActivity(PGBeneficiaryList.class, waitForStart(search)).setup().get();
        RecyclerView benList = list.findViewById(R.id.benList);
        // The beneficiary list loads asynchronously, so the test waits until both entries are in
        // the adapter.
        TestBackend.await(() -> benList.getAdapter().getItemCount() == 2);
        // Without an explicit measure and layout the RecyclerView has no bound rows, and
        // findViewHolderForAdapterPosition would return null.
        benList.measure(0, 0);
        benList.layout(0, 0, 1000, 2000);
        // Position 1 is the second of the two beneficiaries.
        benList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnProceed).performClick();

        DMTTransaction transfer = Robolectric.buildActivity(DMTTransaction.class, waitForStart(list)).setup().get();
        ((EditText) transfer.findViewById(R.id.etAmount)).setText("6000");
        transfer.findViewById(R.id.btnProceed).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((EditText) confirm.findViewById(R.id.etTPin)).setText("4321");
        confirm.findViewById(R.id.btnConfirm).performClick();

        Intent invoice = waitForStart(transfer);
        assertEquals(GeneralReportInvoice.class.getName(), invoice.getComponent().getClassName());
        assertEquals("TXN", invoice.getStringExtra("status"));
        ArrayList<PaymentResult> parts = invoice.getParcelableArrayListExtra("invoiceData");
        // The 6000 transfer comes back as two PaymentResult entries, and the first is asserted to
        // be "success".
        assertEquals(2, parts.size());
        assertEquals("success", parts.get(0).getStatus());
        // The balance after paying is 25000 - 6000 = 19000.
        assertEquals(19000.0, backend.mainWallet(), 0.001);
        // The invoice screen is built from the same intent to check that it sets up from the
        // parcelable list.
        Robolectric.buildActivity(GeneralReportInvoice.class, invoice).setup();
    }

    @Test
    public void amountBelowTenIsRefused() throws Exception {
        // The JSON field names follow those the PayoutBeneficiary model is parsed from. The object
        // travels in the "data" extra.
        PayoutBeneficiary bene = new Gson().fromJson("{\"id\":\"1\",\"benename\":\"Anil Verma\",\"beneaccount\":\"50100234567890\","
                + "\"beneifsc\":\"HDFC0001234\",\"benebank\":\"HDFC Bank\",\"benebankid\":\"2\",\"benemobile\":\"9988776655\"}",
                PayoutBeneficiary.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DMTTransaction.class)
                .putExtra("sender_name", "Anil Verma").putExtra("sender_number", "9988776655")
                .putExtra("dmtType", "PDmt").putExtra("data", bene);
        DMTTransaction transfer = Robolectric.buildActivity(DMTTransaction.class, intent).setup().get();
        ((EditText) transfer.findViewById(R.id.etAmount)).setText("9");
        transfer.findViewById(R.id.btnProceed).performClick();

        // An amount of 9 is under the lower bound of 10, so it is refused at Proceed. No confirm
        // dialog opens and the wallet stays at 25000.
        assertEquals("Amount should be between 10 to  25000.0", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(25000.0, backend.mainWallet(), 0.001);
    }
}
