package com.payment.blinkpe;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder for the home screen (written on another branch); lets ResponseHelper compile here.
 */
public class MainActivityMintra extends AppCompatActivity {
}
