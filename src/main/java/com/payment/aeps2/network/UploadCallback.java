/*
 * Lets a caller receive the text outcome of a document upload.
 */
package com.payment.aeps2.network;

public interface UploadCallback {
    void onResult(String result);
    void onError(String errMsg);
}
