/*
 * Drives the owner's package-visible progressBar, messageText and verifyButton directly from the
 * timer callbacks. upivalidate starts it for five seconds with one-second ticks when the server
 * rejects an ID.
 */
package com.payment.blinkpe.views.upi;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Shows a verification error with a countdown before verification can be retried.
 */
class CountdownErrorTimer extends CountDownTimer {

    final upivalidate owner;
    final String errorMessage;

    CountdownErrorTimer(final upivalidate owner, long millis, long countDownInterval, final String errorMessage) {
        super(millis, countDownInterval);
        this.owner = owner;
        this.errorMessage = errorMessage;
    }

    /**
     * Each tick keeps the verify button hidden and rewrites the message. The seconds shown are l /
     * 1000 truncated, so 4999 ms remaining shows 4. The "5sec" text is fixed whatever millis was
     * passed.
     */
    @Override
    public void onTick(long l) {
        owner.progressBar.setVisibility(View.INVISIBLE);
        owner.messageText.setVisibility(View.VISIBLE);
        owner.verifyButton.setVisibility(View.INVISIBLE);
        owner.messageText.setText(errorMessage + " wait 5sec==>" + l / 1000);
    }

    /**
     * Brings the verify button back with the label Verify Again and hides the message. The
     * progress bar ends hidden because the last call overrides the first.
     */
    @Override
    public void onFinish() {
        owner.progressBar.setVisibility(View.VISIBLE);
        owner.messageText.setVisibility(View.INVISIBLE);
        owner.verifyButton.setVisibility(View.VISIBLE);
        owner.verifyButton.setText("Verify Again");
        owner.progressBar.setVisibility(View.INVISIBLE);
    }
}
