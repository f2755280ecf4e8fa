package com.payment.blinkpe.utill;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores whether the user accepted the agreement, and the accepted version. Any non-empty status
 * means accepted; setAccepted and saveAgreementStatus write the same value.
 */
public class AgreementPrefs {

    private static final String PREF_NAME = "agreement_prefs";
    private static final String KEY_STATUS = "agreement_status";
    private static final String KEY_VERSION = "agreement_version";

    private final SharedPreferences preferences;

    public AgreementPrefs(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getAgreementStatus() {
        return preferences.getString(KEY_STATUS, "");
    }

    public void saveAgreementStatus(String status) {
        preferences.edit().putString(KEY_STATUS, status).apply();
    }

    public void setAccepted(String accepted) {
        saveAgreementStatus(accepted);
    }

    public void setVersion(String version) {
        preferences.edit().putString(KEY_VERSION, version).apply();
    }
}
