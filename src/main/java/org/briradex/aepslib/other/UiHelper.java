/*
 * Stateless helpers the library's screens share for dialogs, snackbars, the keyboard, screen
 * transitions, the device's IPv4 address, package lookup and PAN format checks. Most public
 * methods are aliases that forward to one base method without changing anything.
 * isPackageInstalled is static because RdServiceHelper.checkRdService calls it without an
 * instance.
 */
package org.briradex.aepslib.other;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import org.briradex.aepslib.AppResources;

/**
 * Small UI helpers of the library's screens. Several screens call the same helper under different
 * names; each such name below does the same thing as its siblings.
 */
public class UiHelper {

    /**
     * Only NameNotFoundException is caught, so an unknown package gives false, while any other
     * exception reaches the caller.
     */
    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shows a small non-cancelable progress dialog and returns it; the caller dismisses it.
     */
    public Dialog showProgressDialog(Context context) {
        Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView, or Android throws, so this
        // order has to stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps cannot close it, so it stays on screen until the caller
        // calls dismiss on the returned dialog.
        dialog.setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setPadding(40, 40, 40, 40);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("Please wait...");
        text.setPadding(30, 0, 0, 0);
        layout.addView(text);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }

    /**
     * Shows the message in a snackbar under the given layout, red for errors and green for
     * AppConstants.SUCCESS.
     */
    public void showMessage(View parentLayout, String message, int type) {
        // Concatenating with "" turns a null message into the text "null" instead of passing a
        // null text to the snackbar.
        Snackbar snackbar = Snackbar.make(parentLayout, "" + message, Snackbar.LENGTH_LONG);
        // Every value other than SUCCESS, including each ERROR alias and any unknown number, gets
        // the error colour.
        snackbar.getView().setBackgroundColor(type == AppConstants.SUCCESS ? Color.parseColor("#2E7D32") : Color.parseColor("#C62828"));
        snackbar.show();
    }

    public void showSnackbar(View parentLayout, String message, int type) {
        showMessage(parentLayout, message, type);
    }

    public void showSnackBar(View parentLayout, String message, int type) {
        showMessage(parentLayout, message, type);
    }

    public void hideKeyboard(View view, Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * First IPv4 address of the device that is not the loopback one, or "0.0.0.0".
     */
    public String getIpAddress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0.0.0.0";
    }

    public String resolveIpAddress(Context context) {
        return getIpAddress(context);
    }

    /**
     * Asks whether to leave the flow; "Yes" closes the screen.
     */
    public void confirmExit(final Activity activity) {
        final Dialog dialog = new Dialog(activity, AppResources.StyleRes.Base_Theme_AppCompat_Light_Dialog_Alert);
        dialog.setCancelable(false);
        // requestFeature has to come before setContentView on the same window, or Android throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutInflater.from(activity).inflate(AppResources.LayoutRes.confirmation_dialog, null));
        // A transparent window background lets the inflated layout's own background and shape
        // show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.findViewById(AppResources.IdRes.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before finish so it is not left attached to the window
                // of an activity that is closing.
                dialog.dismiss();
                activity.finish();
                // The close animation has to be set right after finish for it to apply to this
                // exit.
                activity.overridePendingTransition(AppResources.AnimRes.close1, AppResources.AnimRes.close2);
            }
        });
        dialog.findViewById(AppResources.IdRes.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void showExitDialog(Activity activity) {
        confirmExit(activity);
    }

    public void handleClose(Activity activity) {
        confirmExit(activity);
    }

    public void handleBackPress(Activity activity) {
        confirmExit(activity);
    }

    public void goBack(Activity activity) {
        confirmExit(activity);
    }

    public void closeActivity(Activity activity) {
        confirmExit(activity);
    }

    /**
     * Screen transition after startActivity and finish.
     */
    public void finishActivity(Activity activity) {
        // Only sets the transition; it neither starts nor finishes an activity. It therefore has
        // to be called right after the caller's own startActivity or finish.
        activity.overridePendingTransition(AppResources.AnimRes.slide_in, AppResources.AnimRes.slide_out);
    }

    public void animateExit(Activity activity) {
        finishActivity(activity);
    }

    public void animateTransition(Activity activity) {
        finishActivity(activity);
    }

    public void closeTransactionFlow(Activity activity) {
        finishActivity(activity);
    }

    public boolean isValidPan(String pan) {
        // matches() needs the whole string to fit: five uppercase letters, four digits, then one
        // uppercase letter. For example, ABCDE1234F passes, while abcde1234f or a value with
        // spaces fails, and null gives false.
        return pan != null && pan.matches("[A-Z]{5}[0-9]{4}[A-Z]");
    }
}
