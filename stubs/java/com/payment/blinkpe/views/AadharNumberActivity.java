package com.payment.blinkpe.views;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder on the home branch only, not a stand-in: the first commit's src/main/java/com/payment/blinkpe/views/AadharNumberActivity.java
 * (still in build.excluded here; issue 9 brings it into the build) is what the app uses. Delete this file when that
 * file leaves the exclusion list.
 */
public class AadharNumberActivity extends AppCompatActivity {
}
