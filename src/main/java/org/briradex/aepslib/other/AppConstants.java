package org.briradex.aepslib.other;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Constants shared by the library's screens. The screens name the same value in several ways;
 * each spelling below is kept and holds the same value as its siblings.
 */
public class AppConstants {

    /**
     * Message types for UiHelper.showMessage. Every error spelling is the same type.
     */
    public static final int SUCCESS = 0;
    public static final int ERROR = 1;
    public static final int ERROR_TYPE = ERROR;
    public static final int ERROR_STYLE = ERROR;
    public static final int ERROR_ALERT = ERROR;
    public static final int ERROR_MESSAGE_TYPE = ERROR;
    public static final int MESSAGE_ERROR = ERROR;
    public static final int MESSAGE_TYPE_ERROR = ERROR;
    public static final int SNACKBAR_ERROR = ERROR;
    public static final int snackbarError = ERROR;
    public static final int errorType = ERROR;

    public static final String CANCELLED_MESSAGE = "Transaction cancelled by user.";
    public static final String CANCEL_MESSAGE = CANCELLED_MESSAGE;
    public static final String AEPS_CANCEL_MESSAGE = CANCELLED_MESSAGE;

    public static final String DEVICE_NOT_SELECTED = "Please select your device first.";
    public static final String NO_DEVICE_MESSAGE = DEVICE_NOT_SELECTED;
    public static final String NO_DEVICE_SELECTED_MESSAGE = DEVICE_NOT_SELECTED;
    public static final String NO_SERVICE_MESSAGE = DEVICE_NOT_SELECTED;
    public static final String noDeviceMessage = DEVICE_NOT_SELECTED;

    /**
     * "StatusCode" handed back to the caller when the user leaves a flow.
     */
    public static final String CANCEL_STATUS_CODE = "001";
    public static final String FAILURE = CANCEL_STATUS_CODE;

    /**
     * Preference holding the chosen fingerprint device as an index: 0 Mantra, 1 Morpho, 2 Tatvik,
     * 3 Startek, 4 SecuGen, 5 Evolute.
     */
    public static final String DEVICE_TYPE_KEY = "aeps_device_type";
    public static final String SELECTED_DEVICE_KEY = DEVICE_TYPE_KEY;
    public static final String SERVICE_SETTING_KEY = DEVICE_TYPE_KEY;

    private static final String PREFERENCE_FILE = "org.briradex.aepslib";

    /**
     * Returns "" when the key has never been written.
     */
    public static String getPreference(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }

    public static String getPreferenceValue(Context context, String key) {
        return getPreference(context, key);
    }

    public static void setPreference(Context context, String key, String value) {
        context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
