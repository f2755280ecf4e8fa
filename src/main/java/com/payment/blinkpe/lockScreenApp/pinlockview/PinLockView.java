/*
 * Builds a four-row keypad in code and keeps the typed digits in a StringBuilder. onKey appends or
 * deletes a digit, passes the new length to the attached IndicatorDots and, when the fourth digit
 * arrives, hands the PIN to the listener. The dots and the listener both start as null and are
 * skipped until attachIndicatorDots and setPinLockListener are called.
 */
package com.payment.blinkpe.lockScreenApp.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Number pad for PIN entry: rows 1-3, 4-6, 7-9 and a last row with 0 and a delete key. Keys
 * add to the PIN up to PIN_LENGTH digits, and attached IndicatorDots show how many are in.
 */
public class PinLockView extends LinearLayout {
    private static final int PIN_LENGTH = 4;
    private static final String DELETE = "\u232B";

    /** Told when the last digit of a PIN has been entered. */
    public interface PinLockListener {
        void onComplete(String pin);
    }

    private final StringBuilder pin = new StringBuilder();
    private IndicatorDots indicatorDots;
    private PinLockListener pinLockListener;

    public PinLockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public PinLockView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // The empty key in the last row is made INVISIBLE rather than GONE, so it keeps its space
        // and 0 stays in the middle column.
        String[][] keys = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", DELETE}};
        for (String[] row : keys) {
            LinearLayout line = new LinearLayout(getContext());
            line.setOrientation(HORIZONTAL);
            line.setGravity(Gravity.CENTER);
            for (String key : row) {
                Button button = new Button(getContext());
                button.setText(key);
                button.setVisibility(key.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                button.setOnClickListener(v -> onKey(key));
                // Width 0 with weight 1 gives each of the three keys an equal share of the row.
                line.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void onKey(String key) {
        if (DELETE.equals(key)) {
            if (pin.length() > 0) {
                pin.deleteCharAt(pin.length() - 1);
            }
        } else if (pin.length() < PIN_LENGTH) {
            pin.append(key);
        } else {
            // A digit pressed while the PIN is already full is ignored completely: the dots are
            // not updated and onComplete is not called again.
            return;
        }
        if (indicatorDots != null) {
            indicatorDots.updateDot(pin.length());
        }
        // For example, pressing 1, 2, 3 and 4 calls onComplete("1234"). A fifth press returns
        // early above, so the listener is not called again until a delete and a new digit.
        if (pin.length() == PIN_LENGTH && pinLockListener != null && !DELETE.equals(key)) {
            pinLockListener.onComplete(pin.toString());
        }
    }

    public void setPinLockListener(PinLockListener listener) {
        pinLockListener = listener;
    }

    /** Clears the entered digits. */
    public void resetPinLockView() {
        pin.setLength(0);
        if (indicatorDots != null) {
            indicatorDots.updateDot(0);
        }
    }

    public void attachIndicatorDots(IndicatorDots dots) {
        indicatorDots = dots;
        // Brings the dots in line with any digits already typed.
        dots.updateDot(pin.length());
    }
}
