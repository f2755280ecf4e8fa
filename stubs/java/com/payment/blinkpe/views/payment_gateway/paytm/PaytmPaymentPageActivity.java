package com.payment.blinkpe.views.payment_gateway.paytm;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder on the home branch only, not a stand-in: the first commit's src/main/java/com/payment/blinkpe/views/payment_gateway/paytm/PaytmPaymentPageActivity.java_gateway.paytm
 * (still in build.excluded here; issue 8 brings it into the build) is what the app uses. Delete this file when that
 * file leaves the exclusion list.
 */
public class PaytmPaymentPageActivity extends AppCompatActivity {
}
