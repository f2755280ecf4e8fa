/*
 * Passes the network check straight to NetworkUtils for callers of this class.
 */
package com.payment.blinkpe.app;

import android.content.Context;

/**
 * App-wide helpers.
 */
public class AppUtils {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
