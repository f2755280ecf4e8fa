/*
 * A Handler bound to the given Looper that shows a short Toast whenever it handles a message. It
 * keeps the context, title and body passed at construction, and does not read the message
 * contents.
 */
package com.payment.blinkpe.firebase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

public class MessageToastHandler extends Handler {

    public static final int TYPE_SHORT = Toast.LENGTH_SHORT;
    public static final int TYPE_LONG  = Toast.LENGTH_LONG;

    private Context context;

    private String title, body;

    public MessageToastHandler(Looper looper, Context context, String title, String body) {
        super(looper);
        this.context = context;
        this.title = title;
        this.body = body;
    }

    @Override
    public void handleMessage(Message msg) {
        Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
    }
}
