package com.payment.blinkpe.views.moneytransfer;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder so that the screens opening it compile; its owner's issue gives it its screen.
 */
public class DMTSearchAccount extends AppCompatActivity {
}
