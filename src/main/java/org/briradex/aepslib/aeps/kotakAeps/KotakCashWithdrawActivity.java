package org.briradex.aepslib.aeps.kotakAeps;

/**
 * Kotak cash withdrawal screen that the Kotak receipts return to. It shows the customer it was opened for
 * ("customerName", "edit_mobile_verify"); the cross closes it.
 */
public class KotakCashWithdrawActivity extends KotakBalanceInquiryActivity {
}
