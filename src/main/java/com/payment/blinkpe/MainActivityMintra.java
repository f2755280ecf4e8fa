package com.payment.blinkpe;

import androidx.appcompat.app.AppCompatActivity;

/**
 * PLACEHOLDER for the home screen (owned by the home issue); only here so that the files that
 * start it compile.
 */
public class MainActivityMintra extends AppCompatActivity {
}
