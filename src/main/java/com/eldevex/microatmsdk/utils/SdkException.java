/*
 * A checked exception that carries a separate code and description, both of which can be changed
 * after construction.
 */
package com.eldevex.microatmsdk.utils;

public class SdkException extends Exception {

    private static final long serialVersionUID = 1L;
    String code;
    String description;

    public SdkException(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getCode() {
        return code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // The two values are joined with no separator, so code "E1" and description "Bad" give
        // "E1Bad".
        return code + description;
    }
}
