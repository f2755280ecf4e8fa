package com.eldevex.microatmsdk.datacache;

import android.content.Context;
import android.content.SharedPreferences;

import com.eldevex.microatmsdk.data.MposKeysData;

/**
 * Persistent SDK data, one SharedPreferences file per store: prefs (keys and flags of the flow),
 * store (dates of the last API calls and the gzip flag), sessionStore (session id and token),
 * tokenStore (token per terminal) and keyStore (the keys row per device serial number).
 */
public class AppDataCache {

    public final PrefStore prefs;
    public final DataStore store;
    public final PrefStore sessionStore;
    public final TokenStore tokenStore;
    public final MposKeyStore keyStore;

    public AppDataCache(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        prefs = new PrefStore(appContext.getSharedPreferences("microatm_prefs", Context.MODE_PRIVATE));
        store = new DataStore(appContext.getSharedPreferences("microatm_store", Context.MODE_PRIVATE));
        sessionStore = new PrefStore(appContext.getSharedPreferences("microatm_session", Context.MODE_PRIVATE));
        tokenStore = new TokenStore(appContext.getSharedPreferences("microatm_tokens", Context.MODE_PRIVATE));
        keyStore = new MposKeyStore(appContext.getSharedPreferences("microatm_keys", Context.MODE_PRIVATE));
    }

    public static class PrefStore {
        private final SharedPreferences preferences;

        PrefStore(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public void putString(String key, String value) {
            preferences.edit().putString(key, value).commit();
        }

        /** Null when the key was never stored. */
        public String getString(String key) {
            return preferences.getString(key, null);
        }
    }

    public static class DataStore {
        private final SharedPreferences preferences;

        DataStore(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public void put(String key, String value) {
            preferences.edit().putString(key, value).commit();
        }

        public String get(String key) {
            return preferences.getString(key, null);
        }
    }

    public static class TokenData {
        private final String token;

        TokenData(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }
    }

    public static class TokenStore {
        private final SharedPreferences preferences;

        TokenStore(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        /** Never null: a terminal with no token gives an entry whose token is null. */
        public TokenData findToken(String terminalId) {
            return new TokenData(preferences.getString(terminalId + "_token", null));
        }

        public void updateToken(String terminalId, String token, String expiryMillis) {
            preferences.edit().putString(terminalId + "_token", token)
                    .putString(terminalId + "_expiry", expiryMillis).commit();
        }
    }

    public static class MposKeyStore {
        private final SharedPreferences preferences;

        MposKeyStore(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        /** Saves a new row for the device; its keys are not loaded yet. */
        public void saveKeys(String serialNumber, String ipek, String date) {
            preferences.edit().putString(serialNumber + "_ipek", ipek)
                    .putString(serialNumber + "_date", date)
                    .putString(serialNumber + "_loaded", "false").commit();
        }

        /** Never null: a device with no row gives an empty row, so its keys are fetched. */
        public MposKeysData getKeysData(String serialNumber) {
            MposKeysData data = new MposKeysData();
            data.setResponseKeys(preferences.getString(serialNumber + "_ipek", null));
            data.setKeysDate(preferences.getString(serialNumber + "_date", null));
            data.setKeyLoadStatus(preferences.getString(serialNumber + "_loaded", null));
            return data;
        }

        public void updateKeyLoadStatus(String serialNumber, String status) {
            preferences.edit().putString(serialNumber + "_loaded", status).commit();
        }
    }
}
