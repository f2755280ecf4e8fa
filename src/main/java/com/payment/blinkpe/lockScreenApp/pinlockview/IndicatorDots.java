/*
 * Shows PIN progress as a centred horizontal row of round dots. init adds PIN_LENGTH empty child
 * views, and PinLockView calls updateDot with the number of digits entered so far, which fills
 * that many dots from the left.
 */
package com.payment.blinkpe.lockScreenApp.pinlockview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of PIN_LENGTH dots; the first updateDot(count) of them are filled.
 */
public class IndicatorDots extends LinearLayout {
    /**
     * Separate from PinLockView's own PIN_LENGTH; both are 4, giving one dot per digit.
     */
    private static final int PIN_LENGTH = 4;

    public IndicatorDots(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public IndicatorDots(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 16 dp converted to pixels, e.g. 32 px at density 2.0, with half of that as the margin on
        // each side.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < PIN_LENGTH; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, size / 2, size / 2, size / 2);
            addView(dot, params);
        }
        updateDot(0);
    }

    void updateDot(int filled) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setStroke(2, Color.DKGRAY);
            // A new drawable is built for each dot on every call. For example, updateDot(2) fills
            // dots 0 and 1 and leaves 2 and 3 as outlines.
            shape.setColor(i < filled ? Color.DKGRAY : Color.TRANSPARENT);
            getChildAt(i).setBackground(shape);
        }
    }
}
