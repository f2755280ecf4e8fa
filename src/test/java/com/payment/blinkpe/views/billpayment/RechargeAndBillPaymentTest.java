/*
 * Drives RechargeAndBillPayment end to end under Robolectric against TestBackend. Each test logs
 * in, then opens the screen with a "position" extra that picks the service: "0" for mobile
 * recharge, "1" for DTH recharge and "11" for DTH bill, as these tests use them. Tests type into
 * fields, click, and await each background reply. payWithTpin goes through the TPIN confirm dialog
 * and returns whatever activity starts next. Invoice rows are read from the shared
 * AppState.invoiceItems, and wallet balances are checked on the backend.
 */
package com.payment.blinkpe.views.billpayment;

import static com.payment.blinkpe.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payment.blinkpe.R;
import com.payment.blinkpe.TestBackend;
import com.payment.blinkpe.app.AppState;
import com.payment.blinkpe.views.browseplan.ViewPlans;
import com.payment.blinkpe.views.invoice.ReportInvoice;
import com.payment.blinkpe.views.invoice.model.KeyValueItem;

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
public class RechargeAndBillPaymentTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    @Before
    public void login() throws Exception {
        // Every test starts as this user. The wallet balance before any payment is 1520.50, which
        // the refused-payment tests assert is left unchanged.
        backend.login("9876543210", "ravi@123", "246810");
    }

    @Test
    public void mobileRechargeFromNumberToInvoiceDebitsTheWallet() throws Exception {
        Activity host = open("0");
        typeNumberAndWaitForOperator(host, "9876543210");
        type(host, R.id.etAmount, "299");
        Intent invoice = payWithTpin(host, "1234");

        assertEquals(ReportInvoice.class.getName(), invoice.getComponent().getClassName());
        assertEquals("success", invoice.getStringExtra("status"));
        assertEquals("9876543210", row("Mobile Number"));
        assertEquals("Airtel", row("Provider Name"));
        // The balance after paying is 1520.50 - 299 = 1221.50.
        assertEquals(1221.50, backend.mainWallet(), 0.001);

        Activity shown = Robolectric.buildActivity(ReportInvoice.class, invoice).setup().get();
        // ReportInvoice lists one row for each AppState.invoiceItems entry, so its adapter count
        // must equal that list's size.
        assertEquals(AppState.invoiceItems.size(), ((ListView) shown.findViewById(R.id.listView)).getAdapter().getCount());
        assertTrue(invoice.getStringExtra("remark").contains("Rs 299.00 for 9876543210"));
        // findText matches only a shown TextView whose text equals the whole remark exactly.
        assertTrue(findText(shown.getWindow().getDecorView(), invoice.getStringExtra("remark")) != null);
    }

    @Test
    public void mobileRechargeShowsTheRecentRecharges() throws Exception {
        Activity host = open("0");
        RecyclerView recent = host.findViewById(R.id.recentList);
        // This login gets three recent recharges from the backend, and recentView is visible once
        // they are listed.
        assertEquals(3, recent.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, host.findViewById(R.id.recentView).getVisibility());
    }

    @Test
    public void wrongTpinAndShortNumberAreRefused() throws Exception {
        Activity host = open("0");
        typeNumberAndWaitForOperator(host, "9876543210");
        type(host, R.id.etAmount, "100");
        // payWithTpin returns null because no activity started; its wait ended on the "Error : "
        // toast instead.
        assertNull(payWithTpin(host, "9999"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error : "));
        assertEquals(1520.50, backend.mainWallet(), 0.001);

        // A nine-digit number is refused on the Proceed click itself, so the toast is checked at
        // once with no await.
        type(host, R.id.etNumber, "987654321");
        host.findViewById(R.id.btnProceed).performClick();
        assertEquals("Valid Mobile number is required", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dthRechargeReachesItsInvoice() throws Exception {
        Activity host = open("1");
        type(host, R.id.etNumber, "1012345678");
        // Unlike mobile, where typing the number is enough, DTH needs operatorFetch clicked before
        // the operator name appears.
        host.findViewById(R.id.operatorFetch).performClick();
        await(() -> text(host, R.id.tvOperator).equals("Tata Play"));
        // tvDthInfo fetches the customer details. The test waits for the name before typing the
        // amount so the payment does not race that lookup.
        host.findViewById(R.id.tvDthInfo).performClick();
        await(() -> text(host, R.id.tvName).equals("Anil Mehta"));
        type(host, R.id.etAmount, "350");
        Intent invoice = payWithTpin(host, "1234");

        assertEquals(ReportInvoice.class.getName(), invoice.getComponent().getClassName());
        assertEquals("Dth Recharge", row("Trans Type"));
        assertEquals("1012345678", row("Customer Id"));
    }

    @Test
    public void dthBillReachesItsInvoice() throws Exception {
        Activity host = open("11");
        // The operator list for position "11" arrives asynchronously, so the test waits for the
        // "Tata Play" row before clicking it. The click starts DTHAmountInput, which is built from
        // that intent.
        await(() -> findText(host.getWindow().getDecorView(), "Tata Play") != null);
        findText(host.getWindow().getDecorView(), "Tata Play").performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        Activity bill = Robolectric.buildActivity(DTHAmountInput.class, next).setup().get();

        type(bill, R.id.etCustomerId, "1012345678");
        // The customer lookup is asynchronous, so the test waits for the name in tvCustDetails
        // before the amount is typed.
        bill.findViewById(R.id.tvDeatils).performClick();
        await(() -> text(bill, R.id.tvCustDetails).contains("Anil Mehta"));
        type(bill, R.id.etAmount, "500");
        Intent invoice = payWithTpin(bill, "1234");

        assertEquals(ReportInvoice.class.getName(), invoice.getComponent().getClassName());
        assertEquals("DTH Bill Request", row("Trans Type"));
        assertEquals("Tata Play", row("Provider Name"));
    }

    @Test
    public void dthBillWithAWrongTpinShowsTheServersMessage() throws Exception {
        Activity host = open("11");
        await(() -> findText(host.getWindow().getDecorView(), "Tata Play") != null);
        findText(host.getWindow().getDecorView(), "Tata Play").performClick();
        Activity bill = Robolectric.buildActivity(DTHAmountInput.class, shadowOf(host).getNextStartedActivity()).setup().get();

        type(bill, R.id.etCustomerId, "1012345678");
        type(bill, R.id.etAmount, "500");
        // The dialog is driven by hand rather than through payWithTpin. That helper waits for an
        // activity or a toast starting with "Error", and this server message is plain "Invalid
        // TPIN".
        bill.findViewById(R.id.btnProceed).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etTPin)).setText("9999");
        dialog.findViewById(R.id.btnConfirm).performClick();
        await(() -> "Invalid TPIN".equals(ShadowToast.getTextOfLatestToast()));
        // No invoice started and the balance is still 1520.50, so a refused TPIN debits nothing.
        assertNull(shadowOf(bill).getNextStartedActivity());
        assertEquals(1520.50, backend.mainWallet(), 0.001);
    }

    @Test
    public void planChosenInViewPlansFillsTheAmount() throws Exception {
        Activity host = open("0");
        typeNumberAndWaitForOperator(host, "9876543210");
        host.findViewById(R.id.tvPlans).performClick();
        Intent plans = shadowOf(host).getNextStartedActivity();
        assertEquals(ViewPlans.class.getName(), plans.getComponent().getClassName());

        Activity viewPlans = Robolectric.buildActivity(ViewPlans.class, plans).setup().get();
        await(() -> findText(viewPlans.getWindow().getDecorView(), "Select") != null);
        findText(viewPlans.getWindow().getDecorView(), "Select").performClick();
        // ViewPlans closes itself with result code 121 once a plan is picked.
        assertTrue(viewPlans.isFinishing());
        assertEquals(121, shadowOf(viewPlans).getResultCode());
        // Robolectric does not pass results between activities on its own, so the result intent is
        // handed to the host, which puts the plan's "299" into etAmount.
        shadowOf(host).receiveResult(plans, 121, shadowOf(viewPlans).getResultIntent());
        assertEquals("299", text(host, R.id.etAmount));
    }

    // ---- helpers ----

    private Activity open(String position) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeAndBillPayment.class);
        intent.putExtra("position", position);
        Activity activity = Robolectric.buildActivity(RechargeAndBillPayment.class, intent).setup().get();
        // Running the main looper until idle lets the work posted during setup run before the test
        // reads any view.
        shadowOf(Looper.getMainLooper()).idle();
        if (position.equals("0")) {
            // Mobile recharge asks for the recent recharges first; they arrive before a number is typed.
            RecyclerView recent = activity.findViewById(R.id.recentList);
            await(() -> recent.getAdapter().getItemCount() > 0);
        }
        return activity;
    }

    private void typeNumberAndWaitForOperator(Activity host, String number) throws Exception {
        type(host, R.id.etNumber, number);
        // The operator name fills in only after the lookup for the typed number returns. Waiting
        // for a non-empty tvOperator keeps later steps from racing it.
        await(() -> !text(host, R.id.tvOperator).isEmpty());
    }

    /** Proceed, type the TPIN in the confirm dialog and pay; returns the activity started (null if none). */
    private Intent payWithTpin(Activity screen, String tpin) throws Exception {
        screen.findViewById(R.id.btnProceed).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etTPin)).setText(tpin);
        dialog.findViewById(R.id.btnConfirm).performClick();
        // The wait ends on whichever comes first: a started activity or an error toast. peek
        // leaves the intent queued, so the get below still returns it, or null when only the toast
        // came.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null
                || (ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Error")));
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Returns the value of the first AppState.invoiceItems entry whose key matches, or null.
     * Because the list is static, it reflects whichever screen filled it last.
     */
    private static String row(String key) {
        for (KeyValueItem item : AppState.invoiceItems) {
            if (item.getKey().equals(key)) return item.getValue();
        }
        return null;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // Idling after setText runs work that text watchers posted, such as the operator lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth first for a shown TextView with exactly this text, then climbs to the nearest
     * ancestor with a click listener so performClick reaches the row's handler. If no ancestor has
     * one, it returns the TextView itself.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            View clickable = v;
            while (!clickable.hasOnClickListeners() && clickable.getParent() instanceof View) clickable = (View) clickable.getParent();
            return clickable.hasOnClickListeners() ? clickable : v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
