/*
 * Drives the hub's ICICI services end to end: Aadhaar Pay, cash deposit with its OTP step, eKYC,
 * and Aadhaar validation. Each test starts from a hub button and fills screens by view id through
 * the inherited helpers. It then checks one of three things: the receipt's views, the result
 * dialog's message as read by result, or an account balance from AepsLibEndpoints. cashDepositOtp
 * is shared by the two OTP-based deposit tests and stops at the OTP screen of a 500 deposit.
 * result reads ShadowDialog's latest dialog inside awaitValue.
 */
package org.briradex.aepslib;

import static com.payment.blinkpe.TestBackend.awaitValue;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import backend.AepsLibEndpoints;

import org.briradex.aepslib.aeps.BankSelectionActivity;
import org.briradex.aepslib.aeps.CustomerRegisterActivity;
import org.briradex.aepslib.aeps.Aadharpay.AadhaarpayBankselectionActivity;
import org.briradex.aepslib.aeps.Aadharpay.AadharpayRecepitActivity;
import org.briradex.aepslib.aeps.Aadharpay.CustomerRegistrationActivity;
import org.briradex.aepslib.aeps.CashDeposite.IciciCashDepositActivity;
import org.briradex.aepslib.aeps.CashDeposite.IciciCashDepositeOtpActivity;
import org.briradex.aepslib.aeps.CashDeposite.IciciCashDepostieRecepit;
import org.briradex.aepslib.aeps.Ekyc.AadhaarPanInput;
import org.briradex.aepslib.aeps.Ekyc.CaptureEkycBIometric;
import org.briradex.aepslib.aeps.Ekyc.EnterekycOtpActivity;
import org.briradex.aepslib.aeps.verification.AadhaarValidationbio;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The hub's ICICI services: Aadhaar Pay, cash deposit, eKYC and Aadhaar validation. */
@RunWith(RobolectricTestRunner.class)
public class IciciFlowsTest extends AepsLibFlow {

    @Test
    public void aadhaarPayReachesItsReceiptAndDebitsTheCustomer() throws Exception {
        // Aadhaar Pay asks for the customer's mobile first, on CustomerRegistrationActivity.
        hub().findViewById(R.id.btn_aadhaar_pay).performClick();
        customerMobile(CustomerRegistrationActivity.class, "9000011122");

        AadhaarpayBankselectionActivity pay = next(AadhaarpayBankselectionActivity.class);
        // The bank selection screen shows the name held for mobile 9000011122, so that customer is
        // already known.
        assertEquals("Anita Verma", text(pay, R.id.tv_customerName));
        pickFirstBank(pay, BankSelectionActivity.class);
        type(pay, R.id.AadharNumberEditText, "456789123451");
        type(pay, R.id.edit_amount, "700");
        pay.findViewById(R.id.btn_proceed).performClick();
        consentAndScan(pay);

        AadharpayRecepitActivity receipt = next(AadharpayRecepitActivity.class);
        assertEquals("Successfully paid", text(receipt, R.id.txtsuccssorfailed));
        // The receipt shows the amount with two decimals: 700 typed gives "700.00".
        assertEquals("700.00", text(receipt, R.id.txtamount));
        // In the Kotak tests this account holds 5230.75 when nothing has been debited. 5230.75
        // minus 700 gives 4530.75.
        assertEquals(4530.75, AepsLibEndpoints.accountBalance(backend.server(), "30112233445"), 0.001);
    }

    @Test
    public void unknownCustomerMobileOpensRegistration() throws Exception {
        hub().findViewById(R.id.btn_aadhaar_pay).performClick();
        // 9111122233 is a mobile with no customer behind it, so the flow must branch to
        // registration instead of bank selection.
        customerMobile(CustomerRegistrationActivity.class, "9111122233");

        CustomerRegisterActivity register = next(CustomerRegisterActivity.class);
        type(register, R.id.edit_customer_name, "Ramesh Gupta");
        // The name typed at registration is the one the Aadhaar Pay screen must then show.
        register.findViewById(R.id.btn_register).performClick();
        AadhaarpayBankselectionActivity pay = next(AadhaarpayBankselectionActivity.class);
        assertEquals("Ramesh Gupta", text(pay, R.id.tv_customerName));
    }

    /** A deposit of 500 to the holder's account, up to its OTP screen. */
    private IciciCashDepositeOtpActivity cashDepositOtp() throws Exception {
        hub().findViewById(R.id.btn_cash_deposit).performClick();
        IciciCashDepositActivity deposit = next(IciciCashDepositActivity.class);
        type(deposit, R.id.edit_mobile, "9000011122");
        type(deposit, R.id.ammount_edit, "500");
        // Deposits go to this account number, whose balance the deposit tests check afterwards.
        type(deposit, R.id.account_edit, "012301504321");
        deposit.findViewById(R.id.btn_scan_cashdeposite).performClick();
        // The scan button on the deposit screen leads to the OTP screen, with no fingerprint step
        // in between.
        return next(IciciCashDepositeOtpActivity.class);
    }

    @Test
    public void cashDepositWithTheIssuedOtpCreditsTheAccount() throws Exception {
        IciciCashDepositeOtpActivity otp = cashDepositOtp();
        String issued = otpSentTo("9000011122");
        // A code that surely differs from the issued one is tried first; the test then enters the
        // issued OTP on the same screen.
        type(otp, R.id.otp_view_one, issued.equals("123456") ? "654321" : "123456");
        otp.findViewById(R.id.Next_btn_otp).performClick();
        // The refused attempt leaves the OTP screen open, so the issued code can be typed into it
        // again.
        assertEquals("Invalid OTP", snackbar(otp));
        type(otp, R.id.otp_view_one, issued);
        otp.findViewById(R.id.Next_btn_otp).performClick();

        IciciCashDepostieRecepit receipt = next(IciciCashDepostieRecepit.class);
        assertEquals("Cash Deposit Success", text(receipt, R.id.tv_transactionStatus));
        // On this receipt, the view with id BalanceTextView carries the depositor's name.
        assertEquals("Anita Verma", text(receipt, R.id.BalanceTextView));
        // resentOtpCompletesTheCashDeposit, which makes no wrong attempt, expects the same 1700.00
        // after one 500 deposit. So the refused OTP here must credit nothing.
        assertEquals(1700.00, AepsLibEndpoints.accountBalance(backend.server(), "012301504321"), 0.001);
    }

    @Test
    public void depositQuickAddButtonsAddTheirOwnSums() throws Exception {
        hub().findViewById(R.id.btn_cash_deposit).performClick();
        IciciCashDepositActivity deposit = next(IciciCashDepositActivity.class);
        // Each quick-add click adds to the amount already in the field instead of replacing it:
        // btn_three and btn_four together give 7000.
        deposit.findViewById(R.id.btn_three).performClick();
        deposit.findViewById(R.id.btn_four).performClick();
        assertEquals("7000", text(deposit, R.id.ammount_edit));
        // Clearing the field first shows that btn_five on its own adds 10000.
        type(deposit, R.id.ammount_edit, "");
        deposit.findViewById(R.id.btn_five).performClick();
        assertEquals("10000", text(deposit, R.id.ammount_edit));
    }

    @Test
    public void resentOtpCompletesTheCashDeposit() throws Exception {
        IciciCashDepositeOtpActivity otp = cashDepositOtp();
        // The first issued OTP is typed before the resend, so the later entry must overwrite it.
        type(otp, R.id.otp_view_one, otpSentTo("9000011122"));
        TextView resend = otp.findViewById(R.id.text_resned_otp);
        resend.performClick();
        // Waits until the resend link's text starts with "RESEND IN", which means the resend has
        // been handled, before reading the new OTP.
        awaitValue(() -> resend.getText().toString().startsWith("RESEND IN") ? resend : null);
        // otpSentTo is read again after the resend, so the code typed is the one issued last.
        type(otp, R.id.otp_view_one, otpSentTo("9000011122"));
        otp.findViewById(R.id.Next_btn_otp).performClick();

        IciciCashDepostieRecepit receipt = next(IciciCashDepostieRecepit.class);
        assertEquals("Cash Deposit Success", text(receipt, R.id.tv_transactionStatus));
        assertEquals(1700.00, AepsLibEndpoints.accountBalance(backend.server(), "012301504321"), 0.001);
    }

    @Test
    public void ekycRunsFromInputToTheBiometricResult() throws Exception {
        hub().findViewById(R.id.btn_ekyc).performClick();
        AadhaarPanInput input = next(AadhaarPanInput.class);
        type(input, R.id.EditText_Aadhar_Number, AGENT_AADHAAR);
        type(input, R.id.EditText_Pan_Number, "ABCDE1234F");
        type(input, R.id.EditText_Mobile_Number, AGENT_MOBILE);
        ((CheckBox) input.findViewById(R.id.consentPermission)).setChecked(true);
        // The consent box is ticked before the scan button is clicked.
        input.findViewById(R.id.btn_scan_verify).performClick();

        EnterekycOtpActivity otp = next(EnterekycOtpActivity.class);
        // The eKYC OTP goes to the mobile typed on the input screen, which is the agent's own.
        type(otp, R.id.otp_view_, otpSentTo(AGENT_MOBILE));
        otp.findViewById(R.id.btn_submit).performClick();
        CaptureEkycBIometric capture = next(CaptureEkycBIometric.class);
        capture.findViewById(R.id.btn_submit_aadhar).performClick();
        // The capture button starts the fingerprint scan, and the outcome appears in a dialog
        // rather than on a new screen.
        scan(capture);
        assertEquals("eKYC completed successfully for Ravi Kumar", result(capture));
    }

    @Test
    public void aadhaarValidationReportsTheServersStatus() throws Exception {
        hub().findViewById(R.id.btn_aadhaar_validation).performClick();
        AadhaarValidationbio validation = next(AadhaarValidationbio.class);
        type(validation, R.id.EditText_Aadhar_Number_var, "567812345678");
        type(validation, R.id.EditText_Mobile_Number_ver, "9988776655");
        ((CheckBox) validation.findViewById(R.id.consentPermission_var)).setChecked(true);
        validation.findViewById(R.id.btn_valid_verify).performClick();
        scan(validation);
        // The Aadhaar in the message keeps only its last four digits: 567812345678 becomes
        // XXXXXXXX5678.
        assertEquals("Aadhaar XXXXXXXX5678 verified for Mohan Lal", result(validation));
        // The title is read from the same latest dialog that result took its message from.
        assertEquals("Success", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    /** The message of the result dialog the screen shows. */
    private String result(Activity screen) throws Exception {
        // The supplier returns null while there is no dialog, the dialog lacks the message view,
        // or it is not showing. Once all three hold, it returns the message text.
        return awaitValue(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView message = d == null ? null : d.findViewById(R.id.tv_success_message);
            return message == null || !d.isShowing() ? null : message.getText().toString();
        });
    }
}
