package com.payment.blinkpe;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder for the home screen (owned by the home area) so that the classes which open it compile.
 */
public class MainActivityMintra extends AppCompatActivity {
}
