package com.payment.blinkpe;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder for the home screen (owned by the home work), so that ResponseHelper compiles.
 */
public class MainActivityMintra extends AppCompatActivity {
}
