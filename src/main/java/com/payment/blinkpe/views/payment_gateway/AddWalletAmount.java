package com.payment.blinkpe.views.payment_gateway;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder so that the screens opening it compile; its owner's issue gives it its screen.
 */
public class AddWalletAmount extends AppCompatActivity {
}
