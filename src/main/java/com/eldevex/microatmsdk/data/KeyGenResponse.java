/*
 * Getter-only reply where status and message report the outcome and data nests the key, read as
 * getData().getAuthKey().
 */
package com.eldevex.microatmsdk.data;

/**
 * Reply of the auth key API.
 */
public class KeyGenResponse {
    private boolean status;
    private String message;
    private AuthKeyData data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public AuthKeyData getData() {
        return data;
    }

    /**
     * Wrapper holding just the key string.
     */
    public static class AuthKeyData {
        private String authKey;

        public String getAuthKey() {
            return authKey;
        }
    }
}
