package com.payment.aeps2.util;

import android.util.Log;

/**
 * Log lines of the AEPS module under one tag; log for the request/response trail, logDebug for
 * details.
 */
public class AepsLogger {

    private static final String TAG = "AEPS";

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logDebug(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
