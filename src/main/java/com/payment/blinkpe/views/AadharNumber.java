package com.payment.blinkpe.views;

/**
 * The Aadhaar fingerprint two-factor screen under the name the home's two-factor dialog also uses;
 * it is AadharNumberActivity.
 */
public class AadharNumber extends AadharNumberActivity {
}
