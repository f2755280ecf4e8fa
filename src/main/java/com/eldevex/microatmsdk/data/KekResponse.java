/*
 * Getter-only reply where status marks success, message carries the server's text and data holds
 * the KEK fields as CardData.
 */
package com.eldevex.microatmsdk.data;

/**
 * Reply of the KEK download API.
 */
public class KekResponse {
    private boolean status;
    private String message;
    private CardData data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public CardData getData() {
        return data;
    }
}
