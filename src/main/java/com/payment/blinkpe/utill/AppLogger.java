/*
 * Sends debug messages to Logcat under one tag; logMessage just forwards to log.
 */
package com.payment.blinkpe.utill;

import android.util.Log;

/**
 * Debug logging under one tag.
 */
public class AppLogger {

    private static final String TAG = "BlinkPe";

    public static void log(String message) {
        // Prefixing "" turns a null message into the text "null".
        Log.d(TAG, "" + message);
    }

    public static void logMessage(String message) {
        log(message);
    }
}
