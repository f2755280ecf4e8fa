package com.payment.blinkpe.views.otpview;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder for the TPIN reset screen (written on another branch).
 */
public class OTPPinReset extends AppCompatActivity {
}
