/*
 * Drives the Airtel services of the hub end to end under Robolectric, using the helpers inherited
 * from AepsLibFlow to click views, type into them and read them back. Each service test goes
 * through airtelService, which passes the BC's OTP screen and the agent's fingerprint verification
 * and enters the customer's mobile before handing back the requested service screen. Results are
 * checked on AirtelAepsReceipt. The withdrawal is also checked against the balance that
 * AepsLibEndpoints reports from the backend's server.
 */
package org.briradex.aepslib;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import backend.AepsLibEndpoints;

import org.briradex.aepslib.aeps.AirtelBankSelectionacitiy;
import org.briradex.aepslib.aeps.MobileVerifyActivity;
import org.briradex.aepslib.aeps.airtelaeps.AirtelAepsReceipt;
import org.briradex.aepslib.aeps.airtelaeps.AirtelOtpscreenactivity;
import org.briradex.aepslib.aeps.airtelaeps.AirtelScanverifyactivity;
import org.briradex.aepslib.aeps.airtelaeps.Airtelbalanceinquiryactivity;
import org.briradex.aepslib.aeps.airtelaeps.Airtelcashwithdrawlactivity;
import org.briradex.aepslib.other.TransactionData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Airtel services of the AEPS hub: BC login by OTP and fingerprint, balance enquiry, cash withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class AirtelFlowsTest extends AepsLibFlow {

    /**
     * The customer used by every service test. The balance enquiry expects 5230.75 for this
     * customer, and the withdrawal test reads CUSTOMER_ACCOUNT's balance after the debit.
     */
    private static final String CUSTOMER_MOBILE = "9000011122";
    private static final String CUSTOMER_AADHAAR = "456789123451";
    private static final String CUSTOMER_ACCOUNT = "30112233445";

    @Test
    public void hubLoadsTheAgentsConfiguration() throws Exception {
        // Opening the hub is what fills the TransactionData singleton, so it must run before any
        // of the getters below are read.
        hub();
        TransactionData data = TransactionData.getInstance();
        assertEquals("BC1010001", data.getBcId());
        assertEquals(AGENT_MOBILE, data.getBcMobile());
        // This limit of "10000" is the one the cash-withdrawal test breaks on purpose with 12000.
        assertEquals("10000", data.getMaxAmount());
        assertEquals("MANTRA.MSIPL", data.getDeviceCode());
    }

    @Test
    public void balanceEnquiryShowsTheBalanceTheBankHolds() throws Exception {
        Activity screen = airtelService(R.id.btn_balance_enquiry, Airtelbalanceinquiryactivity.class);
        pickFirstBank(screen, AirtelBankSelectionacitiy.class);
        type(screen, R.id.AadharNumberEditText, CUSTOMER_AADHAAR);
        // The submit button only leads on to consent and scanning; the receipt appears after
        // consentAndScan.
        screen.findViewById(R.id.btn_inquiry_submit_airtel).performClick();
        consentAndScan(screen);

        AirtelAepsReceipt receipt = next(AirtelAepsReceipt.class);
        assertEquals("Balance Inquiry Success", text(receipt, R.id.tv_transactionStatus));
        assertEquals("\u20b95230.75", text(receipt, R.id.BalanceTextView));
    }

    @Test
    public void cashWithdrawalDebitsTheAccountWithinTheAgentsLimit() throws Exception {
        Activity screen = airtelService(R.id.btn_cash_withdrawal, Airtelcashwithdrawlactivity.class);
        pickFirstBank(screen, AirtelBankSelectionacitiy.class);
        type(screen, R.id.AadharNumberEditText_airtel, CUSTOMER_AADHAAR);
        type(screen, R.id.edit_amount_airtel, "12000");
        screen.findViewById(R.id.btn_cash_submit_airtel).performClick();
        // 12000 is above the agent's 10000 limit, so the screen refuses it with a snackbar, and
        // the same screen is reused for a valid amount.
        assertEquals("Amount should be less than \u20b910000!", snackbar(screen));

        type(screen, R.id.edit_amount_airtel, "1500");
        screen.findViewById(R.id.btn_cash_submit_airtel).performClick();
        consentAndScan(screen);
        AirtelAepsReceipt receipt = next(AirtelAepsReceipt.class);
        assertEquals("Cash Withdrawal Success", text(receipt, R.id.tv_transactionStatus));
        // 5230.75 minus the 1500 withdrawn gives 3730.75. The receipt and the server's ledger must
        // agree, to within 0.001 because the balance is a double.
        assertEquals("\u20b93730.75", text(receipt, R.id.RemBalanceTextView));
        assertEquals(3730.75, AepsLibEndpoints.accountBalance(backend.server(), CUSTOMER_ACCOUNT), 0.001);
    }

    @Test
    public void wrongOtpIsRefusedWithTheServersDescription() throws Exception {
        hub().findViewById(R.id.btn_balance_enquiry).performClick();
        AirtelOtpscreenactivity otp = next(AirtelOtpscreenactivity.class);
        // Picks whichever of the two fixed codes differs from the issued OTP, so the entry is
        // wrong whatever the server sent.
        String wrong = otpSentTo(AGENT_MOBILE).equals("123456") ? "654321" : "123456";
        type(otp, R.id.otp_view, wrong);
        otp.findViewById(R.id.Next_btn).performClick();
        // The expected message masks the mobile down to its last four digits.
        assertEquals("Invalid OTP, please enter the OTP sent to XXXXXX3210", snackbar(otp));
    }

    /** From the hub's service button through the BC's OTP and fingerprint and the customer's mobile. */
    private <T extends Activity> T airtelService(int button, Class<T> type) throws Exception {
        hub().findViewById(button).performClick();
        AirtelOtpscreenactivity otp = next(AirtelOtpscreenactivity.class);
        // The OTP that otpSentTo reports for the agent's mobile is what lets the flow pass this
        // screen; the wrong-OTP test shows the refusal.
        type(otp, R.id.otp_view, otpSentTo(AGENT_MOBILE));
        otp.findViewById(R.id.Next_btn).performClick();
        AirtelScanverifyactivity bc = next(AirtelScanverifyactivity.class);
        type(bc, R.id.EditText_Aadhar_Number, AGENT_AADHAAR);
        bc.findViewById(R.id.btn_scan_verify).performClick();
        // The agent's fingerprint step has to finish before the customer's mobile is asked for on
        // MobileVerifyActivity.
        consentAndScan(bc);
        customerMobile(MobileVerifyActivity.class, CUSTOMER_MOBILE);
        // Each caller still has to pick a bank and fill the customer's details on the returned
        // screen.
        return next(type);
    }
}
