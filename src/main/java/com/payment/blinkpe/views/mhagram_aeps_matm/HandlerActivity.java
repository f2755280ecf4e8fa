package com.payment.blinkpe.views.mhagram_aeps_matm;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder so that the screens opening it compile; its owner's issue gives it its screen.
 */
public class HandlerActivity extends AppCompatActivity {
}
