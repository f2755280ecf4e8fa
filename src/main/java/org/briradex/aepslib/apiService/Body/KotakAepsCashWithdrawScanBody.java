package org.briradex.aepslib.apiService.Body;

/**
 * Request body of gateway3cashwithdrawal (the Kotak cash withdrawal and Aadhaar Pay): the fields of
 * AepsCashWithdrawScanBody.
 */
public class KotakAepsCashWithdrawScanBody extends AepsCashWithdrawScanBody {
}
