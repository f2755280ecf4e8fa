package org.briradex.aepslib.apiService.Body;

/**
 * Request body of gateway3balanceenquiry (the Kotak balance enquiry and mini statement): the fields of
 * AepsCashWithdrawScanBody, without an amount.
 */
public class KotakAepsBalInquiryScanBody extends AepsCashWithdrawScanBody {
}
