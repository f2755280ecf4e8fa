package com.payment.aeps2.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.payment.blinkpe.app.NetworkUtils;

import org.briradex.aepslib.other.RdServiceHelper;
import org.briradex.aepslib.other.UiHelper;

/**
 * Network and RD service package checks of the AEPS module: the app's network check and the AEPS
 * library's package checks.
 */
public class AepsUtils {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        return UiHelper.isPackageInstalled(packageName, packageManager);
    }

    /**
     * "" when the RD service package is installed, so a failed capture is the device's own error.
     * Otherwise the package name, to be fetched from the store.
     */
    public static String getPackageStatus(Context context, String packageName) {
        return RdServiceHelper.checkRdService(context, packageName);
    }

    public static String getPackageVersion(Context context, String packageName) {
        return getPackageStatus(context, packageName);
    }
}
