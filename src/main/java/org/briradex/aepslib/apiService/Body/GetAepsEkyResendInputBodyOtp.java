package org.briradex.aepslib.apiService.Body;

/**
 * Request body of gateway2ekycresendOTP: the same fields as GetAepsEkyInputBodyOtp.
 */
public class GetAepsEkyResendInputBodyOtp extends GetAepsEkyInputBodyOtp {
}
