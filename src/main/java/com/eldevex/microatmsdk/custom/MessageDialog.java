package com.eldevex.microatmsdk.custom;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eldevex.microatmsdk.R;
import com.eldevex.microatmsdk.utils.AppUtils;

/**
 * Shows an SDK error. OK closes the SDK screen and hands the message back to the caller
 * (AppUtils.finishWithResult).
 */
public class MessageDialog extends Dialog {

    private final Activity activity;
    private final String message;

    public MessageDialog(Activity activity, String message, boolean isCancelable) {
        super(activity);
        this.activity = activity;
        this.message = message;
        setCancelable(isCancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.microatm_message_dialog);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
        Button okButton = findViewById(R.id.btn_dialog_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                AppUtils.finishWithResult(activity, message);
            }
        });
    }
}
