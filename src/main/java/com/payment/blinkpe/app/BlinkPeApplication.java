package com.payment.blinkpe.app;

import android.app.Application;

import com.google.firebase.FirebaseApp;

/**
 * Starts Firebase (project values from the google_* strings) before any screen, since the home
 * screen and the message service use FirebaseMessaging.
 */
public class BlinkPeApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }
}
