/*
 * Dialog with a fixed message and one OK button whose click goes through onOk, so subclasses can
 * add steps after the dismissal.
 */
package com.eldevex.microatmsdk.custom;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eldevex.microatmsdk.R;

/**
 * Shows a message with an OK button that closes the dialog.
 */
public class ConfirmDialog extends Dialog {

    private final String message;

    public ConfirmDialog(Activity activity, String message, boolean isFile, boolean isCancelable) {
        super(activity);
        this.message = message;
        // With isCancelable false the back key doesn't close it, leaving OK as the way out.
        setCancelable(isCancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are filled in onCreate, which runs when the dialog is first shown.
        setContentView(R.layout.microatm_message_dialog);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
        Button okButton = findViewById(R.id.btn_dialog_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOk();
            }
        });
    }

    /** OK: closes the dialog. */
    protected void onOk() {
        dismiss();
    }
}
