package com.eldevex.microatmsdk.custom;

import android.app.Activity;

import com.eldevex.microatmsdk.utils.AppUtils;

/**
 * Shows an SDK error. OK closes the SDK screen and hands the message back to the caller
 * (AppUtils.finishWithResult).
 */
public class MessageDialog extends ConfirmDialog {

    private final Activity activity;
    private final String message;

    public MessageDialog(Activity activity, String message, boolean isCancelable) {
        super(activity, message, false, isCancelable);
        this.activity = activity;
        this.message = message;
    }

    @Override
    protected void onOk() {
        super.onOk();
        AppUtils.finishWithResult(activity, message);
    }
}
