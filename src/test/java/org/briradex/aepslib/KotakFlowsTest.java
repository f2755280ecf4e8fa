/*
 * Drives the Kotak services for the agent whose hub kotakService opens with mobile 9765432100 and
 * BC id BC1020001, instead of the agent hub() opens with no arguments. kotakService clicks a hub
 * button, enters the customer's mobile and picks the first bank on the service screen. withdrawal
 * then fills in the Aadhaar and amount, proceeds and scans. The tests check the mini statement's
 * balance and rows, the withdrawal receipt, back navigation, the server's balance, and a refused
 * withdrawal. One test builds the mini statement screen directly from an Intent to check how rows
 * are filtered.
 */
package org.briradex.aepslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.AepsLibEndpoints;

import org.briradex.aepslib.aeps.Aadharpay.AadharpayRecepitActivity;
import org.briradex.aepslib.aeps.BankSelectionActivity;
import org.briradex.aepslib.aeps.KotakMiniStatement;
import org.briradex.aepslib.aeps.MobileVerifyActivity;
import org.briradex.aepslib.aeps.kotakAeps.KotakBalanceInquiryActivity;
import org.briradex.aepslib.aeps.kotakAeps.KotakCashWithdrawActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hub's Kotak services, for an agent whose configuration has Kotak live: mini statement, cash withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class KotakFlowsTest extends AepsLibFlow {

    private static final String CUSTOMER_AADHAAR = "456789123451";
    /**
     * This is the account whose balance the withdrawal tests read from the server after each
     * attempt.
     */
    private static final String CUSTOMER_ACCOUNT = "30112233445";

    @Test
    public void miniStatementShowsTheBalanceAndTheStatementRows() throws Exception {
        KotakBalanceInquiryActivity screen = kotakService(R.id.btn_mini_statement, KotakBalanceInquiryActivity.class);
        type(screen, R.id.AadharNumberEditText, CUSTOMER_AADHAAR);
        // The Kotak screen reuses the Airtel submit button's id.
        screen.findViewById(R.id.btn_inquiry_submit_airtel).performClick();
        consentAndScan(screen);

        KotakMiniStatement statement = next(KotakMiniStatement.class);
        assertEquals("\u20b95230.75", text(statement, R.id.BalanceTextView));
        // The server's statement for this customer produces three rows in the list.
        assertEquals(3, ((RecyclerView) statement.findViewById(R.id.rcministatement)).getAdapter().getItemCount());
        statement.findViewById(R.id.cross).performClick();
        // Passing the inquiry screen's class to next checks that the cross leads back to where the
        // statement was opened from.
        next(KotakBalanceInquiryActivity.class);
    }

    @Test
    public void miniStatementSkipsARowWithoutANarration() throws Exception {
        // Builds the statement screen with only the two extras it reads, "Balance" and
        // "ministatement" as a JSON array, bypassing the hub.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KotakMiniStatement.class);
        intent.putExtra("Balance", "5230.75");
        intent.putExtra("ministatement", "[{\"date\":\"01/05/2025\",\"narration\":\"ATM\",\"amount\":\"500.00\",\"txnType\":\"D\"},"
                + "{\"date\":\"02/05/2025\",\"amount\":\"200.00\",\"txnType\":\"C\"}]");
        KotakMiniStatement statement = Robolectric.buildActivity(KotakMiniStatement.class, intent).setup().get();
        // Of the two rows, only the one with a narration is kept, so the adapter counts 1.
        assertEquals(1, ((RecyclerView) statement.findViewById(R.id.rcministatement)).getAdapter().getItemCount());
    }

    @Test
    public void cashWithdrawalDebitsTheCustomerAndEndsOnTheReceipt() throws Exception {
        withdrawal(R.id.btn_cash_withdrawal, "1500");
        AadharpayRecepitActivity receipt = next(AadharpayRecepitActivity.class);
        assertEquals("Successfully paid", text(receipt, R.id.txtsuccssorfailed));
        // The Kotak withdrawal reuses the Aadhaar Pay receipt, which shows 1500 as "1500.00".
        assertEquals("1500.00", text(receipt, R.id.txtamount));
        // 5230.75 minus 1500 gives 3730.75.
        assertEquals(3730.75, AepsLibEndpoints.accountBalance(backend.server(), CUSTOMER_ACCOUNT), 0.001);
        receipt.onBackPressed();
        // Pressing back on the receipt must lead to the withdrawal screen again.
        next(KotakCashWithdrawActivity.class);
    }

    @Test
    public void aShortBalanceIsRefusedWithTheBanksMessage() throws Exception {
        // For this agent, the Aadhaar Pay button opens the same withdrawal screen, and 6000 is
        // more than the 5230.75 the account holds.
        KotakCashWithdrawActivity screen = withdrawal(R.id.btn_aadhaar_pay, "6000");
        assertEquals("Insufficient funds in the customer's account", snackbar(screen));
        // The refusal keeps the screen open and leaves the balance at 5230.75.
        assertFalse(screen.isFinishing());
        assertEquals(5230.75, AepsLibEndpoints.accountBalance(backend.server(), CUSTOMER_ACCOUNT), 0.001);
    }

    /** Withdraws the amount from Anita's first bank through the screen the hub's button opens. */
    private KotakCashWithdrawActivity withdrawal(int button, String amount) throws Exception {
        KotakCashWithdrawActivity screen = kotakService(button, KotakCashWithdrawActivity.class);
        type(screen, R.id.AadharNumberEditText, CUSTOMER_AADHAAR);
        type(screen, R.id.edit_amount, amount);
        screen.findViewById(R.id.btn_proceed).performClick();
        consentAndScan(screen);
        // Returns the screen so that the caller can read its snackbar or move on with next.
        return screen;
    }

    /** From Arjun's hub through the customer's mobile to the Kotak screen, with the first bank picked. */
    private <T extends Activity> T kotakService(int button, Class<T> type) throws Exception {
        // The hub is opened with Arjun's mobile and BC id, so his configuration, with Kotak live,
        // is the one loaded.
        hub("9765432100", "arjun@123", "", "BC1020001").findViewById(button).performClick();
        customerMobile(MobileVerifyActivity.class, "9000011122");
        T screen = next(type);
        // Bank picking happens on the service screen itself, after the customer's mobile has been
        // verified.
        pickFirstBank(screen, BankSelectionActivity.class);
        return screen;
    }
}
