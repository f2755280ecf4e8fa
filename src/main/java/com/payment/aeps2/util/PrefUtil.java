package com.payment.aeps2.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The AEPS module's own SharedPreferences store, separate from the app's PreferenceUtils.
 * get returns an empty string for a key that was never saved; put and save are the same.
 */
public class PrefUtil {

    private static final String PREF_NAME = "aeps2_prefs";

    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_COMPANY_NAME = "company_name";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_SELECTED_DEVICE_NAME = "selected_device_name";
    public static final String KEY_LAST_SCANNER = KEY_SELECTED_DEVICE_NAME;
    public static final String KEY_SELECTED_DEVICE_INDEX = "selected_device_index";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String get(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void save(Context context, String key, String value) {
        put(context, key, value);
    }
}
