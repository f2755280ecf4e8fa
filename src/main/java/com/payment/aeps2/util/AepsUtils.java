package com.payment.aeps2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network and RD service package checks of the AEPS module.
 */
public class AepsUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * "" when the RD service package is installed, so a failed capture is the device's own error.
     * Otherwise the package name, to be fetched from the store.
     */
    public static String getPackageStatus(Context context, String packageName) {
        return isPackageInstalled(packageName, context.getPackageManager()) ? "" : packageName;
    }

    public static String getPackageVersion(Context context, String packageName) {
        return getPackageStatus(context, packageName);
    }
}
