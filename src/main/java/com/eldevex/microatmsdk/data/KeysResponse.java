/*
 * Holds the keys API reply, read only through getters: a success flag, a message and the key data.
 */
package com.eldevex.microatmsdk.data;

/**
 * Reply of the keys API.
 */
public class KeysResponse {
    private boolean status;
    private String message;
    private KeysResponseModel data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public KeysResponseModel getData() {
        return data;
    }
}
