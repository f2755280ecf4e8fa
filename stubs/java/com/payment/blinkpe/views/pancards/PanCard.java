package com.payment.blinkpe.views.pancards;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder on the home branch only, not a stand-in: the first commit's src/main/java/com/payment/blinkpe/views/pancards/PanCard.java
 * (still in build.excluded here; issue 6 brings it into the build) is what the app uses. Delete this file when that
 * file leaves the exclusion list.
 */
public class PanCard extends AppCompatActivity {
}
