/*
 * Every value is stored as a string in one private SharedPreferences file, which every screen
 * reads through the same Context-based helpers. Several constants are aliases that hold the same
 * key text, so a value written under one name can be read under any of its aliases. Writes go
 * through apply(), so a value can be read back in the same process straight after it is set.
 * Readers cannot tell a key that was never saved from one saved as an empty string.
 */
package com.payment.blinkpe.utill;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences store for the session and settings. The six reader names and the six
 * writer names do the same thing; readers return an empty string for a key that was never saved.
 * Constants that name the same datum hold the same key string.
 */
public class PreferenceUtils {

    /**
     * The file name under which every value is kept; values saved under an earlier name would not
     * be read, so a signed-in user would appear signed out.
     */
    private static final String PREF_NAME = "blinkpe_prefs";

    // Session
    public static final String KEY_USER_ID = "user_id";
    /**
     * Aliases with the same key text, so USER_ID, USER_ID_KEY and KEY_USER_ID read and write one
     * stored value.
     */
    public static final String USER_ID = KEY_USER_ID;
    public static final String USER_ID_KEY = KEY_USER_ID;
    public static final String KEY_APP_TOKEN = "app_token";
    public static final String APP_TOKEN = KEY_APP_TOKEN;
    public static final String APP_TOKEN_KEY = KEY_APP_TOKEN;
    public static final String KEY_SESSION_TOKEN = "session_token";
    public static final String KEY_LOGIN_MOBILE = "login_mobile";
    /**
     * SplashScreen reads this key through CommonUtils.toBoolean to decide whether the PIN screen
     * comes before home.
     */
    public static final String LOCK_KEY = "lock_key";

    // Profile
    public static final String KEY_NAME = "name";
    public static final String KEY_EMAIL = "email";
    public static final String EMAIL = KEY_EMAIL;
    public static final String KEY_MOBILE = "mobile";
    public static final String MOBILE = KEY_MOBILE;
    /**
     * USER_CONTACT is the same "mobile" key as KEY_MOBILE, so saving either one changes both.
     */
    public static final String USER_CONTACT = KEY_MOBILE;
    public static final String KEY_AADHAAR = "aadhaar";
    public static final String AADHAAR_NUMBER = KEY_AADHAAR;
    public static final String KEY_ROLE_ID = "role_id";
    public static final String KEY_ROLE_NAME = "role_name";
    public static final String KEY_ROLE_SLUG = "role_slug";
    public static final String USER_TYPE = KEY_ROLE_SLUG;
    public static final String KEY_STATUS = "status";
    public static final String KEY_STATE = "state";
    public static final String KEY_OTP_VERIFY = "otp_verify";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_SHOP_NAME = "shop_name";
    public static final String KEY_GSTIN = "gstin";
    public static final String KEY_CITY = "city";
    public static final String KEY_PINCODE = "pincode";
    public static final String KEY_PAN = "pan";
    public static final String KEY_KYC = "kyc";
    public static final String KEY_ACCOUNT = "account";
    public static final String KEY_BANK = "bank";
    public static final String KEY_IFSC = "ifsc";
    public static final String KEY_SCHEME_ID = "scheme_id";
    public static final String KEY_REFER_CODE = "refer_code";
    public static final String KEY_REFERRAL_CODE = KEY_REFER_CODE;
    public static final String KEY_UTI_ID = "uti_id";
    /**
     * KEY_VLE_ID shares the "uti_id" key, so the two names are one stored value.
     */
    public static final String KEY_VLE_ID = KEY_UTI_ID;
    public static final String KEY_TOKEN_AMOUNT = "token_amount";

    // Parent
    public static final String KEY_PARENT_ID = "parent_id";
    public static final String KEY_PARENT_NAME = "parent_name";
    public static final String KEY_PARENT_EMAIL = "parent_email";
    public static final String KEY_PARENT_MOBILE = "parent_mobile";
    public static final String KEY_PARENT_ADDRESS = "parent_address";
    public static final String KEY_PARENT_ROLE = "parent_role";

    // Company and support
    public static final String KEY_COMPANY_NAME = "company_name";
    public static final String KEY_WEBSITE = "website";
    public static final String KEY_LOGO = "logo";
    public static final String KEY_SUPPORT_EMAIL = "support_email";
    public static final String KEY_SUPPORT_NUMBER = "support_number";
    public static final String KEY_NEWS = "news";
    /**
     * The marquee text and the news item are one stored value under the key "news".
     */
    public static final String KEY_MARQUEE_TEXT = KEY_NEWS;
    public static final String KEY_AGREEMENT_URL = "agreement_url";

    // Balances and service flags
    public static final String KEY_MAIN_WALLET = "main_wallet";
    public static final String KEY_AEPS_BALANCE = "aeps_balance";
    public static final String KEY_MICRO_ATM_BALANCE = "micro_atm_balance";
    public static final String KEY_NSDL_WALLET = "nsdl_wallet";
    public static final String KEY_LOCKED_AMOUNT = "locked_amount";
    public static final String KEY_FAEPS_AUTH = "faeps_auth";
    public static final String KEY_PAYSPRINT_2FA = "paysprint_2fa";
    public static final String KEY_FCM_TOKEN = "fcm_token";

    // Fingerprint scanner
    public static final String SCANNER_NAME = "scanner_name";
    public static final String SCANNER_INDEX = "scanner_index";

    // Report filters
    public static final String FILTER_FROM_DATE = "filter_from_date";
    public static final String FILTER_TO_DATE = "filter_to_date";
    public static final String FILTER_SEARCH_TEXT = "filter_search_text";
    public static final String FILTER_STATUS = "filter_status";
    /**
     * These KEY_ names reuse the filter key strings, so a report filter saved under either name is
     * the same entry.
     */
    public static final String KEY_FROM_DATE = FILTER_FROM_DATE;
    public static final String KEY_TO_DATE = FILTER_TO_DATE;
    public static final String KEY_SEARCH_TEXT = FILTER_SEARCH_TEXT;

    /**
     * Android returns the same SharedPreferences instance for a name within a process, so calling
     * this on each read and write does not reload the file.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A key that was never saved gives "". A key that holds a non-String value under the same name
     * makes getString throw ClassCastException.
     */
    public static String getPreference(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static String getString(Context context, String key) {
        return getPreference(context, key);
    }

    public static String getPref(Context context, String key) {
        return getPreference(context, key);
    }

    public static String getValue(Context context, String key) {
        return getPreference(context, key);
    }

    /**
     * apply() changes the in-memory copy at once and writes to disk in the background, so no write
     * error reaches the caller. Passing a null value removes the key, and the next read returns
     * "".
     */
    public static void setPreference(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void save(Context context, String key, String value) {
        setPreference(context, key, value);
    }

    public static void put(Context context, String key, String value) {
        setPreference(context, key, value);
    }

    public static void putString(Context context, String key, String value) {
        setPreference(context, key, value);
    }

    public static void saveString(Context context, String key, String value) {
        setPreference(context, key, value);
    }

    public static void setPref(Context context, String key, String value) {
        setPreference(context, key, value);
    }
}
